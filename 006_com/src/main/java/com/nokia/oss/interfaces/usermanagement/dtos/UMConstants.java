/*
 * Holds the fixed string values that the user-management DTOs share: audit codes, request kinds,
 * keys for assigned and unassigned accounts and groups, name and user-id keys, and a few defaults.
 * The class keeps no state and has no behaviour. Every public member is a static final String, and
 * the private constructor stops instances from being made.
 */
package com.nokia.oss.interfaces.usermanagement.dtos;

import java.io.Serializable;

/**
 * Container for Constants used in the API Beans.
 * 
 */
public class UMConstants implements Serializable {

    private static final long serialVersionUID      = -7723551656617895636L;
    /**
     * Every value here is a compile-time constant, so Java copies it into each class that uses it,
     * and changing one means recompiling those classes before they see the new value.
     */
    public static final String ACCOUNT_CONTROLLER          = "POSIX";

    public static final String PASSWORD_NOT_MODIFIED       = "$$$$$$$$$";

    /**
     * String equals is case-sensitive, so a request kind of "create" does not match this value
     * unless it is compared with equalsIgnoreCase.
     */
    public static final String REQUEST_CREATE              = "Create";
    public static final String REQUEST_MODIFY              = "Modify";

    public static final String ACTIVATE_ACCOUNT_AUDIT_CODE = "ACCOUNT_ACTIVATION";
    public static final String PASSWORD_CHANGE_AUDIT_CODE  = "PASSWORD_CHANGE";
    /**
     * This has the same value, "PASSWORD_CHANGE", as PASSWORD_CHANGE_AUDIT_CODE and
     * PWSS_FAILURE_AUDIT_CODE, so equals on any two of the three returns true and a recorded code
     * alone cannot tell them apart.
     */
    public static final String PWSS_SUCCESS_AUDIT_CODE     = "PASSWORD_CHANGE";

    public static final String PWSS_FAILURE_AUDIT_CODE     = "PASSWORD_CHANGE";

    public static final String PWSS_STORE_ANSWER_SUCCESS_AUDIT_CODE = "PASSWORD_ANSWER_STORED";
    
    public static final String ACTIVATE_USER_PROFILE_AUDIT_CODE = "ACTIVATE_USER_PROFILE";

    public static final String ASSIGNED_ACCOUNTS           = "assignedAccounts";

    public static final String ASSIGNED_GROUPS             = "assignedGroups";

    public static final String AUTO_UNLOCK_USER_AUDIT_CODE = "AUTO_UNLOCK_USER";

    public static final String CREATE_GROUP_AUDIT_CODE     = "CREATE_GROUP";

    public static final String CREATE_USER_AUDIT_CODE      = "CREATE_USER_ACCOUNT";

    public static final String CREATE_USER_PROFILE_AUDIT_CODE = "CREATE_USER_PROFILE";
    
    public static final String DEACTIVATE_ACCOUNT_AUDIT_CODE  = "DEACTIVATE_ACCOUNT";

    public static final String DEACTIVATE_USER_PROFILE_AUDIT_CODE  = "DEACTIVATE_USER_PROFILE";
    
    public static final String DELETE_GROUP_AUDIT_CODE        = "DELETE_GROUP";

    public static final String DELETE_USER_AUDIT_CODE         = "DELETE_USER_ACCOUNT";

    public static final String DELETE_USER_PROFILE_AUDIT_CODE = "DELETE_USER_PROFILE";

    public static final String EXPIRE_ACCOUNT_AUDIT_CODE   = "EXPIRE_ACCOUNT";

    public static final String EXPORT_UM_DATA_AUDIT_CODE   = "EXPORT_UM_DATA";

    public static final String LAST_NAME                   = "LASTNAME";

    public static final String FIRST_NAME                  = "FIRSTNAME";

    public static final String IMPORT_USERS_AUDIT_CODE     = "IMPORT_USERS";

    public static final String LIST_USERS_AUDIT_CODE       = "LIST_USERS";

    public static final String MODIFY_GROUP_AUDIT_CODE     = "MODIFY_GROUP";

    public static final String MODIFY_USER_AUDIT_CODE      = "MODIFY_USER";

    public static final String MODIFY_USER_PROFILE_AUDIT_CODE = "MODIFY_USER_PROFILE";

    public static final String UNASSIGNED_ACCOUNTS         = "unassignedAccounts";

    public static final String UNASSIGNED_GROUPS           = "unassignedGroups";

    public static final String UNLOCK_USER_AUDIT_CODE      = "UNLOCK_USER";

    public static final String USER_ID                     = "USERID";
    /**
     * "USERID" is a prefix of this value, so a startsWith test on USER_ID would match both keys,
     * and only an exact equals separates them.
     */
    public static final String USER_ID_WITHOUT_AD_GROUPS   = "USERID_WITHOUT_ADGROUP";

    public static final String USER_LOGIN_AUDIT_CODE       = "USER_LOGIN";
    
    public static final String MODIFY_USER_PREFERENCES_AUDIT_CODE = "MODIFY_USER_PREFERENCES";
    
    public static final String OMC_USER                    = "omc";
    
    /**
     * This uses the hyphenated tag form, which Locale.forLanguageTag reads, unlike the underscore
     * form "en_US" that Locale.toString produces.
     */
    public static final String DEFAULT_LOCALE_ID           = "en-US";
    
    /**
     * The value is kept as a String, so numeric use needs parsing first: Integer.parseInt gives
     * 2499, while a plain compareTo would rank "300" above "2499".
     */
    public static final String MAX_UIDNUMBER_OF_SYSTEMUSER = "2499";
    
   /**
    * Prevent Instantiation.
    */ 

    private UMConstants() {
    }
}

/*
 * Groups the provisioning constants in one holder: an enum of user, group and account operations,
 * an enum of provisioning kinds, and plain string constants. Every string constant's value is
 * exactly its own Java name. Renaming a field therefore leaves the stored text alone only if the
 * value is kept.
 */
package com.jalrorio.oss.provisionframework.constants;

public class UserSynchronizationConstants {

    /**
     * Each value names one action on users, accounts, groups or password policy. ProvisionDTO
     * stores one of these as its operation type. Java serializes enum constants by name, so
     * renaming a constant breaks reading ProvisionDTO objects serialized with the old name.
     */
    public static enum OperationTypeEnum {
        CREATE_USERANDACCOUNT, MODIFY_USERANDACCOUNT, DELETE_USERANDACCOUNT, CREATE_USERGROUP, DELETE_USERGROUP, MODIFY_USERGROUP, DELETE_ACCOUNT, 
        RESET_PASSWORD, DEACTIVATE_USER, LOCK_USER, ACTIVATE_USER, UNLOCK_USER, PASSWORD_POLICY_CHANGE
    };
    
    /**
     * Four provisioning kinds. As with any Java enum, ordinal() shifts if constants are inserted
     * before the end, while name() stays the same.
     */
    public static enum ProvisioningTypeEnum {
       USER_SYNC, OSS_SYNC, AD_SYNC, USER_PROPAGATION
    };
    
    /**
     * The strings below are ordinary String values, so any string-keyed map, such as
     * ProvisionDTO's attribute map, can take them as keys. Two constants with the same text would
     * collide as keys.
     */
    public static final String NEW_PASSWORD = "NEW_PASSWORD";
    public static final String ADDRESSLINE1 = "ADDRESSLINE1";
    public static final String ADDRESSLINE2 = "ADDRESSLINE2";
    public static final String ADDRESSLINE3 = "ADDRESSLINE3";
    public static final String CONTACTMOBILENUMBER = "CONTACTMOBILENUMBER";
    public static final String CONTACTOFFICENUMBER = "CONTACTOFFICENUMBER";
    public static final String EMAIL = "EMAIL";
    public static final String EMPLOYEEID = "EMPLOYEEID";
    public static final String FAXNUMBER = "FAXNUMBER";
    public static final String FIRSTNAME = "FIRSTNAME";
    public static final String LASTNAME = "LASTNAME";
    public static final String USERID = "USERID";
    public static final String ACCOUNTCONTROLLER = "ACCOUNTCONTROLLER";
    public static final String ACCOUNTID = "ACCOUNTID";
    public static final String CONFIRMPASSWORD = "CONFIRMPASSWORD";
    public static final String FULLNAME = "FULLNAME";
    public static final String PASSWORD = "PASSWORD";
    public static final String PRIMARYGROUP = "PRIMARYGROUP";
    public static final String ISACCOUNTLOCKED = "ISACCOUNTLOCKED";
    public static final String USERCANNOTCHANGEPASSWORD = "USERCANNOTCHANGEPASSWORD";
    public static final String USERMUSTCHANGEPASSWORD = "USERMUSTCHANGEPASSWORD";
    /**
     * The three names below are plural, which suggests collection values. Callers using
     * ProvisionDTO would read such values through getMapData rather than getAttribute.
     */
    public static final String USERACCOUNTS = "USERACCOUNTS";
    public static final String USERGROUPS = "USERGROUPS";
    public static final String ASSOCIATEDGROUPS = "ASSOCIATEDGROUPS";
    public static final String ASSOCIATED_AD_GROUPS = "ASSOCIATED_AD_GROUPS";
    /**
     * Old and new group lists come in pairs, with separate keys for the plain and the AD form.
     * That gives four distinct keys, so the two forms never overwrite each other in one map.
     */
    public static final String OLDGROUPLIST = "OLDGROUPLIST";
    public static final String OLD_AD_GROUPLIST = "OLD_AD_GROUPLIST";
    public static final String NEWGROUPLIST = "NEWGROUPLIST";
    public static final String NEW_AD_GROUPLIST = "NEW_AD_GROUPLIST";
    public static final String ISADMINGROUP = "ISADMINGROUP";
    public static final String GROUPNAME = "GROUPNAME";
    public static final String GROUPDESCRIPTION = "GROUPDESCRIPTION";
    public static final String ASSOCIATEDACCOUNTS = "ASSOCIATEDACCOUNTS";
    public static final String OLDACCOUNTS = "OLDACCOUNTS";
    public static final String ORIGINALPROVISIONDTO = "ORIGINALPROVISIONDTO";
    public static final String PASSWORD_POLICY_DTO = "PASSWORD_POLICY_DTO";
    /**
     * The keys from here to the end share the password-policy area, next to PASSWORD_POLICY_DTO
     * above. Their values carry no types; the type is whatever the writer stores.
     */
    public static final String PASSWORD_MIN_LENGTH = "PASSWORD_MIN_LENGTH";
    public static final String PASSWORD_MIN_AGE = "PASSWORD_MIN_AGE";
    public static final String PASSWORD_MAX_AGE = "PASSWORD_MAX_AGE";
    public static final String PASSWORD_IN_HISTORY = "PASSWORD_IN_HISTORY";
    public static final String PASSWORD_LOCKOUT_DURATION = "PASSWORD_LOCKOUT_DURATION";
    public static final String PASSWORD_MAX_FAILURE = "PASSWORD_MAX_FAILURE";
    public static final String PASSWORD_RESET_FAILURE_COUNT = "PASSWORD_RESET_FAILURE_COUNT";
    public static final String PASSWORD_CHECK_SYNTAX = "PASSWORD_CHECK_SYNTAX";
    public static final String PASSWORD_EXPIRY = "PASSWORD_EXPIRY";
    public static final String LOCK_USER_ACCOUNT = "LOCK_USER_ACCOUNT";
    public static final String PASSWORD_NEVER_EXPIRES = "PASSWORD_NEVER_EXPIRES";


}

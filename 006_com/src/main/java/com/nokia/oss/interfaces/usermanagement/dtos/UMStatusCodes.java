/*
 * Defines the integer status codes that user-management operations report, and turns a code into
 * readable text in two steps: stringLookupMap maps the code to a message key, then the key is
 * looked up in the resource bundle named by BASE_NAME. The static initializer fills the map once,
 * when the class is loaded, and the shown code only reads it after that. An instance just carries
 * one status value, which the instance getErrorString hands to the static lookup. The
 * three-argument getErrorString adds MessageFormat substitution on top of the plain lookup. Every
 * lookup path returns null for a code that has no map entry.
 */
package com.nokia.oss.interfaces.usermanagement.dtos;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Status Codes.
 */
public final class UMStatusCodes implements Serializable {

    /**
     * Base name given to ResourceBundle.getBundle. With the default locale it resolves to
     * resources such as UMStatusMessages.properties and its locale-suffixed variants on the
     * classpath. Each key stored in stringLookupMap must be defined there, or getString throws
     * MissingResourceException.
     */
    public static final String BASE_NAME = "UMStatusMessages";
    
    /**
     * Serialization version identifier of this class.
     */
    private static final long serialVersionUID = -8272677489243153039L;

    /**
     * Possible generic status codes.
     */

    /**
     * Internal error: Any unhandled error during transaction.
     */
    public static final int S_INTERNAL_ERROR = 1;

    /**
     * Operation failed due to LDAP error/exception.
     */
    public static final int S_LDAP_ERROR = 2;

    /**
     * the operation has executed successfully.
     */
    public static final int S_SUCCESS = 3;

    /*
     * User related status codes
     */

    /**
     * Occurs when a user account that is to be created already exists.
     */
    public static final int S_USER_ALREADY_EXISTS = 4;

    /**
     * Occurs when the requisite user account does not exist.
     */
    public static final int S_USER_DOES_NOT_EXIST = 5;

    /**
     * Occurs in the case of deletion of an user who is currently logged-in.
     */
    public static final int S_USER_CANNOT_BE_DELETED_SINCE_CURRENTLY_LOGGED_IN = 6;
    /**
     * No constant is defined for 8, so getMessageKey(8) and getErrorString(8) return null. From
     * here on most codes have no Javadoc, so each code's meaning rests only on its name and on the
     * message text under its key in the bundle.
     */
    public static final int S_USER_MAXIMUM_LIMIT_REACHED = 7;
    public static final int S_USER_NAME_EMPTY_OR_INVALID = 9;
    /**
     * Codes 10 to 15 name password rule failures tied to creating a user. The later
     * ACCOUNT_PASSWORD_* codes (49 onward) have their own values and keys, so a caller must pick
     * the exact code whose message it wants.
     */
    public static final int S_USER_CANNOT_CREATED_PASSWORD_LENGTH_ERROR = 10;
    public static final int S_USER_CANNOT_CREATED_PASSWORD_COMP_ERROR = 11;
    public static final int S_USER_CANNOT_CREATED_PASSWORD_SAME_AS_USERID = 12;
    public static final int S_USER_CANNOT_CREATED_PASSWORD_CONTAINS_UID = 13;
    public static final int S_USER_CANNOT_CREATED_PASSWORD_CONTAIN_CIRCULARID = 14;
    public static final int S_USER_CANNOT_CREATED_PASSWORD_CONTAIN_CONSECUTIVE_CHARS = 15;

    /*
     * Group related status codes
     */

    /**
     * Occurs when a user group that is to be created already exists.
     */
    public static final int S_USERGROUP_ALREADY_EXISTS = 16;

    /**
     * Occurs when the requisite user group does not exist.
     */
    public static final int S_USERGROUP_DOES_NOT_EXIST = 17;

    /**
     * Occurs in the case of deltetion of a user group when there exists a user
     * account that maps to this group.
     */
    public static final int S_USERGROUP_CANNOT_BE_DELETED_SINCE_MAPPED = 18;

    /**
     * Occurs when a bulk run success can be successful even if the user group does
     * not exist.
     */
    public static final int S_USERGROUP_CAN_BE_CREATED_EVEN_USERS_NOT_VALID = 19;

    /**
     * Values need not follow declaration order, but each must be unique. The map is keyed by
     * value, so two constants sharing a value would leave only the key that was put last.
     */
    public static final int S_LDAP_PASSWORD_HISTORY = 20;

    public static final int S_USER_IMPORTED_WITH_WARNINGS = 21;
    /**
     * The class treats every code alike: nothing here splits codes into successes, warnings and
     * failures. Any such split is up to the caller. S_SUCCESS only matters here as the initializer
     * of statusValue.
     */
    public static final int S_USERGROUP_UNASSIGNING_PRIMARY_USERGROUP_OF_USERS = 22;

    /**
     * S_GROUP_NAME_EMPTY_OR_INVALID (23) is distinct from S_USERGROUP_DOES_NOT_EXIST (17), and the
     * map gives each its own key.
     */
    public static final int S_GROUP_NAME_EMPTY_OR_INVALID = 23;

    public static final int S_USERS_CANNOT_BE_ACTIVATED = 24;
    public static final int S_USERS_CANNOT_BE_DE_ACTIVATED = 25;
    public static final int S_USERS_CANNOT_BE_UNLOCKED = 26;

    /**
     * Codes 27 to 36 form a run of user-data results. The general S_USER_DATA_INVALID (28) sits
     * beside narrower per-field codes, and each has its own message key, so the caller decides how
     * specific the message is.
     */
    public static final int S_USER_PASSWORD_ERROR = 27;
    public static final int S_USER_DATA_INVALID = 28;
    public static final int S_USER_DATA_INVALID_PASSWORD = 29;
    public static final int S_USER_DATA_INVALID_PRIMARY_GROUP = 30;
    public static final int S_USER_GROUP_INVALID_DATA = 31;
    /**
     * First- and last-name checks are spread over many codes: special characters here (32, 33),
     * then null, space and digits-only at 117 to 122, and maximum size at 160 and 161.
     */
    public static final int S_USER_DATA_INVALID_FIRST_NAME_SPL_CHARS = 32;
    public static final int S_USER_DATA_INVALID_LAST_NAME_SPL_CHARS = 33;
    public static final int S_USER_DATA_INVALID_EMAIL = 34;
    public static final int S_USER_DATA_INVALID_TELEPHONE_NUMBER = 35;
    public static final int S_USER_DATA_INVALID_FAX_NUMBER = 36;

    /**
     * Codes 37 to 41 name refusals involving an admin user or group. The values are plain ints, so
     * callers compare getStatus() against these constants with ==.
     */
    public static final int S_ADMIN_USER = 37;
    public static final int S_ADMIN_GROUP = 38;
    public static final int S_ADMIN_USER_PASSWORD_CHANGE = 39;
    public static final int S_ADMIN_USER_PRIMARY_GROUP_CHANGE = 40;
    public static final int S_ADMIN_USER_DEACTIVATED = 41;

    /**
     * From 42 on most names drop the S_ prefix. The prefix has no effect in this class, because
     * lookup depends only on the int value.
     */
    public static final int USER_DATA_INVALID_CONTACT_OFFICE_NUMBER = 42;
    public static final int USER_DATA_INVALID_CONTACT_MOBILE_NUMBER = 43;
    /**
     * Codes 44, 148 and 149 all concern the employee ID, with separate keys for a general, a
     * length and a format problem.
     */
    public static final int USER_DATA_INVALID_EMPLOYEE_ID = 44;
    public static final int USER_DATA_INVALID_ADDRESS_LINE1 = 45;
    public static final int USER_DATA_INVALID_ADDRESS_LINE2 = 46;
    public static final int USER_DATA_INVALID_ADDRESS_LINE3 = 47;

    /**
     * DB_ERROR (48) is separate from DATABASE_CONNECTION_ERROR (183) and
     * FAILED_TO_RETRIEVE_USERS_FROM_DB (184), and each has its own message key.
     */
    public static final int DB_ERROR = 48;

    /**
     * Codes 49 to 61 each name a single password rule, one key per rule. A UMStatusCodes instance
     * holds only one value, so reporting several violations at once takes several codes or
     * instances.
     */
    public static final int ACCOUNT_PASSWORD_MISMATCH_WITH_CONFIRMPASSWORD = 49;

    public static final int ACCOUNT_PASSWORD_CONTAINS_SPACE = 50;

    public static final int ACCOUNT_PASSWORD_IS_SAME_AS_ACCOUNTID = 51;

    public static final int ACCOUNT_PASSWORD_CONTAINS_ACCOUNTID = 52;

    public static final int ACCOUNT_PASSWORD_CONTAINS_CIRCULAR_ACCOUNTID = 53;

    public static final int ACCOUNT_PASSWORD_IS_NOT_OF_MINIMUM_LENGTH = 54;

    public static final int ACCOUNT_PASSWORD_DOES_NOT_CONTAIN_DIGITS = 55;

    public static final int ACCOUNT_PASSWORD_DOES_NOT_CONTAIN_ALPHABETS = 56;

    public static final int ACCOUNT_PASSWORD_DOES_NOT_CONTAIN_LOWERCASE_CHARACTERS = 57;
    public static final int ACCOUNT_PASSWORD_DOES_NOT_CONTAIN_UPPERCASE_CHARACTERS = 58;
    public static final int PASSWORD_DOES_NOT_CONTAIN_MIN_SPECIAL_CHARACTERS = 59;
    public static final int PASSWORD_CONTAINS_FORBIDDEN_SPECIAL_CHARACTERS = 60;
    public static final int ACCOUNT_PASSWORD_CONTAINS_CONSECUTIVE_CHARACTERS = 61;
    public static final int SEARCH_STRING_EMPTY_OR_INVALID = 62;
    public static final int SEARCH_KEY_EMPTY_OR_INVALID = 63;
    public static final int ACCOUNTID_DOES_NOT_COMPLY_WITH_ACCOUNTID_POLICY = 64;
    /**
     * ACCOUNT_ALREADY_EXISTS (65) is a separate code from S_USER_ALREADY_EXISTS (4), just as
     * ACCOUNTID_EMPTY_OR_INVALID (66) is from USERID_EMPTY_OR_INVALID (113). Each pair maps to two
     * keys.
     */
    public static final int ACCOUNT_ALREADY_EXISTS = 65;
    public static final int ACCOUNTID_EMPTY_OR_INVALID = 66;
    /**
     * This constant is declared among the 60s but its value is 113. Its position has no effect,
     * because only the value is used as the map key. A new code must therefore be checked against
     * all values, not just its neighbours.
     */
    public static final int USERID_EMPTY_OR_INVALID = 113;
    public static final int ACCOUNT_PRIMARY_GROUP_NOT_PART_OF_ASSOCIATED_GROUPS = 67;
    public static final int ACCOUNT_ASSOCIATED_GROUPS_EMPTY_OR_INVALID = 68;
    public static final int ACCOUNT_CONTROLLER_INVALID = 69;
    public static final int INVALID_FULLNAME = 70;
    public static final int ACCOUNT_PRIMARY_GROUP_EMPTY_OR_INVALID = 71;
    public static final int PASSWORD_OR_CONFIRM_PASSWORD_EMPTY_OR_INVALID = 72;
    public static final int PASSWORD_EXPIRATION_FAILED = 73;
    public static final int PASSWORD_EXPIRED = 74;
    public static final int PASSWORD_ABOUT_TO_EXPIRE = 75;
    public static final int PASSWORD_MUST_CHANGE = 76;

    public static final int INPUT_XML_INVALID = 77;
    public static final int OLD_PASSWORD_INCORRECT = 78;
    public static final int NO_PERMISSION_TO_RESET_PASSWORD = 79;

    /**
     * No constant uses 80, so that value has no message key and lookups for it return null.
     */
    public static final int USER_INACTIVE = 81;

    /**
     * From here through 109 the names refer to password policy settings, with 114 and 115 declared
     * among them.
     */
    public static final int PASSWORD_MIN_DIGIT_INVALID = 82;
    public static final int PASSWORD_MIN_LENGTH_INVALID = 83;
    public static final int PASSWORD_MIN_ALPHAS_INVALID = 84;
    /**
     * Its value is 114, although it is declared between 84 and 85. Its key is
     * password_min_alphas_lt_lcuc.
     */
    public static final int PASSWORD_MIN_ALPHAS_LT_LCUC = 114;
    public static final int PASSWORD_MIN_LOWER_CASE_INVALID = 85;
    public static final int PASSWORD_MIN_UPPER_CASE_INVALID = 86;
    public static final int PASSWORD_MAX_REPEAT_INVALID = 87;
    public static final int PASSWORD_MAX_AGE_INVALID = 88;
    public static final int PASSWORD_WARNING_INVALID = 89;
    public static final int PASSWORD_GRACE_LIMIT_INVALID = 90;
    public static final int PASSWORD_IN_HISTORY_INVALID = 91;
    public static final int PASSWORD_MIN_AGE_INVALID = 92;
    public static final int PASSWORD_MAX_LOGIN_ATTEMPT = 93;
    public static final int PASSWORD_LOCKOUT_INVALID = 94;
    public static final int PASSWORD_RESET_FAILURE_COUNT_INVALID = 95;
    public static final int PASSWORD_CAN_NOT_BE_CHANGED = 96;
    public static final int USER_PROVISION_FAILURE = 97;
    public static final int PASSWORD_MAX_LENGTH_INVALID_LT_MIN_PS_LENGTH = 98;
    /**
     * PASSWORD_MAX_LENGTH_INVALID (99) and PWD_MAX_LENGTH_INVALID (100) are distinct codes mapped
     * to distinct keys, so their messages can differ even though the names overlap.
     */
    public static final int PASSWORD_MAX_LENGTH_INVALID = 99;
    public static final int PWD_MAX_LENGTH_INVALID = 100;
    public static final int POLICY_CONFIGURATION_UPDATE_FAILED = 101;
    public static final int CHARACTER_INSTEAD_OF_SPECIAL_CHARACTER = 102;
    public static final int NO_SPECIAL_CHARACTERS_DISALLOWED = 103;
    public static final int INVALID_MINIMUM_SPECIAL_CHARACTERS_IN_PWD = 104;
    public static final int SUPPORTED_CHARACTERS_IN_ID_EMPTY = 105;
    public static final int INVALID_SUPPORTED_CHARACTERS_IN_ID = 106;
    public static final int REPEATED_SUPPORTED_CHARACTERS_IN_ID = 107;
    public static final int SUPPORTED_CHARACTERS_IN_ID_CONTAINS_SPACE = 108;
    public static final int INVALID_PASSWORD_GRACE_LIMIT = 109;
    /**
     * Its value is 115 and it is declared after 109. Values 110 to 112 follow, filling the gap
     * before the out-of-order 113, 114 and 115.
     */
    public static final int UNSUPPORTED_SPECIAL_CHARACTERS_COUNT = 115;

    public static final int PASSWORD_MIN_LENGTH_LESS_THAN_SUM = 110;
    public static final int PASSWORD_MIN_LENGTH_LESS_THAN_MAX_REPEAT = 111;
    public static final int PASSWORD_MIN_ALPHAS_LESS_THAN_SUM = 112;
    public static final int ACCOUNT_PASSWORD_CONTAINS_REVERSE_ACCOUNTID = 116;
    public static final int S_USER_DATA_INVALID_FIRST_NAME_NULL = 117;
    public static final int S_USER_DATA_INVALID_FIRST_NAME_SPACE = 118;
    public static final int S_USER_DATA_INVALID_FIRST_NAME_ONLY_DIGITS = 119;
    public static final int S_USER_DATA_INVALID_LAST_NAME_NULL = 120;
    public static final int S_USER_DATA_INVALID_LAST_NAME_SPACE = 121;
    public static final int S_USER_DATA_INVALID_LAST_NAME_ONLY_DIGITS = 122;
    public static final int S_LOGIN_NAME_LENGTH_INVALID = 123;
    /**
     * No constant uses 124 to 129, so numbering jumps from 123 to 130 and lookups in that range
     * return null.
     */
    public static final int DELETE_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER = 130;
    public static final int DEACTIVATE_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER = 131;
    /**
     * USER_DOES_NOT_EXISTS_IN_REGIONAL_CLUSTER (132) is separate from S_USER_DOES_NOT_EXIST (5)
     * and has its own key.
     */
    public static final int USER_DOES_NOT_EXISTS_IN_REGIONAL_CLUSTER = 132;
    public static final int ACTIVATE_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER = 133;
    public static final int ACCOUNTS_CANNOT_BE_UNLOCKED_IN_IRC = 134;
    public static final int ROLLBACK_FAILED_IN_NETACT = 135;
    
    /**
     * Many names from 130 to 159 pair a failure in the regional cluster with a failed rollback.
     * This class holds no rollback logic and only names the outcome.
     */
    public static final int MODIFY_USER_PROVISION_FAILURE = 136;
    public static final int MODIFY_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER = 137;
    public static final int MODIFY_ROLLBACK_FAILED_IN_NETACT = 138;
    public static final int CHANGE_PASSWORD_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER = 139;
    /**
     * FAILED_CHANGE_PASSWORD (140), CHANGE_PASSWORD_FAILED (167) and
     * CHANGE_PASSWORD_FAILED_CONTACT_ADMIN (181) are three separate codes with three separate
     * keys.
     */
    public static final int FAILED_CHANGE_PASSWORD = 140;
	public static final int MODIFY_USER_PROFILE_FAILURE = 141;
	public static final int MODIFY_PASSWORD_FAILED = 142;
	public static final int MODIFY_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER_ROLLBACK_FAILED = 143;
	public static final int ACTIVATE_ROLLBACK_FAILED_IN_NETACT = 144;
	public static final int CANNOT_ASSOCIATE_LOCAL_ACCOUNT_TO_RC_GROUP = 145;
	public static final int ENTERED_UNSUPPORTED_CHARACTERS = 146;
	public static final int ASSOCIATED_WITH_ATLEAST_ONE_RC_GROUP = 147;
	
	public static final int USER_DATA_INVALID_EMPLOYEE_ID_LENGTH = 148;
	public static final int USER_DATA_INVALID_EMPLOYEE_ID_FORMAT = 149;
	/**
	 * Length and format errors for fax, mobile and office numbers share these two codes, while 35,
	 * 36, 42 and 43 name each number separately.
	 */
	public static final int S_USER_DATA_INVALID_FAX_MOBILE_OFFICE_NUMBER_LENGTH = 150;
	public static final int S_USER_DATA_INVALID_FAX_MOBILE_OFFICE_NUMBER_FORMAT = 151;
	public static final int S_USER_DATA_INVALID_EMAIL_ID_LENGTH = 152;

	/**
	 * This code reads like an outcome rather than a failure, yet it is stored and looked up
	 * exactly like the failure codes around it.
	 */
	public static final int PASSWORD_CHANGE_SUCCESS = 153;
	public static final int S_USER_GROUP_ASSOCITED_SYSTEM_USERS = 154;
	public static final int CANNOT_ASSOCIATE_RC_GROUP_TO_LOCAL_ACCOUNT = 155;
	
	public static final int CREATEGROUP_ROLLBACK_FAILED_IN_NETACT = 156;
	public static final int CREATEGROUP_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER = 157;
	public static final int PASSWORDPOLICY_ROLLBACK_FAILED_IN_NETACT = 158;
	public static final int PASSWORDPOLICY_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER =159;
	
	public static final int S_USER_DATA_INVALID_FIRST_NAME_EXCEED_MAX_SIZE = 160;
	public static final int S_USER_DATA_INVALID_LAST_NAME_EXCEED_MAX_SIZE = 161;
	public static final int PASSWORD_MIN_AGE_LESS_THAN_PASSWORD_MAX_AGE = 162;
	/**
	 * Codes 163 to 167 name general operation failures, apart from the cluster-specific codes
	 * above.
	 */
	public static final int DELETION_FAILED = 163;
	public static final int ACTIVATE_FAILED = 164;
	public static final int DEACTIVATE_FAILED = 165;
	public static final int CREATE_USER_FAILURE = 166;
	public static final int CHANGE_PASSWORD_FAILED = 167;
	public static final int PASSWORD_RESET_FAILURE_COUNT_LESS_THAN_LOCK_OUT_DURATION = 168;
	public static final int S_GROUP_DESCRIPTION_INVALID = 169;
	public static final int S_NON_EXISTING_ACCOUNTS = 170;
	/**
	 * Codes 171 to 173 name checks on account inactivity settings in days, with separate keys for
	 * the value and for the range.
	 */
	public static final int INVALID_ACCOUNT_INACTIVE_DAYS_RANGE = 171;
	public static final int INVALID_ACCOUNT_INACTIVE_WARNING_DAYS = 172;
	public static final int INVALID_ACCOUNT_INACTIVE_WARNING_DAYS_RANGE = 173;
	public static final int INCONSISTENT_ACCOUNT_STATE = 174;
	/**
	 * Going by their names, codes 175 to 178 cover actions attempted on one's own profile.
	 */
	public static final int MODIFY_OWN_PROFILE_AUTHORIZATION_FAILURE = 175;
	public static final int DELETE_ACCOUNT_FROM_OWN_PROFILE_FAILURE = 176;
	public static final int UNLOCK_LOCKED_ACCOUNT_FROM_OWN_PROFILE_FAILURE = 177;
	public static final int DELETE_OWN_PROFILE_AUTHORIZATION_FAILURE = 178;
	public static final int S_EXPIRATIONDATE_FOR_DEFAULT_USER = 179;
	public static final int ACCOUNT_MAX_LENGTH_IN_POLICY_INVALID = 180;
	
	public static final int CHANGE_PASSWORD_FAILED_CONTACT_ADMIN = 181;
	public static final int MINIMUM_PASSWORD_CHARACTER_CLASSES = 182;
	public static final int DATABASE_CONNECTION_ERROR = 183;
	public static final int FAILED_TO_RETRIEVE_USERS_FROM_DB = 184;
	public static final int PEM_APPLICATION_ERROR = 185;
	public static final int PEM_LOOKUP_ERROR = 186;
	public static final int USER_INFO_UNAVAILABLE = 187;
	public static final int POLICY_CONFIGURATION_SYNC_IN_AD_FAILED = 188;
	
	/**
	 * UNSUPPORTED_LANGUAGE and EMPTY_LANGUAGE are plain codes. The bundle lookup in getErrorString
	 * always uses the JVM default locale, not a language chosen per call.
	 */
	public static final int UNSUPPORTED_LANGUAGE = 189;
	public static final int EMPTY_LANGUAGE = 190;
	public static final int DISABLE_PASSWORD_SYNTAX_CHECK_IN_AD_FAILED = 191;
	
	public static final int MANDATORY_RESTRICTED_CHARS_IN_PASSWD_MISSING = 192;
	public static final int UNABLE_TO_READ_METADATA = 193;
	public static final int PASSWORD_DOES_NOT_CONTAIN_MIN_SPECIAL_CHARACTERS_WITHOUT_UNSUPPORTED_CHARACTERS = 194;
	/**
	 * Codes 195 and 196 differ only by the _FOR_OS suffix and have separate keys, so their
	 * messages can differ.
	 */
	public static final int ACCOUNT_PASSWORD_WITH_LESS_CHARACTER_CLASSES = 195;
        public static final int ACCOUNT_PASSWORD_WITH_LESS_CHARACTER_CLASSES_FOR_OS = 196;
        public static final int CANNOT_MODIFY_LOCKED_ACCOUNT = 197;
        public static final int ROLLBACK_SUCCESS_FOR_DELETE_OPERATION = 198;
        
        /**
         * The highest value defined is 200. A new code needs an unused value plus a matching put
         * in the static block below; without that put its lookups return null.
         */
        public static final int ACCOUNTID_ENDS_WITH_PERIOD = 199;
        public static final int ACCOUNTID_STARTS_WITH_HYPHEN = 200;
	
	
	
	

    /**
     * Maps each code to its bundle key. It is static and filled only by the static block below,
     * which runs once during class initialization; the JVM's initialization rules make the
     * finished map visible to every thread that later uses the class. Being static, it is not part
     * of the serialized form.
     */
    private static Map<Integer,String> stringLookupMap = new HashMap<Integer,String>();
    static {
        // Each key is the constant's name in lower case, with one exception further down. For
        // example, S_INTERNAL_ERROR (1) gives s_internal_error.
        stringLookupMap.put(S_INTERNAL_ERROR,
                "s_internal_error");
        stringLookupMap.put(S_LDAP_ERROR,
                "s_ldap_error");
        stringLookupMap.put(S_SUCCESS,
                "s_success");
        stringLookupMap.put(S_USER_ALREADY_EXISTS,
                "s_user_already_exists");
        stringLookupMap.put(S_USER_DOES_NOT_EXIST,
                "s_user_does_not_exist");
        stringLookupMap.put(S_USER_CANNOT_BE_DELETED_SINCE_CURRENTLY_LOGGED_IN,
                "s_user_cannot_be_deleted_since_currently_logged_in");
        stringLookupMap.put(S_USER_MAXIMUM_LIMIT_REACHED,
                "s_user_maximum_limit_reached");
        stringLookupMap.put(S_USER_NAME_EMPTY_OR_INVALID,
                "s_user_name_empty_or_invalid");
        stringLookupMap.put(S_USER_CANNOT_CREATED_PASSWORD_LENGTH_ERROR,
                "s_user_cannot_created_password_length_error");
        stringLookupMap.put(S_USER_CANNOT_CREATED_PASSWORD_COMP_ERROR,
                "s_user_cannot_created_password_comp_error");
        stringLookupMap.put(S_USER_CANNOT_CREATED_PASSWORD_SAME_AS_USERID,
                "s_user_cannot_created_password_same_as_userid");
        stringLookupMap.put(S_USER_CANNOT_CREATED_PASSWORD_CONTAINS_UID,
                "s_user_cannot_created_password_contains_uid");
        stringLookupMap.put(S_USER_CANNOT_CREATED_PASSWORD_CONTAIN_CIRCULARID,
                "s_user_cannot_created_password_contain_circularid");
        stringLookupMap.put(S_USER_CANNOT_CREATED_PASSWORD_CONTAIN_CONSECUTIVE_CHARS,
                "s_user_cannot_created_password_contain_consecutive_chars");
        stringLookupMap.put(S_USERGROUP_ALREADY_EXISTS,
                "s_usergroup_already_exists");
        stringLookupMap.put(S_USERGROUP_DOES_NOT_EXIST,
                "s_usergroup_does_not_exist");
        stringLookupMap.put(S_USERGROUP_CANNOT_BE_DELETED_SINCE_MAPPED,
                "s_usergroup_cannot_be_deleted_since_mapped");
        stringLookupMap.put(S_USERGROUP_CAN_BE_CREATED_EVEN_USERS_NOT_VALID,
                "s_usergroup_can_be_created_even_users_not_valid");
        stringLookupMap.put(S_LDAP_PASSWORD_HISTORY,
                "s_ldap_password_history");
        stringLookupMap.put(S_USER_IMPORTED_WITH_WARNINGS,
                "s_user_imported_with_warnings");
        stringLookupMap.put(S_USERGROUP_UNASSIGNING_PRIMARY_USERGROUP_OF_USERS,
                "s_usergroup_unassigning_primary_usergroup_of_users");
        stringLookupMap.put(S_GROUP_NAME_EMPTY_OR_INVALID,
                "s_group_name_empty_or_invalid");
        stringLookupMap.put(S_USERS_CANNOT_BE_ACTIVATED,
                "s_users_cannot_be_activated");
        stringLookupMap.put(S_USERS_CANNOT_BE_DE_ACTIVATED,
                "s_users_cannot_be_de_activated");
        stringLookupMap.put(S_USERS_CANNOT_BE_UNLOCKED,
                "s_users_cannot_be_unlocked");
        stringLookupMap.put(S_USER_PASSWORD_ERROR,
                "s_user_password_error");
        stringLookupMap.put(S_USER_DATA_INVALID,
                "s_user_data_invalid");
        stringLookupMap.put(S_USER_DATA_INVALID_PASSWORD,
                "s_user_data_invalid_password");
        stringLookupMap.put(S_USER_DATA_INVALID_PRIMARY_GROUP,
                "s_user_data_invalid_primary_group");
        stringLookupMap.put(S_USER_GROUP_INVALID_DATA,
                "s_user_group_invalid_data");
        stringLookupMap.put(S_USER_DATA_INVALID_FIRST_NAME_SPL_CHARS,
                "s_user_data_invalid_first_name_spl_chars");
        stringLookupMap.put(S_USER_DATA_INVALID_LAST_NAME_SPL_CHARS,
                "s_user_data_invalid_last_name_spl_chars");
        stringLookupMap.put(S_USER_DATA_INVALID_EMAIL,
                "s_user_data_invalid_email");
        stringLookupMap.put(S_USER_DATA_INVALID_TELEPHONE_NUMBER,
                "s_user_data_invalid_telephone_number");
        stringLookupMap.put(S_USER_DATA_INVALID_FAX_NUMBER,
                "s_user_data_invalid_fax_number");
        stringLookupMap.put(S_ADMIN_USER,
                "s_admin_user");
        stringLookupMap.put(S_ADMIN_GROUP,
                "s_admin_group");
        stringLookupMap.put(S_ADMIN_USER_PASSWORD_CHANGE,
                "s_admin_user_password_change");
        stringLookupMap.put(S_ADMIN_USER_PRIMARY_GROUP_CHANGE,
                "s_admin_user_primary_group_change");
        stringLookupMap.put(S_ADMIN_USER_DEACTIVATED,
                "s_admin_user_deactivated");
        stringLookupMap.put(USER_DATA_INVALID_CONTACT_OFFICE_NUMBER,
                "user_data_invalid_contact_office_number");
        stringLookupMap.put(USER_DATA_INVALID_CONTACT_MOBILE_NUMBER,
                "user_data_invalid_contact_mobile_number");
        stringLookupMap.put(USER_DATA_INVALID_EMPLOYEE_ID,
                "user_data_invalid_employee_id");
        stringLookupMap.put(USER_DATA_INVALID_ADDRESS_LINE1,
                "user_data_invalid_address_line1");
        stringLookupMap.put(USER_DATA_INVALID_ADDRESS_LINE2,
                "user_data_invalid_address_line2");
        stringLookupMap.put(USER_DATA_INVALID_ADDRESS_LINE3,
                "user_data_invalid_address_line3");
        stringLookupMap.put(DB_ERROR,
                "db_error");
        stringLookupMap.put(ACCOUNT_PASSWORD_MISMATCH_WITH_CONFIRMPASSWORD,
                "account_password_mismatch_with_confirmpassword");
        stringLookupMap.put(ACCOUNT_PASSWORD_CONTAINS_SPACE,
                "account_password_contains_space");
        stringLookupMap.put(ACCOUNT_PASSWORD_IS_SAME_AS_ACCOUNTID,
                "account_password_is_same_as_accountid");
        stringLookupMap.put(ACCOUNT_PASSWORD_CONTAINS_ACCOUNTID,
                "account_password_contains_accountid");
        stringLookupMap.put(ACCOUNT_PASSWORD_CONTAINS_CIRCULAR_ACCOUNTID,
                "account_password_contains_circular_accountid");
        stringLookupMap.put(ACCOUNT_PASSWORD_IS_NOT_OF_MINIMUM_LENGTH,
                "account_password_is_not_of_minimum_length");
        stringLookupMap.put(ACCOUNT_PASSWORD_DOES_NOT_CONTAIN_DIGITS,
                "account_password_does_not_contain_digits");
        stringLookupMap.put(ACCOUNT_PASSWORD_DOES_NOT_CONTAIN_ALPHABETS,
                "account_password_does_not_contain_alphabets");
        stringLookupMap.put(ACCOUNT_PASSWORD_DOES_NOT_CONTAIN_LOWERCASE_CHARACTERS,
                "account_password_does_not_contain_lowercase_characters");
        stringLookupMap.put(ACCOUNT_PASSWORD_DOES_NOT_CONTAIN_UPPERCASE_CHARACTERS,
                "account_password_does_not_contain_uppercase_characters");
        stringLookupMap.put(PASSWORD_DOES_NOT_CONTAIN_MIN_SPECIAL_CHARACTERS,
                "password_does_not_contain_min_special_characters");
        stringLookupMap.put(PASSWORD_CONTAINS_FORBIDDEN_SPECIAL_CHARACTERS,
                "password_contains_forbidden_special_characters");
        stringLookupMap.put(ACCOUNT_PASSWORD_CONTAINS_CONSECUTIVE_CHARACTERS,
                "account_password_contains_consecutive_characters");
        stringLookupMap.put(SEARCH_STRING_EMPTY_OR_INVALID,
                "search_string_empty_or_invalid");
        stringLookupMap.put(SEARCH_KEY_EMPTY_OR_INVALID,
                "search_key_empty_or_invalid");
        stringLookupMap.put(ACCOUNTID_DOES_NOT_COMPLY_WITH_ACCOUNTID_POLICY,
                "accountid_does_not_comply_with_accountid_policy");
        stringLookupMap.put(ACCOUNT_ALREADY_EXISTS,
                "account_already_exists");
        stringLookupMap.put(ACCOUNTID_EMPTY_OR_INVALID,
                "accountid_empty_or_invalid");
        stringLookupMap.put(ACCOUNT_PRIMARY_GROUP_NOT_PART_OF_ASSOCIATED_GROUPS,
                "account_primary_group_not_part_of_associated_groups");
        stringLookupMap.put(ACCOUNT_ASSOCIATED_GROUPS_EMPTY_OR_INVALID,
                "account_associated_groups_empty_or_invalid");
        stringLookupMap.put(ACCOUNT_CONTROLLER_INVALID,
                "account_controller_invalid");
        stringLookupMap.put(INVALID_FULLNAME,
                "invalid_fullname");
        stringLookupMap.put(ACCOUNT_PRIMARY_GROUP_EMPTY_OR_INVALID,
                "account_primary_group_empty_or_invalid");
        stringLookupMap.put(PASSWORD_OR_CONFIRM_PASSWORD_EMPTY_OR_INVALID,
                "password_or_confirm_password_empty_or_invalid");
        stringLookupMap.put(PASSWORD_EXPIRATION_FAILED,
                "password_expiration_failed");
        stringLookupMap.put(PASSWORD_EXPIRED,
                "password_expired");
        stringLookupMap.put(PASSWORD_ABOUT_TO_EXPIRE,
                "password_about_to_expire");
        stringLookupMap.put(PASSWORD_MUST_CHANGE,
                "password_must_change");
        stringLookupMap.put(INPUT_XML_INVALID,
                "input_xml_invalid");
        stringLookupMap.put(OLD_PASSWORD_INCORRECT,
                "old_password_incorrect");
        stringLookupMap.put(NO_PERMISSION_TO_RESET_PASSWORD,
                "no_permission_to_reset_password");
        stringLookupMap.put(USER_INACTIVE,
                "user_inactive");
        stringLookupMap.put(PASSWORD_MIN_DIGIT_INVALID,
                "password_min_digit_invalid");
        stringLookupMap.put(PASSWORD_MIN_LENGTH_INVALID,
                "password_min_length_invalid");
        stringLookupMap.put(PASSWORD_MIN_ALPHAS_INVALID,
                "password_min_alphas_invalid");
        stringLookupMap.put(PASSWORD_MIN_LOWER_CASE_INVALID,
                "password_min_lower_case_invalid");
        stringLookupMap.put(PASSWORD_MIN_UPPER_CASE_INVALID,
                "password_min_upper_case_invalid");
        stringLookupMap.put(PASSWORD_MAX_REPEAT_INVALID,
                "password_max_repeat_invalid");
        stringLookupMap.put(PASSWORD_MAX_AGE_INVALID,
                "password_max_age_invalid");
        stringLookupMap.put(PASSWORD_WARNING_INVALID,
                "password_warning_invalid");
        stringLookupMap.put(PASSWORD_GRACE_LIMIT_INVALID,
                "password_grace_limit_invalid");
        stringLookupMap.put(PASSWORD_IN_HISTORY_INVALID,
                "password_in_history_invalid");
        stringLookupMap.put(PASSWORD_MIN_AGE_INVALID,
                "password_min_age_invalid");
        stringLookupMap.put(PASSWORD_MAX_LOGIN_ATTEMPT,
                "password_max_login_attempt");
        stringLookupMap.put(PASSWORD_LOCKOUT_INVALID,
                "password_lockout_invalid");
        stringLookupMap.put(PASSWORD_RESET_FAILURE_COUNT_INVALID,
                "password_reset_failure_count_invalid");
        stringLookupMap.put(PASSWORD_CAN_NOT_BE_CHANGED,
                "password_can_not_be_changed");
        stringLookupMap.put(USER_PROVISION_FAILURE,
                "user_provision_failure");
        stringLookupMap.put(PASSWORD_MAX_LENGTH_INVALID_LT_MIN_PS_LENGTH,
                "password_max_length_invalid_lt_min_ps_length");
        stringLookupMap.put(PASSWORD_MAX_LENGTH_INVALID,
                "password_max_length_invalid");
        stringLookupMap.put(PWD_MAX_LENGTH_INVALID,
                "pwd_max_length_invalid");
        stringLookupMap.put(POLICY_CONFIGURATION_UPDATE_FAILED,
                "policy_configuration_update_failed");
        stringLookupMap.put(CHARACTER_INSTEAD_OF_SPECIAL_CHARACTER,
                "character_instead_of_special_character");
        stringLookupMap.put(NO_SPECIAL_CHARACTERS_DISALLOWED,
                "no_special_characters_disallowed");
        stringLookupMap.put(INVALID_MINIMUM_SPECIAL_CHARACTERS_IN_PWD,
                "invalid_minimum_special_characters_in_pwd");
        stringLookupMap.put(SUPPORTED_CHARACTERS_IN_ID_EMPTY,
                "supported_characters_in_id_empty");
        stringLookupMap.put(INVALID_SUPPORTED_CHARACTERS_IN_ID,
                "invalid_supported_characters_in_id");
        stringLookupMap.put(REPEATED_SUPPORTED_CHARACTERS_IN_ID,
                "repeated_supported_characters_in_id");
        stringLookupMap.put(SUPPORTED_CHARACTERS_IN_ID_CONTAINS_SPACE,
                "supported_characters_in_id_contains_space");
        stringLookupMap.put(INVALID_PASSWORD_GRACE_LIMIT,
                "invalid_password_grace_limit");
        stringLookupMap.put(PASSWORD_MIN_LENGTH_LESS_THAN_SUM,
                "password_min_length_less_than_sum");
        stringLookupMap.put(PASSWORD_MIN_LENGTH_LESS_THAN_MAX_REPEAT,
                "password_min_length_less_than_max_repeat");
        stringLookupMap.put(PASSWORD_MIN_ALPHAS_LESS_THAN_SUM,
                "password_min_alphas_less_than_sum");
        stringLookupMap.put(USERID_EMPTY_OR_INVALID,
                "userid_empty_or_invalid");
        stringLookupMap.put(PASSWORD_MIN_ALPHAS_LT_LCUC,
                "password_min_alphas_lt_lcuc");
        stringLookupMap.put(UNSUPPORTED_SPECIAL_CHARACTERS_COUNT,
                "unsupported_special_characters_count");
        stringLookupMap.put(ACCOUNT_PASSWORD_CONTAINS_REVERSE_ACCOUNTID,
                "account_password_contains_reverse_accountid");
        stringLookupMap.put(S_USER_DATA_INVALID_FIRST_NAME_NULL,
                "s_user_data_invalid_first_name_null");
        stringLookupMap.put(S_USER_DATA_INVALID_FIRST_NAME_SPACE,
                "s_user_data_invalid_first_name_space");
        stringLookupMap.put(S_USER_DATA_INVALID_FIRST_NAME_ONLY_DIGITS,
                "s_user_data_invalid_first_name_only_digits");
        stringLookupMap.put(S_USER_DATA_INVALID_LAST_NAME_NULL,
                "s_user_data_invalid_last_name_null");
        stringLookupMap.put(S_USER_DATA_INVALID_LAST_NAME_SPACE,
                "s_user_data_invalid_last_name_space");
        stringLookupMap.put(S_USER_DATA_INVALID_LAST_NAME_ONLY_DIGITS,
                "s_user_data_invalid_last_name_only_digits");
        stringLookupMap.put(S_LOGIN_NAME_LENGTH_INVALID,
                "s_login_name_length_invalid");
        stringLookupMap.put(DELETE_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER,
                "delete_failed_in_integrated_regional_cluster");
        stringLookupMap.put(DEACTIVATE_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER,
                "deactivate_failed_in_integrated_regional_cluster");
        stringLookupMap.put(USER_DOES_NOT_EXISTS_IN_REGIONAL_CLUSTER,
                "user_does_not_exists_in_regional_cluster");
        stringLookupMap.put(ACTIVATE_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER,
                "activate_failed_in_integrated_regional_cluster");
        stringLookupMap.put(ACCOUNTS_CANNOT_BE_UNLOCKED_IN_IRC,
                "accounts_cannot_be_unlocked_in_irc");
        stringLookupMap.put(ROLLBACK_FAILED_IN_NETACT,
                "rollback_failed_in_netact");
        stringLookupMap.put(MODIFY_USER_PROVISION_FAILURE,
                "modify_user_provision_failure");
        stringLookupMap.put(MODIFY_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER,
                "modify_failed_in_integrated_regional_cluster");
        stringLookupMap.put(MODIFY_ROLLBACK_FAILED_IN_NETACT,
                "modify_rollback_failed_in_netact");
        stringLookupMap.put(CHANGE_PASSWORD_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER,
                "change_password_failed_in_integrated_regional_cluster");
        stringLookupMap.put(FAILED_CHANGE_PASSWORD,
                "failed_change_password");
        stringLookupMap.put(MODIFY_USER_PROFILE_FAILURE,
                "modify_user_profile_failure");
        stringLookupMap.put(MODIFY_PASSWORD_FAILED,
                "modify_password_failed");
        stringLookupMap.put(MODIFY_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER_ROLLBACK_FAILED,
                "modify_failed_in_integrated_regional_cluster_rollback_failed");
        stringLookupMap.put(ACTIVATE_ROLLBACK_FAILED_IN_NETACT,
                "activate_rollback_failed_in_netact");
        stringLookupMap.put(CANNOT_ASSOCIATE_LOCAL_ACCOUNT_TO_RC_GROUP,
                "cannot_associate_local_account_to_rc_group");
        stringLookupMap.put(ENTERED_UNSUPPORTED_CHARACTERS,
                "entered_unsupported_characters");
        stringLookupMap.put(ASSOCIATED_WITH_ATLEAST_ONE_RC_GROUP,
                "associated_with_atleast_one_rc_group");
        stringLookupMap.put(USER_DATA_INVALID_EMPLOYEE_ID_LENGTH,
                "user_data_invalid_employee_id_length");
        stringLookupMap.put(USER_DATA_INVALID_EMPLOYEE_ID_FORMAT,
                "user_data_invalid_employee_id_format");
        stringLookupMap.put(S_USER_DATA_INVALID_FAX_MOBILE_OFFICE_NUMBER_LENGTH,
                "s_user_data_invalid_fax_mobile_office_number_length");
        stringLookupMap.put(S_USER_DATA_INVALID_FAX_MOBILE_OFFICE_NUMBER_FORMAT,
                "s_user_data_invalid_fax_mobile_office_number_format");
        stringLookupMap.put(S_USER_DATA_INVALID_EMAIL_ID_LENGTH,
                "s_user_data_invalid_email_id_length");
        stringLookupMap.put(PASSWORD_CHANGE_SUCCESS,
                "password_change_success");
        stringLookupMap.put(S_USER_GROUP_ASSOCITED_SYSTEM_USERS,
                "s_user_group_associted_system_users");
        stringLookupMap.put(CANNOT_ASSOCIATE_RC_GROUP_TO_LOCAL_ACCOUNT,
                "cannot_associate_rc_group_to_local_account");
        stringLookupMap.put(CREATEGROUP_ROLLBACK_FAILED_IN_NETACT,
                "creategroup_rollback_failed_in_netact");
        stringLookupMap.put(CREATEGROUP_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER,
                "creategroup_failed_in_integrated_regional_cluster");
        stringLookupMap.put(PASSWORDPOLICY_ROLLBACK_FAILED_IN_NETACT,
                "passwordpolicy_rollback_failed_in_netact");
        stringLookupMap.put(PASSWORDPOLICY_FAILED_IN_INTEGRATED_REGIONAL_CLUSTER,
                "passwordpolicy_failed_in_integrated_regional_cluster");
        stringLookupMap.put(S_USER_DATA_INVALID_FIRST_NAME_EXCEED_MAX_SIZE,
                "s_user_data_invalid_first_name_exceed_max_size");
        stringLookupMap.put(S_USER_DATA_INVALID_LAST_NAME_EXCEED_MAX_SIZE,
                "s_user_data_invalid_last_name_exceed_max_size");
        stringLookupMap.put(PASSWORD_MIN_AGE_LESS_THAN_PASSWORD_MAX_AGE,
                "password_min_age_less_than_password_max_age");
        stringLookupMap.put(DELETION_FAILED,
                "deletion_failed");
        stringLookupMap.put(ACTIVATE_FAILED,
                "activate_failed");
        stringLookupMap.put(DEACTIVATE_FAILED,
                "deactivate_failed");
        stringLookupMap.put(CREATE_USER_FAILURE,
                "create_user_failure");
        stringLookupMap.put(CHANGE_PASSWORD_FAILED,
                "change_password_failed");
        stringLookupMap.put(PASSWORD_RESET_FAILURE_COUNT_LESS_THAN_LOCK_OUT_DURATION,
                "password_reset_failure_count_less_than_lock_out_duration");
        stringLookupMap.put(S_GROUP_DESCRIPTION_INVALID,
                "s_group_description_invalid");
        stringLookupMap.put(S_NON_EXISTING_ACCOUNTS,
                "s_non_existing_accounts");
        stringLookupMap.put(INVALID_ACCOUNT_INACTIVE_DAYS_RANGE,
                "invalid_account_inactive_days_range");
        stringLookupMap.put(INVALID_ACCOUNT_INACTIVE_WARNING_DAYS,
                "invalid_account_inactive_warning_days");
        stringLookupMap.put(INVALID_ACCOUNT_INACTIVE_WARNING_DAYS_RANGE,
                "invalid_account_inactive_warning_days_range");
        stringLookupMap.put(INCONSISTENT_ACCOUNT_STATE,
                "inconsistent_account_state");
        stringLookupMap.put(MODIFY_OWN_PROFILE_AUTHORIZATION_FAILURE,
                "modify_own_profile_authorization_failure");
        stringLookupMap.put(DELETE_ACCOUNT_FROM_OWN_PROFILE_FAILURE,
                "delete_account_from_own_profile_failure");
        stringLookupMap.put(UNLOCK_LOCKED_ACCOUNT_FROM_OWN_PROFILE_FAILURE,
                "unlock_locked_account_from_own_profile_failure");
        stringLookupMap.put(DELETE_OWN_PROFILE_AUTHORIZATION_FAILURE,
                "delete_own_profile_authorization_failure");
        stringLookupMap.put(S_EXPIRATIONDATE_FOR_DEFAULT_USER,
                "s_expirationdate_for_default_user");
        stringLookupMap.put(ACCOUNT_MAX_LENGTH_IN_POLICY_INVALID,
                "account_max_length_in_policy_invalid");
        stringLookupMap.put(CHANGE_PASSWORD_FAILED_CONTACT_ADMIN,
                "change_password_failed_contact_admin");
        stringLookupMap.put(MINIMUM_PASSWORD_CHARACTER_CLASSES,
                "minimum_password_character_classes");
        stringLookupMap.put(DATABASE_CONNECTION_ERROR,
                "database_connection_error");
        stringLookupMap.put(FAILED_TO_RETRIEVE_USERS_FROM_DB,
                "failed_to_retrieve_users_from_db");
        stringLookupMap.put(PEM_APPLICATION_ERROR,
                "pem_application_error");
        stringLookupMap.put(PEM_LOOKUP_ERROR,
                "pem_lookup_error");
        stringLookupMap.put(USER_INFO_UNAVAILABLE,
                "user_info_unavailable");
        stringLookupMap.put(POLICY_CONFIGURATION_SYNC_IN_AD_FAILED,
                "policy_configuration_sync_in_ad_failed");
        stringLookupMap.put(UNSUPPORTED_LANGUAGE,
                "unsupported_language");
        stringLookupMap.put(EMPTY_LANGUAGE,
                "empty_language");
        stringLookupMap.put(DISABLE_PASSWORD_SYNTAX_CHECK_IN_AD_FAILED,
                "disable_password_syntax_check_in_ad_failed");
        stringLookupMap.put(MANDATORY_RESTRICTED_CHARS_IN_PASSWD_MISSING,
                "mandatory_restricted_chars_in_passwd_missing");
        // This is the one entry whose key is not the lower-cased constant name. The bundle must
        // define failed_to_validate_the_password_Unable_to_read_metadata with its capital U,
        // because ResourceBundle keys are case-sensitive.
        stringLookupMap.put(UNABLE_TO_READ_METADATA,
                "failed_to_validate_the_password_Unable_to_read_metadata");
        stringLookupMap.put(PASSWORD_DOES_NOT_CONTAIN_MIN_SPECIAL_CHARACTERS_WITHOUT_UNSUPPORTED_CHARACTERS,
                "password_does_not_contain_min_special_characters_without_unsupported_characters");
        stringLookupMap.put(ACCOUNT_PASSWORD_WITH_LESS_CHARACTER_CLASSES,
                "account_password_with_less_character_classes");
        stringLookupMap.put(ACCOUNT_PASSWORD_WITH_LESS_CHARACTER_CLASSES_FOR_OS,
                "account_password_with_less_character_classes_for_os");
        stringLookupMap.put(CANNOT_MODIFY_LOCKED_ACCOUNT,
                "cannot_modify_locked_account");
        stringLookupMap.put(ROLLBACK_SUCCESS_FOR_DELETE_OPERATION,
                "rollback_success_for_delete_operation");
        stringLookupMap.put(ACCOUNTID_ENDS_WITH_PERIOD, "accountid_ends_with_period");
        stringLookupMap.put(ACCOUNTID_STARTS_WITH_HYPHEN, "accountid_starts_with_hyphen");
    }


    /**
     * The only instance state and the only value written on serialization. The initializer sets
     * S_SUCCESS, but the single constructor overwrites it at once, so an instance starts with
     * whatever value the caller passes.
     */
    private int statusValue = S_SUCCESS;

    /**
     * Stores any int without checking it against the known codes. An unknown value only shows up
     * later, as a null from getErrorString.
     */
    public UMStatusCodes(int statusValue) {
        this.statusValue = statusValue;
    }

    /**
     * Sets the status value.
     *
     * @param statusValue
     *            the new status value.
     */
    public void setStatus(int statusValue) {
        // Replaces the held code. Like the constructor, it accepts values that have no map entry.
        this.statusValue = statusValue;
    }

    public int getStatus() {
        // Returns the raw code for comparison with the constants. For example, getStatus() ==
        // S_SUCCESS is true for an instance built with 3.
        return statusValue;
    }

    /**
     * Instance shortcut for getErrorString(getStatus()), marked deprecated. New calls can use the
     * static form directly, which does the same lookup.
     */
    @Deprecated
    public String getErrorString() {
        return getErrorString(statusValue);
    }

    /**
     * Static form shared by the instance method and the formatting overload. It does the lookup in
     * the two steps below.
     */
    public static String getErrorString(int statusValue) {
        // Step one, code to key. A code with no entry, such as 8, 80 or 0, stops here with null
        // before any bundle is loaded.
        String msgKey = getMessageKey(statusValue);
        if (msgKey == null) {
            return null;
        }
        // Step two, key to text. getBundle uses the default locale and caches the bundles it
        // loads, so repeated calls do not reread the resource. It throws MissingResourceException
        // if no UMStatusMessages bundle can be found.
        ResourceBundle bundle = ResourceBundle.getBundle(BASE_NAME);
        // Throws MissingResourceException when the bundle lacks the key. A map entry without
        // bundle text therefore fails with an exception, whereas an unknown code returns null.
        return bundle.getString(msgKey);
    }
        
    /**
     * Returns only the key. The key can then be used with any ResourceBundle, including one loaded
     * for a locale other than the default.
     */
    public static String getMessageKey(int statusCode) {
        // Direct map read with the int boxed to Integer. It returns null for any value not put in
        // the static block.
        return stringLookupMap.get(statusCode);
    }

    /**
     * Returns the message with its arguments filled in, or null for an unknown code.
     */
    public static String getErrorString(int statusValue, int intValue, String stringValue) {
        // Uses the plain lookup first, so the null result and the exceptions of
        // getErrorString(int) apply here too.
        String errString = getErrorString(statusValue);
        if (errString == null) {
            return null;
        }
        // A zero intValue means no number is supplied, so stringValue alone fills {0}. Any other
        // intValue fills {0} and stringValue fills {1}. For example, the pattern "Minimum is {0},
        // got {1}" with intValue 8 and stringValue "abc" gives "Minimum is 8, got abc". The
        // pattern "Name {0} is taken" with intValue 0 and "abc" gives "Name abc is taken".
        if (0 == intValue) {
            errString = MessageFormat.format(errString, stringValue);
        } else {
            // MessageFormat formats the int with the default locale's number format, so 1000 can
            // appear as 1,000. Single quotes in bundle patterns act as quoting characters and must
            // be doubled to print one. A null stringValue is printed as the text null.
            errString = MessageFormat.format(errString, intValue, stringValue);
        }
        return errString;
    }

}

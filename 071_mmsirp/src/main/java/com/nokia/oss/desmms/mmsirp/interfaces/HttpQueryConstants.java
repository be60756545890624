package com.nokia.oss.desmms.mmsirp.interfaces;

/**
* This interface defines the parameters used by the http interface
* portion of mmsirp. 
**/
public interface HttpQueryConstants {
	// Constants for the names of the HTTP request parameters.

	// Constants that client browsers use when building an HTTP request	
	public static final String HTTP_QUERY_SESSION_ID = "SESSION";
	/**
	 * Every name here is shared with client browsers, so changing a value breaks clients that
	 * still send the old one.
	 */
	public static final String HTTP_QUERY_ACTION_LABEL = "ACTION";

	// Prefix label for parameter substitution
	public static final String HTTP_SUBSTITUTION_PREFIX = "SUB_";	
	// Prefix label for a function execution request
	public static final String HTTP_FUNCTION_PREFIX = "FUNC_";	

	// Client requests for ssh sessions/connections
	public static final String HTTP_QUERY_OPEN_ACTION = "OPEN";
	public static final String HTTP_QUERY_READ_ACTION = "READ";
	public static final String HTTP_QUERY_WRITE_ACTION = "WRITE";
	public static final String HTTP_QUERY_CLOSE_ACTION = "CLOSE";
	public static final String HTTP_QUERY_TERM_RESIZE_ACTION = "RESIZE";
	public static final String HTTP_QUERY_USER_COMMAND_EXECUTE_ACTION = "EXECUTE";

	// Client-side parameters
	public static final String HTTP_QUERY_REMOTE_USER = "REMOTE_USER";
	public static final String HTTP_QUERY_DATA_LENGTH = "DATA_LENGTH";
	public static final String HTTP_QUERY_DATA = "DATA";
	public static final String HTTP_QUERY_DN = "DN";
	public static final String HTTP_QUERY_IP_ADDRESS = "IP_ADDRESS";
	public static final String HTTP_QUERY_INTERNAL_ID = "INTERNAL_ID";
	public static final String HTTP_QUERY_GLOBAL_ID = "GLOBAL_ID";
	public static final String HTTP_QUERY_PARENT_MOC = "PARENT_MOC";
	public static final String HTTP_QUERY_DATABASE_LOOKUP_CONTEXT = "DB_LOOKUP_CONTEXT";
	public static final String HTTP_QUERY_ROLE = "ROLE";
	public static final String HTTP_QUERY_TERM_HEIGHT = "TERM_HEIGHT";
	public static final String HTTP_QUERY_TERM_WIDTH = "TERM_WIDTH";
    public static final String HTTP_QUERY_IS_TERM_RESIZED = "TERM_RESIZED";

	// Single Sign-On parameters
	public static final String HTTP_QUERY_SSO_HOST_NAME = "SSO_HOST_NAME";
	public static final String HTTP_QUERY_SSO_USER_NAME = "SSO_USER_NAME";
	public static final String HTTP_QUERY_SSO_PASSWORD = "SSO_PASSWORD";
	public static final String HTTP_QUERY_SSO_PORT = "SSO_PORT";
	public static final String HTTP_QUERY_SSO_SSH = "SSO_SSH";
	public static final String HTTP_QUERY_SSO_REQUIRED = "SSO_REQUIRED";
	public static final String HTTP_QUERY_EXECUTE_USER_COMMAND = "EXECUTE_USER_COMMAND";

        // Permission errors
          public static final String SSO_AUTHENTICATION_FAILURE = "SSO_AUTHENTICATION_FAILURE"; 
          public static final String RETRY_AFTER_SSO_FAILURE = "RETRY_AFTER_SSO_FAILURE";

         // Client request IP and user name
        public static final String HTTP_CLIENT_IP ="clientIP";
        /**
         * Unlike the upper-case names above these are camelCase, and string matching is exact, so
         * clients must send them in this case.
         */
        public static final String HTTP_USER_NAME ="userName";
        public static final String HTTP_LOG_SHELL_ACESS="LogShellAccess";

	public static final String HTTP_DN_LIST = "dnList";
	public static final String ACTION_URL = "ACTION_URL";

    /**
     * -q suppresses warnings, -x disables X11 forwarding, and StrictHostKeyChecking=ask prompts the
     * user to confirm an unknown host key and refuses a changed one. The string ends with -l, so the
     * login name must be appended as the next argument.
     */
    public static final String SSH_COMMAND = "/usr/bin/ssh -q -x -o StrictHostKeyChecking=ask -l";
    // Failure labels
    public static final String CONNECTION_FAILURE = "CONNECTION_FAILURE";
    public static final String AUTHENTICATION_FAILURE = "AUTHENTICATION_FAILURE";

}

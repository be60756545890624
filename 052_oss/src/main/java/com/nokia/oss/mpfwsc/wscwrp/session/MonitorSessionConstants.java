package com.nokia.oss.mpfwsc.wscwrp.session;

/**
 * Field constants class used for monitor session.
 *
 */
public interface MonitorSessionConstants {

	/**
	 * Monitor Instance has reached its limit.
	 */
	public static final String INSTANCE_LIMIT_REACHED = "INSTANCE_LIMIT_REACHED";

	/**
	 * Monitor Instance has been refreshed.
	 */
	public static final String INSTANCE_REFRESH = "INSTANCE_REFRESH";

	/**
	 * Monitor Instance has been marked to delete.
	 */
	public static final String INSTANCE_MARKED_TO_DELETE = "INSTANCE_MARKED_TO_DELETE";

	/**
	 * Monitor Instance has been terminated after exceeding the limit.
	 */
	public static final String INSTANCE_TERMINATED_EXCEEDED_LIMIT = "INSTANCE_TERMINATED_EXCEEDED_LIMIT";
	/**
	 * System property key. MonitorSessionHelper stores the registered session id here, and
	 * MonitorSessionInstaller reads it on close.
	 */
	public static final String MONITOR_SESSION_ID = "MonitorSessionID";

	/**
	 * System property key name used to keep empty workspace status.
	 */
	public static final String EMPTY_WORKSPACE_KEY = "OESClientSystemProperties/com.nokia.oss.fm.monitor.load.emptyworkspace";
	/**
	 * System property default value used keep empty workspace.
	 */
	public static final String EMPTY_WORKSPACE_VALUE = "true";
	/**
	 * Written to EMPTY_WORKSPACE_KEY after registration when the earlier value was unset or
	 * already "false".
	 */
	public static final String SAVE_WORKSPACE_VALUE = "false";
	/**
	 * Stored under MONITOR_INSTANCE_ERROR_CODE after a successful registration.
	 */
	public static final String NOT_AVAILABLE = "NotAvailable";
	public static final String INTERNAL_SERVER_ERROR = "InternalServerError";
	/**
	 * System property key that receives NOT_AVAILABLE after registration.
	 */
	public static final String MONITOR_INSTANCE_ERROR_CODE = "MonitorInstanceErrorCode";
	public static final String MAX_MONITOR_INSTANCE_COUNT = "maxMonitorInstanceCount";
	public static final String CONTENT_TYPE = "text/plain";
	/**
	 * Url for monitor session register.
	 */
	public static final String REGISTER_URL = "/descor/register";
	/**
	 * Url for monitor session unregister.
	 */
	public static final String UNREGISTER_URL = "/descor/unregister";
	/**
	 * Url for monitor session update.
	 */
	public static final String UPDATE_URL = "/descor/update";

	/**
	 * Parameter name of error msg for register operation.
	 */
	public static final String REGISTER_MONITOR_INSTANCE = "RegisterMonitorInstance";

	/**
	 * Parameter name of error msg for update operation.
	 */
	public static final String UPDATE_MONITOR_INSTANCE = "UpdateMonitorInstance";

	/**
	 * Parameter name of error msg for monitor instance refresh.
	 */
	public static final String MONITOR_INSTANCE_REFRESH = "MonitorInstanceRefresh";

	/**
	 * Parameter name of error msg for monitor instance exceeded limit.
	 */
	public static final String MONITOR_INSTANCE_TERMINATED_EXCEED_LIMIT = "MonitorInstanceTerminatedExceededLimit";

	/**
	 * Parameter name of error msg for monitor instance marked to delete.
	 */
	public static final String MONITOR_INSTANCE_MARKED_TO_DELETE = "MonitorInstanceMarkedToDelete";

	/**
	 * Parameter name of the error msg for no more monitor instance is allowed.
	 */
	public static final String MONITOR_INSTANCE_LIMIT_REACHED = "MonitorInstanceLimitReached";

	/**
	 * Parameter name of the monitor session timer interval.
	 */
	public static final String MONITOR_SESSION_HEARTBEAT_TIMER_INTERVAL_WITHNODE = "OESClientSystemProperties/MonitorSessionTimerRate";
	/**
	 * Same key as MONITOR_SESSION_HEARTBEAT_TIMER_INTERVAL_WITHNODE, but without the
	 * "OESClientSystemProperties/" prefix.
	 */
	public static final String MONITOR_SESSION_HEARTBEAT_TIMER_INTERVAL = "MonitorSessionTimerRate";

	/**
	 * Button name.
	 */
	public static final String CLOSE = "Close";
}

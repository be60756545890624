package com.nokia.oss.mpfwsc.wscwrp.session;

/**
 * Helper class for MonitorSessionInstaller for any  manual operation.
 *
 */
public class MonitorSessionHelper {

	/**
	 * Register monitor session. This method should be called manually after installing
	 * monitor plugin.
	 * @throws MonitorSessionException if exception occurs
	 * @throws MonitorInstanceLimitReachedException  no more monitor session allow.
	 */
	public void registerMonitorSession() throws MonitorSessionException,
	MonitorInstanceLimitReachedException {
		/**
		 * Remember the current empty workspace system property and set it to 'true'
		 * while registering, so that no saved workspace is loaded.
		 */
		String emptyWorkspaceSystemProperty = System.getProperty(MonitorSessionConstants.EMPTY_WORKSPACE_KEY);
		// The earlier value was read above, before being overwritten here, so it can be restored
		// after registration.
		System.setProperty(MonitorSessionConstants.EMPTY_WORKSPACE_KEY,MonitorSessionConstants.EMPTY_WORKSPACE_VALUE);

		// If register throws, the property stays "true" and no session id is stored.
		String monitorSessionId =  register();
		updateSystemProperties(emptyWorkspaceSystemProperty,monitorSessionId);
	}

	private void updateSystemProperties(final String emptyWorkspaceSystemProperty, final String sessionId) {
		// System.setProperty throws NullPointerException when sessionId is null.
		System.setProperty(MonitorSessionConstants.MONITOR_SESSION_ID,
				sessionId);
		System.setProperty(MonitorSessionConstants.MONITOR_INSTANCE_ERROR_CODE,
				MonitorSessionConstants.NOT_AVAILABLE);

		/**
		 * If the previous empty workspace system property was not set or was 'false',
		 * it is set to 'false'. Otherwise it stays 'true'.
		 */
		if (emptyWorkspaceSystemProperty == null || MonitorSessionConstants.SAVE_WORKSPACE_VALUE.equals(emptyWorkspaceSystemProperty)) {
			// An earlier value that was unset or "false" gives "false". Any other earlier value,
			// such as "true", leaves "true".
			System.setProperty(MonitorSessionConstants.EMPTY_WORKSPACE_KEY,MonitorSessionConstants.SAVE_WORKSPACE_VALUE);
		}
	}

	private String register() throws MonitorSessionException,
			MonitorInstanceLimitReachedException {
		MonitorSessionOperation monitorSessionOperation = getMonitorSessionOperation();
		return monitorSessionOperation.register();
	}

	/**
	 * Schedules timer for specified monitor session.
	 * @param monitorSessionId monitor session id.
	 */
	public void scheduleTimer(String monitorSessionId) {
		MonitorSessionOperation monitorSessionOperation = getMonitorSessionOperation();
		monitorSessionOperation.scheduleTimer(monitorSessionId);
	}

	/**
	 * Creates the monitor session operation; may be overridden.
	 * @return returns monitor session operations.
	 */
	protected MonitorSessionOperation getMonitorSessionOperation() {
		// Each call builds a new operation, together with its own updater.
		return new MonitorSessionOperation();
	}
}

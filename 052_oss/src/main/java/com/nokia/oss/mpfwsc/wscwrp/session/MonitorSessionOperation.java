package com.nokia.oss.mpfwsc.wscwrp.session;

/**
 * Actual implementation of monitor session operations.
 */
public class MonitorSessionOperation {

    private MonitorSessionUpdater updater;

    /**
     * Constructs a new instance.
     */
    public MonitorSessionOperation() {
            // Called from the constructor, so an override runs before any subclass field is
            // initialized. The updater is kept and reused by every update call.
            updater = getMonitorSessionUpdater();
    }

    /**
     * Registers monitor session.
     *
     * @return this method returns monitor session id.
     * @throws MonitorSessionException
     *             when exception level is error.
     * @throws MonitorInstanceLimitReachedException
     *             when no more monitor instance is allowed.
     */
    public String register() throws MonitorSessionException,
            MonitorInstanceLimitReachedException {
    	// Register, unregister and the timer each get a fresh helper object on every call.
    	String systemIp = getSystemIP();
		String user = getSystemUser();
		MonitorSessionRegister registerSession = getMonitorSessionRegister();
    	// The user is null when the "netbeans.appuser" property is unset.
    	return registerSession.register(user,systemIp);
    }



    /**
     * Unregisters monitor session.
     *
     * @param monitorSessionId
     *            monitor session id.
     * @throws MonitorSessionException
     *             when exception level is error.
     */
    public void unRegister(final String monitorSessionId)
            throws MonitorSessionException {
    	MonitorSessionUnregister unregisterSession = getMonitorSessionUnregister();
    	unregisterSession.unRegister(monitorSessionId);
    }

    /**
     * schedules monitor session.
     *
     * @param monitorSessionId
     *            monitor session id.
     */
    public void scheduleTimer(final String monitorSessionId) {
    	// Each call creates and schedules a new timer for the given id.
    	MonitorSessionTimer sessionTimer = getMonitorSessionTimer(monitorSessionId);
        sessionTimer.scheduleTimer();
    }

    /**
     * updates monitor session.
     *
     * @param monitorSessionID
     *            monitor session id.
     * @param ip
     *            system Ip.
     * @throws MonitorSessionException
     *             when exception level is error.
     * @throws MonitorInstanceLimitReachedException
     *             when no more monitor instance is allowed.
     * @throws MonitorInstanceReconnectException
     *             when the monitor instance has to reconnect.
     * @throws MonitorSessionTerminatedException
     *             the monitor instance has been terminated.
     */
    public void update(final String monitorSessionID, final String ip)
            throws MonitorSessionException,
            MonitorInstanceLimitReachedException,
            MonitorInstanceReconnectException, MonitorSessionTerminatedException {
        updater.update(monitorSessionID, ip);
    }

    MonitorSessionUnregister getMonitorSessionUnregister() {
    	return new MonitorSessionUnregister();
	}

    MonitorSessionRegister getMonitorSessionRegister() {
    	return new MonitorSessionRegister();
	}

    MonitorSessionUpdater getMonitorSessionUpdater() {
    	return new MonitorSessionUpdater();
	}

    public MonitorSessionTimer getMonitorSessionTimer(String monitorSessionId) {
    	return new MonitorSessionTimer(monitorSessionId);
	}

	String getSystemUser() {
		return System.getProperty("netbeans.appuser");
	}

	String getSystemIP() {
    	// Uses the shared MonitorSessionUtil instance.
    	MonitorSessionUtil msu = MonitorSessionUtil.getInstance();
    	return msu.getSystemIp();
	}
}

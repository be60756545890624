/*
 * Binds the JVTNokiaAlarmMonitorSession type to its JNDI name and home interface, and offers a
 * typed accessor for the session. Both maintenance-mode and managed-entity-value connectors extend
 * it. Every call here uses JVTNokiaAlarmMonitorSession.class as the key.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorHome;
import com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;

import java.util.logging.Logger;

public class JVTNokiaAlarmMonitorConnectorAdapter extends AbstractConnectorAdapter<JVTNokiaAlarmMonitorSession> {
    private static final Logger LOGGER = Logger.getLogger(JVTNokiaAlarmMonitorConnectorAdapter.class.getName());
    private static final String CLASS_NAME = JVTNokiaAlarmMonitorConnectorAdapter.class.getSimpleName();

    /**
     * Both setters use the same class key, so the JNDI name and the home interface stay paired for
     * one session type.
     */
    @Override
    public void register() {
        LOGGER.entering(CLASS_NAME, "register");
        setJNDIName(JVTNokiaAlarmMonitorSession.class, "cell/persistent/FM.JVTNokiaAlarmMonitor");
        setHomeInterface(JVTNokiaAlarmMonitorSession.class, JVTNokiaAlarmMonitorHome.class);
        LOGGER.exiting(CLASS_NAME, "register");
    }

    /**
     * Used from inside retry tasks, where its ConnectionLossException is raised within call.
     */
    protected JVTNokiaAlarmMonitorSession getJVTNokiaAlarmMonitorSession() throws ConnectionLossException {
        return getSession(JVTNokiaAlarmMonitorSession.class);
    }
}

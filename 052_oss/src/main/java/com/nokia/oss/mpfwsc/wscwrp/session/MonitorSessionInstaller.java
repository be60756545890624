package com.nokia.oss.mpfwsc.wscwrp.session;

import com.nokia.oss.mpfwsc.wscwrp.um.session.SessionTrackingHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.conmgr.SessionTrackerIF;
import org.openide.modules.ModuleInstall;
import org.openide.util.Lookup;

/**
 * Monitor session installer.
 */
public class MonitorSessionInstaller extends ModuleInstall {

    private static final Logger LOGGER = Logger.getLogger(MonitorSessionInstaller.class
            .getName());

    /**
     * Ends the tracking of the user's session and unregisters the current monitor session when the
     * module is closed.
     */
    @Override
    public void close() {
        SessionTrackerIF sessionTracker = Lookup.getDefault().lookup(SessionTrackerIF.class);
        if (sessionTracker instanceof SessionTrackingHelper) {
            ((SessionTrackingHelper) sessionTracker).stopSessionTracking();
        }
        // This is null when the property was never set, and it is still passed to unRegister.
        String monitorSessionID = System.getProperty(
                MonitorSessionConstants.MONITOR_SESSION_ID);
        try {
            MonitorSessionOperation monitorSessionOperation = getMonitorSessionOperation();
            // A failure is only logged, so module close carries on.
            monitorSessionOperation.unRegister(monitorSessionID);
        } catch (MonitorSessionException e) {
        	LOGGER.log(Level.SEVERE,"Session unregister request processed succussfully Session ID : "
                    + monitorSessionID,e);
        }
    }

    /**
     * Creates the monitor session operation; may be overridden.
     *
     * @return returns monitor session operations.
     */
    protected MonitorSessionOperation getMonitorSessionOperation() {
        return new MonitorSessionOperation();
    }

}

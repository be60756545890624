package com.nokia.oss.mpfwsc.wscwrp.um.session;

import com.jalrorio.oss.um.sessionmanagement.ActivityTracker;

/**
 * <p>
 * A listener that renews application activity.
 * </p>
 * <p>
 * This tracker has been implemented because Mediation Monitor has its own session handling.
 * No further activity is needed for this case.
 * </p> 
 */
public class MonitorApplicationActivityTracker implements ActivityTracker {
    
    /**
     * <p>
     * Always reports activity. If application is not used, then session is ended normally by ending the application.
     * </p>
     * 
     * @return True by default.
    */
    @Override
    public boolean hasActivity() {
        // Reporting activity on every check means this tracker never ends the session for
        // idleness; the session ends when the application exits.
        return true;
    }

    /**
     * <p>
     * Nothing to clear.
     * </p>
    */
    @Override
    public void clear() {
    }
}

/*
 * Decides whether the current user may see an alarm. The Authorizer is asked first; admin users
 * see every alarm, and other users are checked against the FMScopeCookie using the alarm's key. A
 * RuntimeException raised during the check is logged, and viewing is then denied. The shared
 * default instance takes its Authorizer from the default Lookup, while the two-argument
 * constructor lets callers pass in both collaborators.
 */
package com.nokia.oss.monfmt.fmtevl.filteralarm;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.monfmc.fmclie.cookies.FMScopeCookie;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

public class AlarmScopeFilter {

    private static final String CLASS_NAME = AlarmScopeFilter.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(AlarmScopeFilter.class.getName());
    /**
     * Built when the class loads, so the default Lookup is queried at that point and the
     * Authorizer it returns is kept for this instance.
     */
    private static AlarmScopeFilter alarmScopeFilter = new AlarmScopeFilter();

    private FMScopeCookie fmScopeCookie;
    private Authorizer authorizer;

    public AlarmScopeFilter() {
        // lookupAuthorizer may return null. isAdmin then throws a NullPointerException, which
        // isAlarmViewingAllowed catches as a RuntimeException, so the alarm is denied.
        this(new FMScopeCookie(), lookupAuthorizer());
    }

    public AlarmScopeFilter(FMScopeCookie fmScopeCookie, Authorizer authorizer) {
        this.fmScopeCookie = fmScopeCookie;
        this.authorizer = authorizer;
    }

    public static AlarmScopeFilter getDefault() {
        return alarmScopeFilter;
    }

    /**
     * This checks the scope for access again it can be improved to check for folders.
     *
     * @param alarm Alarm.
     * @return True if viewing alarm is allowed.
     */
    public boolean isAlarmViewingAllowed(DomainEntity alarm) {
        LOGGER.entering(CLASS_NAME, "isAlarmViewingAllowed");
        boolean isAlarmViewingAllowed = true;
        // The cast runs before the try block, so a key of any other type throws ClassCastException
        // to the caller instead of denying the alarm.
        AlarmKey alarmKey = (AlarmKey) alarm.getKey();
        try {
            if (isAdmin()) {
                isAlarmViewingAllowed = true;
            } else {
                isAlarmViewingAllowed = fmScopeCookie.isAlarmViewingAllowed(alarmKey);
            }
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Unable to get authorization for: " + alarmKey, e);
            isAlarmViewingAllowed = false;
        }
        LOGGER.exiting(CLASS_NAME, "isAlarmViewingAllowed", new Object[]{alarmKey, isAlarmViewingAllowed});
        return isAlarmViewingAllowed;
    }

    public boolean isAdmin() {
        return authorizer.isAdminUser();
    }

    /**
     * Looks up the Authorizer instance from the default
     * lookup.
     *
     * @return the authorizer. May be null.
     */
    private static Authorizer lookupAuthorizer() {
        final Lookup lookup = Lookup.getDefault();
        return lookup.lookup(Authorizer.class);
    }
}

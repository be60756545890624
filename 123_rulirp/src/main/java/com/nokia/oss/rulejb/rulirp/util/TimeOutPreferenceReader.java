/*
 * Reads the sqlTimeout string from node timeoutServices/ac under the system root of the
 * monitoringDesktop preferences and turns it into an int, defaulting to 180. getTimeOut calls
 * getValueFromPreference, which gets its node tree from getOESPreferenceInstance. A subclass can
 * override either protected method.
 */
package com.nokia.oss.rulejb.rulirp.util;

import com.nokia.oss.libs.preferences.RtePrefsFactory;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class TimeOutPreferenceReader {

    private static final int TIMEOUT = 180;
    private static final Logger LOGGER = Logger.getLogger(TimeOutPreferenceReader.class.getName());

    protected String getValueFromPreference() {

        LOGGER.log(Level.FINER, "reading preference file in AC");
        String timeOut = "180";

        try {
            Preferences pref = getOESPreferenceInstance();
            // A missing node or a BackingStoreException leaves the default string 180.
            if (pref.nodeExists("timeoutServices/ac")) {
                timeOut = pref.node("timeoutServices/ac").get("sqlTimeout", timeOut);
            }
        } catch (BackingStoreException e) {
            LOGGER.log(Level.SEVERE, "Exception while fetching the sql time out : " + e);
        }

        return timeOut;
    }

    protected Preferences getOESPreferenceInstance() {
        return RtePrefsFactory.loadAppData("monitoringDesktop", true).systemRoot();
    }

    public int getTimeOut() {

        String sqlTimeOut = getValueFromPreference();
        int timeOut = 180;

        try {
            timeOut = Integer.parseInt(sqlTimeOut);
            // A negative value such as -5 becomes TIMEOUT, 0 is kept, and unparseable text leaves
            // 180.
            if (timeOut < 0) {
                timeOut = TIMEOUT;
            }
        } catch (NumberFormatException e) {
            LOGGER.log(Level.SEVERE, "Number format Exception while fetching the sql time out : " + e);
        }

        return timeOut;
    }
}

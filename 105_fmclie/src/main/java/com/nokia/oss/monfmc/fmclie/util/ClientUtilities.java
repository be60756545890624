package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.sql.Timestamp;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * Contains Client utility methods
 * 
 */
public final class ClientUtilities {

    /**
     * Fallback working-set limit used when the preference is missing, not numeric, or not
     * positive.
     */
    private static final int DEFAULT_LIMIT = 10000;
    // Cache the value of maxTerminatedTime
    private static Timestamp maxTerminatedTime;

    /**
     * One connector instance is shared by all callers of getMaxTerminatedTime.
     */
    private static OssjRemoteConnector ossjRemoteConnector = new OssjRemoteConnector();

    /**
     * Unpins a domain entity by using the pin.
     * 
     * @param inputDomainEntity
     * @param inputPin
     */
    public static void releaseEntity(DomainEntity inputDomainEntity, Pin inputPin) {
        try {
            // A null pin means nothing was pinned, so no call is made. Failures, including a null
            // entity with a non-null pin, are notified rather than thrown.
            if (inputPin != null) {
                inputDomainEntity.unpin(inputPin);
            }
        } catch (final Exception ce) {
            ClientLogger.notifyError(ce);
        }
    }

    /**
     * Utility method for getting an integer preference value
     * 
     * @param node
     *            preference node
     * @param key
     *            preference key
     * @param defaultValue
     *            value used if the preference cannot be read
     * @return intVal it will give the default value if it is unable to read the
     *         preferences
     */
    public static int getPrefIntValue(String node, String key, int defaultValue) {
        int intVal;

        final Logger log = Logger.getLogger(ClientUtilities.class.getName());

        try {
            Preferences root = Preferences.systemRoot();
            Preferences appSystemPrefs = root.node(node);
            // An absent key yields "", which parseInt rejects, so the default is returned.
            String strValue = appSystemPrefs.get(key, ""); //$NON-NLS-1$

            log.fine("strValue:" + strValue + " "); //$NON-NLS-1$ //$NON-NLS-2$

            intVal = Integer.parseInt(strValue);
        } catch (final Exception ex) {
            ClientLogger.getTraceLog().info(
                    "Failed to get preference value for the key " + node + "/" + key + " using default value:" + defaultValue + " Error message:"
                            + ex.getMessage());
            // Any failure, including an unreadable preference store, falls back to the default and
            // is logged only at info.
            intVal = defaultValue;
        }

        return intVal;
    }

    /**
     * Returns "" when the key is absent; callers parse the value themselves.
     */
    public static String getWorkingSetObjectLimit() {
        String value = null;
        String node = "/com/nokia/oss/monfmc";
        String key = "ObjectLimit";
        Preferences root = Preferences.systemRoot();
        Preferences appSystemPrefs = root.node(node);
        value = appSystemPrefs.get(key, ""); //$NON-NLS-1$
        return value;
    }

    /**
     * returns the max terminated time and caches the time.
     * @return the max terminated time, or null if it could not be obtained
     */
    public static Timestamp getMaxTerminatedTime() {

        // The value is cached only after a successful call; a failure leaves null, so the next
        // call tries the server again.
        if (maxTerminatedTime == null) {

            try {
                maxTerminatedTime = ossjRemoteConnector.getServerDateTime(9999, 12, 31, 23, 59, 59);
            } catch (AgentException e) {
                // The exception itself is not logged, and null is returned.
                ClientLogger.getTraceLog().log(Level.SEVERE, "Agent Exception Occured");
            }
        }
        return maxTerminatedTime;
    }

    /**
     * <p>
     * This method will return the FMC working set limit
     * </p>
     * 
     * @return int Working Set Objects Limit
     */
    public static int getWorkingSetObjectsLimit() {
        try {
            String limit = getWorkingSetObjectLimit();
            final int objLimit = Integer.parseInt(limit);
            // Zero and negative limits are handled like unparsable ones: the user is shown a popup
            // and the default is used.
            if (objLimit <= 0) {
                showPopup();
                return DEFAULT_LIMIT; // default value
            }
            return objLimit;
        } catch (final Exception nfe) {
            // The popup appears on every call while the preference stays invalid.
            showPopup();
            return DEFAULT_LIMIT; // default value
        }

    }

    /**
     * Common method to print trace and AgentException
     * 
     * @param projectLogger
     * @param excMsgKey
     * @param methodName
     * @param param
     * @param exc
     * @throws AgentException
     */
    public static void logSevereAndThrowAgentException(final Logger projectLogger, final String excMsgKey, final String methodName, final Object[] param,
            final Exception exc) throws AgentException {
        // Logs with the full exception and then always throws; this method never returns normally.
        projectLogger.log(Level.SEVERE, "Exception " + exc.getMessage() + " occurred while performing operation: " + methodName, exc); //$NON-NLS-1$
        throw new AgentException(
                PropertiesHandler.getMessage(ClientUtilities.class, excMsgKey), param, exc);
    }

    /**
     * Display a warning msg using Message Dialog box
     * 
     */
    private static void showPopup() {

        // The message includes DEFAULT_LIMIT, so the user sees which value is used instead.
        final String msg = PropertiesHandler.getMessage(ClientUtilities.class, "ClientUtilities.Limit_Error", Integer.valueOf(DEFAULT_LIMIT));
        final NotifyDescriptor nd = new NotifyDescriptor.Message(msg, NotifyDescriptor.WARNING_MESSAGE);
        DialogDisplayer.getDefault().notify(nd);

    }
}

package com.nokia.oss.mpfwsc.wscwrp.um.session;

import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.jalrorio.oss.um.sessionmanagement.SessionTracker;
import com.jalrorio.oss.um.sessionmanagement.exceptions.SessionTrackerException;
import com.jalrorio.oss.um.sessionmanagement.impl.SessionTrackerImpl;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationSessionDetails;
import com.jalrorio.oss.um.sessionmanagement.pojo.SessionTrackerConfig;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;

import org.netbeans.modules.conmgr.SessionTrackerIF;

/**
 * <p>
 * This class starts the NetAct session tracking for Mediation Monitor.
 * </p>
 */
public class SessionTrackingHelper implements SessionTrackerIF {

    private static final String NETBEANS_APPUSER = "netbeans.appuser";
    private static final String COM_NOKIA_OSS_DFCONNMGR_URL_BOOTSTRAP = "com.nokia.oss.dfconnmgr.url.bootstrap";
    private static final int JSESSIONID_PREFIX_END_INDEX = 4;
    private static final char COLON = ':';
    private static final String JSESSIONID = "JSESSIONID";
    private static final Logger LOGGER = Logger.getLogger(SessionTrackingHelper.class.getName());
    private static final String MONITOR = "monitor";
    /** The tracker that startSessionTracking started, which stopSessionTracking ends. */
    private SessionTracker sessionTracker;

    /**
     * <p>
     * This method starts the session tracking if it is enabled by the um.session.enabled property
     * </p>
     */
    public void startSessionTracking() {
        String enabled = getSystemProperty("um.session.enabled");
        // Only the exact value "true" enables tracking; null, "TRUE" or anything else leaves it
        // off.
        if ("true".equals(enabled)) {
            LOGGER.log(Level.INFO, "NetAct session tracking is on.");
            startTracking();
        } else {
            LOGGER.log(Level.INFO, "NetAct session tracking is off.");
        }
    }

    /**
     * Starts the session tracker with a SessionTrackerConfig built from NetActSessionTrackerLogger, the environment
     * properties with the bootstrap url, MonitorSessionStatusListener and MonitorApplicationActivityTracker, and with
     * the ApplicationSessionDetails of the monitor session and netbeans app user.
     */

    private void startTracking() {
        SessionTrackerConfig config = getSessionTrackerConfig();
        // The monitor session ID becomes the instance ID; the status listener reads the same
        // property to unregister on termination.
        String instanceId = getSystemProperty("MonitorSessionID");
        // Runs outside the try, so a malformed or missing JSESSIONID propagates out of
        // startSessionTracking instead of being logged here.
        ApplicationSessionDetails applicationSessionInfo = getSessionDetails(instanceId);
        sessionTracker = getSessionTrackerImpl();
        // A start failure is logged and swallowed; the application keeps running without tracking.
        try {
            sessionTracker.start(config, applicationSessionInfo);
            LOGGER.log(Level.INFO, "Starting session tracking for {0}", applicationSessionInfo);
        } catch (SessionTrackerException e) {
            LOGGER.log(Level.SEVERE, "session tracker didn't start ", e);
        }
    }

    /**
     * Ends the tracking that startSessionTracking started, if any: the registry is told that the
     * application ended.
     */
    public void stopSessionTracking() {
        if (sessionTracker != null) {
            sessionTracker.stop();
        }
    }

    /**
     * <p>
     * Get the SessionId from the JSESSIONID system property.
     * </p>
     * <p>
     * JSESSIONID will be logged like JSESSIONID=000016-db1i9od:-1:-1. This class ignores the first 4 characters of the
     * property value.
     * </p>
     * <p>
     * up to index of character ':' in the value will be considered as the SessionId
     * </p>
     */
    private String getSessionId() {
        String jsessionId = getSystemProperty(JSESSIONID);
        // For 000016-db1i9od:-1:-1 this yields 16-db1i9od: the first four characters are dropped
        // and the cut stops before the first colon. A missing property throws
        // NullPointerException; no colon, or a first colon before index 4, throws
        // StringIndexOutOfBoundsException.
        return jsessionId.substring(JSESSIONID_PREFIX_END_INDEX, jsessionId.indexOf(COLON));
    }

    private Properties getProperties() {
        Properties envProperties = getNewProperties();
        String providerURL = getPropertyValue();
        // Properties is a Hashtable, so a missing bootstrap URL makes this throw
        // NullPointerException.
        envProperties.setProperty(Context.PROVIDER_URL, providerURL);
        // JNDI lookups go through the WebSphere initial context factory against the bootstrap URL.
        envProperties.setProperty(Context.INITIAL_CONTEXT_FACTORY, WsnInitialContextFactory.class.getName());
        return envProperties;
    }

    String getSystemProperty(String key) {
        return System.getProperty(key);
    }

    SessionTrackerImpl getSessionTrackerImpl() {
        return new SessionTrackerImpl();
    }

    ApplicationSessionDetails getSessionDetails(String instanceId) {
        return new ApplicationSessionDetails(getSessionId(), instanceId, MONITOR, getSystemProperty(NETBEANS_APPUSER));
    }

    SessionTrackerConfig getSessionTrackerConfig() {
        return new SessionTrackerConfig(new NetActSessionTrackerLogger(), getProperties(),
                new MonitorSessionStatusListener(), new MonitorApplicationActivityTracker());
    }

    String getPropertyValue() {
        return System.getProperties().getProperty(COM_NOKIA_OSS_DFCONNMGR_URL_BOOTSTRAP);
    }

    Properties getNewProperties() {
        return new Properties();
    }
}

package com.jalrorio.oss.um.sessionmanagement.pojo;

import com.jalrorio.oss.um.sessionmanagement.ActivityTracker;
import com.jalrorio.oss.um.sessionmanagement.SessionStatusListener;
import com.jalrorio.oss.um.sessionmanagement.SessionTrackerLogger;

import java.util.Properties;

/**
 * Immutable set of what a session tracker works with: where it logs, the JNDI environment of the
 * registry lookup, who is told of status changes and what reports user activity.
 */
public class SessionTrackerConfig {

    private final SessionTrackerLogger sessionTrackerLogger;
    private final Properties envProperties;
    private final SessionStatusListener sessionStatusListener;
    private final ActivityTracker activityTracker;

    public SessionTrackerConfig(SessionTrackerLogger sessionTrackerLogger, Properties envProperties,
            SessionStatusListener sessionStatusListener, ActivityTracker activityTracker) {
        this.sessionTrackerLogger = sessionTrackerLogger;
        this.envProperties = envProperties;
        this.sessionStatusListener = sessionStatusListener;
        this.activityTracker = activityTracker;
    }

    public SessionTrackerLogger getSessionTrackerLogger() {
        return sessionTrackerLogger;
    }

    public Properties getEnvProperties() {
        return envProperties;
    }

    public SessionStatusListener getSessionStatusListener() {
        return sessionStatusListener;
    }

    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }
}

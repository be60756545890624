package com.nokia.oss.jlog.config.api;

import java.util.logging.Logger;

/**
 * Static facade that forwards each call unchanged to MercuryLoggers, so null handling, trimming
 * and naming rules are exactly those of MercuryLoggers.
 */
public class CSELoggers {
    /**
     * Disabled Constructor
     */
    protected CSELoggers() {
    }

    /**
     * Wrapping funciton for Mercury <code>getErrorLogger</code> method
     *
     * @see com.nokia.oss.jlog.config.api.MercuryLoggers#getErrorLogger(String)
     * @param applicationName
     * @return
     */
    public static Logger getErrorLogger(String applicationName) {
        // Returns null when applicationName is null, as the other typed getters here do.
        return MercuryLoggers.getErrorLogger(applicationName);
    }

    /**
     * Wrapping funciton for Mercury <code>getAuditLogger</code> method
     *
     * @see com.nokia.oss.jlog.config.api.MercuryLoggers#getAuditLogger(String)
     * @param applicationName
     * @return
     */
    public static Logger getAuditLogger(String applicationName) {
        return MercuryLoggers.getAuditLogger(applicationName);
    }

    /**
     * Wrapping funciton for Mercury <code>getTraceLogger</code> method
     *
     * @see com.nokia.oss.jlog.config.api.MercuryLoggers#getTraceLogger(String)
     * @param applicationName
     * @return
     */
    public static Logger getTraceLogger(String applicationName) {
        return MercuryLoggers.getTraceLogger(applicationName);
    }

    /**
     * Wrapping funciton for Mercury <code>getActivityLogger</code> method
     *
     * @see com.nokia.oss.jlog.config.api.MercuryLoggers#getActivityLogger(String)
     * @param applicationName
     * @return
     */
    public static Logger getActivityLogger(String applicationName) {
        return MercuryLoggers.getActivityLogger(applicationName);
    }

    /**
     * Wrapping funciton for Mercury <code>getLogger</code> method
     *
     * @see com.nokia.oss.jlog.config.api.MercuryLoggers#getLogger(String,String)
     * @param type
     * @param applicationName
     * @return
     */
    public static Logger getLogger(String type, String applicationName) {
        // A null type gives a logger named by the trimmed applicationName alone; see
        // MercuryLoggers.getLogger.
        return MercuryLoggers.getLogger(type, applicationName);
    }
}

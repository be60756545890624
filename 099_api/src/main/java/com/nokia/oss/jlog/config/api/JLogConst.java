/*
 * Holds the name roots that MercuryLoggers joins with an application name to build
 * java.util.logging logger names; the private constructor blocks instantiation.
 */
package com.nokia.oss.jlog.config.api;

public class JLogConst {
    public static final String  LOGGER_ROOT              = "com.nokia.netact.mercury";
    public static final String  OES_LOGGER_ROOT          = "com.nokia";
    public static final String  OES_LOGGER_ROOT1         = "com.jalrorio";
    public static final String  OES_LOGGER_ROOT2         = "com.nokiasiemensnetworks";
    public static final String  HIBERNATE_LOGGER_ROOT    = "org.hibernate";
    public static final String  OPENJPA_LOGGER_ROOT    = "openjpa";
    /**
     * Each typed root is LOGGER_ROOT plus a fixed segment, so getErrorLogger(" billing ") trims
     * the name and returns logger com.nokia.netact.mercury.errorloggers.billing.
     */
    public static final String  ERROR_LOGGER_ROOT        = LOGGER_ROOT + ".errorloggers";
    public static final String  AUDIT_LOGGER_ROOT        = LOGGER_ROOT + ".auditloggers";
    public static final String  TRACE_LOGGER_ROOT        = LOGGER_ROOT + ".traceloggers";
    public static final String  ACTIVITY_LOGGER_ROOT     = LOGGER_ROOT + ".activityloggers";

    public static final String  JLOG_PREF_NODE           = "/ap/javaLogging";
    public static final String  ERRORLOGGERS_ROOT_KEY    = "errorLoggerRoot";
    public static final String  AUDITLOGGERS_ROOT_KEY    = "auditLoggerRoot";
    public static final String  TRACELOGGERS_ROOT_KEY    = "traceLoggerRoot";
    public static final String  ACTIVITYLOGGERS_ROOT_KEY = "activityLoggerRoot";

    /**
     * getLogger logs its warning through the error logger for this application name when the root
     * for the requested type is not yet registered.
     */
    public static final String  JLOG_LOGGER_SUFFIX       = "mercury.jlog";

    public static final String  TMP_LOGGER_NAME          = "";

    private JLogConst() {
    }
}

package com.nokia.oss.jlog.config.api;

import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class MercuryLoggers extends NetActLoggers {
    protected MercuryLoggers() {
    }
    
    /**
     * Initial capacity only; StringBuffer grows for longer names.
     */
    private static final int          NAME_BUFFER_SIZE  = 64;
    private static final String       myClassName       = MercuryLoggers.class.getName();

    /**
     * Returns the Java Logger object to be used by CSC for logging CSC error
     * messages.
     * 
     * @param applicationName
     *            the applicationName to be used as the suffix of the logger
     *            name
     * @return the Java Logger object for CSC error logging
     */
    public static Logger getErrorLogger(String applicationName) {
        // A null name yields null rather than a logger, so callers must check the result.
        if (applicationName == null)
            return null;

        String rootLoggerName = JLogConst.ERROR_LOGGER_ROOT;
        return createLogger(rootLoggerName, applicationName);
    }

    /**
     * Returns the Java Logger object to be used by CSC for logging CSC audit
     * messages.
     * 
     * @param applicationName
     *            the applicationName to be used as the suffix of the logger
     *            name
     * @return the Java Logger object for CSC audit logging
     */
    public static Logger getAuditLogger(String applicationName) {
        if (applicationName == null)
            return null;

        String rootLoggerName = JLogConst.AUDIT_LOGGER_ROOT;
        return createLogger(rootLoggerName, applicationName);
    }

    /**
     * Returns the Java Logger object to be used by CSC for logging CSC trace
     * messages.
     * 
     * @param applicationName
     *            the applicationName to be used as the suffix of the logger
     *            name
     * @return the Java Logger object for CSC tracing
     */
    public static Logger getTraceLogger(String applicationName) {
        if (applicationName == null)
            return null;

        String rootLoggerName = JLogConst.TRACE_LOGGER_ROOT;
        return createLogger(rootLoggerName, applicationName);
    }

    /**
     * Returns the Java Logger object to be used by CSC for logging CSC activity
     * messages.
     * 
     * @param applicationName
     *            the applicationName to be used as the suffix of the logger
     *            name
     * @return the Java Logger object for CSC activity logging
     */
    public static Logger getActivityLogger(String applicationName) {
        if (applicationName == null)
            return null;

        String rootLoggerName = JLogConst.ACTIVITY_LOGGER_ROOT;
        return createLogger(rootLoggerName, applicationName);
    }

    public static Logger getLogger(String type, String applicationName) {
        String trimmedType = "";
        if (applicationName == null)
            return null;

        // A null type leaves this buffer empty, so the final name is the trimmed applicationName
        // alone. A blank non-null type gives LOGGER_ROOT itself. E.g. " traceloggers " with "app"
        // gives "com.nokia.netact.mercury.traceloggers.app".
        StringBuffer rootLoggerName = new StringBuffer(64);
        if (type != null) {
            trimmedType = type.trim();
            rootLoggerName.append(JLogConst.LOGGER_ROOT);
        }

        if (!trimmedType.equals(""))
            rootLoggerName.append("." + trimmedType);

        //Check proper root logger existence
        Logger result = getRootLogger(rootLoggerName.toString());
        // A missing root is only reported; the logger is still created below and inherits settings
        // from its nearest existing ancestor.
        if(result == null) {
            //Using errorLogger (with proper root logger) to log this info
            Logger errorLogger = getErrorLogger(JLogConst.JLOG_LOGGER_SUFFIX);
            errorLogger.logp(Level.WARNING, myClassName, "getLogger",
                             "Root logger for type " + trimmedType + " does not exist (" + rootLoggerName + ")");
        }
        
        result = createLogger(rootLoggerName.toString(), applicationName);
        return result;
    }

    private static Logger createLogger(String rootName, String suffix) {
        StringBuffer loggerName = new StringBuffer(NAME_BUFFER_SIZE);
        if (rootName != null)
            loggerName.append(rootName);
        else
            loggerName.append(JLogConst.TMP_LOGGER_NAME);

        if (suffix != null) {
            String trimmedSuffix = suffix.trim();
            if (!trimmedSuffix.equals(JLogConst.TMP_LOGGER_NAME)) {
                // No dot when the root part is empty, so the name never starts with '.'.
                if (loggerName.length() > 0) {
                    loggerName.append('.');
                }
                loggerName.append(trimmedSuffix);
            }
        }

        // Logger.getLogger returns the same instance for the same name, so repeated calls share
        // one logger with its level and handlers.
        Logger result = Logger.getLogger(loggerName.toString());

        return result;
    }

    /**
     * Scans registered names instead of calling Logger.getLogger directly, which would create the
     * root and make the check always pass. Returns null for a name not yet created.
     */
    private static Logger getRootLogger(String rootLoggerName) {
        Logger result = null;
        LogManager lm = LogManager.getLogManager();
        Enumeration currLoggerNames = lm.getLoggerNames();
        while (currLoggerNames.hasMoreElements()) {
            if (rootLoggerName.equals(currLoggerNames.nextElement())) {
                result = Logger.getLogger(rootLoggerName);
            }
        }

        return result;
    }
}

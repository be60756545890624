/*
 * Builds an audit-trail entry for an executed command and hands it straight to the change-log
 * handler of the logging service found through the global Lookup. Each instance fixes the source
 * class, source method and operation identifier, and these are copied into every entry it makes.
 * logAudit gets the service and searches the change logger's handlers for a
 * ChangeLogEJBLoggingHandler. It then builds an INFO LogRecord whose single parameter is an
 * AuditTrailDTO holding the user, client address, timestamp and outcome. The record is published
 * only to that handler, not through the logger itself.
 */
package com.nokia.oss.interfaces.uimodule.utilities.logging;

import com.nokia.oss.desutl.utllog.ChangeLogEJBLoggingHandler;
import com.nokia.oss.interfaces.audittrail.AuditTrailDTO;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.naming.NamingException;

import org.openide.util.Lookup;

public class AuditChangeLogger {

    private String sourceMethod;
    private String sourceClass;
    private String operationIdentifier;
    /**
     * Static logger that reports this class's own failures; it is separate from the change logger
     * that receives the audit entries.
     */
    private static Logger logger = Logger.getLogger(AuditChangeLogger.class.getName());
    private static final String LOGGED_IN_USER = "netbeans.appuser";

    public AuditChangeLogger(String sourceMethod, String sourceClass, String operationIdentifier) {
        this.sourceMethod = sourceMethod;
        this.sourceClass = sourceClass;
        this.operationIdentifier = operationIdentifier;
    }

    public void logAudit(String commandToBeExecuted, String targetElement, Boolean status) {

        LoggingService loggingService = getLoggingService();
        try {
            ChangeLogEJBLoggingHandler changeLoggerHandler = getChangeHandler(loggingService);
            // When the change logger has no matching handler, the audit entry is dropped without
            // any message.
            if (changeLoggerHandler != null) {
                LogRecord record = getLogRecord(commandToBeExecuted, targetElement, status);
                changeLoggerHandler.publish(record);
            }
        } catch (NamingException e) {
            String message = "Exception While Logging in Audit Change";
            logger.log(Level.SEVERE, message, e);
        }

    }

    private ChangeLogEJBLoggingHandler getChangeHandler(LoggingService loggingService)
            throws NamingException {
        Logger changeLogger = loggingService.getChangeLogger();
        ChangeLogEJBLoggingHandler changeLoggerHandler = null;
        // If several matching handlers are attached, only the first in the logger's handler order
        // gets the record.
        for (Handler handler : changeLogger.getHandlers()) {
            if (handler instanceof ChangeLogEJBLoggingHandler) {
                changeLoggerHandler = (ChangeLogEJBLoggingHandler) handler;
                break;
            }
        }
        return changeLoggerHandler;
    }

    LogRecord getLogRecord(String commandToBeExecuted, String targetElement, Boolean status) {
        LogRecord record = new LogRecord(Level.INFO, "Triggered " + commandToBeExecuted + " successfully");
        record.setSourceClassName(sourceClass);
        record.setSourceMethodName(sourceMethod);
        // The DTO is the record's only parameter, at index 0.
        record.setParameters(new Object[]
                                               {
            createAuditDTO(targetElement, commandToBeExecuted, status)
        });
        return record;
    }
	
    LoggingService getLoggingService() {
        return  Lookup.getDefault().lookup(LoggingService.class);
    }

    private AuditTrailDTO createAuditDTO(String dn, String cmd, Boolean status) {
        Map<String, String> resources = new HashMap<>();
        // The command text is stored both here under operationName and in the record's message.
        resources.put("operationName", cmd);
        AuditTrailDTO auditTrailDTO = new AuditTrailDTO(getUserName(), operationIdentifier,
                getIdentifier(status), dn, getClientIP(), sourceClass, sourceMethod, "com.nokia");

        auditTrailDTO.setTimestamp(getCurrentTime());
        auditTrailDTO.setResource(resources);
        auditTrailDTO.setLogIdentifier("Client");
        return auditTrailDTO;

    }

    private AuditTrailDTO.Identifier getIdentifier(Boolean status)
    {
    	AuditTrailDTO.Identifier identifier= AuditTrailDTO.Identifier.FAILURE;
    	// Unboxing requires a non-null status: true gives SUCCESS, and false keeps FAILURE.
    	if(status){
        identifier= AuditTrailDTO.Identifier.SUCCESS;
        }
        return identifier;
    }

    long getCurrentTime() {
        return System.currentTimeMillis();
    }

    String getClientIP() {
        // Stays null, and goes into the DTO as null, when the local host cannot be resolved.
        String clientIP = null;
        try {
            clientIP = getHostName();
        } catch (UnknownHostException e) {
            logger.log(Level.SEVERE, "UnKnownHostException: Could not add the client Ip ", e);
        }
        return clientIP;
    }

    String getHostName() throws UnknownHostException {
        // Returns the local host's textual IP address, not its name.
        return InetAddress.getLocalHost().getHostAddress();
    }

    String getUserName() {
        // Null when the system property is not set.
        return System.getProperty(LOGGED_IN_USER);
    }
}

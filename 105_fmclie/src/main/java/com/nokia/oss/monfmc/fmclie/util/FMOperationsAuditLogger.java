/*
 * Writes one audit entry per call from a parameter map that the caller builds. auditLog looks up
 * the LoggingService and takes its change logger. It then builds an INFO LogRecord from the
 * message and source fields and attaches a DesktopClientAuditDTO, holding the target, resource and
 * operation identifier, as the record's only parameter. The two package-private factory methods
 * are where the service and the DTO come from.
 */
package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.interfaces.uimodule.utilities.logging.DesktopClientAuditDTO;
import com.nokia.oss.interfaces.uimodule.utilities.logging.LoggingService;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.naming.NamingException;

import org.openide.util.Lookup;

public class FMOperationsAuditLogger {
    /**
     * Reassigned from the service on every auditLog call, so nothing carries over between calls.
     */
    private Logger auditLogger;

    private static final Logger LOGGER = Logger.getLogger(FMOperationsAuditLogger.class.getName());

    public void auditLog(Map<String, Object> auditParameters) {
        LoggingService loggingService = getLoggingService();
        try {
            auditLogger = loggingService.getChangeLogger();
            LogRecord logRecord = createLogRecord(auditParameters);
            logRecord.setParameters(new Object[] { createDesktopClientAuditDTO(auditParameters) });
            auditLogger.log(logRecord);
        } catch (NamingException e) {
            LOGGER.log(Level.SEVERE, "Unable to invoke LoggingService to perform audit logging");
        }
    }

    /**
     * Use for delegate to the LoggingService
     */
    LoggingService getLoggingService() {
        return Lookup.getDefault().lookup(LoggingService.class);
    }
    
   LogRecord createLogRecord(Map<String, Object> auditParameters) {
       LogRecord logRecord = new LogRecord(Level.INFO, (String) auditParameters.get(FMOperationAuditConstants.MESSAGE));
       logRecord.setSourceClassName((String) auditParameters.get(FMOperationAuditConstants.SOURCE_CLASS));
       logRecord.setSourceMethodName((String) auditParameters.get(FMOperationAuditConstants.SOURCE_METHOD));
       return logRecord;
   }
   
   DesktopClientAuditDTO getDesktopClientAuditDTO(){
       return new DesktopClientAuditDTO();
   }
    
    private DesktopClientAuditDTO createDesktopClientAuditDTO(Map<String, Object> auditParameters) {
        DesktopClientAuditDTO auditDTO = getDesktopClientAuditDTO();
        auditDTO.setTargetElement((String) auditParameters.get(FMOperationAuditConstants.TARGET_ELEMENT));
        // Map values must already have these types, or the casts throw ClassCastException; a
        // missing key just leaves the field null.
        auditDTO.setResource((Map<String, String>) auditParameters.get(FMOperationAuditConstants.RESOURCE));
        auditDTO.setOperationIdentifier((String) auditParameters.get(FMOperationAuditConstants.OPERATION_IDENTIFIER));
        return auditDTO;
    }
}

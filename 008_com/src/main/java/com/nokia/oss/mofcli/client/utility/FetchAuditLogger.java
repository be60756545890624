package com.nokia.oss.mofcli.client.utility;

import com.nokia.oss.interfaces.uimodule.utilities.logging.DesktopClientAuditDTO;
import com.nokia.oss.interfaces.uimodule.utilities.logging.LoggingService;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

import org.openide.util.Lookup;

/**
 * This util class provides the change audit logger and builds audit DTOs.
 */
public class FetchAuditLogger {
    private static final Logger LOGGER = Logger.getLogger(FetchAuditLogger.class.getName());
    /**
     * This method will obtain the ChangeAuditLogger instance from the logging service.
     *
     * @return the base logger
     */
    public static Logger getChangeAuditLogger() {
        Logger auditLogger = null;
        try {
            final LoggingService loggingService = Lookup.getDefault().lookup(LoggingService.class);
            auditLogger = loggingService.getChangeLogger();
        } catch (final NamingException exception) {
            LOGGER.log(Level.SEVERE, "Could not able to initiliaze Audit Logger in AuditLoggerUtil.", exception);
        } catch (final RuntimeException exception) {
            LOGGER.log(Level.SEVERE, "Could not able to initiliaze Audit Logger in AuditLoggerUtil.", exception);
        }
        return auditLogger;
    }
    /**
     * This method will take the operation type, target element and resource and will return the desktopClientAuditDTO.
     *
     * @param operationIdentifier the operation identifier
     * @param targetElement       the target element
     * @param resource            the resource
     * @return the base dto
     */
    public static DesktopClientAuditDTO createAuditDTO(MofdAuditOperation operationIdentifier, String targetElement, String resource) {
        final DesktopClientAuditDTO desktopClientAuditDTO = new DesktopClientAuditDTO();
        desktopClientAuditDTO.setOperationIdentifier(operationIdentifier.getOprationName());
        desktopClientAuditDTO.setTargetElement(targetElement);
        if(resource != null) {
            final Map<String, String> Resource = new HashMap<String, String>();
            Resource.put(MofdAuditOperation.OBJECT_DETAILS, resource);
            desktopClientAuditDTO.setResource(Resource);
        }
        return desktopClientAuditDTO;
    }
}

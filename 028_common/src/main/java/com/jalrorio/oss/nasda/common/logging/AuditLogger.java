package com.jalrorio.oss.nasda.common.logging;

import com.nokia.oss.interfaces.audittrail.AuditTrailConstants;
import com.nokia.oss.interfaces.audittrail.AuditTrailDTO;
import com.nokia.oss.interfaces.audittrail.AuditTrailFactory;
import com.nokia.oss.interfaces.audittrail.AuditTrailIF;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.logging.audit.AuditMessage;

import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Audit logger that prints audit events to audit log files.
 *
 */
public class AuditLogger extends AbstractLogger
{
   /**
    * Gets a Logger implementation that writes audit information to the
    * system audit log files. The FileHandler created by the factory
    * is configured for the subsystem that the factory was created for.
    * <p>
    * Note that the audit log operation uses a fixed logger name, so that
    * using multiple loggers for different subsystems print to the same
    * log files.
    * <p>
    * Pre-condition: factory must have been configured for the subsystem
    * <p>
    * Post-condition: returned Logger instance will use the
    * SubsystemFileHandler for the subsystem that the factory was created
    * for.
    *
    * @param loggerFactory subsystem log factory
    *
    * @return Logger that writes to subsystem-specific audit log file
    */
   public static AuditLogger getLogger(LoggerFactory loggerFactory)
   {
      ValidateArgument.notNull(loggerFactory);
      return new AuditLogger(loggerFactory.getAuditLogger());
   }


   /**
    * Logs an INFO message.
    * Please note that this is a method specific for a subset of logger types, incompatible with JDK Logger standards.
    * Using this methods limits alternatives how logger instance can be used, but it enables support for features not explicitly supported by JDK Logger implementations or interfaces.
    * As a more optimal solution for latency and multithreading can also be considered, to use logger provider class with direct API references instead of any interfaces.
    *
    * @param msg message
    */
   public void info(String msg)
   {
      log(LogLevel.INFO, msg);
   }

   /**
    * Logs an INFO message.
    * Please note that this is a method specific for a subset of logger types, incompatible with JDK Logger standards.
    * Using this methods limits alternatives how logger instance can be used, but it enables support for features not explicitly supported by JDK Logger implementations or interfaces.
    * As a more optimal solution for latency and multithreading can also be considered, to use logger provider class with direct API references instead of any interfaces.
    *
    * @param msg message
    * @param params optional parameters
    */
   public void info(String msg, Object... params)
   {
      log(LogLevel.INFO, msg, params);
   }

   /**
    * Sends the message to the audit trail service, not through the java.util.logging logger.
    * Failures go to the error logger as minor entries and are never rethrown, so callers cannot
    * tell that auditing failed.
    */
   public void audit(AuditMessage auditMessage)
   {
      // The audit trail is fetched on first use and shared by all instances through a static
      // field. If fetching throws, the field stays null and the next call tries again.
      if (auditTrailIF == null)
      {
         try
         {
            auditTrailIF = AuditTrailFactory.getAuditTrail();
         }
         catch (Exception e)
         {
            Tier2Log.error.minor("Could not instantiate AuditTrailIF" + e.getMessage());
         }
      }
      try
      {

         auditTrailIF.audit(true, createAuditTrailDTO(auditMessage), AuditTrailConstants.AuditOperationEnum.CHANGE_LOGGING);
      }
      catch( Exception e)
      {
         Tier2Log.error.minor("audit logging failed: " + e.getMessage());
     }
   }


   private AuditLogger(Logger logger)
   {
      super(logger);
   }


   private AuditTrailDTO createAuditTrailDTO(AuditMessage auditMessage)
   {
      // Every record carries LOGGER_NAME as its logger name, whatever subsystem sent the message.
      AuditTrailDTO auditTrailDTO  = new AuditTrailDTO(auditMessage.getUserIdentity(),
                                                       getOpIdentifier(auditMessage),
                                                       auditMessage.getOperationStatus(), //success or failure
                                                       auditMessage.getTargetElement(),
                                                       auditMessage.getClientIPAddress(),
                                                       auditMessage.getCallerClassName(),
                                                       auditMessage.getCallerMethodName(),
                                                       LOGGER_NAME);
      auditTrailDTO.setCategory(auditMessage.getCategory());
      auditTrailDTO.setEffect(auditMessage.getEffect());
      auditTrailDTO.setLogIdentifier(auditMessage.getLogIdentifier());
      auditTrailDTO.setMessage(auditMessage.getTextMessage());
      auditTrailDTO.setNetworkTransactionIdentifier(auditMessage.getNetworkTransactionIdentifier());
      auditTrailDTO.setResource(auditMessage.getResources());
      auditTrailDTO.setSourceSessionIdentifier(auditMessage.getSourceSessionIdentifier());
      auditTrailDTO.setSourceUserIdentity(auditMessage.getSourceUserIdentity());
      auditTrailDTO.setTargetSessionIdentifier(auditMessage.getTargetSessionIdentifier());
      auditTrailDTO.setTargetUserIdentity(auditMessage.getTargetUserIdentity());
      auditTrailDTO.setTimestamp(auditMessage.getTimestamp());
      return auditTrailDTO;
   }


   private String getOpIdentifier(AuditMessage auditMessage)
   {
      String operationIdentifier = auditMessage.getOperationIdentifier();
      // Only ASCII letters, digits and underscores are accepted, and the empty string matches too.
      // E.g. "create_user" passes, but "create-user" or null becomes OPERATION_UNDEFINED.
      if (operationIdentifier == null ||
          !OP_ID_PATTERN.matcher(operationIdentifier).matches())
      {
         operationIdentifier = OP_UNDEFINED;
      }
      return operationIdentifier;
   }


   /**
    * Shared by every AuditLogger instance; set on the first audit call.
    */
   private static AuditTrailIF auditTrailIF = null;
   private static final Pattern OP_ID_PATTERN = Pattern.compile("([a-zA-Z0-9_])*");
   private static final String OP_UNDEFINED = "OPERATION_UNDEFINED";
   private static final String LOGGER_NAME = "com.jalrorio";
}

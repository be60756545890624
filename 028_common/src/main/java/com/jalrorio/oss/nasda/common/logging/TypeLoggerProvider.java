package com.jalrorio.oss.nasda.common.logging;

/**
 * Common methods for logger providers.
 * <p>
 * This interface methods are used to get access to shared loggers.
 * Use of this class is recommended for all software where you need to
 * write log information to global system logs (as opposed to software
 * component's own private logs).
 *
 */
public interface TypeLoggerProvider
{
   /**
    * Get error logger object.
    * @return error logger object.
    */
   public ErrorLogger getErrorLogger();

   /**
    * Get audit logger object.
    * @return audit logger object.
    */
   public AuditLogger getAuditLogger();

   /**
    * Get trace logger object.
    *
    * @return trace logger object.
    */
   public TraceLogger getTraceLogger();

  
}

package com.jalrorio.oss.nasda.common.logging;

import java.util.logging.Logger;

/**
 * Logger factory for creating loggers for different
 * logger types.  A logger factory acts as an abstraction
 * between different logging systems that may be used.
 *
 */
public interface LoggerFactory
{
   /**
    * Gets an error logger instance.
    *
    * @return error logger instance
    */
   public Logger getErrorLogger();

   /**
    * Gets an audit logger instance.
    *
    * @return audit logger instance
    */
   public Logger getAuditLogger();
   
   /**
    * Gets a trace logger instance.
    *
    * @return trace logger instance
    */
   public Logger getTraceLogger();

   
   /**
    * Gets an Activity logger instance.
    *
    * @return activity logger instance
    */
    
   public Logger getActivityLogger();
}

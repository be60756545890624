package com.jalrorio.oss.nasda.common.logging;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.logging.Logger;

/**
 * Error logger that prints error and other diagnostic events
 * to error log files.
 *
 */
public class ErrorLogger extends AbstractLogger
{
   /**
    * Gets a Logger implementation that writes error information to the
    * system error log files. The FileHandler created by the factory
    * is configured for the subsystem that the factory was created for.
    * <p>
    * Note that the error log operation uses a fixed logger name, so that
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
    * @return Logger that writes to subsystem-specific error log file
    */
   public static ErrorLogger getLogger(LoggerFactory loggerFactory)
   {
      // Wraps the factory's error logger. Each call builds a new wrapper, so callers keep the
      // returned instance, as Tier2Log does.
      ValidateArgument.notNull(loggerFactory);
      return new ErrorLogger(loggerFactory.getErrorLogger());
   }

   /**
    * Logs a CRITICAL message.
    *
    * @param msg message
    */
   public void critical(String msg)
   {
      // Nothing is logged when the logger is not loggable at CRITICAL. Otherwise the caller's
      // class and method are found by walking the stack past this package.
      log(LogLevel.CRITICAL, msg);
   }

   /**
    * Logs a CRITICAL message.
    *
    * @param msg    message,which contains parameters
    * @param params optional parameters
    */
   public void critical(String msg, Object... params)
   {
      // params are applied with MessageFormat only when msg contains "{0". E.g. "disk {0} full"
      // with "sda" logs "disk sda full", while "disk full" with params is logged unchanged.
      log(LogLevel.CRITICAL, msg, params);
   }

   /**
    * Logs a CRITICAL message.
    *
    * @param msg   message
    * @param cause exception that caused the log message
    */
   public void critical(String msg, Throwable cause)
   {
      // The cause is rendered by Stringifier and appended on a new line after msg. A lone
      // Throwable argument selects this overload, not the params form.
      log(LogLevel.CRITICAL, msg, cause);
   }

   /**
    * Logs a CRITICAL message.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg         message
    */
   public void critical(String sourceClass, String sourceMethod, String msg)
   {
      // The given class and method names are used instead of the stack walk, and the level check
      // happens inside Logger.logp. Three String arguments always select this overload, never msg
      // with params: critical("a {0}", "x", "y") uses "a {0}" as the class name.
      log(LogLevel.CRITICAL, sourceClass, sourceMethod, msg);
   }

   /**
    * Logs a CRITICAL message.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg message
    * @param params optional parameters
    */
   public void critical(String sourceClass, String sourceMethod, String msg,
      Object... params)
   {
      // Formatting follows the same "{0" rule as the two-argument form, and the level is checked
      // before formatting.
      log(LogLevel.CRITICAL, sourceClass, sourceMethod, msg, params);
   }

   /**
    * Logs a CRITICAL message.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg         message
    * @param cause exception that caused the log message
    */
   public void critical(String sourceClass, String sourceMethod, String msg,
      Throwable cause)
   {
      // The cause is appended on a new line after msg, and only after the level check.
      log(LogLevel.CRITICAL, sourceClass, sourceMethod, msg, cause);
   }

   /**
    * Logs a MAJOR message.
    *
    * @param msg message
    */
   public void major(String msg)
   {
      // The MAJOR group follows the same overload rules as the CRITICAL group above.
      log(LogLevel.MAJOR, msg);
   }

   /**
    * Logs a MAJOR message.
    *
    * @param msg    message,which contains parameters
    * @param params optional parameters
    */
   public void major(String msg, Object... params)
   {
      log(LogLevel.MAJOR, msg, params);
   }

   /**
    * Logs a MAJOR message.
    *
    * @param msg   message
    * @param cause exception that caused the log message
    */
   public void major(String msg, Throwable cause)
   {
      log(LogLevel.MAJOR, msg, cause);
   }

   /**
    * Logs a MAJOR message.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg message
    */
   public void major(String sourceClass, String sourceMethod, String msg)
   {
      log(LogLevel.MAJOR, sourceClass, sourceMethod, msg);
   }

   /**
    * Logs a MAJOR message.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg message
    * @param params optional parameters
    */
   public void major(String sourceClass, String sourceMethod, String msg,
      Object... params)
   {
      log(LogLevel.MAJOR, sourceClass, sourceMethod, msg, params);
   }

   /**
    * Logs a MAJOR message.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg         message
    * @param cause exception that caused the log message
    */
   public void major(String sourceClass, String sourceMethod, String msg,
      Throwable cause)
   {
      log(LogLevel.MAJOR, sourceClass, sourceMethod, msg, cause);
   }

   /**
    * Logs a MINOR message.
    *
    * @param msg message
    */
   public void minor(String msg)
   {
      // The MINOR group follows the same overload rules as the CRITICAL group. AuditLogger reports
      // its own failures at this level.
      log(LogLevel.MINOR, msg);
   }

   /**
    * Logs a MINOR message.
    *
    * @param msg    message,which contains parameters
    * @param params optional parameters
    */
   public void minor(String msg, Object... params)
   {
      log(LogLevel.MINOR, msg, params);
   }

   /**
    * Logs a MINOR message.
    *
    * @param msg   message
    * @param cause exception that caused the log message
    */
   public void minor(String msg, Throwable cause)
   {
      log(LogLevel.MINOR, msg, cause);
   }

   /**
    * Logs a MINOR message.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg message
    */
   public void minor(String sourceClass, String sourceMethod, String msg)
   {
      // Three String arguments select this overload, not msg with two params.
      log(LogLevel.MINOR, sourceClass, sourceMethod, msg);
   }

   /**
    * Logs a MINOR message.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg message
    * @param params optional parameters
    */
   public void minor(String sourceClass,
      String sourceMethod,
      String msg,
     Object... params)
   {
      log(LogLevel.MINOR, sourceClass, sourceMethod, msg, params);
   }

   /**
    * Logs a MINOR message.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg         message
    * @param cause exception that caused the log message
    */
   public void minor(String sourceClass, String sourceMethod, String msg,
      Throwable cause)
   {
      log(LogLevel.MINOR, sourceClass, sourceMethod, msg, cause);
   }

   /**
    * Logs a WARNING message.
    *
    * @param msg message
    */
   public void warning(String msg)
   {
      // The WARNING group follows the same overload rules as the CRITICAL group.
      log(LogLevel.WARNING, msg);
   }

   /**
    * Logs a WARNING message.
    *
    * @param msg    message,which contains parameters
    * @param params optional parameters
    */
   public void warning(String msg, Object... params)
   {
      log(LogLevel.WARNING, msg, params);
   }

   /**
    * Logs a WARNING message.
    *
    * @param msg   message
    * @param cause exception that caused the log message
    */
   public void warning(String msg, Throwable cause)
   {
      log(LogLevel.WARNING, msg, cause);
   }

   /**
    * Logs a WARNING message.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg message
    */
   public void warning(String sourceClass, String sourceMethod, String msg)
   {
      log(LogLevel.WARNING, sourceClass, sourceMethod, msg);
   }

   /**
    * Logs a WARNING message.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg message
    * @param params optional parameters
    */
   public void warning(String sourceClass, String sourceMethod, String msg,
      Object... params)
   {
      log(LogLevel.WARNING, sourceClass, sourceMethod, msg, params);
   }

   /**
    * Logs a WARNING message.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg         message
    * @param cause exception that caused the log message
    */
   public void warning(String sourceClass, String sourceMethod, String msg,
      Throwable cause)
   {
      log(LogLevel.WARNING, sourceClass, sourceMethod, msg, cause);
   }

   /**
    * Logs an INFO message.
    * Please note that this is a method specific for a subset of logger types,
    * incompatible with JDK Logger standards.
    * Using this methods limits alternatives how logger instance can be used, but
    * it enables support for features not explicitly supported by JDK Logger
    * implementations or interfaces.
    * As a more optimal solution for latency and multithreading can also be considered,
    * to use logger provider class with direct API references instead of any interfaces.
    *
    * @param msg message
    */
   public void info(String msg)
   {
      // INFO messages go through the same error logger as the error levels, not through the trace
      // logger.
      log(LogLevel.INFO, msg);
   }

   /**
    * Logs an INFO message.
    * Please note that this is a method specific for a subset of logger types,
    * incompatible with JDK Logger standards.
    * Using this methods limits alternatives how logger instance can be used, but
    * it enables support for features not explicitly supported by JDK Logger
    * implementations or interfaces.
    * As a more optimal solution for latency and multithreading can also be considered,
    * to use logger provider class with direct API references instead of any interfaces.
    *
    * @param msg    message ,which contains parameters
    * @param params optional parameters
    */
   public void info(String msg, Object... params)
   {
      // Formatted only when msg contains "{0".
      log(LogLevel.INFO, msg, params);
   }

   /**
    * Logs an INFO message.
    * Please note that this is a method specific for a subset of logger types,
    * incompatible with JDK Logger standards.
    * Using this methods limits alternatives how logger instance can be used, but
    * it enables support for features not explicitly supported by JDK Logger
    * implementations or interfaces.
    * As a more optimal solution for latency and multithreading can also be considered,
    * to use logger provider class with direct API references instead of any interfaces.
    *
    * @param msg   message
    * @param cause exception that caused the log message
    */
   public void info(String msg, Throwable cause)
   {
      // The cause is appended on a new line, rendered by Stringifier.
      log(LogLevel.INFO, msg, cause);
   }

   /**
    * Logs an INFO message.
    * Please note that this is a method specific for a subset of logger types,
    * incompatible with JDK Logger standards.
    * Using this methods limits alternatives how logger instance can be used, but
    * it enables support for features not explicitly supported by JDK Logger
    * implementations or interfaces.
    * As a more optimal solution for latency and multithreading can also be considered,
    * to use logger provider class with direct API references instead of any interfaces.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg message
    */
   public void info(String sourceClass, String sourceMethod, String msg)
   {
      // Three String arguments select this overload, so info("a {0}", "x", "y") takes "a {0}" as
      // the class name.
      log(LogLevel.INFO, sourceClass, sourceMethod, msg);
   }

   /**
    * Logs an INFO message.
    * Please note that this is a method specific for a subset of logger types,
    * incompatible with JDK Logger standards.
    * Using this methods limits alternatives how logger instance can be used, but
    * it enables support for features not explicitly supported by JDK Logger
    * implementations or interfaces.
    * As a more optimal solution for latency and multithreading can also be considered,
    * to use logger provider class with direct API references instead of any interfaces.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg message
    * @param params optional parameters
    */
   public void info(String sourceClass,
      String sourceMethod,
      String msg,
      Object... params)
   {
      log(LogLevel.INFO, sourceClass, sourceMethod, msg, params);
   }

   /**
    * Logs an INFO message.
    * Please note that this is a method specific for a subset of logger types,
    * incompatible with JDK Logger standards.
    * Using this methods limits alternatives how logger instance can be used, but
    * it enables support for features not explicitly supported by JDK Logger
    * implementations or interfaces.
    * As a more optimal solution for latency and multithreading can also be considered,
    * to use logger provider class with direct API references instead of any interfaces.
    *
    * @param sourceClass  class that created the log entry
    * @param sourceMethod method that created the log entry
    * @param msg         message
    * @param cause exception that caused the log message
    */
   public void info(String sourceClass,
      String sourceMethod,
      String msg,
      Throwable cause)
   {
      log(LogLevel.INFO, sourceClass, sourceMethod, msg, cause);
   }

   /**
    * Instances are created only through getLogger.
    */
   private ErrorLogger(Logger logger)
   {
      super(logger);
   }
}

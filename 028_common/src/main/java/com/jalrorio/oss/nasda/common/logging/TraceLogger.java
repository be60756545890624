package com.jalrorio.oss.nasda.common.logging;

import com.jalrorio.oss.nasda.common.CharBuffer;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.logging.Logger;

/**
 * Trace logger that prints technical trace events to log files
 *
 */
public class TraceLogger extends AbstractLogger
{
   /**
    * Gets a Logger implementation that writes trace information to the
    * system trace log files. The FileHandler created by the factory
    * is configured for the subsystem that the factory was created for.
    * <p>
    * Note that the trace log operation uses a fixed logger name, so that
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
    * @return Logger that writes to subsystem-specific trace log file
    */
   public static TraceLogger getLogger(LoggerFactory loggerFactory)
   {
      // A new wrapper is built on every call; callers keep the returned instance.
      ValidateArgument.notNull(loggerFactory);
      return new TraceLogger(loggerFactory.getTraceLogger());
   }

   /**
    * Logs a DEBUG message.
    *
    * @param msg message
    */
   public void debug(String msg)
   {
      log(LogLevel.DEBUG, msg);
   }

   /**
    * Logs a DEBUG message.
    *
    * @param msg    message,which contains parameters
    * @param params optional parameters
    */
   public void debug(String msg, Object... params)
   {
      // params are applied only when msg contains "{0".
      log(LogLevel.DEBUG, msg, params);
   }

   /**
    * Logs a FINE message.
    *
    * @param msg message
    */
   public void fine(String msg)
   {
      log(LogLevel.FINE, msg);
   }

   /**
    * Logs a FINE message.
    *
    * @param msg    message,which contains parameters
    * @param params optional parameters
    */
   public void fine(String msg, Object... params)
   {
      log(LogLevel.FINE, msg, params);
   }

   /**
    * Logs a FINER message.
    *
    * @param msg message
    */
   public void finer(String msg)
   {
      log(LogLevel.FINER, msg);
   }

   /**
    * Logs a FINER message.
    *
    * @param msg    message,which contains parameters
    * @param params optional parameters
    */
   public void finer(String msg, Object... params)
   {
      log(LogLevel.FINER, msg, params);
   }

   /**
    * Logs a FINEST message.
    *
    * @param msg message
    */
   public void finest(String msg)
   {
      log(LogLevel.FINEST, msg);
   }

   /**
    * Logs a FINEST message.
    *
    * @param msg    message,which contains parameters
    * @param params optional parameters
    */
   public void finest(String msg, Object... params)
   {
      log(LogLevel.FINEST, msg, params);
   }

   /**
    * Logs an ENTRY message. Uses the logging level FINER.
    */
   public void entering()
   {
      // A call with no arguments resolves here, not to the varargs form, so the message is exactly
      // "ENTRY".
      finer("ENTRY");
   }

   /**
    * Logs an ENTRY message. Uses the logging level FINER.
    *
    * @param params list of parameter objects of the calling method
    */
   public void entering(Object... params)
   {
      // The level is checked first so no parameter is stringified when FINER is off.
      if(!isLoggable(LogLevel.FINER))
      {
         return;
      }

      // Two params give "ENTRY x, y", each rendered by Stringifier. An empty array leaves "ENTRY "
      // with a trailing space.
      CharBuffer s = new CharBuffer(200);
      s.append("ENTRY ");
      for(int i = 0; i < params.length; i++)
      {
         if(i > 0)
         {
            s.append(", ");
         }
         s.append(Stringifier.valueOf(params[i]));
      }
      // finer checks the level again.
      finer(s.toString());
   }

   /**
    * Logs an RETURN message. Uses the logging level FINER.
    */
   public void exiting()
   {
      // Logged at FINER, paired with entering().
      finer("RETURN");
   }

   private TraceLogger(Logger logger)
   {
      super(logger);
   }
}

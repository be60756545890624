package com.jalrorio.oss.nasda.common.logging;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract logger that implements delegator methods to standard Logger-class
 * methods and possible other logging functionality, if present in specialized
 * Logger-classes.
 *
 */
abstract class AbstractLogger
{
   public boolean isLoggable(Level level)
   {
      return myLogger.isLoggable(level);
   }

   public final Logger getLogger()
   {
      return myLogger;
   }

   private final Logger myLogger;

   AbstractLogger(Logger logger)
   {
      ValidateArgument.notNull(logger);
      myLogger = logger;
   }


   /**
    * The level is checked before doLog, so the stack walk is skipped for suppressed messages.
    */
   void log(Level level, String msg)
   {
      if (isLoggable(level))
      {
         doLog(level, msg);
      }
   }

   /**
    * Formatting happens only after the level check, so params cost nothing when the level is off.
    */
   void log(Level level, String msg, Object... params)
   {
      if (isLoggable(level))
      {
         doLog(level, getMsg(msg, params));
      }
   }

   void log(Level level, String msg, Throwable cause)
   {
      if (isLoggable(level))
      {
         doLog(level, getMsg(msg, cause));
      }
   }

   /**
    * Caller names are passed straight through and no stack walk is done.
    */
   void log(Level level,
            String sourceClass,
            String sourceMethod,
            String msg)
   {
      //checks are done in Logger.logp, so only call that
      myLogger.logp(level, sourceClass, sourceMethod, msg);
   }

   void log(Level level,
            String sourceClass,
            String sourceMethod,
            String msg,
            Object... params)
   {
      if (isLoggable(level))
      {
         log(level, sourceClass, sourceMethod, getMsg(msg, params));
      }
   }

   void log(Level level,
            String sourceClass,
            String sourceMethod,
            String msg,
            Throwable cause)
   {
      if (isLoggable(level))
      {
         log(level, sourceClass, sourceMethod, getMsg(msg, cause));
      }
   }

   private String getMsg(String msg, Throwable cause)
   {
      return msg + "\n" + Stringifier.valueOf(cause);
   }

   private String getMsg(String msg,  Object... params)
   {
      // Only a message containing "{0" goes through MessageFormat; others pass unchanged and
      // params are dropped. E.g. "took {0} ms" with 5 gives "took 5 ms".
      if (msg.indexOf("{0") >= 0)
      {
         msg = MessageFormat.format(msg, params);
      }
      return msg;
   }

   private void doLog(Level level, String msg)
   {
      //take stack snapshot
      StackTraceElement[] stack = new Throwable().getStackTrace();

      //assume that polymorphic logging methods exist and determine
      //the calling package name
      String currentClassName = stack[0].getClassName();
      // Package of this class; frames from ErrorLogger, TraceLogger and the others share it and
      // are skipped.
      String currentPackageName =
         currentClassName.substring(0, currentClassName.lastIndexOf('.'));

      //deduce the calling class by skipping all elements on
      //stack that belong to this package
      String sourceClass = null, sourceMethod = null;

      for (StackTraceElement frame : stack)
      {
         String clsName = frame.getClassName();
         // The prefix match also skips subpackages such as logging.audit. If every frame matches,
         // sourceClass and sourceMethod stay null.
         if (!clsName.startsWith(currentPackageName))
         {
            sourceClass = clsName;
            sourceMethod = frame.getMethodName();
            break;
         }
      }
      // do the log
      log(level, sourceClass, sourceMethod, msg);

   }

}

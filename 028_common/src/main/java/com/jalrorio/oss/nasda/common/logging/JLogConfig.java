/*
 * Sets up process-wide JDK logging once. init registers a listener with the LogManager and then
 * rereads the logging configuration. Each configuration read makes the listener attach a rotating
 * FileHandler to four fixed loggers. The listener takes its log directory from Tier2FileHelper
 * when it is built and throws if that path is not a directory. The loggers it configures are kept
 * in a static set.
 */
package com.jalrorio.oss.nasda.common.logging;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.Tier2FileHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * <p>Logging configurations.
 */
public class JLogConfig
{
   /**
    * Initialize common logging
    */
   public static synchronized void init()
   {
      // A non-null listener marks setup as done, so repeated calls return at once; it is assigned
      // before the read below, so later calls also return even if that read threw.
      if (thePCL != null)
      {
         return;
      }

      // Create new PCL for log manager
      LogManager lm = LogManager.getLogManager();
      thePCL = new JLogPropertyChangeListener();
      // Adapts the LogManager's Runnable callback to the listener, passing a null event, which
      // propertyChange does not use.
      lm.addConfigurationListener(() -> thePCL.propertyChange(null));
      // Read default configuration
      try
      {
         // This read fires the listener registered above, which is what builds the file loggers.
         lm.readConfiguration();
      }
      catch(Exception e)
      {
         throw new SystemException("cannot initialize LogManager", e);
      }
   }

   /**
    * PropertyChangeListener implementation for initializing all loggers.
    */
   static final class JLogPropertyChangeListener
      implements PropertyChangeListener
   {
      private final File myLogDir = Tier2FileHelper.getLogDir();

      JLogPropertyChangeListener()
      {
         // Failing here makes init fail before any FileHandler is opened.
         if (!myLogDir.isDirectory())
         {
            throw new SystemException("logging directory not exists: " +
                                      myLogDir);
         }
      }

      public void propertyChange(PropertyChangeEvent evt)
      {
         // Create logger instances for each log type
         createLogger("com.nokia.netact.mercury.errorloggers", "error", FILE_FORMATTER);
         createLogger("com.nokia.netact.mercury.auditloggers", "audit", AUDIT_FILE_FORMATTER);
         createLogger("com.nokia.netact.mercury.traceloggers", "trace", FILE_FORMATTER);
         createLogger("com.nokia.netact.mercury.activityloggers", "activity", FILE_FORMATTER);

      }

      private void createLogger(String name, String typeName,
                                Formatter formatter)
      {
         Logger logger = Logger.getLogger(name);
         // Held here so the configured logger and its handler stay in use.
         theLoggers.add(logger);
         // Records go only to this logger's file, not also to the root logger's handlers.
         logger.setUseParentHandlers(false);
         // %u and %g are FileHandler's unique-number and generation placeholders; for error this
         // gives as_error0_0.log, rotating after 1048576 bytes over at most 10 files, appending to
         // existing ones.
         String pattern = myLogDir + "/as_" + typeName + "%u_%g.log";
         int limit = 1024*1024;
         int count = 10;
         boolean append = true;
         try
         {
            Handler handler = new FileHandler(pattern, limit, count, append);
            handler.setFormatter(formatter);
            logger.addHandler(handler);
         }
         catch(Exception e)
         {
            throw new SystemException("cannot create Logger " + name, e);
         }
      }
   }

   private static final Formatter FILE_FORMATTER = new FileFormatter();
   /**
    * Audit output shares the same formatter instance as the other types.
    */
   private static final Formatter AUDIT_FILE_FORMATTER = FILE_FORMATTER;

   private static PropertyChangeListener thePCL;

   private static final Set<Logger> theLoggers = ConcurrentHashMap.newKeySet();
}

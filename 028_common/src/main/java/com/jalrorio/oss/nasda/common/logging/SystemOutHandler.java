package com.jalrorio.oss.nasda.common.logging;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

/**
 * Logging handler that sends the log messages to System.out.
 * <p>
 * Usually {@link java.util.logging.ConsoleHandler} can be used for this purpose. However, it
 * can only be configured in JDK logging.properties file. This class can be
 * used when you just want to quickly start printing logs to console from
 * a standalone java application.
 *
 */
public class SystemOutHandler extends StreamHandler
{
   public SystemOutHandler()
   {
      super(System.out, new FileFormatter());
      setLevel(Level.ALL);
   }

   public synchronized void publish(LogRecord lr)
   {
      super.publish(lr);
      // Flushed after every record, so output shows at once rather than when the buffer fills.
      flush();
   }

   public synchronized void close()
   {
      // Only flushes; StreamHandler.close would close System.out for the whole JVM.
      flush();
   }
}

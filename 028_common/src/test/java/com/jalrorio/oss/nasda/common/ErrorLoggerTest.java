/*
 * Tests that an ErrorLogger drops records below its logger's level, fills in message parameters,
 * and records the calling class as the source. A private logger, with parent handlers off and a
 * handler that collects records, captures exactly what the ErrorLogger publishes.
 */
package com.jalrorio.oss.nasda.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.nasda.common.logging.ErrorLogger;
import com.jalrorio.oss.nasda.common.logging.LogLevel;
import com.jalrorio.oss.nasda.common.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class ErrorLoggerTest
{
   @Test
   void logsSeveritiesAboveTheLevelWithTheCallerAsSource()
   {
      final Logger logger = Logger.getLogger("errorloggertest");
      logger.setUseParentHandlers(false);
      // MAJOR is 1100 and MINOR is 1000, so the minor call is filtered out and only the critical
      // record, at 1200, arrives.
      logger.setLevel(LogLevel.MAJOR);
      final List<LogRecord> records = new ArrayList<>();
      logger.addHandler(new Handler()
      {
         public void publish(LogRecord r) { records.add(r); }
         public void flush() { }
         public void close() { }
      });
      ErrorLogger errorLogger = ErrorLogger.getLogger(new LoggerFactory()
      {
         public Logger getErrorLogger() { return logger; }
         public Logger getAuditLogger() { return logger; }
         public Logger getTraceLogger() { return logger; }
         public Logger getActivityLogger() { return logger; }
      });

      errorLogger.minor("dropped");
      errorLogger.critical("took {0} ms", 5);

      assertEquals(1, records.size());
      assertEquals(LogLevel.CRITICAL, records.get(0).getLevel());
      // The expected text shows that the parameter 5 was already put into the message before
      // publishing.
      assertEquals("took 5 ms", records.get(0).getMessage());
      assertEquals(ErrorLoggerTest.class.getName(), records.get(0).getSourceClassName());
   }
}

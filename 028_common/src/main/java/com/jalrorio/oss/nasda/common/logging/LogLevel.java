package com.jalrorio.oss.nasda.common.logging;

import java.util.logging.Level;

/**
 * Log levels of the common logging. The error severities CRITICAL, MAJOR and MINOR stand
 * above the standard WARNING, DEBUG lies between INFO and FINE; WARNING, INFO, FINE, FINER and
 * FINEST are the standard levels inherited from {@link Level}.
 */
public class LogLevel extends Level
{
   public static final Level CRITICAL = new LogLevel("CRITICAL", 1200);

   public static final Level MAJOR = new LogLevel("MAJOR", 1100);

   public static final Level MINOR = new LogLevel("MINOR", 1000);

   public static final Level DEBUG = new LogLevel("DEBUG", 600);

   protected LogLevel(String name, int value)
   {
      super(name, value);
   }
}

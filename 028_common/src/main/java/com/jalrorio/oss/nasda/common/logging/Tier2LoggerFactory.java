package com.jalrorio.oss.nasda.common.logging;

import com.nokia.oss.jlog.config.api.MercuryLoggers;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * Default logger factory.  Default factory uses the JLog library's
 * MercuryLoggers API to obtain loggers named after the application.
 *
 */
public class Tier2LoggerFactory implements LoggerFactory, Serializable
{
   /**
    * Constructor.
    * @param appName short name of application that uses the factory.
    */
   public Tier2LoggerFactory(String appName)
   {
      ValidateArgument.notNull(appName);
      // E.g. appName "common" gives "nasda.common" as the name passed to MercuryLoggers.
      myAppName = SYSTEM_COMPONENT_PREFIX + appName;
   }

   public Logger getErrorLogger()
   {
    
      // The logger is looked up on every call; the factory holds only the name string, which keeps
      // it serializable.
      return MercuryLoggers.getErrorLogger(myAppName);
   }

   public Logger getAuditLogger()
   {
      return MercuryLoggers.getAuditLogger(myAppName);
   }

   public Logger getTraceLogger()
   {
      return MercuryLoggers.getTraceLogger(myAppName);
   }

   public Logger getActivityLogger()
   {
      return MercuryLoggers.getActivityLogger(myAppName);
   }

   private static final String SYSTEM_COMPONENT_PREFIX = "nasda.";

   private final String myAppName;

   private static final long serialVersionUID = 1L;
}

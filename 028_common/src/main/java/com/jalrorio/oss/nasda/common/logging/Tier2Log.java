package com.jalrorio.oss.nasda.common.logging;

/**
 * This class wraps access to the error, audit and trace loggers.
 * Use this class instead of using {@code LoggerFactory}
 * and related methods.
 *
 */
public final class Tier2Log
{

   /**
    * Error logger for global errors.
    */
   public static final ErrorLogger error;

   /**
    * Audit logger for use across all subsystems.
    */
   public static final AuditLogger audit;

   /**
    * Trace logger for use across all subsystems.
    */
   public static final TraceLogger trace;

   private Tier2Log()
   {
      // prevent instantiation
   }

   /**
    * Becomes "nasda.common" once Tier2LoggerFactory adds its prefix.
    */
   private static final String SUBSYSTEM_NAME = "common";

   /**
    * Provider objects for accessing the individual loggers in this class.
    * The purpose of this object is to hide the low-level logging functions
    * to protect from accidentally using wrong hard-coded logger names.
    */
   public static final TypeLoggerProvider loggerProvider =
      new TypeLoggerProviderImpl(new Tier2LoggerFactory(SUBSYSTEM_NAME));

   /**
    * Static initializers run in textual order, so this block sees loggerProvider already set.
    * Moving it above that field would leave loggerProvider null here.
    */
   static
   {
      // Static initialization of loggers
      error = Tier2Log.loggerProvider.getErrorLogger();
      audit = Tier2Log.loggerProvider.getAuditLogger();
      trace = Tier2Log.loggerProvider.getTraceLogger();
      
   }
}

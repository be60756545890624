package ilog.cpl.datasource;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * Utility class containing useful loggers.
 */
public class IlpDataSourceLoggers
{
     // Logger for core data source functionality
     public static final Logger ilog_cpl_datasource = IlpLogger.CreateLogger("ilog.cpl.datasource");

     // Logger for data source adapter functionality
     public static final Logger ilog_cpl_datasource_adapter = IlpLogger.CreateLogger("ilog.cpl.datasource.adapter");

     /**
      * This restricts instantiation of this class.
      */
     private IlpDataSourceLoggers()
     {
          //Do nothing
     }
}

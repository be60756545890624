package ilog.tgo.resource;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * The IltResourceLoggers class.
 * <p>
 * This class provides references to the loggers used for this package.
 * </p>
 */
public abstract class IltResourceLoggers {

    /** 
     *  Settings resource logger
     *  @see ilog.cpl.util.internal.IlpLogger#CreateLogger(String)
     */
    public static final Logger ilog_tgo_settings = IlpLogger.CreateLogger("ilog.tgo.settings");
    
    // prevent subclasses from being created
    private IltResourceLoggers() { }

}

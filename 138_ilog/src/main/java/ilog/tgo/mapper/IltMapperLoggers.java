package ilog.tgo.mapper;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * This class contains references to the loggers of the tgo.mapper package. A logger provides a convenient way to trace the activities of a package. Refer to the <code>java.util.logging</code> documentation for more
 * information about loggers.
 */
public abstract class IltMapperLoggers {
    /**
     * Points to the <code>Logger</code> instance for the map-related classes, such as <code>IltMapping</code>.
     */
    public static final Logger ilog_tgo_mapper = IlpLogger.CreateLogger("ilog.tgo.mapper"); //$NON-NLS-1$
}

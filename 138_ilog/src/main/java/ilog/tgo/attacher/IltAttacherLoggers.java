package ilog.tgo.attacher;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * This abstract class groups all predefined ILOG TGo attacher loggers. 
 * <br>
 * ILOG TGo loggers are instances of the {@link java.util.logging.Logger}
 * class, associated to specific logging components.
 */
public abstract class
IltAttacherLoggers
{
	// --------------------------------------------------------------------------
	// Attacher component
	
	/**
	 * This logger contains log messages associated to attachers. 
	 * <br>
	 * @see Logger
	 * @see ilog.cpl.util.internal.IlpLogger
	 */
	public static final Logger
	ilog_tgo_attacher = IlpLogger.CreateLogger("ilog.tgo.attacher");
}

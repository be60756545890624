package ilog.cpl.style;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * Contains static loggers needed by the Style library.
 */
public class IlpStyleLoggers {
	/**
	 * Root logger:
	 */
	public final static Logger ilog_cpl_style= IlpLogger.CreateLogger("ilog.cpl.style"); //$NON-NLS-1$
	
	/**
	 * Style Change Loggers:
	 */
	public final static Logger ilog_cpl_style_change= IlpLogger.CreateLogger("ilog.cpl.style.change"); //$NON-NLS-1$
	
	/**
	 * Style keys Loggers:
	 */
	public final static Logger ilog_cpl_style_key= IlpLogger.CreateLogger("ilog.cpl.style.key"); //$NON-NLS-1$
	
	/**
	 * Style Manager Loggers:
	 */
	public final static Logger ilog_cpl_style_manager= IlpLogger.CreateLogger("ilog.cpl.style.manager"); //$NON-NLS-1$
	
	/**
	 * Style Context Loggers:
	 */
	public final static Logger ilog_cpl_style_context= IlpLogger.CreateLogger("ilog.cpl.style.context"); //$NON-NLS-1$

	/**
	 * Style Service Loggers:
	 */
	public final static Logger ilog_cpl_service_IlpDefaultStyleService= Logger.getLogger("ilog.cpl.service.IlpDefaultStyleService"); //$NON-NLS-1$
}

package ilog.cpl.css.internal;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * JTGO internal loggers
 */
public class IlpCSSLoggers {
	/**
	 * Common JTGO loggers.
	 */
	public final static Logger ilog_cpl_css = IlpLogger.CreateLogger("ilog.cpl.css"); //$NON-NLS-1$
	/**
	 * Mapping modle log
	 */
	public final static Logger ilog_cpl_css_model = IlpLogger.CreateLogger("ilog.cpl.css.model"); //$NON-NLS-1$
}

package ilog.cpl.graphic;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * This class provides various logging facilities for low-level graphic
 * interface.
 * 
 */
public class IlpGraphicLoggers {

	/**
	 * Base logger for GraphicEvent
	 */
	public static final Logger ilog_cpl_graphic_event = IlpLogger
			.CreateLogger("ilog.cpl.graphic.event"); //$NON-NLS-1$

	/**
	 * Logger for controller framework.
	 */
	public static final Logger ilog_cpl_graphic_controller = IlpLogger
			.CreateLogger("ilog.cpl.graphic.controller"); //$NON-NLS-1$

	/**
	 * Logger for configuration framework.
	 */
	public static final Logger ilog_cpl_graphic_views_config = IlpLogger
			.CreateLogger("ilog.cpl.graphic.views.config"); //$NON-NLS-1$

	/**
	 * Logger for the default view style manager.
	 */
	public static final Logger ilog_cpl_graphic_IlpGraphicViewStyleManager = IlpLogger
			.CreateLogger("ilog.cpl.graphic.IlpGraphicViewStyleManager"); //$NON-NLS-1$
}

package ilog.cpl.model;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * Directory of the loggers for the model.
 *
 */
public class IlpModelLoggers {
	
	/**
	 * Logger for the model.
	 */
	public static final Logger ilog_cpl_model = IlpLogger
			.CreateLogger("ilog.cpl.model");

	/**
	 * Logger for the objects belonging to the model.
	 */
	public static final Logger ilog_cpl_model_object = IlpLogger
			.CreateLogger("ilog.cpl.model.object");
	
	/**
	 * Logger for the classes belonging to the model.
	 */
	public static final Logger ilog_cpl_model_class = IlpLogger
			.CreateLogger("ilog.cpl.model.class");
	
}

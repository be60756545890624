package ilog.cpl.project;

import ilog.cpl.util.internal.IlpLogger;

import java.util.logging.Logger;

/**
 * This class defines the logger for project management.
 */
public class IlpProjectLoggers{
	
	/**
	 * Logger of the project package.
	 */
	public static final Logger ilog_cpl_project = IlpLogger.CreateLogger ("ilog.cpl.project");
	
}

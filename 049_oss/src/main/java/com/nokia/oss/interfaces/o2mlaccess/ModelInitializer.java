package com.nokia.oss.interfaces.o2mlaccess;

/**
 * Interface to allow plugins to register their own type of files. 
 * The default extensions that are provided are:
 * <ul>
 * <li>COMMON_EXTENSION
 * <li>PMB_EXTENSION
 * <li>PMCON_EXTENSION
 * <li>PMWH_EXTENSION
 * <li>CMB_EXTENSION
 * <li>FMB_EXTENSION
 * <li>MAN_EXTENSION
 * <li>CMUI_EXTENSION
 * <li>KPI_EXTENSION
 * <li>REPORT_EXTENSION
 * <li>PEM_EXTENSION
 * <li>NE3SWS_EXTENSION
 * </ul>
 * 
 */

public interface ModelInitializer {
	/**
	 * Common FragmentSpec
	 */
	public static final String  COMMON_EXTENSION = "common";
	
	/**
	 * Performance fragment
	 */
	public static final String PMB_EXTENSION = "pmb";
		
	/**
	 * Performance fragment
	 */
	public static final String PMCON_EXTENSION = "pmcon";

	/**
	 * Performance fragment
	 */
	public static final String PMWH_EXTENSION = "pmwh";
	
	/**
	 * Configuration fragment
	 */
	public static final String CMB_EXTENSION = "cmb";
	
	/**
	 * Fault fragment
	 */
	public static final String FMB_EXTENSION = "fmb";
	
	/**
	 * Manufacturer fragment
	 */
	public static final String MAN_EXTENSION = "man";
	
	/**
	 * Configuration UI fragment 
	 */
	public static final String CMUI_EXTENSION = "cmui";
	
	/**
	 * Key performance indicator fragment 
	 */
	public static final String KPI_EXTENSION = "kpi";

	/**
	 * Report fragment
	 */
	public static final String REPORT_EXTENSION = "report";
	
	/**
	 * These values match the constants of the same names in FragmentRegistry. Keep both in step.
	 */
	public static final String PEM_EXTENSION = "pem";
	
	public static final String NE3SWS_EXTENSION = "ne3sws";
	
	/**
	 * Returns the file extensions this initializer registers, such as the constants above.
	 */
	String[] getFileExtensions();
	
	/**
	 * Performs the setup needed before models of these extensions are loaded.
	 */
	void init();
}

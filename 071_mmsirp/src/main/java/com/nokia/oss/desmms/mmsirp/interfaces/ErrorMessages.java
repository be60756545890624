package com.nokia.oss.desmms.mmsirp.interfaces;

/**
* This interface defines the error message constants used by the http interface
* portion of mmsirp. 
**/
public interface ErrorMessages {
	// Constants used when sending error messages
	public static final String ERROR_MESSAGE_DELIMITER = "#@#";
	public static final String ERROR_MESSAGE_NO_ERROR = "CODE_NO_ERROR";
	public static final String ERROR_FAILURE = "CODE_FAILURE";
	public static final String ERROR_POPUP_DIALOG = "CODE_POPUP_DIALOG";
	public static final String ERROR_MESSAGE_CODE = "ERROR_CODE";
	public static final String ERROR_CODE_DELIMITER = ":";
	/**
	 * Codes are zero-padded strings, so compare them as text rather than as numbers.
	 */
	public static final String ERROR_CODE_SYNTAX_ERROR = "001";

}

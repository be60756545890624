package com.jalrorio.oss.interfaces.extendedlogger;

/**
 * Implemented by enums whose constant names are the message keys in the bundle named by getBundle.
 * ExtLogger consults getBundle on the first constant only.
 */
public interface MessageKeys {

	/**
	 * @return Name of the resource bundle to use.
	 */
	String getBundle();
}

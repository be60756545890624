package com.nokia.oss.desexp.explor;

import java.util.Properties;

/**
 * readSettings loads values from props; writeSettings adds its values to the given props.
 */
public interface Settings {

	/**
	 * Read settings from properties.
	 * 
	 * @param props
	 */
	public void readSettings(Properties props);

	/**
	 * Write the Setting Property to existing properties.
	 * 
	 * @param props
	 */
	public void writeSettings(Properties props);
}

package com.nokia.oss.desexp.explor;

/**
 * Interface for user settings for AttributeAccess filtering in an
 * {@link EntityTableModel}
 * 
 */
public interface AttributeAccessSettings {
	/**
	 * Reads the boolean value from Context
	 * @param key -
	 * 		unique key for reading value from context
	 * @return boolean -
	 * 		value fetched from context
	 */
	boolean getBoolean(String key);
	
	/**
	 * insert the value and key into context 
	 * @param key -
	 * 		unique key for storing the value in context
	 * @param value -
	 * 		value to be stored
	 */
	void putBoolean(String key, boolean value);
}

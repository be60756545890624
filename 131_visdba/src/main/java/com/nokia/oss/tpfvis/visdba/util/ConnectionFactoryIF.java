package com.nokia.oss.tpfvis.visdba.util;

/**
 * Hands out the database connection of the view services, wrapped in a DBConnection, and closes
 * it again.
 */
public interface ConnectionFactoryIF {

	/**
	 * Gets the DBConnection object, wrapping the concrete Connection object.
	 *
	 * @return the DBConnection object
	 */
	public DBConnection getDBConnection();

	/**
	 * Cleanup method to close the Connection object
	 */
	public void closeDBConnection();
}

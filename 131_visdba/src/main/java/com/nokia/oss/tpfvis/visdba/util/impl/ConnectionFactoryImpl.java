package com.nokia.oss.tpfvis.visdba.util.impl;

import com.nokia.oss.tpfvis.visdba.util.ConnectionFactoryIF;
import com.nokia.oss.tpfvis.visdba.util.DBConnection;

/**
 * The ConnectionFactoryImpl Class provides the DBConnection class to do the
 * operations related to DBConnection
 */
public class ConnectionFactoryImpl extends ConnectionHandler
													implements ConnectionFactoryIF {

	public ConnectionFactoryImpl() {
		super();
	}

	/**
	 * Gets the DBConnection object, wrapping the concrete Connection object.
	 * 
	 * @return the DBConnection object
	 */
	@Override
	public DBConnection getDBConnection() {
		// The connection is opened lazily when it was never opened or has been closed. Each call
		// wraps the same shared connection in a new DBConnection.
		if (this.isClosed()) {
			openConnection();
		}
		return new DBConnection(this.connection);
	}

	/**
	 * Cleanup method to close the Connection object
	 */
	@Override
	public void closeDBConnection() {
		super.closeDBConnection();
	}

}

package com.nokia.oss.tpfvis.visdba.util.impl;

import com.nokia.oss.tpfvis.visirp.ViewServicesSystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * The ConnectionHandler Class provides management functions to open,
 * close and check for the Connection object.
 */
public abstract class ConnectionHandler {

    private static final Logger LOGGER = Logger.getLogger(ConnectionHandler.class.getName());
	 
	/**
	 * The connection object
	 */
	protected Connection connection;

	/**
	 * Creates a new Connection object
	 */
	protected void openConnection() {

	  LOGGER.log(Level.FINEST, "OEEVIS219: Open the connection");

		try {
			Context ctx = new InitialContext();
			 
			// The data source is resolved from the component environment under the name shown
			// here.
			DataSource db =
				(DataSource) ctx.lookup("java:comp/env/jdbc/MERC_OMC_Resource");

			connection = db.getConnection();
		} catch (NamingException ex) {
		  
			ViewServicesSystemException newExc =
				new ViewServicesSystemException(
					"NamingException during creating a DB connection.",
					ex);
			LOGGER.log(Level.SEVERE, "OEEVIS033: NamingException during creating a DB connection.", newExc);
			// Naming failures keep the cause in the thrown exception.
			throw (newExc);
		} catch (SQLException ex) {			
			LOGGER.log(Level.SEVERE, " OEEVIS034: SQLException during creating a DB connection.", ex);
			// For SQL failures the cause is only logged and is not chained into the thrown
			// exception.
			throwViewServicesSystemException("SQLException during creating a DB connection.");
		}
	}
	/**
	 * Always throws. ViewServicesSystemException is unchecked, so callers need not declare it.
	 */
	private void throwViewServicesSystemException(String msg) {
	  throw new ViewServicesSystemException(msg);
	}
	/**
	 * Cleanup method to close the Connection object
	 */
	protected void closeDBConnection() {

		LOGGER.log(Level.FINEST, "OEEVIS221: closing DB Connection");
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				LOGGER.log(Level.SEVERE, " OEEVIS035: Ignoring the exception ", e);
			} finally {
				// The field is cleared even if close fails, so isClosed reports true and the next
				// getDBConnection opens a new connection.
				connection = null;
			}
		}
	}

	/**
	 * Checks if the Connection is closed or not
	 *
	 * @return boolean   true if the connection is closed else false
	 */
	protected boolean isClosed() {

		boolean ret = false;
		try {

		  LOGGER.log(Level.FINEST, "OEEVIS222: is DB connection closed : {0}",new Boolean(false));
			// A connection that was never opened counts as closed.
			ret = ((connection == null) || connection.isClosed());

		}
		catch (SQLException e) {
		  LOGGER.log(Level.SEVERE, "OEEVIS036:  SQLException during closing the connection ", e);
		  // If the state cannot be read, the connection is treated as closed and discarded.
		  ret = true;
		  closeDBConnection();
		  
		  LOGGER.log(Level.FINEST, "OEEVIS223: is DB connection closed :{0}",new Boolean(true));
		}
		return ret;
	}
}

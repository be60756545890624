package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.tpfvis.visirp.ViewServicesSystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * Wraps a JDBC connection for the view services: statements are prepared without checked
 * exceptions, an SQLException comes up as ViewServicesSystemException. The connection itself is
 * opened and closed by the ConnectionFactoryIF that made this wrapper.
 */
public class DBConnection {

	private final Connection connection;

	public DBConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * @return the wrapped connection
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * Prepares the given statement.
	 *
	 * @param sql the SQL statement, with ? for its parameters
	 * @return the prepared statement
	 */
	public PrepStmt prepStmt(String sql) {
		try {
			return new PrepStmt(connection.prepareStatement(sql), sql);
		} catch (SQLException e) {
			throw new ViewServicesSystemException("Preparing statement failed: " + sql, e);
		}
	}

	/**
	 * The current UTC time, as the view tables store their timestamps.
	 *
	 * @return the current UTC wall-clock time
	 */
	public Timestamp getUtcTimeStamp() {
		return Timestamp.valueOf(LocalDateTime.now(ZoneOffset.UTC));
	}
}

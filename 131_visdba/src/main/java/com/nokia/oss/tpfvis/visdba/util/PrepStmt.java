/*
 * Wraps a JDBC PreparedStatement made by DBConnection.prepStmt, so statements run without checked
 * exceptions. Set the parameters first, then either run the statement or, for many rows, call
 * addBatch after each row's parameters and executeBatch once at the end, and close it last.
 * executeQuery hands its SQL on to the DBResultSet, so errors there name the same statement.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.tpfvis.visirp.ViewServicesSystemException;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * A prepared statement of a DBConnection. An SQLException comes up as
 * ViewServicesSystemException, naming the statement.
 */
public class PrepStmt {

	private final PreparedStatement statement;
	/**
	 * Kept only so that error messages can name the statement.
	 */
	private final String sql;

	PrepStmt(PreparedStatement statement, String sql) {
		this.statement = statement;
		this.sql = sql;
	}

	/**
	 * Parameter indexes count from 1, in the order of the ? marks in the SQL.
	 */
	public void setLong(int index, long value) {
		try {
			statement.setLong(index, value);
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	public void setInt(int index, int value) {
		try {
			statement.setInt(index, value);
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	public void setShort(int index, short value) {
		try {
			statement.setShort(index, value);
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	public void setString(int index, String value) {
		try {
			statement.setString(index, value);
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	public void setTimestamp(int index, Timestamp value) {
		try {
			statement.setTimestamp(index, value);
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	public DBResultSet executeQuery() {
		try {
			// The new DBResultSet gets this statement's SQL, so its read errors name the same
			// statement.
			return new DBResultSet(statement.executeQuery(), sql);
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	/**
	 * @return the number of rows changed
	 */
	public int executeUpdate() {
		try {
			return statement.executeUpdate();
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	/**
	 * Stores the parameters set so far as one row of the batch; set the next row's values after
	 * this call.
	 */
	public void addBatch() {
		try {
			statement.addBatch();
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	/**
	 * @return the number of rows changed by each statement of the batch
	 */
	public int[] executeBatch() {
		try {
			return statement.executeBatch();
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	public void close() {
		try {
			// Closing the statement also closes any open result set of it, as JDBC does.
			statement.close();
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	/**
	 * Returns the exception instead of throwing it, so callers write "throw failed(e)" and the
	 * compiler sees that each method ends there.
	 */
	private ViewServicesSystemException failed(SQLException e) {
		return new ViewServicesSystemException("Statement failed: " + sql, e);
	}
}

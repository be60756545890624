/*
 * Wraps the JDBC ResultSet that PrepStmt.executeQuery returns, so rows are read without checked
 * exceptions. Each method calls its ResultSet counterpart one to one and turns an SQLException
 * into a ViewServicesSystemException that names the statement's SQL.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.tpfvis.visirp.ViewServicesSystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * The rows of a PrepStmt query. An SQLException comes up as ViewServicesSystemException, naming
 * the statement.
 */
public class DBResultSet {

	private final ResultSet resultSet;
	/**
	 * Kept only so that error messages can name the statement.
	 */
	private final String sql;

	DBResultSet(ResultSet resultSet, String sql) {
		this.resultSet = resultSet;
		this.sql = sql;
	}

	public boolean next() {
		try {
			return resultSet.next();
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	/**
	 * Columns count from 1, as in JDBC. An SQL NULL is read as 0, so check wasNull afterwards to
	 * tell it from a stored 0.
	 */
	public long getLong(int column) {
		try {
			return resultSet.getLong(column);
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	public int getInt(int column) {
		try {
			return resultSet.getInt(column);
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	public short getShort(int column) {
		try {
			return resultSet.getShort(column);
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	public String getString(int column) {
		try {
			return resultSet.getString(column);
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	/**
	 * Returns null for an SQL NULL.
	 */
	public Timestamp getTimestamp(int column) {
		try {
			return resultSet.getTimestamp(column);
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	/**
	 * @return true if the column read last was SQL NULL
	 */
	public boolean wasNull() {
		try {
			return resultSet.wasNull();
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	/**
	 * Closes the result set only; the PrepStmt that made it must be closed separately, as
	 * DBUpdateTimestamp does right after this call.
	 */
	public void close() {
		try {
			resultSet.close();
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	/**
	 * Returns the exception instead of throwing it, so callers write "throw failed(e)" and the
	 * compiler sees that each method ends there.
	 */
	private ViewServicesSystemException failed(SQLException e) {
		return new ViewServicesSystemException("Reading the result failed: " + sql, e);
	}
}

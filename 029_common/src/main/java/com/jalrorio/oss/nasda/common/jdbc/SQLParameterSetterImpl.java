/*
 * Binds a run of values to consecutive PreparedStatement parameter positions, keeping the position
 * itself so callers pass only values. Each setter call consumes exactly one position.
 * SQLNamedParameterStmt.setListValues builds one at the list parameter's zero-based index, so the
 * list values fill that parameter's markers in order.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * An implementation of the SQL parameter setter interface.
 */
public final class SQLParameterSetterImpl implements SQLParameterSetter {

	public void setInt(final int val) throws SQLException { 
		myPStmt.setInt(next(), val);
	}
	
	public void setLong(final long val) throws SQLException { 
		myPStmt.setLong(next(), val);
	}

	public void setString(final String val) throws SQLException {
		// A null String is bound as a VARCHAR null; it still uses up one position.
		if (val == null) { 
			setNull(Types.VARCHAR);
		} else { 
			myPStmt.setString(next(), val);
		}
	}
	
	public void setTimestamp(final long val) throws SQLException { 
		myPStmt.setTimestamp(next(), new Timestamp(val));
	}
	
	public void setBytes(final byte[] val) throws SQLException { 
		myPStmt.setBytes(next(), val);
	}
	
	public void setObject(final Object val) throws SQLException { 
		myPStmt.setObject(next(), val);
	}
	
	public void setNull(final int sqlType) throws SQLException { 
		myPStmt.setNull(next(), sqlType);
	}

	public SQLParameterSetterImpl(final PreparedStatement pstmt, final int parIndex) {
		myPStmt = pstmt;
		myParIndex = parIndex;
	}

	public SQLParameterSetterImpl(final PreparedStatement pstmt) {
		this(pstmt, 0);
	}

	/**
	 * Pre-increment turns the zero-based start into 1-based JDBC positions: built with 3, the
	 * first call binds position 4 and the next binds 5.
	 */
	private int next() { return ++myParIndex; }
	
	private final PreparedStatement myPStmt;
	private int                     myParIndex;

}

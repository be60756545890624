package com.nokia.oss.tpfvis.visdba.util;

import java.sql.Timestamp;

/**
 * Reads the time up to which the view states were last brought up to date
 * (VIS_STATE_UPDATE_TIME, written by the state rebuilders).
 */
public final class DBUpdateTimestamp {

	private static final String SELECT_UPDATE_TIMESTAMP = "SELECT VSUT_TIMESTAMP FROM VIS_STATE_UPDATE_TIME";

	private DBUpdateTimestamp() {
	}

	/**
	 * @param connection an open connection
	 * @return the stored update time; the start of the epoch where none is stored yet, so that
	 *         every state counts as newer
	 */
	public static Timestamp getUpdateTimestamp(DBConnection connection) {
		Timestamp time = null;
		PrepStmt statement = connection.prepStmt(SELECT_UPDATE_TIMESTAMP);
		DBResultSet result = statement.executeQuery();
		if (result.next()) {
			time = result.getTimestamp(1);
		}
		result.close();
		statement.close();
		return time != null ? time : new Timestamp(0);
	}
}

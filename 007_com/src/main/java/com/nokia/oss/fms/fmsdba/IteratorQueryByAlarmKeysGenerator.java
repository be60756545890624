/*
 * Produces the alarm-by-keys SQL for iterator use and binds its parameters. getFullQueryStatement
 * hands statement generation to the superclass. bindFullQueryStatement sets each value held in
 * parameterValueList, which the constructor registers with the superclass through
 * setParameterList. Only the full query is offered; the slice and count variants throw
 * UnsupportedOperationException.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fms.alairp.QueryByKeysValue;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;

/**
 * Query by keys intended for Iterator implementation.
 */
public class IteratorQueryByAlarmKeysGenerator extends
		QueryByAlarmKeysGenerator {
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = Logger
			.getLogger(IteratorQueryByAlarmKeysGenerator.class.getName());

	/**
	 * Field initializers run only after super(queryValue) returns, so this list is still null
	 * inside the superclass constructor and reaches the superclass only through the
	 * setParameterList call below.
	 */
	private List parameterValueList = new ArrayList();

	public IteratorQueryByAlarmKeysGenerator(QueryByKeysValue queryValue) {
		super(queryValue);
		setParameterList(parameterValueList);
	}

	public String getFullQueryStatement(String[] attrNames) {
		LOGGER.log(Level.FINEST, ">>> METHOD ENTERED");
		String ret = super.getQueryByKeysStatement(attrNames);
		LOGGER.log(Level.FINE, "generated SQL:\n" + ret);
		LOGGER.log(Level.FINEST, "<<< LEAVING METHOD");
		return ret;
	}

	public PreparedStatement bindFullQueryStatement(PreparedStatement stmt)
			throws SQLException {
		LOGGER.log(Level.FINE, " method bindFullQeuryStatement Entered");
		int length = parameterValueList.size();
		LOGGER.log(Level.FINE, "bindFullQueryStatement parameterValueList size: "
				+ length);
		// JDBC placeholders are 1-based, so list entry i goes to parameter i + 1: a list of [a, b]
		// sets parameter 1 to a and parameter 2 to b, and an empty list binds nothing.
		for (int i = 0; i < length; i++) {
			stmt.setObject(i + 1, parameterValueList.get(i));
			LOGGER.log(Level.FINE, "Binded parameter values: " + parameterValueList.get(i));
		}
		LOGGER.log(Level.FINE, " Exiting method bindFullQueryStatement. ");
		return stmt;
	}

	public String getSliceQueryStatement(String[] attrNames,
			ManagedEntityValue lastMev, int pageSize) {
		throw new UnsupportedOperationException(
				"getSliceQueryStatement should not be invoked in IteratorQueryByAlarmKeysGenerator");
	}

	public String getCountQueryStatement() {
		throw new UnsupportedOperationException(
				"getCountQueryStatement should not be invoked in IteratorQueryByAlarmKeysGenerator");
	}
}

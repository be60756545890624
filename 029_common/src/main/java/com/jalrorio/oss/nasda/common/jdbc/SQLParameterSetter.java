package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.SQLException;

/**
 * This interface provides methods for setting the value of an SQL parameter
 * without having to care about the value of the parameter index. The parameter
 * index is not part of the signature and will be managed by the implementation.
 */
public interface SQLParameterSetter {

	/**
	 * Sets a value to an int parameter.
	 */
	void setInt(int val) throws SQLException ;

	/**
	 * Sets a value to a long parameter.
	 */
	void setLong(long val) throws SQLException;

	/**
	 * Sets a value to a String parameter.
	 */
	void setString(String val) throws SQLException;

	/**
	 * Sets a value to a timestamp parameter.
	 * @param val the timestamp in milliseconds since 1970-01-01 00:00:00.000 GMT.
	 */
	void setTimestamp(long val) throws SQLException;

	/**
	 * Sets a value to a set of bytes parameter.
	 */
	void setBytes(byte[] val) throws SQLException;

	/**
	 * Sets a value to an object parameter.
	 */
	void setObject(Object val) throws SQLException;

	/**
	 * Sets a null value to a parameter.
	 */
	void setNull(int sqlType) throws SQLException;

}

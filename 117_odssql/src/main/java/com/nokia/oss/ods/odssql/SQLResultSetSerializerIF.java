package com.nokia.oss.ods.odssql;

import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;

import java.lang.reflect.Constructor;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Interface of SQLResultSetSerializer.
 *
 */
public interface SQLResultSetSerializerIF {

	/**
     * Deserializes the current record of the result set. Must be implemented!
     *
     * @return the deserialized MEV objects. Must not return null - you must be as precise as possible in casting. You must return an object - you may not return a list of objects. Must be a superclass of
     * the MEV this serializer works for!
     * @throws SQLException any exception to be forwarded
     * @throws SerializerException  should you need to throw an exception over the SerializerException class
     */
    ManagedEntityValueImpl deserializeMev() throws SQLException, SerializerException;

	/**
	 * Get the SQL Map, as configured by addMappingTo().
	 * @return the SQL MAP configured by the serializer
	 */
	SQLMap getSQLMap();

	/**
	 * Returns the class instance of the MEV created/populated by the serializer.
	 * @return mev class, fixed for a serializer, not null!
	 */
	Class getManagedEntityValueClass();

	/**
	 * Gets the new preferred constructor for the ManagedEntityValueImpl. If this is not specified,
	 * then the serializer resorts to the DANGEROUS method of calling getManagedEntityValueClass().newInstance()!
	 * @return the preferred constructor to implement: if null, then the MEV's no-arg constructor is used. 
	 * @throws SecurityException from getConstructor() call
	 * @throws NoSuchMethodException if the constructor with the types of the constructor args could not be determined.
	 */
	Constructor getPreferredConstructor() throws SecurityException, NoSuchMethodException;
	
	/**
	 * Returns the constructor args for the preferred constructor. Be aware of null passing,
	 * if any. The arguments are immediately passed to the invocation of the constructor
	 * returned by getPreferredConstructor().
	 * @return the args for the constructor
	 * @see #getPreferredConstructor()
	 */
	Object [] getPreferredConstructorArgs();
	
	/**
	 * Assigns the result set to the serializer. This should NOT be aggregated, as it will likely not work in parallel environment!
	 * 
	 * @param resultSet the result set, not null
	 * @throws SQLException if the result set is not acceptable
	 */
	void setResultSet(ResultSet resultSet) throws SQLException;
	
	/**
	 * Obtains the result set, as assigned to the serializer.
	 *
	 * @return the result set, null if not assigned
	 */
	ResultSet getResultSet();
}

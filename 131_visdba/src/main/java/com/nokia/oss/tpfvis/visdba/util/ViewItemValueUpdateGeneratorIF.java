package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLStatementGeneratorIF;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;

/**
 *	The ViewItemValueUpdateGenerator is an object that knows how to generate
 *	an SQL statement, PreparedStatement, and bind the PreparedStatement
 *	for an update or insert operation.
 */
public interface ViewItemValueUpdateGeneratorIF extends SQLStatementGeneratorIF{

	/**
	 * Generates an SQL statement for the update.
	 * @param mev -- the ManagedEntityValue to update
	 * @return -- a String containing the update statement
	 */
	public String getUpdateStatement( ManagedEntityValueImpl mev );

	/**
	 * Binds an update statement PreparedStatement.
	 * @param mev -- the ManagedEntityValue to update
	 * @param stmt -- the PreparedStatement to bind
	 * @return -- the bound PreparedStatement
	 */
	public PreparedStatement bindUpdateStatement( ManagedEntityValueImpl mev, PreparedStatement stmt) throws SQLException;

	/**
	 * Generates an SQL statement for the insertion
	 * @param mev -- the ManagedEntityValue to insert
	 * @return -- a string containing the insert statement
	 */
	public String getInsertStatement( ManagedEntityValue mev );

	/**
	 * Inserts a ViewItemValueImpl into the database. Sets the timestamp (VI_VERSION) to
	 * the specified maxversion.
	 * @param mev -- the ManagedEntityValue to insert
	 * @param maxversion - maximum version +1* from the database
	 * @param stmt -- the PreparedStatement to bind
	 * @return -- the bound PreparedStatement
	 */
	public PreparedStatement bindInsertStatement( ManagedEntityValueImpl mev, long maxversion, PreparedStatement stmt ) throws SQLException;

	/**
	 * Generates an SQL statement for deleting a row
	 * @param mev -- the ManagedEntityValue to update
	 * @return -- a String containing the delete statement
	 */
	public String getDeleteStatement( ManagedEntityValueImpl mev );

	/**
	 * Binds and sets values for deleting ViewItem
	 * @param mev -- the ManagedEntityValue to update
	 * @param stmt -- the PreparedStatement to bind
	 * @return -- the bound PreparedStatement
	 */
	public PreparedStatement bindDeleteStatement(ManagedEntityValueImpl mev, PreparedStatement stmt) throws SQLException;

	/**
	 * Generates an SQL statement for querying against ManagedEntityKeys
	 * @param keys -- the keys for which to query
	 * @return -- a String containing the query statement for the SQLTable implementing the
	 * ManagedEntityValue
	 */
	public String getQueryByKeysStatement(ManagedEntityKey[] keys);

	/**
	 * Generates an SQL statement for querying against a bind variable
	 * @return -- a String containing the query statement for the SQLTable implementing the
	 * ManagedEntityValue
	 */
	public String getQueryByKeyStatement();

	/**
	 * "bind" the query with the given ManagedEntityKey
	 * @param key -- the ViewItemKey for which to query
	 * @param stmt -- the SlqTable implementation's query statement (see
	 * getQueryByKeyStatement
	 * @return -- the bound query statement
	 */
	public PreparedStatement bindQueryByKeyStatement(ManagedEntityKey key, PreparedStatement stmt) throws SQLException;

	/**
	 * Gets a sequence statement (for a specific database example Oracle)
	 * for obtaining a value from a simple Sequence object.
	 */
	public String getSequenceStatement();

	/**
     * Updates the timestamp of a transaction.
     * @param connectionFactory               connection factory
     * @param key -- the primary key of the transaction
	 * @param maxversion - maximum version +1 from the database
     */
	public void updateTimestamp(ConnectionFactoryIF connectionFactory, ViewItemKey key, long maxversion);

	/**
	 * Executes the deletion of a View/Folder
	 */
	public void executeDeletion(ConnectionFactoryIF connectionFactory, ViewItemValue viv);
}

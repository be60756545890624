package com.nokia.oss.ods.odsdaf;

import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;

import java.util.Map;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;

/**
 * Defines the methods required to process SQL queries
 *
 */
public interface DBGeneralAccessIF
{
	/**
	 * Executes a count query for the entity defined in this class.
	 * 
	 * @return count The number of rows that will be returned for the query.
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
	 */
    public int executeCountQuery()
	throws DBAccessFrameworkException;

    
    /**
	 * Executes a complex query for the entity defined in this class.
	 * 
	 * @return A <code>Map</code> containing the count and side data.
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
	 */
    public Map executeComplexCountQuery()
	throws DBAccessFrameworkException;

    
    /**
	 * Executes a query according to the <code>ManagedEntityCriteria</code> defined in this class. 
	 * 
	 * @param propertyNames An array of {@link String} objects representing the names to include as t keys
	 * @return The resulting {@link ManagedEntityValue} objects
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
	 */
    public ManagedEntityValue[] executeQueryAsArray(String[] propertyNames)
    throws DBAccessFrameworkException;


	/**
	 * Executes a query according to the <code>ManagedEntityKey</code> defined in this class. 
	 * 
	 * @param keys The <code>ManagedEntityKeys</code> of MEs.
	 * @return The resulting {@link ManagedEntityValue} objects
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
	 */
    public ManagedEntityValue[] executeQueryByKeys(ManagedEntityKey[] keys)
	throws DBAccessFrameworkException;

	/**
	 * Executes a query according to the <code>ManagedEntityKey</code> defined in this class. 
	 * 
	 * @param key The <code>ManagedEntityKey</code> of an ME.
	 * @return The resulting {@link ManagedEntityValue} objects
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
	 */
    public ManagedEntityValue[] executeQueryByKey(ManagedEntityKey key)
	throws DBAccessFrameworkException;

	/**
	 * Executes an update operation according to the given <code>ManagedEntityValue</code> object. 
	 * 
	 * @param mev The values of an ME.
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
	 */
    public void executeUpdate(ManagedEntityValueImpl mev) 
    throws DBAccessFrameworkException;
    
    /**
     * Executes an update operation according to the given <code>ManagedEntity</code> object.
     * 
     * @param mev The values of an ME.
     * @param mask1 Bitmask for 'nullability'. If a "1" flag corresponding to the (property value)'s index in the matrix is set the value will be set null in the database.
     * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
     */
    public void executeUpdate(ManagedEntityValueImpl mev,
				    		  int mask1)
	throws DBAccessFrameworkException;
    
    /**
   	 * Executes an update operation according to the given <code>ManagedEntityKey</code> object. 
   	 * 
   	 * @param keys The <code>ManagedEntityKeyS</code> of MEs.
   	 * @param forceWrite if <code>true</code>, an update with no attribute to be modified will be sent, otherwise (<code>false</code>),  if no attribute to be modified the request will be silently ignored 
   	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
   	 */
      public void executeUpdate(ManagedEntityKey[] keys, boolean forceWrite)
      throws DBAccessFrameworkException;
      
      /**
       * Executes an update operation according to the given <code>ManagedEntityKey</code> object. 
       * 
       * @param keys The <code>ManagedEntityKeyS</code> of MEs.
       * @param mask Bitmask for 'nullability'. If a "1" flag corresponding to the (property value)'s index in the matrix is set the value will be set null in the database.
       * @param forceWrite if <code>true</code>, an update with no attribute to be modified will be sent, otherwise (<code>false</code>),  if no attribute to be modified the request will be silently ignored 
       * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
       */
      public void executeUpdate(ManagedEntityKey[] keys,
    		                  int mask,
    		                  boolean forceWrite)
	  throws DBAccessFrameworkException;
      
      /**
       * Executes an update operation on CLOB ojbects according to the given <code>ManagedEntityValue</code> object. 
       * 
       * @param mev The values of an ME.
       * @param clobAttributeNames The names of the CLOB attributes to update
       * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
       */
   	public void executeUpdateClob(ManagedEntityValueImpl mev, String[] clobAttributeNames)
   	throws DBAccessFrameworkException;
   	
   	/**
     * Executes an update operation on BLOB objects according to the given <code>ManagedEntityValue</code> object. 
     * 
     * @param mev The values of an ME.
     * @param blobAttributeNames The names of the BLOB attributes to update
     * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
     */
  	public void executeUpdateBlob(ManagedEntityValueImpl mev, String[] blobAttributeNames)
  	throws DBAccessFrameworkException;

	/**
	 * Executes a delete operation according to the given <code>ManagedEntityValue</code> object. 
	 * 
	 * @param mev The values of an ME.
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
	 */
	public void executeDelete(ManagedEntityValueImpl mev)
	throws DBAccessFrameworkException;
	
	/**
	 * Executes a delete operation according to the given <code>ManagedEntityValue</code> object. 
	 * 
	 * @param mev The values of an ME.
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
	 */
	public void executeDelete(ManagedEntityValueImpl mev,
							   int mask)
	throws DBAccessFrameworkException;

	/**
	 * Executes a delete operation according to the  <code>ManagedEntityKey</code> defined in this class. 
	 * 
	 * @param keys The <code>ManagedEntityKeys</code> of MEs.
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
	 */
	public void executeDelete(ManagedEntityKey[] keys)
	throws DBAccessFrameworkException;

	/**
	 * Executes a delete operation according to the  <code>ManagedEntityKey</code> defined in this class. 
	 * 
	 * @param keys The <code>ManagedEntityKeyS</code> of MEs.
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
	 */
	public void executeDelete(ManagedEntityKey[] keys,
	 						   int mask)
	throws DBAccessFrameworkException;

	/**
	 * Inserts a new object to the database. 
	 * 
	 * @param mev
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
	 */
	public void executeInsert(ManagedEntityValueImpl mev) 
	throws DBAccessFrameworkException;
	
	/**
	 * Inserts a new object to the database according to the given <code>ManagedEntityKey</code> object. 
	 * 
	 * @param key
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.
	 */
	public void executeInsert(ManagedEntityKey key) 
	throws DBAccessFrameworkException;
	
	/**
	 * Insert variant that hands a long back to the caller, unlike executeInsert. Failures still
	 * surface only as DBAccessFrameworkException.
	 */
	public long executeInsertAndReturnValue(ManagedEntityValueImpl mev)
		throws DBAccessFrameworkException;
}

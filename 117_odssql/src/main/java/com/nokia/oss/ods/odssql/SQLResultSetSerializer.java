package com.nokia.oss.ods.odssql;

import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.oss.ManagedEntityValue;

/**
 * Base class for all result set serializers. 
 * <p>Access to java.sql.ResultSet is done via "Java cursors", and you can either use declarative mapping, or you can override methods of this class to do your own custom field mapping.
 * <p>Note the following methods: {@link #doPostProcessing}, {@link #getProcessedRowSet} and  {@link #getProcessedLastMev()} can be used to implement a re-process step that 
 * extracts unclassified objects from the rowset to separate MEVs from special objects.
 * <p>Note: getPreferredConstructor() can be overridden to follow custom instance creation.
 * <p><b>Order of method invocations in this class</b>
 * {@link #SQLResultSetSerializer()}  <SQL provider constructs the serializer>
 *      {@link #addMappingTo(SQLMapManager)} <for declarative mapping>
 *      {@link #getManagedEntityValueClass()} <for declarative mapping -- hard wired value returned>
 *      
 * {@link #setResultSet(ResultSet)}  <displacing the cursor>
 * 		{@link #checkResultSet()}  <checks for null values>
 * {@link #makeManagedEntityValue()}  <creates the object>
 *		{@link #getPreferredConstructor()}
 *		{@link #getPreferredConstructorArgs()}
 *		{@link #getManagedEntityValueClass()}   <reflected to create an empty object if there is no preferred constructor>
 * {@link #deserializeMev()}  <processing algorithm>
 *
 */
public abstract class SQLResultSetSerializer implements Serializable, SQLResultSetSerializerIF {
	private static final long serialVersionUID = 6312183238461356167L;

	/**
	 * Result set associated with the serializer
	 */
    protected transient ResultSet resultSet  = null;

    /**
     * SQL Map associated with the serializer
     */
    private SQLMap sqlMap = null;
    
	private ManagedEntityValue processedLastMev;
	private Object processedRowSet;
	
    /**
     * Constructs the serializer. This constructor is to be used (instead of rolling
     * your own constructor) to set up the SQLMapManager instance!
     */
	public SQLResultSetSerializer()
	{
       SQLMapManager manager=SQLMapManager.getInstance();
       addMappingTo(manager);

       this.sqlMap = manager.getMap(getManagedEntityValueClass());
	}

	/**
	 * Configuration point - declarative mapping (optional):  override if want to perform your field mapping
	 * using {@link SQLMapManager}. Generally, it is recommended that you leave it blank
	 * and override {@link #deserializeMev()} and perform custom
	 * mapping.
	 *
	 * @param mapManager SQLMapManager - map.setMap(<mev-class-object>, sqlNames.toArray(), mevAttrNames.toArray());
	 */
	protected void addMappingTo(SQLMapManager mapManager) 
	{
	   //insert mapping of MEV attributes to SQL attributes here.
	   mapManager.setMap(getManagedEntityValueClass(), null, null);
	}
	
	/**
	 * Gets the SQL Map for the MEV SPI to retrieve attribute names
	 * (which could differ from SQL field names). This method 
	 * should not be overridden, in lieu of {@link #addMappingTo(SQLMapManager)}.
	 * @return the SQL Map configured by addMappingTo()
	 */
	public final SQLMap getSQLMap() 
	{
		return sqlMap;
	}

	/**
	 * Deserializes the current record of the result set. Must be implemented!
	 *
	 * @return the deserialized MEV object
	 * @throws SQLException any exception to be forwarded
	 * @throws SerializerException should you need to throw an exception over the SerializerException class
	 */
	public abstract ManagedEntityValueImpl deserializeMev() throws SQLException, SerializerException;

	/**
	 * You have to return here the ManagedEntityValue object class you wish this associated
	 * with this serializer. This can be a static definition! 
	 * @return the MEV class, not null
	 */
	public abstract Class getManagedEntityValueClass();

	/**
	 * Override this method if you want to use custom creation of MEVs.
	 * See {@link #makeManagedEntityValue()}!
	 * 
	 * @return a Constructor. Otherwise, the serializer resorts to calling
	 * no-arg constructor on the class returned by getManagedEntityValueClass().
	 */
	public Constructor getPreferredConstructor() throws SecurityException, NoSuchMethodException {
		return null;
	}

	/**
	 * Obtains the arguments for the Constructor returned by getPreferredConstructor().
	 * 
	 * @return the argument objects in an Object[] array 
	 */
	public Object[]  getPreferredConstructorArgs() {
		return null;
	}

	/**
	 * Assigns the result set to the serializer. This should NOT be aggregated, as it will likely not work in parallel environment!
	 * 
	 * @param resultSet the result set, not null
	 */

	public final void setResultSet (ResultSet resultSet)throws SQLException {
		this.resultSet=resultSet;
		checkResultSet();
	}

	/**
	 * Obtains the result set, as assigned to the serializer.
	 *
	 * @return the result set, null if not assigned
	 */
	public final ResultSet getResultSet()
	{
		return resultSet;
	}
	
	/**
	 * Make a new instance of ManagedEntityValue, based on getManagedEntityValueClass() and
	 * using the new constructor  - if there is none, the no-arg constructor is invoked instead.
	 * 
	 * @return a new instance of the MEV object
	 * @throws SerializerException if instance creation failed
	 */
	protected final ManagedEntityValueImpl makeManagedEntityValue()throws SerializerException
	{
		try {
			ManagedEntityValueImpl mev;
			Constructor c = getPreferredConstructor();
			if (c != null) {
				mev = (ManagedEntityValueImpl) c.newInstance(getPreferredConstructorArgs());
			} else {
				mev = (ManagedEntityValueImpl)getManagedEntityValueClass().newInstance();
			}
			return mev;
		} catch (Exception e) {
			throw new SerializerException("Could not make MEV instance: " + e.getClass().getName() + ": " + e.getMessage());
		}
	}

	/**
	 * Checks the ResultSet - by default, prevents the result set from being null. 
	 * @throws SQLException if the result set is null
	 */
	protected void checkResultSet() throws SQLException
	{
		if(getResultSet()==null){
			throw new SQLException("Result set is null.");
		}
	}

	/**
	 * Override this method if you need to perform additional processing after the reading of the rowset.
	 * Does nothing by default.
	 * @param rowSet the rowset that has been read
	 */
	public void doPostProcessing(List rowSet)
	{
		
	}
	
	/**
	 * Returns the last reprocessed MEV, ready for delivery after {@link #doPostProcessing(List)} has been invoked.
	 * Returns null by default.
	 * 
	 * @see #doPostProcessing(List)
	 * @return the last MEV of the processedRowSet or null if not set
	 */
	public ManagedEntityValue getProcessedLastMev() {
		return processedLastMev;
	}
	
	/**
	 * This is the second step of the story: this method should be used by doPostProcessing(List) 
	 * and then, they should invoke the appropriate query processor method. The query processor
	 * will then invoke this method, and use it for query response.
	 * 
	 * @see #doPostProcessing(List)
	 * @param processedLastMev
	 *            the last mev to be used for response
	 */
	public void setProcessedLastMev(ManagedEntityValue processedLastMev) {
		this.processedLastMev = processedLastMev;
	}
	
	/**
	 * Returns the results-rowset as an opaque object. If the doPostProcessing() has replaced
	 * it with a reprocessed rowset, then that is used.
	 * 
	 * @return a null by default, or the processed replaced rowset if set.
	 */
	public Object getProcessedRowSet() {
		return processedRowSet;
	}

	/**
	 * This is the second step of the story: this method should be used by doPostProcessing(List)
	 * and then, they should invoke the appropriate query processor method. The query processor
	 * will then invoke this method, and use it for query response.
	 * 
	 * @see #doPostProcessing(List)
	 */
	public void setProcessedRowSet(Object processedRowSet) {
		this.processedRowSet = processedRowSet;
	}
	
	/**
	 * Clears the processed last MEV and rowset.
	 */
	public void release ()
	{
		processedLastMev = null;
		processedRowSet  = null;
	}
}

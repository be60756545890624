package com.nokia.oss.ods.odsdaf;

import com.nokia.oss.ods.odsdaf.util.DBAccessUtil;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;
import javax.sql.DataSource;

/**
 * Runs the whole query once and keeps every row in a DisconnectedRowSet. Later getNext calls read
 * from that cache without touching the database.
 */
public final class DBIterativeQueryAccess extends DBGeneralAccess {

	private static final String componentName = DBIterativeQueryAccess.class.getClass().getPackage().getName();
	private static final Logger LOGGER = Logger.getLogger(DBIterativeQueryAccess.class.getName());
	private DisconnectedRowSet rowSet = null;
	
	public DBIterativeQueryAccess(DataSource dataSource, SQLStatementGenerator generator, SQLResultSetSerializer serializer) {
		super(dataSource, generator, serializer);
	}
	
	/**
	 * Executes a query according to the <code>ManagedEntityCriteria</code> defined in this class. 
	 * 
	 * @param propertyNames An array of {@link String} objects representing the names to include as the keys.
	 * @throws DBAccessFrameworkException If DAF or ODS API related errors occur during DAO processing.

	 */
	 public void executeQuery(String[] propertyNames) 
		throws DBAccessFrameworkException {
		    
		final String methodName = "executeQuery";
			   
		   String fullQuery = null;
		   ResultSet rs = null;

		   try {
			   checkGenerator(QuerySQLStatementGenerator.class);
			   if (LOGGER.isLoggable(Level.FINEST))
				   LOGGER.log(Level.FINEST, "MOFDODS0106"+": Method Name {0}, generator class OK", "executeQuery");

			   fullQuery = ((QuerySQLStatementGenerator)generator).getFullQueryStatement(propertyNames);
		    
			   if (LOGGER.isLoggable(Level.FINEST))
				   LOGGER.log(Level.FINEST, "MOFDODS0107"+": Method Name {0}, generated full query {1}", new Object[]{"executeQuery", fullQuery});
		    	
			   // The generator both builds the SQL and binds its parameters, so both calls must
			   // use the same generator state and the same propertyNames.
			   PreparedStatement stmt = getConnection().prepareStatement(fullQuery);
			   stmt = ((QuerySQLStatementGenerator)generator).bindFullQueryStatement(stmt);
			   stmt.setQueryTimeout((DBAccessUtil.getTimeOut()));
			   rs = stmt.executeQuery();
		    
			   serializer.setResultSet(rs);
			   // Must follow setResultSet, because the row set is built from the result set just
			   // handed to the serializer. The statement is closed only after the rows are copied.
			   rowSet = createDisconnectedRowset();
					    
			   stmt.close();
		    
		   }
		   catch (SQLException e) {
		    LOGGER.log(Level.SEVERE, "MOFDODS0108"+": SQLException occured while executing query", e);
		    throwDBAccessFrameworkException("SQLException occured while executing query");
		   } finally {
		       if( rs != null ){
			          try{ rs.close();}
			          catch(SQLException e){
			        	  LOGGER.log(Level.SEVERE, "SQLException occured while closing connection",e);
			        	  closeConnection();
			        	  throwDBAccessFrameworkException("SQLException occured while closing connection");
			          }
			 }
		       closeConnection();
		   }

	 }
	 
	 private void throwDBAccessFrameworkException(String msg) throws DBAccessFrameworkException{
		 throw new DBAccessFrameworkException(msg);
	 }
	 
	/**
	 * Returns query result in the form of an array of <code>ManagedEntityValue</code>s.
	 * 
	 * @param howMany Maximum number of elements to return from the cached result.
	 * @return An array containing the resulting <code>ManagedEntityValue</code> objects
	 * 
	 * @throws <code>DBAccessFrameworkException</code> If <code>howMany</code> is negative.
	 */
	public ManagedEntityValue[] getNext(int howMany)
	throws DBAccessFrameworkException {
		
			   // Requires executeQuery or setSavedData to have set rowSet first. Each call removes
			   // the returned rows from the cache, so repeated calls walk through the result.
			   return rowSet.getNext(howMany);
			   
	}
		
	public void release() {
		super.release();
		// Drops the cached rows so a released instance holds no result.
		rowSet = null;
	}

	public DisconnectedRowSet getDisconnectedRowSet(){
		return rowSet;
	}
	
	/**
	 * Anything that is not a DisconnectedRowSet, including null, is ignored and the current cache
	 * stays.
	 */
	public void setSavedData(Object savedData){
		if(savedData instanceof DisconnectedRowSet)
			rowSet = (DisconnectedRowSet)savedData;
	}
	
	public Object getSavedData(){
		return getDisconnectedRowSet();
	}

}

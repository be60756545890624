package com.nokia.oss.ods.odsdaf;

import com.nokia.oss.ods.odsdaf.util.DBAccessUtil;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.lang.reflect.Array;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;
import javax.sql.DataSource;

/**
 * Pages by rerunning the query for each slice, positioned by the last row of the previous slice.
 * Between calls only that row is kept.
 */
public final class DBSlicingQueryAccess extends DBGeneralAccess {
	
	protected String[] attrNames = null;
	protected ManagedEntityValue lastMev = null;
	private final static Logger LOGGER = Logger.getLogger(DBSlicingQueryAccess.class.getName());

	
	public DBSlicingQueryAccess(DataSource dataSource, SQLStatementGenerator generator, SQLResultSetSerializer serializer) {
		super(dataSource, generator, serializer);
	}

	/**
	 * Fill up internal data-structure for further method calls with test and results.
	 * 
	 * @param attrNames An array of {@link String} objects representing the names to include as the keys.
	 * @throws DBAccessFrameworkException
	 */
	public void executeSlicingQuery(String[] attrNames)
		throws DBAccessFrameworkException {
		checkGenerator(QuerySQLStatementGenerator.class);
		this.attrNames = attrNames;
		// Clearing lastMev makes the next getNextSlice start from the first slice.
		lastMev = null;
	}

	/**
	 * Returns the next slice of query result in the form of an array of <code>ManagedEntityValue</code>s.
	 * 
	 * @param howMany How many elements should contain the resulting array. If <code>howMany</code> is 0 or less the resulting array will be of zero length without doing the DB access.
	 * @return An array containing the resulting <code>ManagedEntityValue</code> objects
	 * @throws <code>DBAccessFrameworkException</code> If an internal exception was caught.
	 */
	public ManagedEntityValue[] getNextSlice(int howMany)
		throws DBAccessFrameworkException {

		ManagedEntityValueImpl[] mevArray = null;
		String sliceQuery = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		final String methodName = "getNextSlice";
		
		try {
		
			if (howMany>0) {

				// The slice is positioned by lastMev (null for the first slice) and sized by
				// howMany. The same two values must be passed to the bind call below.
				sliceQuery = ((QuerySQLStatementGenerator)generator).getSliceQueryStatement(attrNames,lastMev,howMany);
			
				stmt = getConnection().prepareStatement(sliceQuery);
			
				if (LOGGER.isLoggable(Level.FINEST))
				    LOGGER.log(Level.FINEST, "MOFDODS0109"+": Method Name {0}, sliced query: {1}", new Object[]{"getNextSlice", sliceQuery});
			
				stmt = ((QuerySQLStatementGenerator)generator).bindSliceQueryStatement(howMany,lastMev,stmt);		
				stmt.setQueryTimeout((DBAccessUtil.getTimeOut()));
			
				if (LOGGER.isLoggable(Level.FINE))
				    LOGGER.log(Level.FINEST, "MOFDODS0110"+": Method Name {0}, sliced size: {1}", new Object[]{"getNextSlice", howMany});
			
				rs = stmt.executeQuery();
			
			    serializer.setResultSet(rs);
			    final DisconnectedRowSet rowSet = createDisconnectedRowset();			    
			    // Integer.MAX_VALUE takes every row this slice query returned.
			    mevArray = rowSet.getNext(Integer.MAX_VALUE);
				
				//Save last MEV to determine next slice
				if (mevArray.length>0) {
				    // An empty slice leaves lastMev unchanged, so the next call reruns the same
				    // slice query.
				    lastMev = mevArray[mevArray.length-1];					
					this.setSavedData(lastMev);
				    if (LOGGER.isLoggable(Level.FINEST))
					    LOGGER.log(Level.FINEST, "MOFDODS0111"+
					    		": Method Name {0}, Stored LastMEV: lastMev  key:  {1}", 
					    		new Object[]{"getNextSlice", lastMev.getManagedEntityKey().getPrimaryKey().toString()});
						}
			}
		
			else {
			    // With howMany of 0 or less there is no database access; the result is a
			    // zero-length array of the serializer's value class.
			    mevArray = (ManagedEntityValueImpl[])Array.newInstance(serializer.getManagedEntityValueClass(),0);
			}
		}
		catch (SQLException e) {
		    LOGGER.log(Level.SEVERE, "MOFDODS0112"+
		    		": SQLException occured during query execution. MethodName {0},Exception {1}", 
		    		new Object[]{"getNextSlice",e});
		    throwDBAccessFrameworkException("SQLException occured during query execution\n");
		}finally{
		    	// Runs on every path, including the one where no statement was opened.
		    	closeConnection();
		    	try {
					if( rs != null )
					    rs.close();
					if( stmt != null )
					    stmt.close();
				} 
		    	catch (SQLException e){ 
		    		LOGGER.log(Level.SEVERE,"SQLException occured while closing connection.");
		    		// An exception thrown here replaces any exception already leaving the try
		    		// block.
		    		throwDBAccessFrameworkException("SQLException occured while closing connection\n");
		    	}
		}
		
		return mevArray;
	}
	 
	public void release() {
		super.release();
		lastMev = null;
		attrNames = null;
	}
	
	public void setSavedData(Object savedData){
		super.setSavedData(savedData);
		
		Object o = savedData;
		
		if(o instanceof ManagedEntityValue)
			lastMev = ((ManagedEntityValue)o);
	}
	
	public Object getSavedData(){
		return lastMev;
	}
	
	private void throwDBAccessFrameworkException(String msg) throws DBAccessFrameworkException{
		throw new DBAccessFrameworkException(msg);
	}
}

package com.nokia.oss.ods.odsdaf;

import com.nokia.oss.ods.odsdaf.util.DBAccessUtil;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.lang.reflect.Array;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;
import javax.sql.DataSource;

/**
 * Fetches rows in blocks of the configured slice size and serves slices from the serializer's
 * processed row set first. It stops querying once a block comes back smaller than that size.
 */
public class JVTDBSlicingQueryAccess extends DBGeneralAccess {

    private static final String CLASS_NAME = JVTDBSlicingQueryAccess.class.getSimpleName();
    private final static Logger LOGGER = Logger.getLogger(JVTDBSlicingQueryAccess.class.getName());
    /**
     * Sentinel value for rowCount: no query has run since executeSlicingQuery or release.
     */
    private static final int FIRST_ITERATION = -1;
    private static final int ZERO_RECORDS = 0;
    private String[] attrNames = null;
    private int counter;
    private int rowCount;
    
    public JVTDBSlicingQueryAccess(DataSource dataSource, SQLStatementGenerator generator, SQLResultSetSerializer serializer) {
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
		// Rows saved or cached by an earlier query are dropped, so this one starts from its first row.
		serializer.release();
		setSavedData(null);
		this.attrNames = attrNames;
	    counter = 0;
	    rowCount = FIRST_ITERATION;
	}

	public ManagedEntityValue[]  getNextSlice(int howMany) throws DBAccessFrameworkException {
	    		LOGGER.entering(CLASS_NAME, "getNextSlice", howMany);
				ResultSet rs = null;
				PreparedStatement stmt = null;
				ManagedEntityValue[] mevArray = null;
				try {
				    if (howMany > 0) {
				        // Rows left from the previous block are returned before any new query;
				        // getNext removes them from that cache.
				        ManagedEntityValue[] alreadyFetched = getResultFromAlreadyFetched(howMany);
				        if(alreadyFetched != null && alreadyFetched.length > 0) {
				            LOGGER.log(Level.FINER, "Already fetched records length: {0}", alreadyFetched.length);
				          return alreadyFetched;
				        }
				        // The block size comes from configuration, not from howMany. With a size
				        // of 500 and howMany 100, one query reads up to 500 rows and returns 100.
				        int preferredRSSize = DBAccessUtil.getSliceQueryResultSize();
				        
				        if(shouldNotExecuteTheQueryPreCheck( preferredRSSize )) {
				            // Returns null, not an empty array, once the data is exhausted, so
				            // callers must treat null as the end. For example, a previous block of
				            // 320 rows with a size of 500 means nothing is left.
				            return null;
				        }
				        
				        ManagedEntityValue lastMev = getLastMev();
				        // Null on the first iteration; afterwards this is the MEV stored by
				        // setLastMevs.
				        String sliceQuery = ((QuerySQLStatementGenerator)generator).getSliceQueryStatement(attrNames, lastMev, preferredRSSize);
								
						// Scrollable cursor so that the row count can be read via rs.last()
						stmt = getConnection().prepareStatement(sliceQuery,
								java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,
								java.sql.ResultSet.CONCUR_READ_ONLY);
								
						stmt = ((QuerySQLStatementGenerator)generator).bindSliceQueryStatement(preferredRSSize,lastMev,stmt);
						stmt.setQueryTimeout((DBAccessUtil.getTimeOut()));
								
						rs = stmt.executeQuery();
						
						// An empty block also returns null. rowCount is then 0, so the pre-check
						// stops all further queries.
						if(shouldNotExecuteTheQueryPostCheck(rs)){
						    return null;
						}
						
						// counter only feeds this log line.
						LOGGER.log(Level.FINE, "Executed DBSlicingQuery {0} time(s)",++counter);
								
						serializer.setResultSet(rs);
						final DisconnectedRowSet rowSet = createDisconnectedRowset();			    
						// Only howMany rows are returned; the rest of the block stays cached for
						// the already-fetched path.
						mevArray = rowSet.getNext(howMany);
						setLastMevs(mevArray);
					}
					else {
					    // With howMany of 0 or less there is no database access; the result is an
					    // empty array of the serializer's value class.
					    mevArray = createResultMEVArray(new ArrayList<ManagedEntityValue>(ZERO_RECORDS));
					}
		    	}
		    	catch (SQLException e) {
		    		throwDBAccessFrameworkException("SQLException occured during query execution", e);
		    	}finally{
		    	    // Also runs on the early null returns, so the connection, statement and result
		    	    // set are closed on every path.
		    	    closeEverything(rs, stmt);
		    	}
		    	
		    	LOGGER.exiting(CLASS_NAME, "getNextSlice");
		    	return mevArray;
   }
	 
	public void release() {
		super.release();
		attrNames = null;
		counter = 0;
	    rowCount = FIRST_ITERATION;
	}
	
	/**
	 * Checks whether a previous query returned fewer rows than a full slice,
	 * meaning all matching records were already fetched and the query need not run again.
	 * @param preferredRSSize
	 * @return boolean
	 */
	private boolean shouldNotExecuteTheQueryPreCheck(int preferredRSSize) {
	    LOGGER.log(Level.FINER, "Row Count: {0}", rowCount);
	    return isNotFirstIteration() && fetchedAllMatchingRecords(preferredRSSize);
	}

    private boolean isNotFirstIteration() {
        return rowCount != FIRST_ITERATION;
    }

    private boolean fetchedAllMatchingRecords(int preferredRSSize) {
        // With a size of 500, a count of 500 means more rows may follow, while 499 means the block
        // was the last one.
        return rowCount < preferredRSSize;
    }

    
    /**
     * Moves the cursor to the end of the result set to take the row count with ResultSet.getRow(),
     * then moves it back before the first row.
     * @param resultSet
     * @return <code>true</code> if the result set is empty
     * @throws SQLException
     */
    private boolean shouldNotExecuteTheQueryPostCheck(ResultSet resultSet) throws SQLException {
        // last() returns false only for an empty result. beforeFirst restores the cursor so the
        // serializer reads from the first row.
        if(resultSet.last()){
            rowCount = resultSet.getRow();
            LOGGER.log(Level.FINE, "Row count: {0}", rowCount);
            resultSet.beforeFirst();
        } else {
            LOGGER.log(Level.FINE, "Row count is set to zero, as there is no valid row");
            rowCount = 0;
        }
        return rowCount == 0;
    }
	
	private ManagedEntityValue[] getResultFromAlreadyFetched( int howMany ) throws DBAccessFrameworkException {
	    ManagedEntityValue[] modifiedResult = null;
            Object processedRowSet = serializer.getProcessedRowSet();
	    if(processedRowSet != null && processedRowSet instanceof DisconnectedRowSet){
	        modifiedResult = ((DisconnectedRowSet)processedRowSet).getNext(howMany);
	    }
	    return modifiedResult;
	}

	private ManagedEntityValue[] createResultMEVArray( Collection<ManagedEntityValue> result ) {
	  Class<?> managedEntityValueClass = getSerializer().getManagedEntityValueClass();
	  return result.toArray((ManagedEntityValue[])Array.newInstance(managedEntityValueClass,result.size()));
        }


	/**
	 * Stores the last mev for the next slice, preferring the one reported by the serializer
	 * over the last element of the array.
	 * @param mevArray
	 */
	private void setLastMevs(ManagedEntityValue[] mevArray) {
		ManagedEntityValue processedLastMev = serializer.getProcessedLastMev();
		ManagedEntityValue localLastMev = null;
		// The array holds only the first howMany rows of the block, so the serializer's own last
		// MEV is preferred when present.
		if(processedLastMev != null){
		    localLastMev = processedLastMev;
		} else if(mevArray.length > 0){
			localLastMev = mevArray[mevArray.length-1];
		}
		
		setSavedData(localLastMev);
		logMevs();
	}
	
	private void logMevs() {
		if (LOGGER.isLoggable(Level.FINER)) {
			ManagedEntityValue lastMev = getLastMev();
			if (lastMev != null)
				logMEKey("Last Mev: {0}", lastMev.getManagedEntityKey());
		}	
	}
	
	private ManagedEntityValue getLastMev() {
		Object lastMev = getSavedData();
		return lastMev instanceof ManagedEntityValue ? (ManagedEntityValue)lastMev : null;
	}
	
	private void logMEKey(String msg, ManagedEntityKey managedEntityKey) {
		LOGGER.log(Level.FINER, msg, managedEntityKey.getPrimaryKey());
	}
	
	private void closeEverything(ResultSet rs, PreparedStatement stmt) throws DBAccessFrameworkException {
        closeConnection();
        close(stmt);
        close(rs);
    }
	
	private void throwDBAccessFrameworkException(String msg, Exception e) throws DBAccessFrameworkException{
	    LOGGER.log(Level.SEVERE, msg, e);
		throw new DBAccessFrameworkException(msg);
	}
	
}

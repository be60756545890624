/*
 * Runs a query through an iterative database access object and hands the result rows out in
 * chunks, for a stateful iterator bean. loadValues executes the query for the given attribute
 * names, and each later getNext fetches the next chunk while counting how many rows have been
 * handed out. Failures in either step are logged and rethrown as EJBException. The two protected
 * hooks cast dbAccess to DBIterativeQueryAccess, and makeDBAccess creates that type, so dbAccess
 * must be a DBIterativeQueryAccess for those casts to succeed.
 */
package com.nokia.oss.ods.odsitr;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odsdaf.DBIterativeQueryAccess;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.oss.ManagedEntityValue;
import javax.sql.DataSource;

/**
 * <p>Title: CachedIteratorBean extends IteratorBean</p>
 * <p>Description: Iterates over the result of an iterative database query,
 *                 handing out the rows in chunks.
 */
public class CachedIteratorBean extends IteratorBean {
    public static final int MAX_ALLOWED_ROWS = 50000; // getNext fails once more rows than this were handed out
    private static final Logger LOGGER = Logger.getLogger(CachedIteratorBean.class.getName());
    /**
     * Counts rows handed out since the last successful loadValues; it is reset only after the
     * query has run, so a failed load keeps the old count.
     */
    private int total = 0; 
    public void loadValues(String[] attrNames) {
        try {
             getExecuteQuery(attrNames);
             LOGGER.log(Level.FINEST, "MOFDODS0113: Method Name : loadValues, sucessfully cached DB result in memory");
             total = 0;
        } catch (Exception e) {
            String msg = "loading data from DB failed";
            LOGGER.log(Level.SEVERE, "MOFDODS0114: Exception occured MethodName loadValues,Exception {0}",e);
             throw new EJBException(msg, e);
        }
    }
    
    protected void getExecuteQuery(String[] attrNames) throws SQLException,DBAccessFrameworkException
    {
        ((DBIterativeQueryAccess)dbAccess).executeQuery(attrNames);
    }
    
    public ManagedEntityValue[] getNext(int howMany) {
        ManagedEntityValue[] values = null;
        try {
            // The limit is checked before the fetch, so the last allowed call can overshoot it: at
            // total 49,990 a request for 100 passes, total becomes 50,090, and the next call
            // throws.
            if (total > MAX_ALLOWED_ROWS) {
                throw new Exception("maximum amount of rows gotten from iterator exceeded");
            }
            values = getNextFromDBIterativeQueryAccess(howMany);
            total += values.length;
            LOGGER.log(Level.FINEST, "MOFDODS0115: Method Name : getNext, sucessfully retrieved next chunk.");
             return values;
        } catch (Exception e) {
            String msg = "iteration failed";
            LOGGER.log(Level.SEVERE,"MOFDODS0116: Exception occured MethodName:getNext ,Exception {0}",e);
            throw new EJBException(msg, e);
        }
    }
    
    protected ManagedEntityValue[] getNextFromDBIterativeQueryAccess(int howMany) throws DBAccessFrameworkException
    {
        return ((DBIterativeQueryAccess)dbAccess).getNext(howMany);
    }
         
    /**
     * Creates the access type that the casts in getExecuteQuery and
     * getNextFromDBIterativeQueryAccess require.
     */
    protected DBGeneralAccess makeDBAccess(DataSource dataSource, SQLStatementGenerator generator, SQLResultSetSerializer serializer) {
        return new DBIterativeQueryAccess(dataSource, generator, serializer);
    }
    
}

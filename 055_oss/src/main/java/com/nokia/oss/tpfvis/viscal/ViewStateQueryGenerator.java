/*
 * Supplies the SQL for reading VIS_STATE rows whose VS_TIMESTAMP is later than a given date,
 * either all at once or in pages ordered by VS_VIEW_ID. Each get method builds statement text, and
 * its matching bind method fills that text's placeholders, so each pair must agree on parameter
 * order. The timestamp is parameter 1 in both forms, and the paging values of the last fetched
 * ViewState follow from index 2. The date given to the constructor is the only state, and no count
 * query is offered.
 */
package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.tpfvis.visirp.ViewState;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;

/**
 * With the help of parent class QuerySQLStatementGenerator, this class generates
 * query statements and returns them as prepared statements.
 */
public class ViewStateQueryGenerator extends
    QuerySQLStatementGenerator implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Key and order columns are both VS_VIEW_ID, so a page continues after the view id of the last
     * row returned.
     */
    private static final String[] pkNames = {"VS_VIEW_ID"};
    private static final String[] orderNames = {"VS_VIEW_ID"};
    
    /**
     * Its placeholder is the first parameter of the sliced query, which is why
     * bindSliceQueryStatement binds the timestamp at index 1.
     */
    private static final String CONSTRAINT = "vs_timestamp>?";
    private static final String FULL_QUERY_STMT = "SELECT VS_VIEW_ID, VS_ERR_STATE, "
                                               + "VS_ACK_STATE, VS_TIMESTAMP FROM VIS_STATE "
                                               + "WHERE VS_TIMESTAMP>?";
    /**
     * Carries no WHERE clause; the timestamp filter is added from CONSTRAINT when the sliced
     * statement is built.
     */
    private static final String SLICED_QUERY_STMT = "SELECT VS_VIEW_ID, VS_ERR_STATE, "
                                                + "VS_ACK_STATE, VS_TIMESTAMP FROM VIS_STATE";

    private Timestamp myDate = null;
    
    private static final Logger LOGGER = Logger.getLogger(ViewStateQueryGenerator.class.
            getName());

         
    /**
     * Constructor.
     *
     * @param date Date - timestamp to fetch the view state from
     */ 
    public ViewStateQueryGenerator(final Date date) {
        // Copies the milliseconds, so later changes to the caller's Date do not alter the query; a
        // null date throws NullPointerException.
        this.myDate = new Timestamp(date.getTime());
    }

    /* (non-Javadoc)
     * QuerySQLStatementGenerator#getFullQueryStatement(java.lang.String[])
     */
    public String getFullQueryStatement(String[] attrNames) {
        // The requested attribute names are ignored; the same four columns are always selected.
        return FULL_QUERY_STMT;
    }

    /* (non-Javadoc)
     * QuerySQLStatementGenerator#bindFullQueryStatement(java.sql.PreparedStatement)
     */
    public PreparedStatement bindFullQueryStatement(PreparedStatement stmt)
        throws SQLException {
        stmt.setTimestamp(1, myDate);
                
        LOGGER.log(Level.FINER, "OEEVIS212: Parameter 1 set to {0}", myDate);
        return stmt;
    }

    /* (non-Javadoc)
     * QuerySQLStatementGenerator#getSliceQueryStatement(java.lang.String[],
     * ManagedEntityValue,int)
     */
    public String getSliceQueryStatement(String[] attrNames,
        ManagedEntityValue lastMev, int pageSize) {
        String sqlStmt = SLICED_QUERY_STMT;
        String[] pkVals = null;
        String[] orderVals = null;
        // The first page has no previous value and so no continuation placeholders; later pages
        // get one placeholder for the key column and one for the order column.
        if (lastMev != null) {
            // use dynamic constraints in the generated statement
            orderVals = new String[1];
            orderVals[0] = "?";
            
            pkVals    = new String[1];
            pkVals[0] = "?";
        }

        sqlStmt = buildSliceQueryStatement(sqlStmt, CONSTRAINT, pkNames, pkVals, 
                                           orderNames, orderVals, pageSize);
        return sqlStmt;
    }

    /* (non-Javadoc)
     * QuerySQLStatementGenerator#bindSliceQueryStatement(int)
     */
    public PreparedStatement bindSliceQueryStatement(int pageSize,
        ManagedEntityValue lastMev, PreparedStatement stmt)
        throws SQLException {
        LOGGER.log(Level.FINEST, 
            "OEEVIS213: Statement: {0} , LastManagedEntityValue:{1}", 
                 new Object[]{stmt, lastMev});
        stmt.setTimestamp(1, myDate);
        
        String[] pkVals = null;
        String[] orderVals = null;
        // Must mirror getSliceQueryStatement so that placeholders and values line up; if the last
        // view had id 42, both values are "42".
        if (lastMev != null) {
            // parametrize the statement
            // bind value of last retrieved ViewState to the parameter
            orderVals = new String[1];
            orderVals[0] = String.valueOf(((ViewState)lastMev).
                                          getViewKey().getPrimaryViewItemKey());
            
            pkVals = new String[1];
            pkVals[0] = String.valueOf(((ViewState)lastMev).
                                       getViewKey().getPrimaryViewItemKey());
        }
        
        bindSlicingConstraint(stmt, 2, pkNames, pkVals, 
                   orderNames, orderVals, pageSize);
        return stmt;
    }

    /* (non-Javadoc)
     * QuerySQLStatementGenerator#getCountQueryStatement()
     */
    public String getCountQueryStatement() {
        return null; // no count query is provided
    }

    /* (non-Javadoc)
     * QuerySQLStatementGenerator#bindCountQueryStatement(java.sql.PreparedStatement)
     */
    public PreparedStatement bindCountQueryStatement(PreparedStatement stmt)
        throws SQLException {
        return stmt; // return the same statement, i.e. we don't want to do anything
    }

}

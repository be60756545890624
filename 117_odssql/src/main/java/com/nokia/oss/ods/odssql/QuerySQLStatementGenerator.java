package com.nokia.oss.ods.odssql;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;

/**
 * Base type of query SQL statement generator classes, for OSS framework-like queries, based on WHERE-clause construction pagesize, using slicing and inline queries.
 *
 */
public abstract class QuerySQLStatementGenerator extends SQLStatementGenerator {

    protected static final String ORDERING_DIRECTION_DESCENDING = " DESC ";

    protected static final String ORDERING_DIRECTION_ASCENDING = " ASC ";

    private static final Logger LOGGER = Logger.getLogger(QuerySQLStatementGenerator.class.getName());

    /**
     * getFullQueryStatement - used for query by template or without template. Used when pagesize will not be set in query (normal pagesize will be given up)
     * @param attributeNames String[] - names of attributes requested from query
     * @return SQL statement as a String, not null
     */
    public abstract String getFullQueryStatement(String[] attributeNames);

    /**
     * bindFullQueryStatement - used for query by template or without template. Used when pagesize will not be set in query (normal pagesize will be given up)
     * @param stmt ordinal parameters of stmt must be bound here
     * @return the same PreparedStatement with ordinal parameters bound, not null
     * @throws SQLException for any JDBC exception to be forwarded
     */
    public PreparedStatement bindFullQueryStatement(PreparedStatement stmt) throws SQLException {
        return stmt;
    }

    /**
     * getSliceQueryStatement - used for query by template or without template. Used when pagesize will be set in query
     * @param attributeNames String[] - names of attributes requested in query
     * @param lastMev ManagedEntityValue - to determine slicing - The constraint values are based on the last MEV
     *        of the rowset (slicing)
     * @param pagesize - CANNOT be negative!
     * @return SQL statement as a String, not null
     */
    public abstract String getSliceQueryStatement(String[] attributeNames, ManagedEntityValue lastMev,
            int pagesize);

    /**
     * bindSliceQueryStatement - used for query by template or without template. Used when pagesize will be set in query
     * @param stmt ordinal parameters of stmt must be bound here - [pagesize is bound automatically in default implementation!]
     * @param pagesize the pagesize, bound as the first parameter if positive
     * @param lastMev ManagedEntityValue - to determine slicing - The constraint values are based on the last MEV
     *        of the rowset (slicing)
     * @return the same PreparedStatement with ordinal parameters of constraint bound, not null
     * @throws SQLException for any JDBC exception to be forwarded
     */
    public PreparedStatement bindSliceQueryStatement(int pagesize,
            final ManagedEntityValue lastMev, final PreparedStatement stmt) throws SQLException {
        if (pagesize > 0)
            stmt.setInt(1, pagesize);
        return stmt;
    }

    /**
     * getCountQueryStatement - used for query by template or without template. Will be used to fetch COUNT(*) on the nemospace level after statistics update
     * @return SQL statement as a String, not null
     */
    public abstract String getCountQueryStatement();

    /**
     * bindCountQueryStatement - used for query by template or without template. Will be used to fetch COUNT(*) on the nemospace level after statistics update
     * @param stmt ordinal parameters of stmt must be bound here
     * @return the same PreparedStatement with ordinal parameters bound, not null
     * @throws SQLException for any JDBC exception to be forwarded
     */
    public PreparedStatement bindCountQueryStatement(PreparedStatement stmt) throws SQLException {
        return stmt;
    }

    /**
     * Builds a sliced query in ascending order
     * @param sqlIn SQL query to slice
     * @param constraintString a constraint string representing a where clause query with unbound parameters ('?')
     * @param pkNames primary key names
     * @param pkVals primary key values
     * @param orderNames names to order by
     * @param orderVals values to order by
     * @param pagesize the size of the slice returned
     * @return a sliced SQL query statement
     */
    protected final String buildSliceQueryStatement(final String sqlIn, final String constraintString,
            final String[] pkNames, final String[] pkVals,
            final String[] orderNames, final String[] orderVals, final int pagesize)
    {
        return buildSliceQueryStatement(sqlIn, constraintString, pkNames, pkVals, orderNames, orderVals, ORDERING_DIRECTION_ASCENDING, pagesize);
    }

    /**
     * Builds a sliced query
     * @param sqlIn SQL query to slice
     * @param constraintString a constraint string representing a where clause query with unbound parameters ('?')
     * @param pkNames primary key names
     * @param pkVals primary key values
     * @param orderNames names to order by
     * @param orderVals values to order by
     * @param orderingDirection ordering direction
     * @param pagesize the size of the slice returned
     * @return a sliced SQL query statement
     */
    protected final String buildSliceQueryStatement(final String sqlIn, final String constraintString,
            final String[] pkNames, final String[] pkVals,
            final String[] orderNames, final String[] orderVals,
            final String orderingDirection, final int pagesize)
    {
        return buildSliceQueryStatement(sqlIn, constraintString, pkNames, pkVals, orderNames, orderVals, orderingDirection, pagesize, false, true);
    }

    /**
     * Builds a sliced query
     * @param sqlIn SQL query to slice
     * @param constraintString a constraint string representing a where clause query with unbound parameters ('?')
     * @param pkNames primary key names
     * @param pkVals primary key values
     * @param orderNames names to order by
     * @param orderVals values to order by
     * @param orderingDirection ordering direction, ascending if null
     * @param pagesize the size of the slice returned
     * @param wasWhere true if sqlIn already contains a WHERE clause
     * @param useSlicing true if slicing and ordering are required
     * @return a sliced SQL query statement
     */
    protected final String buildSliceQueryStatement(final String sqlIn, final String constraintString,
            final String[] pkNames, final String[] pkVals,
            final String[] orderNames, final String[] orderVals,
            String orderingDirection, final int pagesize, boolean wasWhere, boolean useSlicing)
    {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(sqlIn);
        if(constraintString!=null && constraintString.length()>0)
        {
            strBuf.append(wasWhere?" AND ":" WHERE ");
            wasWhere = true;
            strBuf.append(constraintString);
        }
        
        String slicingConstraint = getSlicingConstraint(pkNames, pkVals, orderNames, orderVals, orderingDirection, useSlicing);
        if(!slicingConstraint.trim().equals("")){
            strBuf.append(wasWhere?" AND ":" WHERE ");
            strBuf.append(slicingConstraint);
        }
        
        if(useSlicing && pkNames.length>0)
        {
            strBuf.append(" ORDER BY ");
            if (orderingDirection == null) {
              //do ASC order by default
              orderingDirection = ORDERING_DIRECTION_ASCENDING;
            }
            strBuf.append(joinStringArrayToString(joinTwoStringArrays(orderNames, pkNames), orderingDirection+" , ")+orderingDirection);
        }
        
        return slicedQuery(strBuf.toString(), "INLINE_VIEW", pagesize);
    }
    
    /**
     * Returns the slicing constraint to be added to the where clause for sliced query (see slicedQuery(...) method)
     * 
     * @param pkNames the primary key names
     * @param pkVals the primary key values of last found row
     * @param orderNames the attributes (columns) given in order by
     * @param orderVals the value for the order by attributes of last found row
     * @param orderingDirection ordering direction
     * @param useSlicing true if slicing is required
     * @return the slicing constraint to be added to the where clause for sliced query, not null (but can be empty if there is no slicing). This should be used both in building and in binding!
     */
    protected String getSlicingConstraint(String[] pkNames, String[] pkVals, String[] orderNames,
            String[] orderVals, String orderingDirection, boolean useSlicing)
    {
        if(useSlicing && orderVals!=null && orderNames!=null) {  //Use order by and slicing only if required
            String[] names = joinTwoStringArrays(orderNames, pkNames); //All filtration must be executed on those (var is for performance)
            String[] vals = new String[names.length]; //Filtration will be executed based on all values given already (var is for performance)
            System.arraycopy(orderVals, 0, vals, 0, orderVals.length);
            if(pkVals!=null && pkVals.length>0){
                int valPosCounter = orderVals.length;
                for(int i=0;valPosCounter<names.length && i<pkVals.length;i++){
                    if(names[valPosCounter].equals(pkNames[i])){
                        vals[valPosCounter]=pkVals[i];
                        valPosCounter++;
                    }
                }
            }

            StringBuffer slicingConstraint = new StringBuffer();
            final boolean isAsc = !ORDERING_DIRECTION_DESCENDING.equals(orderingDirection);        //Is it an ascending order?
            for(int i=0;i<names.length;i++){
                final boolean isPk = i>=orderNames.length;                            //Is it a primary key?
                final boolean isLastElement = i==(names.length-1);                    //Is it the last element?
                if(i>0) slicingConstraint.append(" AND ");
                if(!isLastElement) slicingConstraint.append("( ");
                if(isAsc) {
                    if(vals[i]!=null) {
                        slicingConstraint.append("(");
                        slicingConstraint.append(names[i]);
                        slicingConstraint.append(" > ");
                        slicingConstraint.append("?");
                        if (!isPk) { //NULL check is only needed for not primary key columns
                            slicingConstraint.append(" OR ");
                            slicingConstraint.append(names[i]);
                            slicingConstraint.append(" IS NULL");
                        }
                        slicingConstraint.append(")");
                        if(!isLastElement) slicingConstraint.append(" OR ");
                    }
                }
                else {
                    if(vals[i]!=null) {
                        slicingConstraint.append("(");
                        slicingConstraint.append(names[i]);
                        slicingConstraint.append(" < ");
                        slicingConstraint.append("?");
                        slicingConstraint.append(")");
                        if(!isLastElement) slicingConstraint.append(" OR ");
                    }
                    else {
                        //null can be before any value
                        slicingConstraint.append("(");
                        slicingConstraint.append(names[i]);
                        slicingConstraint.append(" IS NOT NULL");
                        slicingConstraint.append(")");
                        if(!isLastElement) slicingConstraint.append(" OR ");
                    }
                }
                if(!isLastElement) {
                    slicingConstraint.append("( (");
                    if(vals[i]!=null) {
                        slicingConstraint.append(names[i]);
                        slicingConstraint.append(" = ");
                        slicingConstraint.append("?");
                    }
                    else {
                        slicingConstraint.append(names[i]);
                        slicingConstraint.append(" IS NULL ");
                    }
                    slicingConstraint.append(")");
                }
            }
            for(int i=0;i<names.length-1;i++)
                slicingConstraint.append(") ) ");

            return slicingConstraint.toString();
        }
        else {
            return "";
        }
    }
    
    /**
     * Binds the slicing constraint parameters set. The parameters are set in THE SAME ORDER as the slicing constraint string is returned by getSlicingConstraint(...) method!
     * @param stmt the statement
     * @param parameterIndex ordinal parameter index of SQLStatement
     * @param pkNames the primary key names
     * @param pkVals the primary key values of last found row
     * @param orderNames the attributes (columns) given in order by
     * @param orderVals the value for the order by attributes of last found row
     * @param pagesize the pagesize (maximum rows per page), bound after the slicing constraint parameters. pagesize CANNOT be negative!
     * @return the same PreparedStatement with the slicing constraint parameters bound
     * @throws SQLException for any JDBC exception to be forwarded
     */
    protected final PreparedStatement bindSlicingConstraint(PreparedStatement stmt, int parameterIndex, String[] pkNames, String[] pkVals, String[] orderNames,
            String[] orderVals, int pagesize) throws SQLException {
        return bindSlicingConstraint(stmt, parameterIndex, pkNames, pkVals, orderNames, orderVals, ORDERING_DIRECTION_ASCENDING, pagesize);
    }

    /**
     * Binds the slicing constraint parameters set. The parameters are set in THE SAME ORDER as the slicing constraint string is returned by getSlicingConstraint(...) method!
     * @param stmt the statement
     * @param parameterIndex ordinal parameter index of SQLStatement
     * @param pkNames the primary key names
     * @param pkVals the primary key values of last found row
     * @param orderNames the attributes (columns) given in order by
     * @param orderVals the value for the order by attributes of last found row
     * @param orderingDirection ordering direction
     * @param pagesize the pagesize (maximum rows per page), bound after the slicing constraint parameters. pagesize CANNOT be negative!
     * @return the same PreparedStatement with the slicing constraint parameters bound
     * @throws SQLException for any JDBC exception to be forwarded
     */
    protected final PreparedStatement bindSlicingConstraint(PreparedStatement stmt, int parameterIndex, String[] pkNames, String[] pkVals, String[] orderNames,
            String[] orderVals, String orderingDirection, int pagesize) throws SQLException {
        return bindSlicingConstraint(stmt, parameterIndex, pkNames, pkVals, orderNames, orderVals, orderingDirection, pagesize, true);
    }

    /**
     * Binds the slicing constraint parameters set. The parameters are set in THE SAME ORDER as the slicing constraint string is returned by getSlicingConstraint(...) method!
     * @param stmt the statement
     * @param parameterIndex ordinal parameter index of SQLStatement
     * @param pkNames the primary key names
     * @param pkVals the primary key values of last found row
     * @param orderNames the attributes (columns) given in order by
     * @param orderVals the value for the order by attributes of last found row
     * @param orderingDirection ordering direction
     * @param pagesize the pagesize (maximum rows per page), bound after the slicing constraint parameters. pagesize CANNOT be negative!
     * @param useSlicing true if slicing is used
     * @return the same PreparedStatement with the slicing constraint parameters bound
     * @throws SQLException for any JDBC exception to be forwarded
     */
    protected PreparedStatement bindSlicingConstraint(PreparedStatement stmt, int parameterIndex, String[] pkNames, String[] pkVals, String[] orderNames,
            String[] orderVals, String orderingDirection, int pagesize, boolean useSlicing) throws SQLException
    {
        if(useSlicing && orderVals!=null && orderNames!=null) { //Use where clause and slicing only if required
            String[] names = joinTwoStringArrays(orderNames, pkNames); //All filtration must be executed on those (var is for performance)
            String[] vals = new String[names.length]; //Filtration will be executed based on all values given already (var is for performance)
            System.arraycopy(orderVals, 0, vals, 0, orderVals.length);
            if(pkVals!=null && pkVals.length>0){
                int valPosCounter = orderVals.length;
                for(int i=0;valPosCounter<names.length && i<pkVals.length;i++){
                    if(names[valPosCounter].equals(pkNames[i])){
                        vals[valPosCounter]=pkVals[i];
                        valPosCounter++;
                    }
                }
            }

            //Filtration: (same in any case!)
            for(int i=0;i<names.length;i++){
                final boolean isLastElement = i==(names.length-1);                    //Is it the last element?
                if(vals[i]!=null){
                    stmt.setString(parameterIndex, vals[i]);
                    if (LOGGER.isLoggable(Level.FINE))
                        LOGGER.log(Level.FINE, "MOFDODS0125: bindSlicingConstraint.Variable # {0} set to {1}", new Object[] { parameterIndex, vals[i] });
                    parameterIndex++;
                }
                if(!isLastElement && vals[i]!=null){
                    stmt.setString(parameterIndex, vals[i]);
                    if (LOGGER.isLoggable(Level.FINE))
                        LOGGER.log(Level.FINE, "MOFDODS0126: bindSlicingConstraint.Variable # {0} set to {1}", new Object[] { parameterIndex, vals[i] });
                    parameterIndex++;
                }
            }

            stmt.setInt(parameterIndex, pagesize);
            if (LOGGER.isLoggable(Level.FINE))
                LOGGER.log(Level.FINE, "MOFDODS0127: bindSlicingConstraint.Variable # {0} set to {1}", new Object[] { parameterIndex, pagesize });
            parameterIndex++;

            return stmt;
        }
        else {
            stmt.setInt(parameterIndex, pagesize);
            if (LOGGER.isLoggable(Level.FINE))
                LOGGER.log(Level.FINE, "MOFDODS0124: bindSlicingConstraint.Variable # {0} set to {1}", new Object[] { parameterIndex, pagesize });
            return stmt;
        }
    }

    
    /**
     * Creates a subquery from a sql statement that could be used further in order to exctract a slice of the result set defined by the query. 
     * Notice the inline query name should be propagated in the main query for further openning.
     * @param sqlStatement the query to be sliced
     * @param inlineQueryName the inline query name cannot be null or empty String
     * @param pagesize the pagesize (maximum rows per page). pagesize>0 means normal pagesize (will bind variable for the pagesize).  pagesize=0 means pagesize=INFINITE (no parameter will be set). A negative pagesize is logged and reset to 0.
     * @return the constructed sliced query, not null
     */
    protected String slicedQuery(String sqlStatement, String inlineQueryName, int pagesize) {
        inlineQueryName=inlineQueryName.trim();
        
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("SELECT * FROM (\n\tSELECT ");
        strBuf.append(inlineQueryName);
        strBuf.append(".* FROM (\n");
        strBuf.append(sqlStatement);
        strBuf.append("\n\t) ");
        strBuf.append(inlineQueryName);
        strBuf.append("\n)");

        if(pagesize<0){
            pagesize=0;
            LOGGER.log(Level.SEVERE, "MOFDODS0059: pagesize was negative, reset automatically to 0");
        }

        //if pageSize==0 --> considered integer max
        if(pagesize>0)
            strBuf.append(" WHERE ROWNUM <= ?");

        return strBuf.toString();        
    }
    
    
    /**
     * Generates WHERE-clause based on Managed Entity Value
     * @param mev ManagedEntityValue template, may be null
     * @return query built based on the template object (one table), not null
     */
    protected final String getConstraintStringFromTemplate(ManagedEntityValue mev) {
        String results[] = null;
        SQLMap map = mev == null ? null : SQLMapManager.getInstance().getMap(mev.getClass());
        if (mev != null
            && (results = mev.getPopulatedAttributeNames()).length > 0) {
            String[] newAttrVals = getAttributeValuesStringArray(mev, results);
            return getConstraintString(" = ", map.getSQLAttributeNames(results), newAttrVals,
                    " AND ");
        } else
            return "";
    }
}

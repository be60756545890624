package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.StringConsts;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLMap;
import com.nokia.oss.ods.odssql.UpdateSQLStatementGenerator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;
import javax.sql.DataSource;

/**
 * Filter Tree Item Query Generator implementation for SQL queries. It takes
 * care of all the SQL Insert generation.
 * <p>
 * Extends the UpdateSQLStatementGenerator implementation.
 */
public class FilterTreeItemUpdateGenerator extends UpdateSQLStatementGenerator {

    private static final long serialVersionUID = 1L;
    /**
     * Variable for storing the attribute array
     */
    protected static SQLMap myAttributeMap = null;

    /**
     * This initial attributes, if not populated either all the attributes will
     * be selected or if populated - values will be selected.
     */
    protected String[] attrNames = null;

    protected int filterType = 0;

    /**
     * Default constructor
     */
    public FilterTreeItemUpdateGenerator() {
        initializeAttributes();
    }

    // Builds the mapping between SQL column names and attribute names
    private static synchronized void initializeAttributes() {
        // This map names the TI_UPDATE_TIMESTAMP column "timeStamp", unlike the query generators.
        // The static map is rebuilt on each construction.
        myAttributeMap = new SQLMap(new String[] { "TI_ID", "TI_PARENT_ID",
                        "TI_NAME", "TI_TYPE",
                        "TI_FILTER_ID", "TI_UPDATE_TIMESTAMP" },

                new String[] { "key", "parentFolder", "name",
                        "treeItemType", "fkFilterId", "timeStamp" });
    }

    /**
     * Chains to the default constructor so the attribute map is built.
     */
    public FilterTreeItemUpdateGenerator(String[] attributes) {
        this();
        this.attrNames = attributes;
    }
    
    public FilterTreeItemUpdateGenerator(String[] attributes, int type) {
        this(attributes);
        this.filterType = type;    
    }
/**
 * Returns the statement generated for update call
 *
 * @param mev ManagedEntityValueImpl Object, bean class of update mev
 * @return String 
 */
    @Override
    public String getUpdateStatement(ManagedEntityValueImpl mev) {
        StringBuffer buf = new StringBuffer();
        FilterTreeItemValue filterItem = (FilterTreeItemValue) mev;
        // The statements form one anonymous PL/SQL block, so both updates run in a single
        // execution. The placeholders are TI_NAME, TI_ID and, for filters only, DF_ID.
        buf.append("BEGIN ");
        // the update timestamp is always set to the current UTC time
        buf.append("UPDATE FM.FILTER_TREE_ITEM SET ");
        // A filter's update time is kept on its FM_FILTER row. A folder, or an item without a
        // filter id, has TI_UPDATE_TIMESTAMP set instead.
        if (isFilter(filterItem)) {
            buf.append("TI_NAME=? WHERE TI_ID=?; ");
            buf.append("UPDATE FM.FM_FILTER SET ");
            buf.append("DF_UPDATE_TIMESTAMP=SYS_EXTRACT_UTC(systimestamp) WHERE DF_ID=?; ");
        } else {
            buf.append("TI_NAME=?, TI_UPDATE_TIMESTAMP=SYS_EXTRACT_UTC(systimestamp) WHERE "
                    + "TI_ID=?; ");
        }
        buf.append("END;");
        return buf.toString();
    }
    
    /**
     * The mapper reads a NULL filter id as 0, so such items never count as filters here.
     */
    private boolean isFilter(FilterTreeItemValue mev){
        // assumption is that it can't be filter if fkfilterid isn't mapped to a filter
        return isFilterIdPopulated(mev) && mev.getFkFilterId() != 0;
    }

    /**
     * Binds data to the prepared statement
     * @param mev ManagedEntityValueImpl Object
     * @param stmt Prepared Statement object
     * @return PreparedStatement
     */
    @Override
    public PreparedStatement bindUpdateStatement(ManagedEntityValueImpl mev, PreparedStatement preparedStatement)
            throws SQLException {
        FilterTreeItemValue filterItem = (FilterTreeItemValue) mev;
        int index = 1;
        preparedStatement.setString(index++, filterItem.getName());
        preparedStatement.setLong(index++, filterItem.getKey().getPrimaryFilterTreeItemKey());
        // The third value is bound only for filters, matching the extra statement. Both methods
        // must see the same fkFilterId, or the placeholder count differs.
        if (isFilter(filterItem)) {
            preparedStatement.setLong(index, filterItem.getFkFilterId());
        }
        return preparedStatement;
    }

    /**
     * Returns the statement generated.
     *
     * @param mev - ManagedEntityValue Object
     * @return String 
     */
    @Override
    public String getInsertStatement(ManagedEntityValue mev) {

        StringBuffer buf = new StringBuffer();
        FilterTreeItemValue filterItem = (FilterTreeItemValue) mev;
        // With a populated fkFilterId, the insert leaves TI_UPDATE_TIMESTAMP out; otherwise it is
        // set to the current UTC time. Both forms have five placeholders.
        if (isFilterIdPopulated(filterItem)) {
            buf.append("INSERT INTO FM.FILTER_TREE_ITEM (TI_ID, TI_NAME, TI_PARENT_ID, TI_FILTER_ID, TI_TYPE) " 
                    + "VALUES(?,?,?,?,?)");
        } else {
            buf.append(
                    "INSERT INTO FM.FILTER_TREE_ITEM (TI_ID, TI_NAME, TI_PARENT_ID, TI_FILTER_ID, TI_TYPE, TI_UPDATE_TIMESTAMP) "
                    + "VALUES(?,?,?,?,?,SYS_EXTRACT_UTC(systimestamp))");
        }
        return buf.toString();
    }

    /**
     * Binds data to the prepared statement
     * 
     * @param mev
     *            - ManagedEntityValueImpl Object
     * @param sequence
     *            - sequence number from sequence generator
     * @param stmt
     *            - Prepared Statement object
     * @return PreparedStatement
     */
    @Override
    public PreparedStatement bindInsertStatement(ManagedEntityValueImpl mev, long sequence,
            PreparedStatement preparedStatement) throws SQLException {
        // The sequence value from getSequenceStatement becomes the new TI_ID.
        preparedStatement.setLong(1, sequence);
        preparedStatement.setString(2, ((FilterTreeItemValue) mev).getName());
        preparedStatement.setLong(3, ((FilterTreeItemValue) mev).getParentFolder().getPrimaryFilterTreeItemKey());
        // A folder gets a NULL filter id and type 2; a filter gets its filter id and type 1. The
        // key type must be one of these two, or placeholders 4 and 5 stay unbound.
        if (StringConsts.FILTER_FOLDER_VALUE_TYPE.value().equals(((FilterTreeItemValue) mev).getKey().getType())) {
             preparedStatement.setNull(4, Types.INTEGER);
             preparedStatement.setInt(5, 2);
        } else if(StringConsts.FILTER_VALUE_TYPE.value().equals(((FilterTreeItemValue) mev).getKey().getType())) {
             preparedStatement.setInt(4, ((FilterTreeItemValue) mev).getFkFilterId());
             preparedStatement.setInt(5, 1);
        }
        return preparedStatement;
    }
    /**
     * Returns the delete statement
     *
     * @param mev ManagedEntityValueImpl Object
     * @return Not Implemented. Here just for inherit the class.
     */

    @Override
    public String getDeleteStatement(ManagedEntityValueImpl mev) {
        // Delete and query-by-key statements are not supported by this generator, and each returns
        // null.
        return null;
    }

    /**
     * Returns the statement generated for querybykeys call
     *
     * @param mek array of ManagedEntityKey
     * @return Not Implemented. Here just for inherit the class.
     */
    @Override
    public String getQueryByKeysStatement(ManagedEntityKey[] meks) {
        return null;
    }

    /**
     * Returns the statement generated for querybykey call
     *
     * @return Not Implemented. Here just for inherit the class.
     */
    @Override
    public String getQueryByKeyStatement() {
        return null;
    }

    /**
     * Returns the statement for fetching the next sequence value.
     */
    @Override
    public String getSequenceStatement() {
        // Oracle sequence read through DUAL; each call yields one new key.
        return "SELECT FM.FILTER_S_TREE_ITEM.NEXTVAL FROM DUAL";

    }

    public void executeDeletion(DataSource dataSource, FilterTreeItemKey key) throws SQLException {
        PreparedStatement stmt = null;
        String delQuery = null;
        Connection conn = null;
        try {
            conn = getConnection(dataSource);
            // For a folder, the filters of its direct children are deleted first, because the
            // subquery reads the child rows; then the folder row itself is deleted. The child tree
            // item rows and deeper levels are not removed by these statements.
            if (StringConsts.FILTER_FOLDER_VALUE_TYPE.value().equals(key.getType())) {
                StringBuffer deleteString = new StringBuffer();
                deleteString.append("DELETE FROM FM.FM_FILTER WHERE DF_ID"
                        + " IN" + "(SELECT TI_FILTER_ID FROM FM.FILTER_TREE_ITEM WHERE "
                        + "TI_PARENT_ID=?)");
                stmt = conn.prepareStatement(deleteString.toString());
                stmt.setLong(1, key.getPrimaryFilterTreeItemKey());
                delQuery = deleteString.toString();
                stmt.executeUpdate();
                deleteString = new StringBuffer();
                deleteString.append("DELETE FROM FM.FILTER_TREE_ITEM WHERE TI_ID"
                        + "=?");
                stmt = conn.prepareStatement(deleteString.toString());
                stmt.setLong(1, key.getPrimaryFilterTreeItemKey());
                delQuery = deleteString.toString();
                stmt.executeUpdate();

            } else if (StringConsts.FILTER_VALUE_TYPE.value().equals(key.getType())) {
                StringBuffer deleteString = new StringBuffer();
                // The '=' comparison requires the subquery to return at most one row.
                deleteString.append(
                        "DELETE FROM FM.FM_FILTER WHERE DF_ID= (SELECT "
                                + "TI_FILTER_ID FROM FM.FILTER_TREE_ITEM WHERE TI_ID=?)");
                stmt = conn.prepareStatement(deleteString.toString());
                stmt.setLong(1, key.getPrimaryFilterTreeItemKey());
                delQuery = deleteString.toString();
                stmt.executeUpdate();
            }
        } catch (SQLException e) {
            throw new DBOperationException("Exception during execution of query");
        } finally {
            // Runs on every path. Any other key type opens and closes a connection without
            // executing anything.
            closePreparedStatement(stmt);
            if (conn != null && !conn.isClosed())
                conn.close();
        }
    }

    /**
     * Returns the connection from the given datasource
     *
     * @param FMdatasource
     * @return Connection 
     * @exception SQLExcetpion
     */
    protected Connection getConnection(DataSource ds) throws SQLException {
        // A null data source is reported as a DBOperationException rather than a
        // NullPointerException.
        if (ds == null) {
            throw new DBOperationException("cannot get connection from a null data source");
        } else {
            return ds.getConnection();
        }
    }

    /**
     * Closes the specified Prepared Statement
     *
     * @param PrepareStatement
     * @exception SQLException
     */
    protected void closePreparedStatement(PreparedStatement prpStmt) throws SQLException {
        PreparedStatement myPrpStmt = prpStmt;
        if (myPrpStmt != null) {
            myPrpStmt.close();
        }
    }
    
    boolean isFilterIdPopulated(FilterTreeItemValue filterItem) {
        return filterItem.isPopulated("fkFilterId");
    }
}

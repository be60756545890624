package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.ods.odssql.QueryByKeysSQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLMap;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.oss.ManagedEntityKey;

/**
 * Filter Tree Item query by keys generator implementation for SQL queries.
 * It takes care of the SQL query by key(s) generation.
 * <p>Extends the QueryByKeysSQLStatementGenerator implementation.
 */
public class FilterTreeItemQueryByKeysGenerator extends QueryByKeysSQLStatementGenerator {

    private static final long serialVersionUID = 1L;

    /**
     * Variable for storing the attribute array
     */
    protected static SQLMap myAttributeMap = null;

    /**
     * This initial attributes, if not populated either all the attributes will be selected
     * or if populated - values will be selected.
     */
    protected String[] attrNames = null;
    
    protected int filterType = 0;
   
    
    /**
     * Constructor
     */
    public FilterTreeItemQueryByKeysGenerator(String[] attributes, int filterType) {
        // The array is kept as given, not copied or sorted.
        this.attrNames = attributes;
        this.filterType = filterType;
        initializeAttributes();
    }

    // Builds the mapping between SQL column names and attribute names
    private synchronized static void initializeAttributes() {
        // The static map is rebuilt under the class lock on each construction and is shared by all
        // instances. The two arrays are parallel: the column at index i maps to the attribute at
        // index i. The timestamp expression marks the stored value as UTC and keeps the alias
        // DF_UPDATE_TIMESTAMP, the name deSerializeBlob reads.
        myAttributeMap = new SQLMap(
                   new String[] { "TI_ID",
                                  "TI_PARENT_ID",
                                  "TI_NAME",
                                  "TI_TYPE",
                                  "TI_FILTER_ID",
                                  "FROM_TZ(CAST (DF_UPDATE_TIMESTAMP AS TIMESTAMP), '+00:00') DF_UPDATE_TIMESTAMP",
                                  "DF_SERIALIZED_OBJECT" },

                   new String[] { "key",
                                  "parentFolder",
                                  "name",
                                  "treeItemType",
                                  "fkFilterId",
                                  "updateTimestamp",
                                  "filter" });
    }

    /**
     * Returns the statement generated for querybykeys call
     *
     * @param mek[].
     * @return String 
     */
    @Override
    public String getQueryByKeysStatement(ManagedEntityKey meks[]) {
        StringBuffer buf = new StringBuffer();
        buf.append("SELECT ");
        buf.append(super.joinStringArrayToString(this.myAttributeMap.getSQLAttributeNames(this.attrNames),", "));
        // Type 1 joins FM_FILTER so the DF_ columns exist. Other types read FILTER_TREE_ITEM only,
        // so their attributes must be limited to TI_ columns.
        if(filterType == 1) {
            buf.append(" FROM FM.FILTER_TREE_ITEM, FM.FM_FILTER WHERE TI_FILTER_ID=DF_ID AND ");
        }else {
            buf.append(" FROM FM.FILTER_TREE_ITEM WHERE ");
        }
        buf.append(getDefaultWhereClause(meks, "TI_ID"));
        // Rows come back in ascending key order, whatever the order of meks.
        buf.append(" ORDER BY TI_ID ASC");
        return buf.toString();
    }

    /**
     * Returns the statement generated for querybykey call
     *
     * @return String 
     */
    public String getQueryByKeyStatement() {
        StringBuffer buf = new StringBuffer();
        buf.append("SELECT ");
        buf.append(super.joinStringArrayToString(this.myAttributeMap.getSQLAttributeNames(this.attrNames),", "));
        if(filterType == 1) {
            buf.append(" FROM FM.FILTER_TREE_ITEM, FM.FM_FILTER WHERE TI_FILTER_ID=DF_ID AND TI_ID=?");
        } else {
            buf.append(" FROM FM.FILTER_TREE_ITEM WHERE TI_ID=?");
        }
        // A row with TI_ID 0 is never returned.
        buf.append(" AND TI_ID != 0");
        return buf.toString();
    }
    
    /**
     * Binds data to the prepared statement
     * 
     * @param mek
     *            - ManagedEntityKey
     * @param stmt
     *            - Prepared Statement obeject
     * @return PreparedStatement
     */
    @Override
    public PreparedStatement bindQueryByKeyStatement(ManagedEntityKey mek, PreparedStatement stmt)
            throws SQLException {

        // The key must be a FilterTreeItemKey; its value fills the single placeholder.
        long tiId = ((FilterTreeItemKey) mek).getPrimaryFilterTreeItemKey();

        stmt.setLong(1, tiId);

        return stmt;
    }

}

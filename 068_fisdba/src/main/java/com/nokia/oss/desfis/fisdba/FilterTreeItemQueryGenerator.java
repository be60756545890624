package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.StringConsts;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLMap;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;

import javax.oss.ManagedEntityValue;

/**
 * Filter Tree Item Query Generator implementation for SQL queries.
 * It takes care of all the SQL query generation.
 * <p>Extends the QuerySQLStatementGenerator implementation.
 */
public class FilterTreeItemQueryGenerator extends QuerySQLStatementGenerator {

    private static final long serialVersionUID = 1L;
    
    private static final String AND= "AND ";
    /**
     * Variable for storing the attribute array
     */
    protected static SQLMap ctiAttributeMap = null;

    /**
     * This initial attributes, if not populated either all the attributes will be selected
     * or if populated - values will be selected.
     */
    protected String[] attrNames = null;
    
    /**
     * FilterTreeItem passed as template
     */
    private FilterTreeItemValue template;
    
    /**
     * Constructor
     */
    public FilterTreeItemQueryGenerator(String[] attributes, FilterTreeItemValue template) {
        this.attrNames = attributes;
        this.template = template;
        initializeAttributes();
    }

    // Builds the mapping between SQL column names and attribute names
    private synchronized static void initializeAttributes() {
        // Unlike the query-by-keys map, the timestamp column is selected as stored, without a time
        // zone conversion.
        ctiAttributeMap = new SQLMap(
                new String[] { "TI_ID",
               "TI_PARENT_ID", "TI_NAME",
               "TI_TYPE","TI_FILTER_ID", 
               "DF_UPDATE_TIMESTAMP", "DF_SERIALIZED_OBJECT" },

                new String[] {  "key",
                "parentFolder", "name",
                "treeItemType", "fkFilterId", 
                "updateTimestamp", "filter" });
    }
    /**
     * Generates the base query statement.
     * 
     * @param attributes
     *            - attribute names to be queried
     * @return String 
     */
    @Override
    public String getFullQueryStatement(String[] attributes) {
        StringBuffer buf = new StringBuffer();
        buf.append("SELECT DISTINCT ");
        buf.append(super.joinStringArrayToString(this.ctiAttributeMap.getSQLAttributeNames(attributes),", "));
        
        // "WHERE 1=1" lets every later condition start with AND. FilterTreeItemValueImpl is
        // checked first, and only these two template classes add a FROM clause.
        if (template instanceof FilterTreeItemValueImpl) {
            buf.append(" FROM FM.FILTER_TREE_ITEM WHERE 1=1 ");
            
        }else if(template instanceof FilterValueImpl){
            buf.append(" FROM FM.FILTER_TREE_ITEM, FM.FM_FILTER WHERE TI_FILTER_ID=DF_ID ");
        }
        
        // Only populated key, name, fkFilterId and parentFolder become conditions; other populated
        // attributes are ignored.
        Map attributesMap = template.getAllPopulatedAttributes();
        Iterator attriter = attributesMap.keySet().iterator();
        while (attriter.hasNext()) {
            String iterVal = (String) attriter.next();
            String sqlName = this.ctiAttributeMap.getSQLAttributeName(iterVal);
            if (iterVal.equals("key")) {
                // Key 0 adds no TI_ID condition, but the key type still restricts TI_TYPE to 1 for
                // filters or 2 for folders.
                if (template.getKey().getPrimaryFilterTreeItemKey() != 0) {
                    buf.append(AND+sqlName + "="
                                    + template.getKey().getPrimaryFilterTreeItemKey());
                }
                if (StringConsts.FILTER_VALUE_TYPE.value().equals(template.getKey().getType())) {
                    buf.append(" AND TI_TYPE=1 ");
                }else if (StringConsts.FILTER_FOLDER_VALUE_TYPE.value().equals(template.getKey().getType())) {
                    buf.append(" AND TI_TYPE=2 ");
                }
            } else if (iterVal.equals("name")) {
                // Quotes in the name are doubled so they stay inside the SQL literal
                String name = template.getName();
                // The name is written into the SQL text, not bound; for example, it's is written
                // as 'it''s'. A null name becomes the literal 'null', not SQL NULL.
                buf.append(AND + sqlName + "=" + "'" + (name == null ? null : name.replace("'", "''"))
                        + "'");
            } else if (iterVal.equals("fkFilterId")) {
                // The id is quoted, as in TI_FILTER_ID='42', leaving the conversion to the
                // database.
                buf.append(AND + sqlName + "=" + "'"
                                + template.getFkFilterId() + "'");
            } else if (iterVal.equals("parentFolder")) {
                // A populated parentFolder must not be null.
                buf.append(AND + sqlName + "="
                                + template.getParentFolder()
                                        .getPrimaryFilterTreeItemKey());
            }
        }
                // Rows with TI_ID 0 are always excluded.
                buf.append(" AND TI_ID != 0");
        return buf.toString();

    }

    /**
     * Generates the slice query statement.
     * - not supported by Filter Tree Item, returns null
     * 
     * @param attributes
     *            - attribute names to be queried
     * @param lastMev
     *            - last fetched ManagedEntityValue
     * @param fetchSize
     *            - number of result for fetch
     * @return String 
     */
    @Override
    public String getSliceQueryStatement(String[] attributes, ManagedEntityValue lastMev, int fetchSize) {
        // Slicing is not supported, so callers get null.
        return null;
    }

	/**
     * Returns the count query statement.
     * @return String 
     */
	@Override
	public String getCountQueryStatement() {
	    StringBuffer buf = new StringBuffer();
        // Counts items with the same name, ignoring case, under one parent folder.
        buf.append("SELECT COUNT(*) FROM FM.FILTER_TREE_ITEM WHERE UPPER(TI_NAME)=UPPER(?)");
        buf.append(" AND TI_PARENT_ID=?");
         return buf.toString();
    }

	/**
     * Binds data to the prepared statement.
	 * @param stmt Prepared Statement.
	 * @return PreparedStatement
	 */
	@Override
    public PreparedStatement bindCountQueryStatement(PreparedStatement stmt) throws SQLException {
        // Values are bound in placeholder order: name, then parent key. The template must have a
        // parent folder.
        stmt.setString(1, template.getName());
        stmt.setLong(2, template.getParentFolder().getPrimaryFilterTreeItemKey());
        return stmt;
    }

}

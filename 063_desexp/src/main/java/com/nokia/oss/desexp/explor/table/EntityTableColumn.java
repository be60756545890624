package com.nokia.oss.desexp.explor.table;

import java.util.Properties;

import org.netbeans.swing.etable.ETable;
import org.netbeans.swing.etable.ETableColumn;

/**
 * The <code>EntityTableColumn</code> is extended class of <code>ETableColumn</code>.
 * This class provide method for delayed table column save & retrive.
 */

public class EntityTableColumn extends ETableColumn {
    
    private static final long serialVersionUID = 1L;
 
    /** constant prefix.
     */
    private static final String PROP_PREFIX = "ETableColumn-"; // NOI18N

    private static final String PROP_COLUMNATTRIBUTEKEY = "cloumnAttributeKey"; //NOI18N

    /** back reference to table proper casted so we can ask some questions.
     */
    private EntityTable myTable;    
    private String columnAttributeKey;
    
    /** Getter for propert cloumnAttributeKey.
     */
    public String getColumnAttributeKey() {
        return columnAttributeKey;
    }
    
    /** Setter for propert cloumnAttributeKey.
     */
    public void setColumnAttributeKey(String cloumnAttributeKey) {
        this.columnAttributeKey = cloumnAttributeKey;
    }
    
    /** Creates an instance of <code>EntityTableColumn</code> class.
     */
    public EntityTableColumn(int modelIndex, ETable table) {
        super(modelIndex, table);
        // The cast ties this column to EntityTable; built with any other ETable it throws
        // ClassCastException here.
        myTable = (EntityTable) table;
        
    }
    
    /** Answer if the column is sortable, nees to ask the model for
     * answer. Otherwise parent implementation 'll not give us chance
     * to do so.
     */
    public boolean isSortingAllowed() {
        // Whether a column can be sorted is decided by the EntityTableModel for this model index,
        // not by the column.
        EntityTableModel model = (EntityTableModel) myTable.getModel();
        return model.isColumnSortable(getModelIndex());
    }

    /** Persists the column properties, including the attribute key.
     */
    public void writeSettings(Properties p, int index, String propertyPrefix) {
        super.writeSettings(p, index, propertyPrefix);

        // With prefix "T" and index 3 the key is "TETableColumn-3-cloumnAttributeKey";
        // readSettings builds the same key, so the two must stay in step.
        String myPrefix = propertyPrefix + PROP_PREFIX + Integer.toString(index) + "-";
        // A null key is not written, so a column without an attribute key reads back as null.
        if (getColumnAttributeKey() != null) {
            p.setProperty(myPrefix + PROP_COLUMNATTRIBUTEKEY, getColumnAttributeKey());
        }
    }
    
    /** To allow load on demand also read excess columns
     */
    public void readSettings(Properties p, int index, String propertyPrefix) {
        super.readSettings(p, index, propertyPrefix);

        String myPrefix = propertyPrefix + PROP_PREFIX + Integer.toString(index) + "-";
        // A missing property gives null, and the column model leaves such columns alone as special
        // columns.
        setColumnAttributeKey(p.getProperty(myPrefix + PROP_COLUMNATTRIBUTEKEY)); 
    }
}

package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desexp.explor.table.EntityTableModel.AttributeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.table.TableColumn;

import org.netbeans.swing.etable.ETable;
import org.netbeans.swing.etable.ETableColumnModel;

/**
 * The <code>EntityTableColumnModel</code> is extended class of <code>ETableColumnModel</code>.
 * This class provide method for delayed table column retrive. 
 */

public class EntityTableColumnModel extends ETableColumnModel {

    /** To allow load on demand also read excess columns
     */
    public void readSettings(Properties p, String propertyPrefix, ETable table) {
        // The parent restores the saved columns first; the steps below then match them against the
        // current attribute map.
        super.readSettings(p, propertyPrefix, table);
        EntityTable entityTable = (EntityTable) table;

        Map<String, AttributeData> attributesKeyMap = entityTable.getAttributesKeymap();
        // With an empty attribute map the restored columns are kept as they are.
        if (!attributesKeyMap.isEmpty()) {

            // Copy map that holds current state of MDL attributes.
            Map<String, AttributeData> attributeMapCopy = new HashMap<String, AttributeData>(attributesKeyMap);

            // Get columns that should be removed. Method will delete every Column which is present in attributeCopyMap from
            // this list. There could be missconfigurad attributes (missing definition from XML mapping or definition is missing from the source)
            // but there still may be raw ones.
            List<TableColumn> toRemove = getColumnsToRemoveFromTableColumns(attributeMapCopy);
            // Columns are collected first and removed afterwards, so tableColumns is not changed
            // while it is being iterated.
            for (TableColumn tableColumn : toRemove) {
                removeColumn(tableColumn);
            }

            // Get columns that should be removed. Method will remove every Column which is present in attributeCopyMap from
            // this list. Should be empty after, nothing to worry otherwise.
            toRemove = getColumnsToRemoveFromHiddenColumns(attributeMapCopy);
            // This pass must come after the visible one: both remove matched keys from the copy,
            // so only attributes with no column yet are left for the last step.
            for (TableColumn tableColumn : toRemove) {
                hiddenColumns.remove(tableColumn);
            }
            
            // Add remaining missing attributes to hidden columns
            addColumnForNewAttributesToHiddenColumns(attributeMapCopy, entityTable);
        }
    }

    // Add missing attributes into hidden columns. AttributeMapCopy should now contain only attributes which define
    // newly available columns.
    private void addColumnForNewAttributesToHiddenColumns(Map<String, AttributeData> attributeMapCopy, EntityTable entityTable) {

        // Every column made here goes into the hidden columns, so a new attribute is never shown
        // until the user shows it.
        Set<String> keySet = attributeMapCopy.keySet();
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String columnKey = iterator.next();
            // Model index 0 is only temporary; updateColumn sets the real index from the attribute
            // data.
            EntityTableColumn column = (EntityTableColumn) entityTable.createColumn(0);
            AttributeData attributeData = attributeMapCopy.get(columnKey);
            updateColumn(column, attributeData);
            column.setColumnAttributeKey(columnKey);
            hiddenColumns.add(column);
        }

    }

    // Look through hidden columns and preserve only those that still point to valid
    // MDL attribute. Method remove matched columns from attribute copy list so at the
    // end there should be only those that weren't part of this columns.
    private List<TableColumn> getColumnsToRemoveFromHiddenColumns(Map<String, AttributeData> attributeMapCopy) {

        List<TableColumn> toBeRemoved = new ArrayList<TableColumn>();
        // Every hidden column must be an EntityTableColumn. A key already taken by a visible
        // column was removed from the copy, so a hidden column with that key is dropped.
        for (Object column : hiddenColumns) {
            EntityTableColumn hiddenColumn = (EntityTableColumn) column;
            String columnKey = hiddenColumn.getColumnAttributeKey();
            // The column is still available in MDL
            if (attributeMapCopy.containsKey(columnKey)) {
                AttributeData attributeData = attributeMapCopy.get(columnKey);
                updateColumn(hiddenColumn, attributeData);
                attributeMapCopy.remove(columnKey);
            }
            // Column need to be removed
            else {
                toBeRemoved.add(hiddenColumn);
            }
        }

        return toBeRemoved;

    }

    // Investigate which columns already exist and preserve only those that still point to valid
    // MDL attribute. Method remove matching columns from attribute copy list so at the
    // end there should be only those that weren't part of this columns.
    private List<TableColumn> getColumnsToRemoveFromTableColumns(Map<String, AttributeData> attributeMapCopy) {

        List<TableColumn> toBeRemoved = new ArrayList<TableColumn>();

        for (Iterator iterator = tableColumns.iterator(); iterator.hasNext();) {

            EntityTableColumn column = (EntityTableColumn) iterator.next();
            String columnKey = column.getColumnAttributeKey();
            // Columns without an attribute key are kept and not updated.
            if (columnKey != null) { // excluded special columns
                // The column is still available in MDL
                if (attributeMapCopy.containsKey(columnKey)) {
                    AttributeData attributeData = attributeMapCopy.get(columnKey);
                    updateColumn(column, attributeData);
                    attributeMapCopy.remove(columnKey);
                }
                // Column need to be removed
                else {
                    toBeRemoved.add(column);
                    // Dropped from sortedColumns here, so sorting no longer refers to a column
                    // that is about to be removed.
                    sortedColumns.remove(column);
                }
            }
        }

        return toBeRemoved;

    }

    // Update content of given table column to be on same spot as it display information
    // is present in MDL.
    private void updateColumn(EntityTableColumn hiddenColumn, AttributeData attributeData) {
        String newHeaderValue = attributeData.getColumnName();
        int index = attributeData.getIndex();
        // Index and header come from AttributeData, so a saved column follows its attribute even
        // if the model order has changed.
        hiddenColumn.setModelIndex(index);
        hiddenColumn.setHeaderValue(newHeaderValue);
    }

}

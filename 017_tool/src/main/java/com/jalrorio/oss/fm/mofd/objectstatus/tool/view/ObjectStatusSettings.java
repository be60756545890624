package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusConstants;

import java.util.Properties;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The settings of one object status tool: the tool's properties (its layer attributes and last
 * search) and its table's layout, i.e. the visible columns in their order and their widths, under
 * the keys that the tree table model and the tree table read when the tool is built again.
 */
class ObjectStatusSettings {

    private final ObjectStatusTool tool;

    ObjectStatusSettings(ObjectStatusTool tool) {
        this.tool = tool;
    }

    /**
     * Gives the tool the settings that writeSettings wrote; a tool restored without properties
     * gets them as its properties.
     */
    void readSettings(Properties settings) {
        Properties properties = tool.getProperties();
        if (properties == null) {
            properties = new Properties();
            tool.setProperties(properties);
        }
        properties.putAll(settings);
    }

    void writeSettings(Properties settings) {
        if (tool.getProperties() != null) {
            settings.putAll(tool.getProperties());
        }
        writeTableSettings(settings);
    }

    /**
     * Writes the column names in view order after the objects column, joined by the column names
     * delimiter (the objects column, always first, leads), and each column's width under its name
     * without white space, as the tree table reads it.
     */
    void writeTableSettings(Properties settings) {
        ObjectStatusTreeTable treeTable = tool.getTreeTable();
        if (treeTable == null) {
            return;
        }
        TableColumnModel columnModel = treeTable.getColumnModel();
        StringBuilder visibleColumns = new StringBuilder(ObjectStatusConstants.OBJECTS_COLUMN);
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumn column = columnModel.getColumn(i);
            String name = String.valueOf(column.getHeaderValue()).replaceAll("\\s+", "");
            if (column.getModelIndex() != 0) {
                visibleColumns.append(ObjectStatusConstants.COLUMN_NAMES_DELIMETER).append(getAttributeName(column));
            }
            settings.setProperty(ObjectStatusConstants.COLUMN_WIDTH_PREFIX + name, String.valueOf(column.getWidth()));
        }
        settings.setProperty(ObjectStatusConstants.VISIBLE_COLUMNS, visibleColumns.toString());
    }

    /** The display name of the attribute a column shows, by which the model finds it again. */
    private String getAttributeName(TableColumn column) {
        return tool.getTreeTableModel().getVisibleAttributes().get(column.getModelIndex() - 1).getDisplayName();
    }
}

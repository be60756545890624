/*
 * Swing table model that shows a list of RowModel rows through columns described by
 * ColumnAttribute metadata. Column headers, classes and editability all come from that metadata.
 * Each cell is fetched from its row using the column's name as the attribute key, so in rows built
 * on AbstractRowModel an unsupported column name throws IllegalArgumentException. The lists are
 * kept as given, and addRows and clear change the row list in place and fire the matching table
 * events.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.model;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.util.RuleAnalyzerHelper;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.ColumnAttribute;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

/**
 * 
 *
 * RULE ANALYZER TABLE RESULTS TABLE MODEL
 * 
 */
public class RuleAnalyzerTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 4945489134521146816L;

    private static final Logger LOGGER = Logger.getLogger(RuleAnalyzerTableModel.class.getName());

    private List<ColumnAttribute> columns;

    private List<RowModel> rows;

    public RuleAnalyzerTableModel(List<ColumnAttribute> columns, List<RowModel> rows) {
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public String getColumnName(int columnIndex) {
        // The header text is resolved through RuleAnalyzerHelper, using the column's display name
        // as the lookup key.
        return RuleAnalyzerHelper.getPropertyValue(columns.get(columnIndex).getDisplayName());
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {

        Class<?> classType = null;

        try {

            // The Java type must be a fully qualified class name. If it cannot be loaded, the
            // error is logged and null is returned as the column class.
            classType = (Class.forName(columns.get(columnIndex)
                    .getJavaType()));

        } catch (ClassNotFoundException e) {
            LOGGER.log(Level.SEVERE,
                    "ClassNotFoundException",
                    e);
        }

        return classType;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columns.get(columnIndex).isEditable();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return rows.get(rowIndex).getAttributeValue(columns.get(columnIndex).getName());
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        String columnName = columns.get(columnIndex).getName();
        rows.get(rowIndex).setAttributeValue(columnName, aValue);
        // Firing the cell update lets listening views repaint the edited cell.
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    public RowModel getRowAt(int rowIndex) {
        return rows.get(rowIndex);
    }

    public void addRows(List<RowModel> newRows) {
        // The start index is taken before adding. For example, 3 existing rows plus 2 new ones
        // fire an insert for rows 3 to 4, while an empty list fires nothing.
        int rowsStartingIndex = this.rows.size();
        this.rows.addAll(newRows);
        // the last row index of the event is inclusive
        if (this.rows.size() > rowsStartingIndex) {
            fireTableRowsInserted(rowsStartingIndex, this.rows.size() - 1);
        }
    }
    
    public void clear() {
        // The count is taken before clearing. For example, 5 rows fire a delete for rows 0 to 4,
        // while an empty table fires nothing.
        int rowCount = this.rows.size();
        this.rows.clear();
        if (rowCount > 0) {
            fireTableRowsDeleted(0, rowCount - 1);
        }
    }
}

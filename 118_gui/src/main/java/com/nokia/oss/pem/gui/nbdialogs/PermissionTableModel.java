package com.nokia.oss.pem.gui.nbdialogs;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Rows of system permissions (SystemPermissionNode) shown in a PermissionTable. Every column of a
 * row holds the row's node; the column renderers pick context root, object and operation from it.
 */
public class PermissionTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private static final String[] COLUMNS = { "Context root", "Permission Object", "Permission Operation" };

    private final List<Object> rows = new ArrayList<Object>();

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    public Object getValueAt(int row, int column) {
        return rows.get(row);
    }

    public void addRow(Object row) {
        rows.add(row);
        fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
    }

    public void removeRow(int row) {
        rows.remove(row);
        fireTableRowsDeleted(row, row);
    }

    /**
     * The rows themselves, not a copy.
     */
    public List<Object> getDataVector() {
        return rows;
    }
}

package com.jalrorio.oss.opmprt.opmprd.tool;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer of the operations tables: a cell is aligned as its column's header is.
 */
public class ProgressTrackerCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setHorizontalAlignment(ProgressTrackerAlignmentUtility.getHeaderAlignment(table.getColumnName(column)));
        return this;
    }
}

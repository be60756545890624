package com.jalrorio.oss.opmprt.opmprd.tool;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Header renderer of the operations tables: the table header's own look, aligned as
 * {@link ProgressTrackerAlignmentUtility} configures the column.
 */
public class ProgressTrackerHeaderRenderer implements TableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component component = table.getTableHeader().getDefaultRenderer()
                .getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (component instanceof JLabel) {
            ((JLabel) component).setHorizontalAlignment(
                    ProgressTrackerAlignmentUtility.getHeaderAlignment(String.valueOf(value)));
        }
        return component;
    }
}

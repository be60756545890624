package com.jalsalor.widgets.table;

import com.jalsalor.widgets.tristatecheckbox.TristateCheckBox;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a {@link TristateValue} cell as a tristate check box: ALL selected, PARTIAL pending,
 * NONE neither.
 */
public class TristateCheckBoxRenderer extends TristateCheckBox implements TableCellRenderer {

    private static final long serialVersionUID = 1L;

    public TristateCheckBoxRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorderPainted(false);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        setEnabled(table.isEnabled());
        setTristateValue(this, value);
        return this;
    }

    /**
     * Shows the given cell value on a tristate check box; a value that is no TristateValue shows as NONE.
     */
    static void setTristateValue(TristateCheckBox checkBox, Object value) {
        checkBox.setSelected(value == TristateValue.ALL);
        checkBox.setPending(value == TristateValue.PARTIAL);
    }
}

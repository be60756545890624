/*
 * Edits table cells with a check box centered in the cell. When that check box is a
 * TristateCheckBox and the cell holds a TristateValue, the renderer's helper shows all three
 * states on it.
 */
package com.jalsalor.widgets.table;

import com.jalsalor.widgets.tristatecheckbox.TristateCheckBox;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Cell editor on a check box that also edits {@link TristateValue} cells when the check box is a
 * {@link TristateCheckBox}.
 */
public class PDefaultCellEditor extends DefaultCellEditor {

    private static final long serialVersionUID = 1L;

    public PDefaultCellEditor(JCheckBox checkBox) {
        super(checkBox);
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        Component component = super.getTableCellEditorComponent(table, value, isSelected, row, column);
        // The tristate value replaces whatever checked state super set, and the editor is painted
        // with the table's selection background whatever isSelected is.
        if (component instanceof TristateCheckBox && value instanceof TristateValue) {
            TristateCheckBoxRenderer.setTristateValue((TristateCheckBox) component, value);
            component.setBackground(table.getSelectionBackground());
        }
        return component;
    }
}

package com.nokia.oss.monfmt.fmtevl.sound;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JSeparator;

/**
 * Combo box whose items may hold a {@link JSeparator}: it is drawn as a line between the items
 * and cannot be selected (the selection stays where it was).
 */
public class ComboBoxForSeparator extends JComboBox {

    public ComboBoxForSeparator(Object[] items) {
        super(items);
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                if (value instanceof JSeparator) {
                    return (JSeparator) value;
                }
                return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            }
        });
    }

    public void setSelectedItem(Object item) {
        if (!(item instanceof JSeparator)) {
            super.setSelectedItem(item);
        }
    }
}

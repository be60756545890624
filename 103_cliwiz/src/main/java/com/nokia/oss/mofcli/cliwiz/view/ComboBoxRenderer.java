package com.nokia.oss.mofcli.cliwiz.view;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Renderer of the wizard's release combo box: the release under the mouse or the keyboard is
 * also shown as the list's tooltip, so that a release too long for the box can be read.
 */
class ComboBoxRenderer extends BasicComboBoxRenderer {

    private static final long serialVersionUID = 1L;

    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        String text = (value == null) ? "" : value.toString();
        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
            // Index -1 is the closed combo's own display, which has no list row.
            if (-1 < index) {
                list.setToolTipText(text);
            }
        } else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }
        setFont(list.getFont());
        setText(text);
        return this;
    }
}

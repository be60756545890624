/*
 * Table cell renderer that shows a SystemPermissionNode as its context root text and renders any
 * other value the default way.
 */
package com.nokia.oss.pem.gui.utils;

import com.nokia.oss.pem.gui.nodes.SystemPermissionNode;

import javax.swing.table.DefaultTableCellRenderer;

public class CtxRootRenderer extends DefaultTableCellRenderer {

    @Override
    public void setValue(Object value) {
        if (value instanceof SystemPermissionNode) {
            SystemPermissionNode node = (SystemPermissionNode) value;
            this.setText(node.getCtxRoot());
        } else {
            super.setValue(value);
        }
    }
}

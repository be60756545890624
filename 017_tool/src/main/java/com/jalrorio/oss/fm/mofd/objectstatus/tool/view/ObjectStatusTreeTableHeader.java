package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The header of the object status table: its tool tip is the one its renderer gives the column
 * under the mouse (the attribute's description), else the column's name.
 */
public class ObjectStatusTreeTableHeader extends JTableHeader {

    private static final long serialVersionUID = 3043620817683452209L;

    public ObjectStatusTreeTableHeader(TableColumnModel columnModel) {
        super(columnModel);
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        String tip = super.getToolTipText(event);
        int column = columnAtPoint(event.getPoint());
        if ((tip == null || tip.isEmpty()) && column >= 0) {
            Object header = getColumnModel().getColumn(column).getHeaderValue();
            tip = header != null ? header.toString() : null;
        }
        return tip;
    }
}

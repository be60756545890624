package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.ColumnAttribute;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.List;

import javax.swing.table.JTableHeader;

/**
 * Shows the description of the column under the mouse as the table header's tool tip.
 */
public class TableHeaderMouseMotionAdapter extends MouseMotionAdapter {

    private List<ColumnAttribute> columns;
    private JTableHeader header;

    /**
     * Sets the columns, in model order, whose descriptions the header shows.
     */
    public void setToolTip(List<ColumnAttribute> columns, JTableHeader header) {
        this.columns = columns;
        this.header = header;
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        if (columns == null || header == null || header.getTable() == null) {
            return;
        }
        String toolTip = null;
        int viewColumn = header.columnAtPoint(event.getPoint());
        if (viewColumn >= 0) {
            int modelColumn = header.getTable().convertColumnIndexToModel(viewColumn);
            if (modelColumn >= 0 && modelColumn < columns.size()) {
                toolTip = columns.get(modelColumn).getDescription();
            }
        }
        header.setToolTipText(toolTip);
    }
}

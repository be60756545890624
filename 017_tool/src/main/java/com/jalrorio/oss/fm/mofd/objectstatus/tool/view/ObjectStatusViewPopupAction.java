/*
 * Opens the object status popup from the keyboard: it finds the lead selected row and column of
 * the tree table and takes the bottom-left corner of that cell. It then posts an OpenPopupRequest
 * with that point and the event source to the Swing event thread.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.jalsalor.widgets.treetable.TreeTable;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * This action is used to handle keyboard inputs 
 * 
 *
 */
public class ObjectStatusViewPopupAction extends AbstractAction {

    private static final long serialVersionUID = -547886201465956194L;
    private String objectType;
    private TreeTable treeTable;

    public ObjectStatusViewPopupAction(String objectType, TreeTable treeTable) {
        this.objectType = objectType;
        this.treeTable = treeTable;

    }

    @Override
    public void actionPerformed(ActionEvent event) {
        int selectionIndex = treeTable.getSelectionModel().getLeadSelectionIndex();
        int columnIndex = treeTable.getColumnModel().getSelectionModel().getLeadSelectionIndex();
        // includeSpacing true counts intercell spacing, and y plus height is the cell's bottom
        // edge, e.g. a cell at y 40 with height 20 anchors the popup at y 60, just under it.
        Rectangle rectangle = treeTable.getCellRect(selectionIndex, columnIndex, true);
        ObjectStatusEventData eventData = new ObjectStatusEventData((JComponent) event.getSource(), rectangle.x, rectangle.y + rectangle.height);
        // Posted with invokeLater so the popup opens after the current key event has been handled.
        SwingUtilities.invokeLater(new OpenPopupRequest(eventData, treeTable, objectType));
    }
}

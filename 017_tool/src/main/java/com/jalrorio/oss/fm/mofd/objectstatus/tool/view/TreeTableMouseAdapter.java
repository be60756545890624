/*
 * Right-clicks on a tree table select rows and then queue a popup request. A press selects the
 * clicked row, or widens the current selection with that row when both modifier keys are held. A
 * release queues an OpenPopupRequest on the Swing event thread, carrying the click's source and
 * coordinates, the table and the object type.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.jalsalor.widgets.treetable.TreeTable;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class TreeTableMouseAdapter extends MouseAdapter {
	private String objectType;
	private TreeTable treeTable;

	public TreeTableMouseAdapter(String objectType, TreeTable treeTable) {
		this.objectType = objectType;
		this.treeTable = treeTable;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			// both shift and control must be held to extend the selection
			int shiftOrControlDownMask = InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK;
			int selectedRow = treeTable.rowAtPoint(e.getPoint());
			ObjectStausListSelectionModel selectionModel = (ObjectStausListSelectionModel) treeTable
					.getSelectionModel();
			// The new range covers the old selection and the clicked row, so with rows 3 to 5
			// selected, a click on row 8 selects 3 to 8, and a click on row 1 selects 1 to 5.
			if ((e.getModifiersEx() & shiftOrControlDownMask) == shiftOrControlDownMask) {
				int maxRow = Math.max(selectedRow, selectionModel.getMaxSelectionIndex());
				int minRow = Math.min(selectedRow, selectionModel.getMinSelectionIndex());
				selectionModel.setSelectionInterval(minRow, maxRow);
			} else {
				selectionModel.setSelectionInterval(selectedRow, selectedRow);
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			ObjectStatusEventData eventData = new ObjectStatusEventData((JComponent) e.getSource(), e.getX(), e.getY());
			// invokeLater runs the popup request after the current mouse event has been handled.
			SwingUtilities.invokeLater(new OpenPopupRequest(eventData, treeTable, this.objectType));
		}
	}

}

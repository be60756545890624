package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.swing.etable.ETable;

/**
 * Listener class for navigating to required area on selection of properties table row.
 *
 */
public class AlarmPropertiesETableListSelectionListener implements ListSelectionListener {
	
	/**
	 * Scrolls the parent panel so the selected cell of the properties table is visible.
	 */
	private ETable propertiesTable;
	private DFPanel parentPanel;

	public AlarmPropertiesETableListSelectionListener(
			final ETable propertiesTable, final DFPanel parentPanel) {
		this.propertiesTable = propertiesTable;
		this.parentPanel = parentPanel;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		alignViewingArea(propertiesTable);

	}

	private void alignViewingArea(ETable propertiesTable) {
		final Rectangle rect = getSelectedCellRect(propertiesTable);
		// The cell rectangle is in table coordinates. Only its location is converted to panel
		// coordinates; its size is kept.
		parentPanel.scrollRectToVisible(new Rectangle(convertPointWRTParentPanel(propertiesTable, rect),new Dimension(rect.width,rect.height)));
	}

	/**
	 * @param resultTable
	 * @param rect
	 * @return location of the rectangle in the parent panel's coordinates
	 */
	protected Point convertPointWRTParentPanel(
			final ETable resultTable, final Rectangle rect) {
		// Protected so subclasses can change the coordinate conversion.
		return SwingUtilities.convertPoint(resultTable, rect.getLocation(), parentPanel);
	}

	/**
	 * @param etable
	 * @return bounds of the selected cell, using the first column if none is selected
	 */
	private Rectangle getSelectedCellRect(final ETable etable) {
		// With no selected column, column 0 is used.
		int selectedColumn = etable.getSelectedColumn() == -1 ? 0 : etable.getSelectedColumn();
		return etable.getCellRect(etable.getSelectedRow(), selectedColumn, true);
	}
}

package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.swing.etable.ETable;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Listener manages the action to be performed on selection in the table. It
 * also handles the enablement and disablement of the toolBar when a particular
 * row is selected.
 * 
 *         The listener is attached as SelectionListener to the rule table.
 * 
 */
public class ResultTableListSelectionListener implements
		ListSelectionListener {
	/**
	 * Compared with the properties window's name; when they are equal, the window is not
	 * refreshed.
	 */
	private static final String NO_PROPERTIES = NbBundle.getMessage(
			RuleAnalyzerTool.class, "RuleAnalyzerTool.PropertySheetToolName");
	private static final String PROPERTY_TOOL_COMPONENT_NAME = "PropertiesToolTopComponent";
	private ETable resultsTable;
	private RuleAnalyzerOutputPanel ruleAnalyzerOutputPanel;
	private DFPanel parentPanel;

	/**
	 * Create a <code>ResultTableListSelectionListener</code> with output panel
	 * and results table
	 * 
	 * @param ruleAnalyzerOutputPanel
	 *            The output panel holding the buttons
	 * @param resultsTable
	 *            The results table
	 * @param parentPanel
	 *            Panel to scroll rectangle
	 */
	public ResultTableListSelectionListener(
			RuleAnalyzerOutputPanel ruleAnalyzerOutputPanel,
			ETable resultsTable, DFPanel parentPanel) {
		this.ruleAnalyzerOutputPanel = ruleAnalyzerOutputPanel;
		this.resultsTable = resultsTable;
		this.parentPanel = parentPanel;
	}

	/**
	 * Enables the buttons only for a single selected row that is not a default
	 * rule; a single selected default rule shows the warning label. The
	 * parentPanel is scrolled to make the selected cell visible, and the
	 * properties sheet is refreshed.
	 * 
	 * @param selectionEvent
	 *            The <code>ListSelectionEvent</code> event
	 */
	public void valueChanged(ListSelectionEvent selectionEvent) {
		// Buttons and warning are reset on every event, so only a settled selection can enable
		// them again.
		ruleAnalyzerOutputPanel.disableButtons();
		ruleAnalyzerOutputPanel.getWarningLabel().setVisible(false);

		// isRowSelected is true when no row is selected, so this branch runs only after the
		// selection has settled on at least one row.
		if ((!selectionEvent.getValueIsAdjusting()) && !isRowSelected()) {
			if (isValidSelection()) {
				ruleAnalyzerOutputPanel.enableButtons();
				ruleAnalyzerOutputPanel.getWarningLabel().setVisible(false);
			} else {
				ruleAnalyzerOutputPanel.disableButtons();

				// The warning appears only for a single default-rule row; a multi-row selection
				// shows nothing.
				enableWarningLabel();
			}

			alignViewingArea(resultsTable);
		}
		/*
		 * Refresh the properties sheet for any selection or non selection of
		 * Rule.
		 */
		disablePropertiesSheet();

	}

	private boolean isRowSelected() {
		// A model index of -1 means no row is selected.
		int selectedRowModelIndex = resultsTable.convertRowIndexToModel(
				resultsTable.getSelectedRow());
		boolean result = false;
		if (selectedRowModelIndex == -1) {
			result = true;
		}
		return result;
	}

	private void enableWarningLabel() {
		if (isSingleSelection()) {
			ruleAnalyzerOutputPanel.getWarningLabel().setVisible(true);
		} else {
			ruleAnalyzerOutputPanel.getWarningLabel().setVisible(false);
		}
	}

	/**
	 * Closing and reopening the open properties window refreshes its contents. This is skipped
	 * when the window is closed or already shows the "no properties" name.
	 */
	private void disablePropertiesSheet() {

		TopComponent propertySheetTopComponent = getPropertyToolTopComponent();
		if (propertySheetTopComponent.isOpened()) {
			if (!propertySheetTopComponent.getName().equals(NO_PROPERTIES)) {
				propertySheetTopComponent.close();
				propertySheetTopComponent.open();
			}
		}
	}

	protected TopComponent getPropertyToolTopComponent() {
		return WindowManager.getDefault()
				.findTopComponent(PROPERTY_TOOL_COMPONENT_NAME);
	}

	private boolean isValidSelection() {
		return isSingleSelection() && !isDefaultRule();
	}

	/**
	 * An empty table counts as a default rule, so the buttons stay disabled. Each row's
	 * "defaultRule" value must be a non-null Boolean.
	 */
	private boolean isDefaultRule() {
		RuleAnalyzerTableModel model = (RuleAnalyzerTableModel) resultsTable
				.getModel();
		if (model.getRowCount() > 0) {
			int selectedRowIndex = resultsTable.getSelectedRow();
			int selectedRowModelIndex = resultsTable
					.convertRowIndexToModel(selectedRowIndex);
			RowModel selectedRow = model.getRowAt(selectedRowModelIndex);
			return (Boolean) selectedRow
					.getAttributeValue("defaultRule");
		}

		return true;
	}

	private boolean isSingleSelection() {
		return resultsTable.getSelectedRowCount() == 1;
	}

	private void alignViewingArea(ETable resultTable) {
		// Obtain the selected cell's boundary
		Rectangle rect = getSelectedCellRect(resultTable);

		// Align the starting point of visual area with respect to the
		// parent panel
		parentPanel.scrollRectToVisible(new Rectangle(
				convertPointWRTParentPanel(resultTable, rect),
				new Dimension(rect.width, rect.height)));
	}

	/**
	 * Maps the cell origin from table coordinates into parentPanel's, since parentPanel does the
	 * scrolling.
	 */
	protected Point convertPointWRTParentPanel(ETable resultTable,
			Rectangle rect) {
		return SwingUtilities.convertPoint(resultTable, rect.getLocation(),
				parentPanel);
	}

	/**
	 * The method returns the Rectangle indicating the boundary of the selected
	 * cell
	 * 
	 * @param etable
	 *            which cells need to be fetched
	 * @return <code>Rectangle</code> object representing the rectangular area
	 */
	private Rectangle getSelectedCellRect(ETable etable) {
		// With no selected column, column 0 is used so the row is still scrolled into view.
		int selectedColumn = etable.getSelectedColumn() == -1 ? 0 : etable
				.getSelectedColumn();
		return etable.getCellRect(etable.getSelectedRow(), selectedColumn, true);
	}
}

/*
 * Builds a bordered panel that shows finished operations in a read-only, sortable table inside a
 * scroll pane. The constructor wraps a CompletedOperationTable in an OperationViewTableController,
 * registers that controller's listeners, and sorts the table by end time. Callers turn each
 * OperationStatusModel into an eight-cell row with constructRowData and then pass it to
 * addRowToPanel. The row's two button cells carry listeners that point back to this panel and to
 * the OperationDetailsController. dispose deregisters the table controller's listeners.
 */
package com.jalrorio.oss.opmprt.opmprd.tool;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFTableCellRendererButton;
import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.util.Arrays;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

import org.netbeans.swing.etable.ETable;
import org.openide.util.NbBundle;

/**
 * 
 * JPanel containing the operation details table.
 * 
 */
public class CompletedOperationsPanel extends JPanel {
	/**
	 * Separates several distinguished names packed into one string, e.g. "A//B".
	 */
	private static final String DELIMITER = "//";
	private static final long serialVersionUID = 1L;
	private static final int NUMBER_OF_COLUMNS = 8;
	private ETable completedOperationsTable;
	private OperationViewTableController completedOperationsTableController;
	private OperationDetailsController myController;
	private Logger log = Logger.getLogger(CompletedOperationsPanel.class
			.getName());
	private static final String OPERATION_ID = NbBundle.getMessage(
			OperationDetailsTool.class, "OperationHistory.operationId");
	private static final String OPERATION_NAME = NbBundle.getMessage(
			OperationDetailsTool.class, "OperationHistory.operationName");
	private static final String OPERATION_START_TIME = NbBundle.getMessage(
			OperationDetailsTool.class, "OperationHistory.operationStartTime");
	private static final String OPERATION_END_TIME = NbBundle.getMessage(
			OperationDetailsTool.class, "OperationHistory.operationEndTime");
	private static final String OPERATION_STATUS = NbBundle.getMessage(
			OperationDetailsTool.class, "OperationHistory.operationStatus");
	private static final String DETAILS = NbBundle.getMessage(
			OperationDetailsTool.class, "OperationHistory.details");
	private static final String OBJECT_DN = NbBundle.getMessage(
			OperationDetailsTool.class, "OperationHistory.objectDN");
	private static final String USER_NAME = NbBundle.getMessage(
			OperationDetailsTool.class, "OperationHistory.userName");
	/**
	 * This order fixes the model index of every cell built in constructRowData.
	 * CompletedOperationTable relies on index 1 for the DN button and 7 for the log button, and
	 * its header tooltip reads this array by model index.
	 */
	public static final String[] COLUMN_HEADERS = { OPERATION_ID, OBJECT_DN,
			OPERATION_NAME, OPERATION_START_TIME, OPERATION_END_TIME,
			OPERATION_STATUS, USER_NAME, DETAILS };

	private static final String COMPLETED_SUCCESS = NbBundle.getMessage(
			OperationDetailsTool.class, "OperationHistoryTable.operationSuccess");

	private static final String COMPLETED_FAILURE = NbBundle.getMessage(
			OperationDetailsTool.class, "OperationHistoryTable.operationError");

	/**
	 * Found by matching the header text, so it follows any reordering of COLUMN_HEADERS; with the
	 * order above it is 4.
	 */
	private static final int OPERATION_END_TIME_COLUMN_INDEX = Arrays.asList(
			COLUMN_HEADERS).indexOf(OPERATION_END_TIME);

	/**
	 * Constructs a panel.
	 * 
	 */
	public CompletedOperationsPanel(OperationDetailsController controller) {
		super(new BorderLayout());
		super.setName("Operations History Table Panel");

		int preferredTableHeight = 200;
		int preferredTableWidth = 400;
		setBorder(BorderFactory.createEtchedBorder());
		// The controller is built on the table, and both must exist before registerListeners and
		// the sort, so these steps cannot be reordered.
		completedOperationsTable = customizeETable();
		completedOperationsTable.setFullyNonEditable(true);
		completedOperationsTable.setPreferredScrollableViewportSize(new Dimension(
				preferredTableWidth, preferredTableHeight));
		completedOperationsTableController = new OperationViewTableController(
				completedOperationsTable);
		// A null set makes the table inherit its backward focus traversal keys from its parent
		// instead of using its own.
		completedOperationsTable.setFocusTraversalKeys(
				KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
		registerListeners();
		// Sorts on the end-time column, descending, as the first sort rank.
		completedOperationsTable.setColumnSorted(
				OPERATION_END_TIME_COLUMN_INDEX, false, 1);

		// Must be set before constructRowData runs, because every Show Log button's listener
		// receives this controller.
		this.myController = controller;
		removeLastRowIfLimitIsReached();
		addCompletedOperationsTableToPanel();
	}

	/**
	 * Adds completedOperationsTable to Panel.
	 */
	void addCompletedOperationsTableToPanel() {
		// The vertical scroll bar is always shown; the horizontal one appears only when the
		// columns overflow.
		add(new JScrollPane(completedOperationsTable,
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));
	}

	/**
	 * 
	 * @return ETable
	 */
	ETable customizeETable() {
		// The table subclass keeps its own renderers on the DN and Show Log columns (model indices
		// 1 and 7) so their buttons are drawn.
		return new CompletedOperationTable(new OperationViewTableModel(
				COLUMN_HEADERS, 30000));
	}

	/**
	 * Registers the table controller's listeners.
	 */
	void registerListeners() {
		completedOperationsTableController.registerListeners();

	}

	/**
	 * Sets the controller.
	 * 
	 * @param completedOperationsTableController
	 *            OperationViewTableController
	 */
	public void setCompletedOperationsTblCntr(
			OperationViewTableController completedOperationsTableController) {
		// Replaces the controller without registering its listeners. Later calls to addRowToPanel,
		// removeLastRowIfLimitIsReached and dispose all use the new one.
		this.completedOperationsTableController = completedOperationsTableController;
	}

	/**
	 * @param rowData
	 *            Object[]
	 * @return int
	 */
	public int addRowToPanel(Object[] rowData) {
		// A row the controller already reports as contained is skipped. The returned value is the
		// table's row count either way, so a repeated row leaves it unchanged.
		if (!completedOperationsTableController.contains(rowData)) {
			completedOperationsTableController.insertRow(rowData);
		}

		return completedOperationsTable.getRowCount();
	}

	/**
	 * remove Row If Limit Is Reached.
	 */
	public void removeLastRowIfLimitIsReached() {
		// Delegates to the table controller. The constructor calls it once, before the table is
		// added to the scroll pane.
		completedOperationsTableController.removeRow();
	}

	/**
	 * construct Row Data.
	 * 
	 * @param operation
	 *            OperationStatusModel
	 * @return Object[]
	 */
	public Object[] constructRowData(final OperationStatusModel operation) {
		// Any completion status other than FAILURE's value is shown as success.
		String text = COMPLETED_SUCCESS;
		if (operation.getOperationCompletionStatus() == OperationCompletionStatus.FAILURE
				.value()) {
			text = COMPLETED_FAILURE;
		}
		String buttonToolTip = NbBundle.getMessage(OperationDetailsTool.class,
				"OperationHistory.Button.ShowLog");
		// The listener receives the button, the operation, the controller and this panel.
		// CompletedOperationTable clicks this button when space is pressed on its cell.
		JButton btnShowLog = new DFTableCellRendererButton(buttonToolTip);
		btnShowLog.setBounds(150, 115, 100, 30);
		btnShowLog
				.setMaximumSize(new Dimension(100, 30));
		btnShowLog.addActionListener(new ShowLogActionListener(btnShowLog,
				operation, myController, this));
		btnShowLog.setVisible(true);

		JButton btnShowObjectDN = new DFTableCellRendererButton();
		String objectDN = operation.getDistinguishedName();
		StringBuilder toolTipText = new StringBuilder("");

		// With a null DN the button gets no text, tooltip or listener.
		if (objectDN != null) {
			// For example, "A//B" gives the text "A ..." and the tooltip "[A], [B]", while a plain
			// "A" shows "A" as both. split drops trailing empty parts, so "A//" counts as one part
			// and its whole string is shown.
			String[] listOfDN = objectDN.split(DELIMITER);
			if (listOfDN.length == 1) {
				btnShowObjectDN.setText(objectDN);
				toolTipText = new StringBuilder(objectDN);
			} else {
				btnShowObjectDN.setText(listOfDN[0] + " ...");
				for (String dn : listOfDN) {
					toolTipText.append("[");
					toolTipText.append(dn);
					toolTipText.append("]");
					toolTipText.append(", ");
				}
				// Cuts off the trailing ", " that the loop leaves after the last name.
				toolTipText = new StringBuilder(toolTipText.substring(0,
						toolTipText.lastIndexOf(", ")));
			}
			btnShowObjectDN.setToolTipText(toolTipText.toString());
			btnShowObjectDN
					.addActionListener(new ShowObjectDNActionListener(
							btnShowObjectDN, operation, this));
			btnShowObjectDN.setEnabled(true);
		}

		Object[] rowData = new Object[NUMBER_OF_COLUMNS];
		rowData[0] = operation.getOperationStatusID();
		rowData[1] = btnShowObjectDN;
		String operationName = operation.getOperationName();
		// Whitespace is stripped to build the bundle key, so "Create Object" looks up
		// "ProgressTracker.CreateObjectAction". If that key is missing, the miss is logged and the
		// raw name is kept.
		String translatedOperationName = operationName.replaceAll("\\s+", "");

		try {
			operationName = NbBundle.getMessage(
					CompletedOperationsPanel.class, "ProgressTracker."
							+ (translatedOperationName) + "Action");
		} catch (MissingResourceException mre) {
			log.severe(mre.toString());

		}
		rowData[2] = operationName;
		rowData[3] = getDateFormat(operation.getOperationStartTime());
		// The end-time cell shows the last modified time, which is the column the constructor
		// sorts on.
		rowData[4] = getDateFormat(operation.getLastModifiedTime());
		rowData[5] = text;
		// A null user name becomes a single space.
		rowData[6] = (operation.getUserName() != null ? operation
				.getUserName() : " ");
		rowData[7] = btnShowLog;
		return rowData;
	}

	/**
	 * Releases the panel's components and listeners.
	 */
	public void dispose() {
		Component[] components = this.getComponents();
		for (int count = 0; count < components.length; count++) {
			components[count] = null;
		}
		// Listeners are removed through whichever table controller was set last.
		deregisterListeners();
	}

	private void deregisterListeners() {
		completedOperationsTableController.deregisterListeners();
	}

	/**
	 * 
	 * @param date
	 *            Date
	 * 
	 * @return String
	 */
	private static String getDateFormat(final Date date) {
		// The text comes from the property editor registered for Date, so its format follows that
		// editor.
		PropertyEditor editor = PropertyEditorManager.findEditor(Date.class);
		editor.setValue(date);
		return editor.getAsText();
	}

	/**
	 * 
	 * @return ETable
	 */
	public ETable getCompletedOperationsTable() {
		return completedOperationsTable;
	}

	/**
	 * Returns the button in the upper right corner of the scroll pane, which
	 * adds and removes columns.
	 * 
	 * @return JButton
	 */
	public JButton getSelectVisibleColumnsButton() {
		// Stays null unless the table already sits in a viewport inside a JScrollPane, as
		// addCompletedOperationsTableToPanel arranges. The cast assumes the upper-right corner
		// holds a JButton.
		JButton selectVisibleColumnButton = null;
		final Container p = completedOperationsTable.getParent();
		if (p instanceof JViewport) {
			final Container gp = p.getParent();
			if (gp instanceof JScrollPane) {
				final JScrollPane scrollPane = (JScrollPane) gp;
				selectVisibleColumnButton = (JButton) scrollPane
						.getCorner("UPPER_RIGHT_CORNER");
			}
		}
		return selectVisibleColumnButton;
	}

}

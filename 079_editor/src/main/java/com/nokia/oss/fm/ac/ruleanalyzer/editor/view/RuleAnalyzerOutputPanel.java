/*
 * Builds the Swing panel that shows rule-analysis results. It stacks a heading, a timestamped
 * results label, a non-editable single-selection results table with a one-cell count footer, a row
 * of buttons and a hidden warning label in one GridBagLayout column. buildUI must be called after
 * construction, and each part after the heading takes the next gridy from a shared counter. Each
 * find button reads the selected table row, maps it to its model row and hands that RowModel to
 * the Controller. The clear button's listener comes from getClearActionListener, and other classes
 * fill the table model and update the label and footer through the getters.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.tabledata.ResultsTableDataProvider;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.ColumnAttribute;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;

import org.netbeans.spi.enode.NbIcon;
import org.netbeans.swing.etable.ETable;
import org.openide.util.NbBundle;

/**
 * Needs buildUI before the getters return components; until then the tables, labels and buttons
 * are null.
 */
public class RuleAnalyzerOutputPanel extends DFPanel {

	/**
	 * Fixed preferred height of the warning panel, kept whether or not the label inside it is
	 * visible.
	 */
	private static final int PREFERRED_HEIGHT_TEXTFIELD = 50;
    /**
     * The footer model has one row and one column, both sized by this constant.
     */
    private static final int ROW_COLUMN_COUNT = 1;
	private static final int TOP_INSET = 18;
	private static final String FOLDED = "folded";
	private static final String ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/dialog_information.gif";
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static final int HEIGHT = 130;
	private static final int WIDTH = 700;
	private static final double COMPONENT_WIDTH = 1.0;
	private static final int INSET = 12;
	private static final long serialVersionUID = 8202995173215094381L;
	/**
	 * Grid row counter for buildUI. It is static, so it is shared by every instance. Each add
	 * method except addOutputLabel pre-increments it, so starting from 0 the rows run: output
	 * label 0, results label 1, table 2, buttons 3, warning 4.
	 */
	private static int yAxis = 0;
	private Controller controller;
	private DFLabel resultsLabel = null;
	private ETable resultsTable;
	private DFButton findInRuleExplorerButton;
	private DFButton findInRuleEditorButton;
	private DFButton clearButton;
	private DFLabel warningLabel;
	private JTable footerTable = null;
	private DFPanel parentPanel = null;

	public ETable getResultsTable() {
		return resultsTable;
	}

	DFLabel getWarningLabel() {
		return warningLabel;
	}

	/**
	 * Only stores the collaborators; no component exists until buildUI runs. parentPanel is passed
	 * on to the table's selection listener.
	 */
	public RuleAnalyzerOutputPanel(Controller controller,DFPanel parentPanel) {
		this.controller = controller;
		this.parentPanel =parentPanel;
	}

	/**
	 * Each add method after the first takes the next grid row, so reordering these calls reorders
	 * the panel from top to bottom.
	 */
	public void buildUI() {
		setLayout(new GridBagLayout());
		addOutputLabel();
		addResultsLabel();
		addResultsTable();
		addButtonsPanel();
		addWarningLabel();

	}

	private void addOutputLabel() {
		GridBagConstraints gbcResultsLabel = getGridBagConstraint();
		DFLabel outputLabelPanel = new DFLabel(getOutputLabel());
		add(outputLabelPanel, gbcResultsLabel);
	}

	/**
	 * Protected, like getColumns and getTableDimension, so a subclass can supply its own heading
	 * text. The text is looked up in the message bundle of RuleAnalyzerInputPanel's package.
	 */
	protected String getOutputLabel() {
		 return  NbBundle.getMessage(RuleAnalyzerInputPanel.class,"RuleAnalyzerOutputPanel.RuleAnalyzerOutputBorder");
	}
	/**
	 * Returns fresh constraints on each call, so callers can change gridy, anchor or fill without
	 * affecting one another. The defaults are column 0, row 0, left-aligned, 18 px above and 12 px
	 * on either side. The weight is 1.0 in both directions, so spare space is shared among all
	 * rows.
	 */
	private GridBagConstraints getGridBagConstraint() {
		GridBagConstraints gbcResultsLabel = new GridBagConstraints();
		gbcResultsLabel.insets = new Insets(TOP_INSET, INSET, 0, INSET);
		gbcResultsLabel.anchor = GridBagConstraints.WEST;
		gbcResultsLabel.gridx = 0;
		gbcResultsLabel.gridy = 0;
		gbcResultsLabel.weightx = COMPONENT_WIDTH;
		gbcResultsLabel.weighty = COMPONENT_WIDTH;
		return gbcResultsLabel;
	}
	private void addWarningLabel() {
		GridBagConstraints warningLabelConstraints = getGridBagConstraint();
		warningLabelConstraints.anchor = GridBagConstraints.WEST;
		warningLabelConstraints.gridy = ++yAxis;
		add(getWarningPanel(), warningLabelConstraints);
	}
	/**
	 * The label is created with its information icon and bundle text, then hidden; other code
	 * shows it through getWarningLabel. The panel's preferred height is pinned to 50 after the
	 * label is added, so its width still comes from the label.
	 */
	private DFPanel getWarningPanel() {
		DFPanel panel =new DFPanel();
		warningLabel = new DFLabel();

		Image image = NbIcon.loadIcon(ICON_PATH, 16, FOLDED).getImage();
		ImageIcon pic = new ImageIcon(image);
        warningLabel.setName("DefaultRuleWarningLabel");
		String warningMessage = org.openide.util.NbBundle.getMessage(RuleAnalyzerInputPanel.class, "RuleAnalyzerOutputPanel.warningMessage");
		warningLabel.setText(warningMessage);
		warningLabel.setIcon(pic);
		panel.add(warningLabel);
		panel.setPreferredSize(new Dimension(
				panel.getPreferredSize().width, PREFERRED_HEIGHT_TEXTFIELD));
		// Hidden by default; because the panel's preferred size is fixed, showing the label later
		// does not change the panel's size.
		warningLabel.setVisible(false);
		return panel;
	}
	private void addResultsLabel() {
		GridBagConstraints gbcResultsLabel = getGridBagConstraint();
		gbcResultsLabel.gridy = ++yAxis;
		// The heading embeds the build-time timestamp as the first message argument; the worker
		// replaces the text with a fresh timestamp when a search finishes.
		String resultTitle = NbBundle.getMessage(RuleAnalyzerInputPanel.class,"RuleAnalyzerOutputPanel.Results",new Object[]{getCurrentTime()});
		resultsLabel = new DFLabel(resultTitle);
		String tooltip = NbBundle.getMessage(RuleAnalyzerInputPanel.class,"RuleAnalyzerOutputPanel.resultTooltip");
		resultsLabel.setToolTipText(tooltip);
		resultsLabel.setLabelFor(resultsTable);
		add(resultsLabel, gbcResultsLabel);
	}

	/**
	 * The footer sits in the SOUTH slot below the scroll pane rather than inside it, so it stays
	 * visible while the results scroll.
	 */
	private void addResultsTable() {
		GridBagConstraints gbcResultsTable = getGridBagConstraint();
		gbcResultsTable.gridy = ++yAxis;
		JScrollPane resultsJScrollPane = createResultTable();
		createTableFooter();
		DFPanel tablePanel = new DFPanel(new BorderLayout());
		tablePanel.add(resultsJScrollPane,BorderLayout.CENTER);
		tablePanel.add(footerTable,BorderLayout.SOUTH);
		add(tablePanel, gbcResultsTable);
	}

	/**
	 * The table starts with an empty model; rows are appended to that model later.
	 */
	private JScrollPane createResultTable() {
		RuleAnalyzerTableModel resultsTableModel = getResultsTableModel();
		resultsTable = new RuleAnalyzerETable(resultsTableModel);
		resultsTable.setColumnHidingAllowed(false);
		resultsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Passing null makes the table inherit its backward traversal keys from its parent instead
		// of using JTable's own set.
		resultsTable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
		// disable drag and drop
		resultsTable.setTransferHandler(
		new TransferHandler() {
			@Override
			public boolean canImport(TransferSupport support) {
				return false;
			}
		});
		resultsTable.addFocusListener(new FocusListener(){

			@Override
			public void focusLost(FocusEvent event) {
				
			}

			@Override
			public void focusGained(FocusEvent event) {
				// When focus arrives with nothing selected, the selection moves to the first cell,
				// so keyboard users start on a row and the selection listener is notified.
				if(resultsTable.getSelectedRowCount()==0){
					resultsTable.changeSelection(0, 0, false, false);
				}
				
			}
			
		});
		// make all the columns non editable
		resultsTable.setFullyNonEditable(true);
		// setting the name of the table
		resultsTable.setName("ResultsTable");
		// These three calls use resultsTable, so they must stay after it is created.
		setHeaderToolTip();
		addSelectionModelListener();
		disableTabSupport();
		JScrollPane resultsJScrollPane = new JScrollPane(resultsTable,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// 700 by 130 px by default, through the overridable getTableDimension.
		resultsJScrollPane.setPreferredSize(getTableDimension());
		return resultsJScrollPane;
	}

	/**
	 * JTable's default Tab binding moves between cells. Rebinding Tab in the WHEN_FOCUSED map to
	 * an action that moves focus to the next component makes Tab leave the table instead.
	 */
	private void disableTabSupport() {
		InputMap inputMap = resultsTable.getInputMap(JComponent.WHEN_FOCUSED);

		ActionMap actionMap = resultsTable.getActionMap();

		String tabKey = "tabKey";

		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), tabKey);

		actionMap.put(tabKey, new AbstractAction() {

		    public void actionPerformed(ActionEvent e) {
				KeyboardFocusManager.getCurrentKeyboardFocusManager().
				focusNextComponent(resultsTable);
		    }

		});
	}

	protected Dimension getTableDimension() {
		return new Dimension(WIDTH, HEIGHT);
	}

	private void createTableFooter() {

		// A single-cell table used only to display the count. It cannot be selected or focused, so
		// keyboard traversal skips it.
		footerTable = new JTable();
		setfooterTableModel();
		footerTable.setName("Tablefooter");
		footerTable.setOpaque(true);
		footerTable.setRowSelectionAllowed(false);
		footerTable.setColumnSelectionAllowed(false);
		footerTable.setCellSelectionEnabled(false);
		footerTable.setFocusable(false);
	}

	private void setfooterTableModel() {
		footerTable.setModel(new AbstractTableModel() {
			
			private static final long serialVersionUID = -313094136048419004L;

			@Override
			public int getColumnCount() {
				return ROW_COLUMN_COUNT;
			}

			@Override
			public int getRowCount() {
				return ROW_COLUMN_COUNT;
			}

			@Override
			public Object getValueAt(int row, int column) {

				// Recomputed from the results table's current row count on every read, so any
				// repaint of the footer shows the latest count without the model firing change
				// events.
				return NbBundle.getMessage(this.getClass(),
						"RuleAnalyzerOutputPanel.countLabel",
						new Object[] { resultsTable.getRowCount() });
			}

		});
	}

	private void setHeaderToolTip() {
		JTableHeader header = resultsTable.getTableHeader();
		// The tooltip adapter gets its column definitions from getColumns, as the table model
		// does, so tooltips line up with the columns.
		TableHeaderMouseMotionAdapter headerToolTip = new TableHeaderMouseMotionAdapter();
		List<ColumnAttribute> columns = getColumns();
		headerToolTip.setToolTip(columns, header);
		header.addMouseMotionListener(headerToolTip);
	}

	private RuleAnalyzerTableModel getResultsTableModel() {
		// The list starts empty with capacity 0; the search worker appends rows to the model
		// afterwards.
		List<RowModel> rows = new ArrayList<RowModel>(0);
		return new RuleAnalyzerTableModel(getColumns(), rows);
	}

	protected List<ColumnAttribute> getColumns() {
		return new ResultsTableDataProvider().getColumns();
	}

	private String getCurrentTime() {
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
		return dateFormat.format(date);
	}

	/**
	 * Both find buttons start disabled because they act on a selected row; enableButtons and
	 * disableButtons switch them together. Horizontal fill lets the button row span the panel's
	 * width.
	 */
	private void addButtonsPanel() {
		DFPanel detailsButtonsPanel = addButtons();
		findInRuleExplorerButton.setEnabled(false);
		GridBagConstraints gbcDetailsButtonPanel = getGridBagConstraint();
		findInRuleEditorButton.setEnabled(false);
		gbcDetailsButtonPanel.fill = GridBagConstraints.HORIZONTAL;
		gbcDetailsButtonPanel.gridy = ++yAxis;
		
		
		add(detailsButtonsPanel, gbcDetailsButtonPanel);
	}



	/**
	 * One listener is registered on both the row and the column selection models, so moving to
	 * another cell in the same row still notifies it.
	 */
	private void addSelectionModelListener() {
		ListSelectionListener selectionListener = new ResultTableListSelectionListener(this,
				resultsTable,parentPanel);
		resultsTable.getSelectionModel().addListSelectionListener(
				selectionListener);
		resultsTable.getColumnModel().getSelectionModel()
				.addListSelectionListener(selectionListener);
	}

	void disableButtons() {
		  findInRuleExplorerButton.setEnabled(false);
		  findInRuleEditorButton.setEnabled(false);
	  }
	 void enableButtons() {
		  findInRuleExplorerButton.setEnabled(true);
		  findInRuleEditorButton.setEnabled(true);
	  }
	public DFButton getEditorButton() {
		return findInRuleEditorButton;
	}

	public DFButton getExplorerButton() {
		return findInRuleExplorerButton;
	}

	public DFButton getClearButton() {
		return clearButton;
	}

	/**
	 * The X_AXIS BoxLayout places the buttons left to right in the order of the add calls, with a
	 * 12 px rigid gap after each; the clear button comes last.
	 */
	private DFPanel addButtons() {
		DFPanel buttonPanel = new DFPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		createFindInExplorerButton();
		createFindInEditorButton();
		buttonPanel.add(findInRuleExplorerButton, BorderLayout.WEST);
		buttonPanel.add(Box.createRigidArea(new Dimension(INSET, INSET)));
		buttonPanel.add(findInRuleEditorButton, BorderLayout.WEST);
		buttonPanel.add(Box.createRigidArea(new Dimension(INSET, INSET)));
		createClearButton();
		buttonPanel.add(clearButton, BorderLayout.EAST);
		buttonPanel.add(Box.createRigidArea(new Dimension(INSET, INSET)));
		return buttonPanel;
	}

	private void createClearButton() {
		String clearButtonName = NbBundle.getMessage(
				RuleAnalyzerInputPanel.class, "RuleAnalyzerOutputPanel.ClearButton");
		clearButton = new DFButton(clearButtonName);
		clearButton.addActionListener(getClearActionListener(controller));
	}

	private void createFindInEditorButton() {
		String findInEditorButton = NbBundle.getMessage(
				RuleAnalyzerInputPanel.class, "RuleAnalyzerOutputPanel.FindInRuleEditor");
		findInRuleEditorButton = new DFButton(findInEditorButton);
		findInRuleEditorButton.addActionListener(new FindInRuleEditorActionListener());
	}

	private void createFindInExplorerButton() {
		String findInExplorerButton = NbBundle.getMessage(
				RuleAnalyzerInputPanel.class, "RuleAnalyzerOutputPanel.FindInRuleExplorer");
		findInRuleExplorerButton = new DFButton(findInExplorerButton);
		findInRuleExplorerButton.addActionListener(new FindInRuleExplorerActionListener());
		findInRuleExplorerButton.setName("FindInRuleExplorerButton");
	}

	public JTable getFooterTable() {
		return footerTable;
	}
	public DFLabel getResultsLabel() {
		return resultsLabel;
	}

	/**
	 * Maps the selected view row to its model row, since sorting in the ETable can make the two
	 * differ, then passes that RowModel to the controller. It needs a selected row, because
	 * getSelectedRow returns -1 when none is selected.
	 */
	class FindInRuleExplorerActionListener implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent e) {
			int selectedRowIndex = getResultsTable().getSelectedRow();
			int columnIndexToModel = getResultsTable().convertRowIndexToModel(selectedRowIndex);
			RuleAnalyzerTableModel model = (RuleAnalyzerTableModel) getResultsTable().getModel();
			RowModel selectedRow = model.getRowAt(columnIndexToModel);
			controller.findRuleInExplorer(selectedRow);
		}


	}
	/**
	 * Same row lookup as the explorer listener, but asks the controller to open the rule in the
	 * editor.
	 */
	class FindInRuleEditorActionListener implements ActionListener  {
		@Override
		public void actionPerformed(ActionEvent event) {
			int selectedRowIndex =  getResultsTable().getSelectedRow();
			int columnIndexToModel = getResultsTable().convertRowIndexToModel(selectedRowIndex);
			RuleAnalyzerTableModel model = (RuleAnalyzerTableModel) getResultsTable().getModel();
			RowModel selectedRow = model.getRowAt(columnIndexToModel);
			controller.openRuleInEditor(selectedRow);
		}

	}
	/**
	 * Protected factory so a subclass can give the clear button a different listener;
	 * createClearButton calls it once.
	 */
	protected ActionListener getClearActionListener(Controller controller) {

		 return new ClearActionListner(controller);

	 }

}

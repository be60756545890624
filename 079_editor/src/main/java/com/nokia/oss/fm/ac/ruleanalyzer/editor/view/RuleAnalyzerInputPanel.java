/*
 * Lays out the rule analyzer input view in one GridBagLayout column: a heading, a labelled alarm
 * properties table, a labelled RuleAnalyzerEditorPane, and a row with the active rules check box
 * and the search button. Table edits go to an InputTableModelListener. Row and column selection
 * changes go to an AlarmPropertiesETableListSelectionListener that knows the parent panel. Search
 * calls RuleAnalyzerController.analyzeInput, so the controller passed in must be that class. Rows
 * are placed through the static yAxis counter, so the order of the add calls in buildUI is the
 * top-to-bottom order.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.tabledata.AlarmPropertiesTableDataProvider;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.ColumnAttribute;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;

import org.netbeans.swing.etable.ETable;
import org.openide.util.NbBundle;

/**
 * This class defines the editor panel view. Attributes can be selected from the table and are shown in the editor pane.
 * On click of the search button, a search for rules can be done.
 */
public class RuleAnalyzerInputPanel extends DFPanel {

    private static final int HEIGHT = 130;
    private static final int WIDTH = 700;
    private static final int INSET = 12;
    private static final double WEIGHT = 1.0;
    private static final long serialVersionUID = 3159177174374260296L;
    /**
     * Static, so it is shared by all instances and is never reset in this class. The first panel
     * uses rows 0 to 5; a second panel starts its heading at 5 and continues 6 to 10, which still
     * keeps its own components in order.
     */
    private static int yAxis = 0;

    private DFButton searchButton;
    private Controller controller;
    private JEditorPane editorPane;
    private ETable alarmPropertiesTable;
    private JCheckBox activeRuleCheckBox;
    private DFPanel parentPanel;

    /**
     * Constructs a RuleAnalyzerInputPanel UI and attaches it to the ui controller. Also adds listeners for
     * various buttons.
     * @param controller ui controller to which this panel will be attached.
     * @param parentPanel parent panel of this panel
     */
    public RuleAnalyzerInputPanel(Controller controller, DFPanel parentPanel) {
        this.controller = controller;
        this.parentPanel = parentPanel;
        // The fields are set first because the builders called here use controller and
        // parentPanel.
        buildUI();

    }

    public DFButton getSearchButton() {
        return searchButton;
    }

    /**
     * Lets other code toggle the search button, for example after the model's conditions change.
     */
    public void setSearchButtonEnabled(boolean enable) {
        searchButton.setEnabled(enable);
    }

    public JCheckBox getSearchActiveRulecheckbox() {
        return activeRuleCheckBox;
    }

    public JTable getAlarmPropertiesTable() {
        return alarmPropertiesTable;
    }

    JEditorPane getEditorPane() {
        return editorPane;
    }

    /**
     * Build the UI for this panel
     *
     */
    private void buildUI() {
        setLayout(new GridBagLayout());
        setName("RuleAnalyzerInputPanel");
        // Call order sets vertical position: heading, table label, table, editor label, editor
        // pane, buttons.
        addInputPanelLabel();
        addAlarmPropertiesTable();
        addEditorLabel();
        addEditorPanel();
        addSearchButtonPanel();

    }

    private void addInputPanelLabel() {
        String mainInputLabelTitle = NbBundle.getMessage(RuleAnalyzerInputPanel.class,
                "RuleAnalyzerInputPanel.InputBorderName");
        // The heading takes the current yAxis without incrementing it; every later builder
        // pre-increments.
        GridBagConstraints gbcSelectConditionsLabel = getGridBagconstraint();
        gbcSelectConditionsLabel.gridy = yAxis;
        DFLabel mainInputLabel = new DFLabel(mainInputLabelTitle);
        add(mainInputLabel, gbcSelectConditionsLabel);

    }

    /**
     * Adds a JEditorPane onto a GridBagLayout.
     */
    private void addEditorPanel() {

        editorPane = new RuleAnalyzerEditorPane(controller);
        // A null set makes the pane inherit backward traversal keys from its container instead of
        // the component's own defaults.
        editorPane.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
        JScrollPane editorScrollPane = new JScrollPane(editorPane,
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        GridBagConstraints gbcEditorPane = getGridBagconstraint();
        // Each builder takes a fresh constraints object and only changes gridy, so all rows share
        // column 0, west anchor and the same insets.
        gbcEditorPane.gridy = ++yAxis;
        // Dimension takes width first: 700 wide by 130 high.
        editorScrollPane.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        add(editorScrollPane, gbcEditorPane);
    }

    /**
     * Adds a DFLabel for JEditorPane onto GridBagLayout.
     */
    private void addEditorLabel() {
        GridBagConstraints gbcSelectConditionsLabel = getGridBagconstraint();
        gbcSelectConditionsLabel.gridy = ++yAxis;
        String editorLabelText = NbBundle.getMessage(
                RuleAnalyzerInputPanel.class, "RuleAnalyzerInputPanel.editorLabel");
        DFLabel editorLabel = new DFLabel(editorLabelText);
        editorLabel.setLabelFor(editorPane);
        add(editorLabel, gbcSelectConditionsLabel);

    }

    /**
     * Adds a AlarmPropertiesETable onto a panel and provides the ability to set the focus.
     */
    private void addAlarmPropertiesTable() {

        RuleAnalyzerTableModel alarmPropertiesTableModel = createRuleAnalyzerTableModel();
        // Column hiding is disabled so every condition column stays visible.
        alarmPropertiesTable = new AlarmPropertiesETable(alarmPropertiesTableModel);
        alarmPropertiesTable.setColumnHidingAllowed(false);
        alarmPropertiesTable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
        setHeaderToolTip();
        GridBagConstraints gbcSelectConditionsLabel = getGridBagconstraint();
        gbcSelectConditionsLabel.gridy = ++yAxis;
        String selectCondition = NbBundle.getMessage(
                RuleAnalyzerInputPanel.class, "RuleAnalyzerInputPanel.SelectConditions");
        DFLabel selectConditions = new DFLabel(selectCondition);
        selectConditions.setLabelFor(alarmPropertiesTable);
        add(selectConditions, gbcSelectConditionsLabel);
        // The same constraints object is reused for the table row after adding the label.
        // GridBagLayout stores a copy on add, so the label keeps the earlier gridy.
        gbcSelectConditionsLabel.gridy = ++yAxis;
        alarmPropertiesTable.addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent event) {
                // On focus with no selection, cell 0,0 is selected so keyboard navigation has a
                // start point. Otherwise the selected cell is scrolled into view.
                if (alarmPropertiesTable.getSelectedRowCount() == 0) {
                    alarmPropertiesTable.changeSelection(0, 0, false, false);
                } else {
                    Rectangle rect = alarmPropertiesTable.getCellRect(
                            alarmPropertiesTable.getSelectedRow(),
                            alarmPropertiesTable.getSelectedColumn(), true);
                    alarmPropertiesTable.scrollRectToVisible(rect);
                }
            }
        });

        addSelectionModelListener();
        // Forward keys are also inherited from the container, so Tab leaves the table instead of
        // the table handling it.
        alarmPropertiesTable.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
        JScrollPane tableScrollPane = new JScrollPane(alarmPropertiesTable,
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        tableScrollPane.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        add(tableScrollPane, gbcSelectConditionsLabel);

    }

    /**
     * Adds a list selection listener to the row and column selection models of the alarm properties table.
     */
    private void addSelectionModelListener() {

        // One listener is added to both the row and the column selection models, so moving across
        // columns in the same row also notifies it.
        ListSelectionListener selectionListener =
                new AlarmPropertiesETableListSelectionListener(alarmPropertiesTable, parentPanel);
        alarmPropertiesTable.getSelectionModel().addListSelectionListener(selectionListener);
        alarmPropertiesTable.getColumnModel().getSelectionModel().addListSelectionListener(selectionListener);
    }

    /**
     * Adds a panel with the active rules check box and the search button onto GridBagLayout.
     * The search button is enabled only when a search condition is available.
     */
    private void addSearchButtonPanel() {

        GridBagConstraints gbcInputButtonPanel = getGridBagconstraint();
        gbcInputButtonPanel.gridy = ++yAxis;
        // The button row stretches horizontally; its BoxLayout lines the check box and button up
        // left to right.
        gbcInputButtonPanel.fill = GridBagConstraints.HORIZONTAL;
        DFPanel buttonPanel = new DFPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

        createSearchActiveButton();
        buttonPanel.add(activeRuleCheckBox);
        // 12 by 12 pixel gaps after the check box and after the button.
        buttonPanel.add(Box.createRigidArea(new Dimension(INSET, INSET)));

        createSearchButton();
        buttonPanel.add(searchButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(INSET, INSET)));

        add(buttonPanel, gbcInputButtonPanel);
    }

    /**
     * Column 0, anchored west, 12 pixel insets on top, left and right, and none at the bottom.
     * Weights of 1.0 in both directions share spare space among all rows.
     */
    private GridBagConstraints getGridBagconstraint() {
        final GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(INSET, INSET, 0, INSET);
        gbc.weightx = WEIGHT;
        gbc.weighty = WEIGHT;
        return gbc;
    }

    private void createSearchActiveButton() {

        String checkBoxTitle =
                NbBundle.getMessage(RuleAnalyzerInputPanel.class, "RuleAnalyzerInputPanel.ActiveRulesCheckBoxTitle");
        activeRuleCheckBox = new JCheckBox(checkBoxTitle);
        activeRuleCheckBox.setName("SearchActiveRules");
        // The check box listener gets the controller, so toggling it reaches the model.
        activeRuleCheckBox.addActionListener(new ActiveRuleCheckboxListener(controller));

    }

    private void createSearchButton() {
        String searchButtonTitle = NbBundle.getMessage(RuleAnalyzerInputPanel.class, "RuleAnalyzerInputPanel.SearchButtonTitle");
        searchButton = new DFButton(searchButtonTitle);
        searchButton.setName("searchButton");
        // The initial state is computed once from the model; afterwards it changes only through
        // setEnabled, such as the controller disabling it while a search runs.
        searchButton.setEnabled(isSearchConditionAvailable());
        searchButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ((RuleAnalyzerController)controller).analyzeInput();
            }
        });

    }

    /**
     * Columns and rows come from a new AlarmPropertiesTableDataProvider. The
     * InputTableModelListener gets the controller so table edits can reach the model.
     */
    private RuleAnalyzerTableModel createRuleAnalyzerTableModel() {
        AlarmPropertiesTableDataProvider tableDataProvider = new AlarmPropertiesTableDataProvider();
        List<ColumnAttribute> columns = tableDataProvider.getColumns();
        List<RowModel> rows = tableDataProvider.getRows();
        RuleAnalyzerTableModel tableModel = new RuleAnalyzerTableModel(columns, rows);
        tableModel.addTableModelListener(new InputTableModelListener(controller));
        return tableModel;
    }

    /**
     * Sets the tool tips for the headers in the Alarm Properties table.
     */
    private void setHeaderToolTip() {
        JTableHeader header = alarmPropertiesTable.getTableHeader();
        TableHeaderMouseMotionAdapter headerToolTip = new TableHeaderMouseMotionAdapter();
        // A second provider instance supplies the same column list, used here only to set the
        // header tool tips.
        AlarmPropertiesTableDataProvider tableDataProvider = new AlarmPropertiesTableDataProvider();
        List<ColumnAttribute> columns = tableDataProvider.getColumns();
        headerToolTip.setToolTip(columns, header);
        header.addMouseMotionListener(headerToolTip);
    }

    private boolean isSearchConditionAvailable() {
        // True when the model holds at least one attribute value. The casts require a
        // RuleAnalyzerController whose model is a RuleAnalyzerModel.
        return !((RuleAnalyzerModel)((RuleAnalyzerController)controller).getModel()).getAttributeValues().isEmpty();
    }

}

/*
 * Builds and runs a modal dialog in which the user moves column names between an available-columns
 * component (a JList or a JTree supplied by a TableColumnSelectorComponents implementation) and an
 * ordered selected-columns list, then reads the chosen names back. setComponentMaker must be
 * called first. It links the maker to this panel, creates the widgets, lays them out, wraps them
 * in a DialogDescriptor-built dialog and attaches listeners. Only after that can
 * setTableColumnSelectorDialogVisible and getSelectedColumns be used. Moving and sorting are done
 * by separate listener classes that are given the lists. This panel reacts to selection changes in
 * the selected list by recomputing which buttons are enabled, and its cancelled flag decides what
 * getSelectedColumns returns.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import com.nokia.oss.desuic.uiclib.tablecolumnselector.handler.AvailableColumnsTreeSelectionListener;
import com.nokia.oss.desuic.uiclib.tablecolumnselector.handler.TreeBasedDeselectingActionListener;
import com.nokia.oss.desuic.uiclib.tablecolumnselector.handler.TreeBasedSelectingActionListener;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.windows.WindowManager;

/**
 * Serves at once as the dialog's content panel, as the listener for the OK and Cancel options, as
 * the help provider and as the selection listener of the selected list.
 */
public class DefaultColumnSelectorDialog extends JPanel implements ActionListener, ColumnSelectorDialog, ListSelectionListener, HelpCtx.Provider {
	
	/**
	 * Title read from the resource bundle; it is used for the first JDialog, for the descriptor
	 * and as the name of the final dialog.
	 */
	private static final String SELECT_VISIBLE_COLUMNS = NbBundle.getMessage(DefaultColumnSelectorDialog.class, "SelectVisibleColumnsTitle");
	
	private static final long serialVersionUID = 1L;

	private JButton rightArrowButton;
	private JButton leftArrowButton;
	private JButton allLeftArrowButton;
	private JButton allRightArrowButton;
	private JButton sortUpButton;
	private JButton sortDownButton;
	/**
	 * These two instances are passed as the descriptor options, and isCancelPressed compares the
	 * event source against cancelButton by identity, so the fields must keep the same objects.
	 */
	private JButton okButton = new DFButton(NbBundle.getMessage(DefaultColumnSelectorDialog.class, "OKButtonText"));
	private JButton cancelButton = new DFButton(NbBundle.getMessage(DefaultColumnSelectorDialog.class, "CancelbuttonText"));
	private JPanel sortPane;
	private JPanel addRemoveButtonPanel;
	private JLabel availableColumnsLabel;
	private JLabel selectedColumnsLabel;
	private JList selectedColumnsList;
	private JScrollPane availableColumnPane;
	private JScrollPane selectedColumnPane;
	private DefaultListModel selectedListModel;
	private JDialog dialog;
	/**
	 * Set in setComponentMaker. Almost every method reaches the available component through it, so
	 * it must be set before anything else runs.
	 */
	private TableColumnSelectorComponents columnSelectorImplementation;
	/**
	 * Snapshot of the maker's selected columns, copied into selectedListModel by
	 * initializeSelectedList.
	 */
	private Object [] selectedContentList;
	/**
	 * Starts true and only becomes false when actionPerformed sees a source other than Cancel or
	 * -1, so before any option is pressed getSelectedColumns returns the original columns.
	 */
	boolean cancelled = true;
	ColumnSelectionDialogListener listener;
	
	private JPanel masterPanel;
	private Container southPanel;
	
	/**
	 * Grid: column 0 holds the available pane, 1 the add/remove buttons, 2 the selected pane and 3
	 * the sort buttons; row 0 holds the labels. Only the two panes have a weight in row 1, so they
	 * absorb any resize.
	 */
	private static final GridBagConstraints availableColumnsLabelConstraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL, new Insets(6,6,6,0), 0, 0);
	private static final GridBagConstraints selectedColumnsLabelConstraints = new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL, new Insets(6,6,6,0), 0, 0);
	private static final GridBagConstraints availableColumnsConstraints = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
			GridBagConstraints.BOTH, new Insets(0, 6, 6 , 0), 0, 0);
	private static final GridBagConstraints selectedColumnsConstraints = new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
			GridBagConstraints.BOTH, new Insets(0, 6, 6 , 0), 0, 0);
	private static final GridBagConstraints addRemoveButtonConstraints = new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
			GridBagConstraints.NONE, new Insets(0, 6, 6 , 0), 0, 0);    
	private static final GridBagConstraints sortButtonConstraints = new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
			GridBagConstraints.NONE, new Insets(0, 6, 6 , 6), 0, 0);

	/**
	 * The pane and the selected columns are read before initComponents because that method sizes
	 * the pane and fills the selected list. drawGUI needs every component to exist already.
	 */
	public void setComponentMaker(TableColumnSelectorComponents componentImplementation) {
		this.columnSelectorImplementation = componentImplementation;
		componentImplementation.setColumnSelectorDialog(this);
		this.availableColumnPane = componentImplementation.getAvailableColumnsContainer();
		this.selectedContentList = componentImplementation.getSelectedColumns();

		initComponents();
		drawGUI();
		setFocusable(true);
		setTraversalPolicy();
		// drawGUI may have selected index 0 of a non-empty available list; clearing it here lets
		// the dialog open with no available entry selected.
		if(getAvailableColumnsList() != null){
			getAvailableColumnsList().clearSelection();
		}
	}

	public void setTableColumnSelectorDialogVisible(boolean visible){
		// Packs before showing so that the pane sizes set in initComponents take effect.
		dialog.pack();
		dialog.setVisible(visible);
	}

	/**
	 * Receives both option buttons. Cancel, or a source equal to -1, sets cancelled; any other
	 * source, such as OK, counts as acceptance. In either case the dialog is hidden.
	 */
	public void actionPerformed(ActionEvent e) {
		cancelled = isCancelPressed(e)||isEscapePressed(e);
		dialog.setVisible(false);
	}
	
	/**
	 * After acceptance, returns the names in their current list order. Otherwise returns the
	 * maker's original columns, so edits made in the dialog are dropped.
	 */
	public String[] getSelectedColumns() throws SelectionCancelledException {
		if(cancelled)
			return columnSelectorImplementation.getOriginalSelectedColumns();
		return getColumnsFromSelectedList();
	}

	public JDialog getDialog() {
		return dialog;
	}

	/**
	 * Clears the selection of the available columns when something is selected
	 * in the selected columns list, then updates the button states.
	 */
	public void valueChanged(ListSelectionEvent e) {

		// Only a non-empty selection clears the other side, so deselecting here leaves the
		// available selection untouched. When there is no JList, the available component is
		// assumed to be a tree.
		if(!selectedColumnsList.isSelectionEmpty()) {
//			if a selection on the selected columns list
//			make sure no selection happens in other lists
			JList availableList = getAvailableList();
			if(availableList != null){
				availableList.clearSelection();			
			}else{
				getAvailableColumnsTree().clearSelection();
			}
		}
		updateButtonStates();
	}
	
	/**
	 * Re-reads the maker's selected columns and builds a new model; the old model is replaced, not
	 * merged.
	 */
	public void updateSelectedColumns() {
		selectedContentList = columnSelectorImplementation.getSelectedColumns();
		initializeSelectedList();
	}
	
	/**
	 * Example: with 5 entries and indices {0,2} selected, Up is disabled (the first index is 0),
	 * Down is enabled (2 < 4) and Left is enabled. OK is enabled only while the selected list has
	 * entries. All-right is updated only when the available side is a JList.
	 */
	public void updateButtonStates() {
		int listLen = selectedColumnsList.getModel().getSize();
		int[] indices = selectedColumnsList.getSelectedIndices();
		int selLen = indices.length;
		
		boolean nonEmpty = selLen > 0;
		// getSelectedIndices returns ascending indices, so the first and last elements are the
		// selection's extremes.
		sortUpButton.setEnabled(nonEmpty && indices[0] > 0);
		sortDownButton.setEnabled(nonEmpty && indices[selLen-1] < listLen-1);
		leftArrowButton.setEnabled(nonEmpty);
		allLeftArrowButton.setEnabled(((DefaultListModel) selectedColumnsList.getModel()).getSize() > 0);
		if(getAvailableList()!=null){
			allRightArrowButton.setEnabled(((DefaultListModel) getAvailableList().getModel()).getSize() > 0);
		}
		okButton.setEnabled(listLen > 0);

		/*
			 * When shift click on the list, the entire selection may not show within the viewport, making some content invisible
			 * We need to adjust the scrollbar so that all of the seleced content is visible
			 */
		setScrollBar();
	}

	/**
	 * With no selection both indices are -1, and getCellBounds returns null, so nothing scrolls.
	 */
	private void setScrollBar() {
		Rectangle cellBounds = selectedColumnsList.getCellBounds(selectedColumnsList.getMinSelectionIndex(), selectedColumnsList.getMaxSelectionIndex());
		if (cellBounds !=null)
			selectedColumnsList.scrollRectToVisible(cellBounds);
	}
	
	protected TableColumnSelectorComponents getComponentMaker(){
		return this.columnSelectorImplementation;
	}

	/**
	 * This JDialog is owned by the main window and only hosts the panel until drawGUI replaces it
	 * with the descriptor-built dialog.
	 */
	private void initComponents() {
		Frame frame = WindowManager.getDefault().getMainWindow();
		frame.setName("Select Visible Columns Frame");
		dialog = new JDialog(frame, SELECT_VISIBLE_COLUMNS);

		initializeComponents();
		initializeSelectedList();
		addListenerToAvailableList();
		
		//Get the preferred widths
		int w1 = availableColumnPane.getPreferredSize().width;
		int w2 = selectedColumnPane.getPreferredSize().width;
		// Make both panes equally wide
		int h = selectedColumnPane.getPreferredSize().height;
		// Example: if the available pane is 200 wide and the selected pane 150, the selected pane
		// becomes 200 wide. Both use the selected pane's preferred height.
		if (w1 > w2)
			selectedColumnPane.setPreferredSize(new Dimension(w1, h));
		else
			availableColumnPane.setPreferredSize(new Dimension(w2, h));
		availableColumnPane.setName("AvailableColumnsPane");

		// Must run after initializeComponents because the listeners it attaches take
		// selectedColumnsList.
		initializeButtonsAndListeners();

		availableColumnsLabel.setText(ComponentConstants.AVAILABLE_COLUMNS);
		selectedColumnsLabel.setText(ComponentConstants.SELECTED_COLUMNS);

		createAddRemoveButtonPanel();
		createSortButtonPanel();
	}

	/**
	 * Only the JList variant gets this listener. Focus with no selection selects the first row and
	 * scrolls the selection into view.
	 */
	private void addListenerToAvailableList() {
		final JList availableList = getAvailableList();
		if(availableList != null){
			availableList.addFocusListener(new FocusListener() {

				public void focusLost(FocusEvent e){
				}

				public void focusGained(FocusEvent e) {
					// On an empty list, index 0 is out of range and JList ignores it, so
					// getCellBounds then returns null and nothing scrolls.
					if(availableList.getSelectedValue() == null){
						availableList.setSelectedIndex(0);
					}

					Rectangle cellBounds = availableList.getCellBounds(availableList.getMinSelectionIndex(), availableList.getMaxSelectionIndex());
					if (cellBounds != null)
						availableList.scrollRectToVisible(cellBounds);
				}
			});
		}
	}


	private boolean isEscapePressed(ActionEvent e) {
		return e.getSource().equals(-1);
	}

	private boolean isCancelPressed(ActionEvent e) {
		return e.getSource().equals(cancelButton);
	}

	/**
	 * Fills a fresh DefaultListModel in the maker's order and puts the list into its scroll pane.
	 */
	private void initializeSelectedList() {
		selectedListModel = new DefaultListModel();
		for (int i = 0; i < selectedContentList.length; i++)
			selectedListModel.addElement(selectedContentList[i]);
		
		// Create the selected columns list and add it to the pane
		selectedColumnPane.setViewportView(selectedColumnsList);
		selectedColumnPane.setName("SelectedColumnsPane");
		selectedColumnsList.setName("SelectedColumnsList");
		selectedColumnsList.setModel(selectedListModel);
		
		// Runs on every call, including each call from updateSelectedColumns.
		addFocusListenerToSelectedColumns();
	}

	private void addFocusListenerToSelectedColumns() {
		selectedColumnsList.addFocusListener(new FocusListener() {
			
			public void focusLost(FocusEvent e) {
			}
			
			public void focusGained(FocusEvent e) {
				if(selectedColumnsList.getSelectedValue() == null){
					selectedColumnsList.setSelectedIndex(0);
				}
				
				Rectangle cellBounds = selectedColumnsList.getCellBounds(selectedColumnsList.getMinSelectionIndex(), selectedColumnsList.getMaxSelectionIndex());
				if (cellBounds != null)
					selectedColumnsList.scrollRectToVisible(cellBounds);
			}
		});
	}

	/**
	 * The arrow and sort buttons made here are replaced by the icon buttons in
	 * initializeButtonsAndListeners.
	 */
	private void initializeComponents() {
		selectedColumnPane = new JScrollPane();
		selectedColumnsList= new JList();
		rightArrowButton = new JButton();
		leftArrowButton = new JButton();
		sortDownButton = new JButton();
		sortUpButton = new JButton();
		allLeftArrowButton = new JButton();
		allRightArrowButton = new JButton();

		availableColumnsLabel = new JLabel();
		selectedColumnsLabel = new JLabel();
	}

	private void createSortButtonPanel() {
		sortPane = new JPanel();
		sortPane.setName("SortButtonPanel");

		// Two rows with a 6-pixel vertical gap: Up above Down.
		sortPane.setLayout(new GridLayout(2, 1, 0, 6));
		sortPane.add(sortUpButton);
		sortPane.add(sortDownButton);
	}

	private void createAddRemoveButtonPanel() {
		addRemoveButtonPanel = new JPanel();
		addRemoveButtonPanel.setName("AddRemoveButtonPanel");
		// Top to bottom: all right, right, left, all left.
		addRemoveButtonPanel.setLayout(new GridLayout(4, 1, 0, 6));
		addRemoveButtonPanel.add(allRightArrowButton);
		addRemoveButtonPanel.add(rightArrowButton);	
		addRemoveButtonPanel.add(leftArrowButton);
		addRemoveButtonPanel.add(allLeftArrowButton);
	}

	/**
	 * This panel is added to the first dialog's content pane, and that content pane becomes the
	 * descriptor's inner pane. The dialog created by DialogDisplayer then replaces the field.
	 * Cancel (options[1]) is the initial value, and this panel is the options listener.
	 */
	private void drawGUI() {
		this.setLayout(new GridBagLayout());
		// Position the pane
		//Add the label at top
		this.add(availableColumnsLabel, availableColumnsLabelConstraints);
		this.add(selectedColumnsLabel, selectedColumnsLabelConstraints);

		//Add the list panes
		this.add(availableColumnPane, availableColumnsConstraints);
		this.add(addRemoveButtonPanel, addRemoveButtonConstraints);
		this.add(selectedColumnPane, selectedColumnsConstraints);
		this.add(sortPane, sortButtonConstraints);

		dialog.getContentPane().add(this);

		// The OK, Cancel Buttons
		Object[] options = new Object[]{okButton, cancelButton};
		DialogDescriptor dialogDescriptor = new DialogDescriptor(dialog.getContentPane(), SELECT_VISIBLE_COLUMNS,
				true,
				options,
				options[1],
				DialogDescriptor.DEFAULT_ALIGN, getHelpCtx(), this);
		DialogDisplayer dispatcher = DialogDisplayer.getDefault();
		dialogDescriptor.setOptionsAlign(DialogDescriptor.DEFAULT_ALIGN);
		dialog = (JDialog) dispatcher.createDialog(dialogDescriptor);
		dialog.setName(SELECT_VISIBLE_COLUMNS);

		// Relies on the created dialog's content pane being a JPanel whose component at index 1
		// holds the options area; a different layout would make these casts fail.
		masterPanel = (JPanel)dialog.getContentPane();
		southPanel = (JPanel)masterPanel.getComponent(1);
		okButton = getOkButton();

		// Listeners are attached before the initial selection is set, so selecting index 0 in
		// checkGeneralPreConditions already fires them.
		addListenerToListAndTree();
		
		checkGeneralPreConditions();
	}

	private JButton createButton(String name, String iconUUName,
			String iconUUNameDisabled) {
		JButton button = new JButton();
		button.setName(name);
		// Utilities.loadImage is asked for a localized variant. The second icon is installed as
		// the disabled-selected icon.
		button.setIcon( new ImageIcon(Utilities.loadImage(iconUUName, true), iconUUName));
		button.setDisabledSelectedIcon(new ImageIcon(Utilities.loadImage(iconUUNameDisabled, true), iconUUNameDisabled));
		return button;
	}
	
	/**
	 * Sets the initial enabled state. For a JList, Right is disabled when the list is empty or has
	 * no selection. For a tree, Right and All-right are enabled only with a non-empty tree
	 * selection.
	 */
	private void checkGeneralPreConditions() {
		JList availableList = getAvailableList();
		JTree availableColumnsTree = getAvailableColumnsTree();
		
		if (availableList != null) {
			if(listHasNoSelections(availableList)){
				rightArrowButton.setEnabled(false);
			}
		}else{
			boolean enabled = (availableColumnsTree == null || availableColumnsTree.isSelectionEmpty()) ? false : true;
			rightArrowButton.setEnabled(enabled);
			allRightArrowButton.setEnabled(enabled);
		}

		// listIsEmpty is true when the available list exists and has entries. In that case its
		// first row is selected; otherwise the first selected-list row is.
		if(listIsEmpty(availableList)){
			availableList.setSelectedIndex(0);
		}else{
			selectedColumnsList.setSelectedIndex(0);
		}

		updateButtonStates();
	}

	/**
	 * In the list variant, each of the four move buttons gets its own
	 * ColumnSelectionDialogListener on both lists. In the tree variant, only Right and Left get
	 * tree listeners, and the all-buttons get none.
	 */
	private void initializeButtonsAndListeners() {
		rightArrowButton = createButton("RightArrowButton",
				"com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Right_normal_20.png",
				"com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Right_disabled_20.png");

		leftArrowButton = createButton("LeftArrowButton",
				"com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Left_normal_20.png",
				"com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Left_disabled_20.png");

		sortDownButton = createButton("SortDownButton",
				"com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Down_normal_20.png",
				"com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Down_disabled_20.png");

		sortUpButton = createButton("SortUpButton",
				"com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Up_normal_20.png",
				"com/nokia/oss/interfaces/uimodule/uicomponents/resources/Move_Up_disabled_20.png");

		allRightArrowButton = createButton("RightAllArrowButton",
				"com/nokia/oss/interfaces/uimodule/uicomponents/resources/move-all-right_enabled20.gif",
				"com/nokia/oss/interfaces/uimodule/uicomponents/resources/move_all_right_disabled20.gif");

		allLeftArrowButton = createButton("LeftAllArrowButton",
				"com/nokia/oss/interfaces/uimodule/uicomponents/resources/move-all-left_enabled20.gif",
				"com/nokia/oss/interfaces/uimodule/uicomponents/resources/move_all_left_disabled20.gif");
		
		if(getAvailableList() != null){
			rightArrowButton.addActionListener(new ColumnSelectionDialogListener(getAvailableList(), selectedColumnsList, this));
			leftArrowButton.addActionListener(new ColumnSelectionDialogListener(getAvailableList(), selectedColumnsList, this));
			allRightArrowButton.addActionListener(new ColumnSelectionDialogListener(getAvailableList(), selectedColumnsList, this));
			allLeftArrowButton.addActionListener(new ColumnSelectionDialogListener(getAvailableList(), selectedColumnsList, this));
		}
		
		if(getAvailableColumnsTree() != null){
			rightArrowButton.addActionListener(new TreeBasedSelectingActionListener(getAvailableColumnsTree(), selectedColumnsList));
			leftArrowButton.addActionListener(new TreeBasedDeselectingActionListener(getAvailableColumnsTree(), selectedColumnsList));
		}

		// Both sort buttons get separate SortingActionListener instances on the selected list.
		sortUpButton.addActionListener(new SortingActionListener(selectedColumnsList));
		sortDownButton.addActionListener(new SortingActionListener(selectedColumnsList));
	}

	private void addListenerToListAndTree() {
		// In the list variant, the available list's selection drives Right and All-right. In the
		// tree variant, the tree listener drives only Right.
		AvailableColumnsDataListener availableColumnsListener = new AvailableColumnsDataListener(rightArrowButton, allRightArrowButton, selectedColumnsList);
		JList availableList = getAvailableList();
		if(availableList != null){
			availableList.addListSelectionListener(availableColumnsListener);
		}
		
		
		JTree availableColumnsTree = getAvailableColumnsTree();
		if(availableColumnsTree != null){
			availableColumnsTree.addTreeSelectionListener(new AvailableColumnsTreeSelectionListener(availableColumnsTree, selectedColumnsList, rightArrowButton));
		}
		
		// Makes valueChanged run for every selection change in the selected list.
		selectedColumnsList.addListSelectionListener(this);
	}
	/**
	 * Copies the model in display order. Each element is cast to String, so the model must hold
	 * only Strings.
	 */
	private String [] getColumnsFromSelectedList() {
		List<String> columns = new ArrayList<String>();
		for (int i = 0; i < selectedListModel.size(); i++)
			columns.add((String)selectedListModel.elementAt(i));
		return columns.toArray(new String[0]);
    }

	public JButton getOkButton() {
		return okButton;
	}
	
	/**
	 * Returns null when the maker's component is not a JList; callers use that null to choose tree
	 * handling.
	 */
	private JList getAvailableList() {
		JComponent component = columnSelectorImplementation.getAvailableColumnsComponent();
		JList availableList = null;
		if(component instanceof JList){
		  availableList = (JList)component;
		}
		return availableList;
	}
	
	/**
	 * Returns null unless the maker's component is a JTree.
	 */
	private JTree getAvailableColumnsTree(){
		JComponent component = columnSelectorImplementation.getAvailableColumnsComponent();
		JTree availableTree = null;
		if(component instanceof JTree){
		  availableTree = (JTree)component;
		}
	    return availableTree;
	}
	
	private boolean listIsEmpty(JList availableList) {
		// True only when the list exists and holds at least one entry.
		return availableList != null && availableList.getModel().getSize() > 0;
	}
	
	private boolean listHasNoSelections(JList availableList) {
		// The list must be non-null.
		return availableList.getModel().getSize() == 0 || availableList.getSelectedValues().length == 0;
	}
	
	private void setTraversalPolicy(){
		setFocusTraversalPolicyProvider(true);
		// Focus order inside this panel is decided by SelectVisibleColumnsTraversalPolicy rather
		// than the container default.
		setFocusTraversalPolicy(new SelectVisibleColumnsTraversalPolicy(this));
	}

	public HelpCtx getHelpCtx() {
		// Help ID that the descriptor uses for the dialog's help.
		return new HelpCtx("desktop-framework,Select Column Attributes");
	}
	
	public JButton getRightArrowButton(){
		return rightArrowButton;
	}

	/**
	 * @return the leftArrowButton
	 */
	public JButton getLeftArrowButton() {
		return leftArrowButton;
	}

	/**
	 * @return the allLeftArrowButton
	 */
	public JButton getAllLeftArrowButton() {
		return allLeftArrowButton;
	}

	/**
	 * @return the allRightArrowButton
	 */
	public JButton getAllRightArrowButton() {
		return allRightArrowButton;
	}

	/**
	 * @return the sortUpButton
	 */
	public JButton getSortUpButton() {
		return sortUpButton;
	}

	/**
	 * @return the sortDownButton
	 */
	public JButton getSortDownButton() {
		return sortDownButton;
	}

	/**
	 * @return the selectedColumnsList
	 */
	public JList getSelectedColumnsList() {
		return selectedColumnsList;
	}

	public JList getAvailableColumnsList(){
		// Public access to getAvailableList; it is null in the tree variant.
		return getAvailableList();
	}

	public JButton getCancelButton() {
		return cancelButton;
	}
}

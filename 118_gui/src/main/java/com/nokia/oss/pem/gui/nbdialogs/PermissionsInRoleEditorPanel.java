package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.pem.gui.utils.CommonUtils;
import com.nokia.oss.pem.gui.utils.GuiUtils;
import com.nokia.oss.pem.gui.utils.PermissionObjectListRenderer;
import com.nokia.oss.pem.gui.utils.PermissionOperationListRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionListener;

import org.openide.util.Utilities;

/**
 * Custom panel that provides 
 * access to the available objects, operations for those objects.
 * Also has a table to show currently configured permissions
 * for the role.
 * 
 */

public class PermissionsInRoleEditorPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private JList myObjectList = null;

    private JComboBox myNEBox = null;

    private JTable myPermissionList = null;

    private JCheckBox myShowAllCheckBox = null;

    private JList myOperationList = null;

    private JButton myAddButton = null;

    private JButton myRemoveButton = null;

    private JLabel myShowAllLabel = null;

    private Object[] myAllNETypes;

    private String roleName;

    private PermissionTableModel myTableModel;

    /**
     * Listeners
     */
    private ActionListener neComboListener;

    private ListSelectionListener objListSelList;

    private ListSelectionListener operationListSelectionListener;

    private ActionListener addButtonActionListener;

    private ActionListener removeButtonActionListener;

    private ActionListener showAllCheckBoxActionListener;

    private ListSelectionListener permissionListSelectionListener;

    /**
     * UI Names...
     */
    private static final String DIALOG_VIEW_NAME = "AttachPermissionToRoleDialogView";

    private static final String NETYPE_COMBOBOX = "NETypeComboBox";

    private static final String PERMISSION_OBJECT_LIST = "PermissionObjectList";

    private static final String PERMISSION_OPERATION_LIST = "PermissionOperationList";

    private static final String PERMISSION_LIST_ADD_BUTTON = "PermissionListAddButton";

    private static final String PERMISSION_LIST_REMOVE_BUTTON = "PermissionListRemoveButton";

    private static final String SELECTED_PERMISSION_TABLE = "SelectedPermissionTable";

    private static final String SHOW_ALL_CHECKBOX = "ShowAllCheckBox";

    private static final String ICON_RIGHT_ARROW = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/moveright_enabled20.gif"; //NOI18N

    private static final String ICON_LEFT_ARROW = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/moveleft_enabled20.gif"; //NOI18N

    private static final String ROOT = "Context root";
    
    /**
     * Every listener is stored before buildUI() runs, because addListeners() attaches these
     * fields; assigning them afterwards would register nulls.
     */
    public PermissionsInRoleEditorPanel(Object[] myAllNETypes, String roleName,
    		PermissionTableModel myTableModel, ActionListener neComboListener, 
    		ListSelectionListener objListSelList, ListSelectionListener operationListSelectionListener,
    		ActionListener addButtonActionListener, ActionListener removeButtonActionListener,
    		ActionListener showAllCheckBoxActionListener, ListSelectionListener permissionListSelectionListener){
    	this.setLayout(new BorderLayout());
    	this.setName(DIALOG_VIEW_NAME);
    	this.myAllNETypes = myAllNETypes;
        this.roleName = roleName;
        this.myTableModel = myTableModel;
        this.neComboListener = neComboListener;
        this.objListSelList = objListSelList;
        this.operationListSelectionListener = operationListSelectionListener;
        this.addButtonActionListener = addButtonActionListener;
        this.removeButtonActionListener = removeButtonActionListener;
        this.showAllCheckBoxActionListener = showAllCheckBoxActionListener;
        this.permissionListSelectionListener = permissionListSelectionListener;
        buildUI();
    }
    
    /**
     * Builds up the user interface.
     */
    private void buildUI() {
        CommonUtils.logTrace("entering(" + this.getClass().getName() + " buildUI()");
        // Both panels must exist before addListeners(), which dereferences every component field
        // they create.
        add(buildNEPanel(), BorderLayout.NORTH);
        add(buildPermissionMovementPanel(), BorderLayout.CENTER);
        // Listeners are attached only after buildNEPanel() has selected the first context root, so
        // neComboListener gets no event for that initial selection.
        addListeners();
    }
    
    /**
     * Creates a panel which contains the selection lists, the move buttons
     * and the selected permissions table.
     * 
     * @return The panel to be added to a dialog
     */
    private JPanel buildPermissionMovementPanel() {
        JPanel permissionEditorPanel = new JPanel(new GridBagLayout());
        String title = "Edit";
        Border currentScopeBorder = BorderFactory.createTitledBorder(title);
        permissionEditorPanel.setBorder(currentScopeBorder);

        GuiUtils.addComponent(permissionEditorPanel, buildPermissionSelectionPanel(), 0, 0, 1, 1,
                2, 1.0, 1.0, 0, 0, 0, 10, 10);
        GuiUtils.addComponent(permissionEditorPanel, buildButtonPanel(), 1, 0, 1, 1,
                0, 0.0, 1.0, 0, 0, 0, 11, 10);
        GuiUtils.addComponent(permissionEditorPanel, buildRightPanel(), 2, 0, 1, 1,
                1, 1.0, 1.0, 0, 0, 0, 0, 10);
        return permissionEditorPanel;
    }
    
    /**
     * Creates a panel which contains available perm-objects and perm-operations.
     * 
     * @return The panel to be added to a dialog
     */
    private Box buildPermissionSelectionPanel() {
        Box returnPanel = Box.createVerticalBox();
        JPanel permObjPanel = new JPanel(new BorderLayout());
        permObjPanel.add(buildPermissionObjectListPane(), BorderLayout.CENTER);
        permObjPanel.add(buildLabelPanel("Available Permission Objects"), BorderLayout.NORTH);
        
        JPanel opLstPane = new JPanel(new BorderLayout());
        opLstPane.add(buildPermissionOperationPane(), BorderLayout.CENTER);
        opLstPane.add(buildLabelPanel("Available Permission Operations of the Selected Object"), BorderLayout.NORTH);
        
        returnPanel.add(permObjPanel);
        returnPanel.add(Box.createVerticalStrut(25));
        returnPanel.add(opLstPane);
        return returnPanel;
    }
    
    private JPanel buildLabelPanel(String label) {
        JPanel treeLabelPanel = new JPanel(new BorderLayout());
        JLabel lbl = new JLabel(label);
        treeLabelPanel.add(lbl, BorderLayout.WEST);
        return treeLabelPanel;
    }
    
    /**
     * Creates a panel which contains the move buttons.
     * 
     * @return The panel to be added to a dialog
     */
    private JPanel buildButtonPanel() {
        JPanel buttonPanel = new JPanel(new GridBagLayout());

        myAddButton = new JButton(new ImageIcon(Utilities.loadImage(ICON_RIGHT_ARROW, true)));
        myAddButton.setName(PERMISSION_LIST_ADD_BUTTON);
        myAddButton.setMargin(new Insets(0, 5, 0, 5));
        // Both move buttons start disabled and nothing in this class enables them; callers reach
        // them through getMyAddButton() and getMyRemoveButton().
        myAddButton.setEnabled(false);

        myRemoveButton = new JButton(new ImageIcon(Utilities.loadImage(ICON_LEFT_ARROW, true)));
        myRemoveButton.setName(PERMISSION_LIST_REMOVE_BUTTON);
        myRemoveButton.setMargin(new Insets(0, 5, 0, 5));
        myRemoveButton.setEnabled(false);

        GuiUtils.addComponent(buttonPanel, myAddButton, 0, 0, 1, 1, 1, 1.0, 0.0, 0,
                0, 3, 0, 10);
        GuiUtils.addComponent(buttonPanel, myRemoveButton, 0, 1, 1, 1, 1, 1.0, 0.0, 1,
                0, 0, 0, 10);
        return buttonPanel;
    }
    
    /**
     * Creates a panel containing the summary table panel.
     * 
     * @return The summary panel to be added to a dialog.
     */
    private JPanel buildRightPanel() {
        JPanel rightPanel = new JPanel(new BorderLayout());
        rightPanel.add(buildTablePanel(), BorderLayout.CENTER);
        return rightPanel;
    }
    
    /**
     * Creates a table panel which contains a scrollpane, which contains a table.
     * 
     * @return The table panel to be added to a dialog
     */
    private JPanel buildTablePanel() {
        JPanel tablePanel = new JPanel(new BorderLayout());
        // Only the width of 250 matters here; the height of 1 leaves the vertical size to the
        // surrounding layouts.
        tablePanel.setPreferredSize(new Dimension(250, 1));
        tablePanel.setBorder(new EmptyBorder(0, 0, 5, 3));
        tablePanel.add(buildShowAllChkBoxPanel(), BorderLayout.NORTH);
        tablePanel.add(buildTableScrollPanel(buildSelectedPermissionsTable()), BorderLayout.CENTER);
        return tablePanel;
    }
    
    /**
     * Creates a scrollpane for a table and adds the table into the pane.
     * 
     * @param table A table to be added into the pane
     * 
     * @return A scrollpane with the table
     */
    private JScrollPane buildTableScrollPanel(JTable table) {
        JScrollPane tableScrollPane = new JScrollPane(table);
        tableScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        tableScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        tableScrollPane.getViewport().setBackground(Color.white);
        // A 1x1 preferred size stops the table's row count from enlarging the dialog;
        // BorderLayout's centre still stretches the pane to fill the space.
        tableScrollPane.setMaximumSize(new Dimension(1, 1));
        tableScrollPane.setPreferredSize(new Dimension(1, 1));
        return tableScrollPane;
    }

    /**
     * Creates a scrollpane with an empty list for permission objects.
     * 
     * @return The scrollpane to be added to a dialog.
     */
    private JScrollPane buildPermissionObjectListPane() {
        myObjectList = new JList();
        myObjectList.setName(PERMISSION_OBJECT_LIST);
        // Only one object can be selected, since the operation list shows the operations of a
        // single object.
        myObjectList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        myObjectList.setCellRenderer(new PermissionObjectListRenderer());
        JScrollPane objectPane = new JScrollPane(myObjectList);
        objectPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        objectPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        return objectPane;
    }

    /**
     * Creates the table for selected permissions, with gridlines.
     * 
     * @return The table for selected permissions.
     */
    private JTable buildSelectedPermissionsTable() {
        myPermissionList = new PermissionTable();
        myPermissionList.setName(SELECTED_PERMISSION_TABLE);
        myPermissionList.setModel(myTableModel);
        myPermissionList.setShowGrid(true);
        return myPermissionList;
    }
    
    /**
     * Creates a panel with context root combo box.
     * 
     * @return The panel to be added to a dialog
     */
    private JPanel buildNEPanel() {
        JPanel nePanel = new JPanel(new BorderLayout());
        String title = "Select Context root";
        Border brdr = BorderFactory.createTitledBorder(title);
        nePanel.setBorder(brdr);
        myNEBox = new JComboBox();
        myNEBox.setName(NETYPE_COMBOBOX);
        myNEBox.setPreferredSize(new Dimension(150, 22));
        
        // Each entry is turned into a String by concatenation, so the combo box and its listener
        // see text rather than the original objects; a null entry shows as "null".
        for (int i = 0; i < myAllNETypes.length; i++) {
            String ne = null;
            ne = "" + myAllNETypes[i];
            myNEBox.addItem(ne);
        }
        nePanel.add(myNEBox, BorderLayout.WEST);
        // The guard is needed because setSelectedIndex(0) on an empty combo box throws
        // IllegalArgumentException.
        if (myAllNETypes.length > 0)
            myNEBox.setSelectedIndex(0);
        return nePanel;
    }
    
    /**
     * Creates a scrollpane with an initially empty list for permission operations.
     * 
     * @return The panel to be added to a dialog
     */
    private JScrollPane buildPermissionOperationPane() {
        // The operation list starts empty; callers fill it once an object is selected.
        Vector dummyOperations = new Vector();
        myOperationList = new JList();
        myOperationList.setName(PERMISSION_OPERATION_LIST);
        myOperationList.setCellRenderer(new PermissionOperationListRenderer());
        myOperationList.setListData(dummyOperations);
        JScrollPane operationPane = new JScrollPane(myOperationList);
        operationPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        operationPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        return operationPane;
    }
    
    private JPanel buildShowAllChkBoxPanel(){
        JPanel retPan = new JPanel(new BorderLayout());
        retPan.add(new JLabel("Selected Permissions"), BorderLayout.WEST);
        retPan.add(buildChkBoxInPane(), BorderLayout.EAST);
        return retPan;
    }
    
    private JPanel buildChkBoxInPane(){
        myShowAllCheckBox = new JCheckBox();
        myShowAllCheckBox.setName(SHOW_ALL_CHECKBOX);
        // Show All starts checked; setSelected fires no action event, and the listener is not
        // attached yet anyway.
        myShowAllCheckBox.setSelected(true);

        myShowAllLabel = new JLabel();
        myShowAllLabel.setText("Show All");

        JPanel checkPanel = new JPanel(new FlowLayout());
        checkPanel.add(myShowAllCheckBox);
        checkPanel.add(myShowAllLabel);
        return checkPanel;
    }
    
    /**
     * Adds listeners to the components in the UI.
     */
    private void addListeners() {
    	CommonUtils.logTrace(getClass().getName() + " starting to create listeners..");

    	myShowAllCheckBox.addActionListener(showAllCheckBoxActionListener);
        //add selection listener to permission table
        myPermissionList.getSelectionModel().addListSelectionListener(permissionListSelectionListener);

        myNEBox.addActionListener(neComboListener);    
        //add a simple listSelection listener to operationList
        myOperationList.addListSelectionListener(operationListSelectionListener);
        //add selection listener to object list
        myObjectList.addListSelectionListener(objListSelList);

        //add simple actionlistener to addbutton
        myAddButton.addActionListener(addButtonActionListener);

        //add simple actionplistener to removebutton
        myRemoveButton.addActionListener(removeButtonActionListener);

        CommonUtils.logTrace(getClass().getName() + " create listeners success..");
        CommonUtils.logTrace("" + this.getClass().getName() + " buildUI() success");
    }
    
    /**
     * The model must already have at least three columns, or getColumn throws. AUTO_RESIZE_OFF
     * keeps the fixed widths: 100 + 173 + 173 = 446 pixels, wider than the 250-pixel table panel,
     * so a horizontal scrollbar appears.
     */
    public JTable setMyPermissionListColumnWidths() {
		//Set up column sizes.
		myPermissionList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		myPermissionList.getColumnModel().getColumn(0).setPreferredWidth(100);
		myPermissionList.getColumnModel().getColumn(1).setPreferredWidth(173);
		myPermissionList.getColumnModel().getColumn(2).setPreferredWidth(173);
		//specify a renderer to show the operations in a pretty way on the cell
		((PermissionTable) myPermissionList).setUpRenderers();
		return myPermissionList;
    }

	public JComboBox getMyNEBox() {
		return myNEBox;
	}

	public JList getMyObjectList() {
		return myObjectList;
	}

	public JTable getMyPermissionList() {
		return myPermissionList;
	}

	public JCheckBox getMyShowAllCheckBox() {
		return myShowAllCheckBox;
	}

	public JList getMyOperationList() {
		return myOperationList;
	}

	public JButton getMyAddButton() {
		return myAddButton;
	}

	public JButton getMyRemoveButton() {
		return myRemoveButton;
	}
	
	/**
	 * Returns this panel itself; it adds no wrapper.
	 */
	public JPanel getPanel(){
		return this;
	}
    
}

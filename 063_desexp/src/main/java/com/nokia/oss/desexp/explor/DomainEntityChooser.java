package com.nokia.oss.desexp.explor;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desser.serreg.MenuUtils;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.EditActionTag;
import com.nokia.oss.interfaces.uimodule.uicomponents.ButtonRowLayout;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;

import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;
import org.openide.actions.RenameAction;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.windows.WindowManager;

/**
 * A modal chooser over a DomainEntityTreeWidget, configured through the Properties keys below.
 * showOpenDialog, showSaveDialog and showSelectDialog return APPROVE_OPTION or CANCEL_OPTION.
 * Approve and cancel both dispose the chooser, and the selection stays readable afterwards.
 */
public class DomainEntityChooser extends JDialog implements ActionListener, PropertyChangeListener {
    /**
      * A node filter that accepts any non-empty node selection.
      */
    public static final NodeFilter ALL_NODES_FILTER = new NodeFilter() { 
            public boolean accept(org.openide.nodes.Node[] nodes) {
                return nodes.length > 0;
            }

            public String getDescription() {
                return NbBundle.getMessage(DomainEntityChooser.class, "DomainEntityChooser.allNodesFilter");
            }
        };

    /**
     * Property defining the approve button's label.
     */
    public static final String APPROVE_BUTTON_PROP = "approveButton";
    /**
      * value of the APPROVE_OPTION.
      */
    public static final int APPROVE_OPTION = 0;
    /**
      * value of the CANCEL_OPTION.
      */
    public static final int CANCEL_OPTION = 1;
    /**
     * This key is required by getDomainEntityType, which throws IllegalArgumentException when it
     * is absent. It is also the key an explorer writes its type under in getExplorerType.
     */
    public static final String DOMAIN_ENTITY_TYPE_PROP = "domainEntityType";
    /**
      * Property whose presence hides the toolbar.
      */
    public static final String HIDE_TOOLBAR_PROP = "hideToolbar";
    /**
      * value of the openDialog flag.
      */
    public static final int OPEN_DIALOG = 0;
    /**
     * This key is required by getRelationshipProperty, which throws IllegalArgumentException when
     * it is absent.
     */
    public static final String RELATIONSHIP_PROP = "relation";
    /**
      * Property defining the root node's name.
      */
    public static final String ROOT_NODE_NAME_PROP = "rootNodeName";
    /**
     * This key is required by getRootNodePathProperty, which throws IllegalArgumentException when
     * it is absent.
     */
    public static final String ROOT_NODE_PATH_PROP = "rootNodePath";
    /**
      * value of the saveDialog.
      */
    public static final int SAVE_DIALOG = 1;
    /**
      * value of the selectDialog flag.
      */
    public static final int SELECT_DIALOG = 2;
    /**
      * Property defining the title of the dialog: "title".
      */
    public static final String TITLE_PROP = "title";
    public static final String TREE_TABLE_VIEW = EntityTreeTableView.class.getName();
    public static final String TREE_VIEW = EntityTreeView.class.getName();
    public static final String VIEW_CLASS_PROP = "viewClass";
    
    public static final String SHOW_ROOT_VISIBLE = "showRootVisible";
    /**
     * Only the presence of this key matters; its value is ignored. When present, buildUI adds
     * addCustomPanel() and validation also consults validateCustomPanel().
     */
    public static final String ADD_CUSTOM_PANEL = "addCustomPanel";

    /**
       * Returns the ImageIcon at the specified path and with the specified
       * name.
       *
       * @param icon the path and file name of the desired icon
       * @return the specified icon
       */
    private ImageIcon loadIcon(String icon) {
        return NbIcon.loadIcon(icon, 20, icon);
    }

    private JButton myApproveButton;
    private JButton myCancelButton;
    private int myDialogType;
    private NodeFilter myFilter;
    private JComboBox myFilterBox;
    private java.util.List myFilters;
    private boolean myMultipleSelectionEnabled;
    private java.util.Properties myProperties;
    private org.openide.nodes.Node[] mySelectedNodes;
    private int mySelectedOption;
    private DomainEntityTreeWidget myTree;
    private JToggleButton myTreeTableViewButton;
    private JToggleButton myTreeViewButton;
    
    private DFPanel customPanel;

    /**
      * Creates a new instance of DomainEntityChooser
      */
    public DomainEntityChooser(java.util.Properties properties) {
        // The owner is always the main window. The parent passed to show is used only for
        // positioning.
        super(WindowManager.getDefault().getMainWindow());
        myProperties = properties;

        myFilters = new ArrayList();
        // CANCEL_OPTION is the default, so closing the dialog any way other than approve reports
        // cancel.
        mySelectedOption = CANCEL_OPTION;
        // This runs before buildUI, so myApproveButton is still null and only the title is set.
        // buildUI later reads myDialogType for the button label. Unless TITLE_PROP is given,
        // DOMAIN_ENTITY_TYPE_PROP must be present here, or the constructor throws
        // IllegalArgumentException.
        setDialogType(SELECT_DIALOG);
        setModal(true);
        setName("DomainEntityChooser");
        buildUI();
        
        // This must come after buildUI, because it delegates to myTree, which buildUI creates.
        // Approving by double-click or Enter on the tree is off unless re-enabled.
        setDefaultActionAllowed(false);
    }

    /**
        * Dispatches events from the components in the chooser.
        *
        * @param event the event to be dispatched
        */
    public void actionPerformed(java.awt.event.ActionEvent event) {
        if (event.getSource() == myApproveButton)
            approveSelection();
        else if (event.getSource() == myCancelButton)
            cancelSelection();
        else if (event.getSource() == myTreeViewButton)
            selectTreeView();
        else if (event.getSource() == myTreeTableViewButton)
            selectTreeTableView();
        else if (event.getSource() == myFilterBox) {
            int index = myFilterBox.getSelectedIndex();

            if (index >= 0) {
                myFilter = (NodeFilter) myFilters.get(index);
                validateApproveButton();
            }
        }
    }
    
    public DomainEntityTreeWidget getMyTree() {
        return myTree;
    }

    /**
      * Adds a filter used for accepting selected nodes.
      *
      * @param filter the filter to be added
      */
    public void addFilter(NodeFilter filter) {
        // myFilterBox must already exist, so call this only between construction and dispose.
        // Filters and combo items are appended together, so their indexes stay aligned.
        myFilters.add(filter);
        myFilterBox.addItem(filter.getDescription());

        // Set the default filter (the first one added) as the default.
        if (myFilters.size() == 1) {
            myFilter = filter;
        }

        if (myFilterBox != null) {
            // The combo is enabled only when there is a choice, meaning two or more filters.
            myFilterBox.setEnabled(myFilters.size() > 1);
        }
    }

    /**
      * Approves the selection.
      */
    public void approveSelection() {
        // The option is set before hiding, because hiding releases the blocked show() call, which
        // returns mySelectedOption.
        mySelectedOption = APPROVE_OPTION;
        setVisible(false);
        dispose();
    }

    /**
      * Cancels the selection.
      */
    public void cancelSelection() {
        mySelectedOption = CANCEL_OPTION;
        setVisible(false);
        dispose();
    }

    /**
      * Releases all of the resources used by this chooser. This
      * method should be called when the chooser is no longer needed.
      */
    public void dispose() {
        // Order matters here: the window is released first, then the tree selection is cached,
        // then the tree is disposed. Caching before myTree.dispose() lets getSelectedNodes() and
        // getSelectedNode() still answer after approve or cancel has closed the dialog.
        super.dispose();

        // From here on, getSelectedNodes() returns this snapshot, even when it is empty, instead
        // of asking the tree.
        mySelectedNodes = myTree.getSelectedNodes();
        myTree.dispose();
        removeListeners();

        // removes the keystroke binding to this instance of the chooser.
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Object actionKey = Utilities.keyToString(key);
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(key);
        getRootPane().getActionMap().remove(actionKey);

        SwingMemoryUtilities.destroyComponent(this);
        // After this, the button getters return null. setDialogType, validateApproveButton and
        // removeListeners check for null buttons, so they can still run.
        setJComponentsToNull();
    }

    /**
      * Gets the context node for this chooser.
      *
      * @return the context node
      */
    public Node getContext() {
        return myTree.getExplorerManager().getExploredContext();
    }

    /**
     * Gets the currently-selected node.
     * 
     * @return the selected node
     */
    public org.openide.nodes.Node getSelectedNode() {
        // The result is null when nothing is selected.
        org.openide.nodes.Node node = null;
        org.openide.nodes.Node[] selection = getSelectedNodes();

        if (selection.length > 0) {
            node = selection[0];
        }

        return node;
    }

    /**
     * Gets the currently-selected nodes.
     * 
     * @return the selected nodes
     */
    public org.openide.nodes.Node[] getSelectedNodes() {
        // This is the live tree selection before dispose, and the cached snapshot after it.
        org.openide.nodes.Node[] selection = mySelectedNodes;

        if (mySelectedNodes == null) {
            selection = myTree.getSelectedNodes();
        }

        return selection;
    }

    /**
      * Returns whether or not selection via double-clicking is enabled.
      *
      * @return whether or not selection via double-clicking is enabled
      */
    public boolean isDefaultActionEnabled() {
        return myTree.isDefaultActionEnabled();
    }

    /**
      * Returns whether or not multiple selection is enabled.
      *
      * @return whether or not multiple selection is enabled
      */
    public boolean isMultipleSelectionEnabled() {
        return myMultipleSelectionEnabled;
    }

    /**
      * Event handler that validates the approve button when the selected nodes have changed
      * in the associated explorer manager.
      *
      * @param event the node selection change event
      */
    public void propertyChange(java.beans.PropertyChangeEvent event) {
        validateApproveButton();
    }

    /**
      * Validates the approve button based on the current, activated node selection.
      */
    public void validateApproveButton() {
        
        // The approve button is enabled only when all three hold: at least one activated node (not
        // selected node), the filter is absent or accepts the nodes, and the custom panel, if any,
        // validates.
        boolean enabled = false;
        org.openide.nodes.Node[] nodes = myTree.getActivatedNodes();
        
        if(nodes.length > 0){
            // apply filter if there is one
            enabled = (myFilter == null || myFilter.accept(nodes));//no filter or filter accepts
        }
        
        if(customPanel != null){
            // Short-circuit: validateCustomPanel is not called when the selection already failed.
            enabled = (enabled && validateCustomPanel());
        }
        
        // propertyChange can arrive after dispose has cleared the button.
        if (myApproveButton != null)
            myApproveButton.setEnabled(enabled);
    }

    /**
      * Sets the chooser to a tree table view.
      */
    public void selectTreeTableView() {
        // The two toggles are kept mutually exclusive by hand rather than by a ButtonGroup.
        myTree.setView(DomainEntityTreeWidget.TREE_TABLE_VIEW);
        myTreeViewButton.setSelected(false);
        myTreeTableViewButton.setSelected(true);
    }

    /**
      * Sets the chooser to a tree view.
      */
    public void selectTreeView() {
        myTree.setView(DomainEntityTreeWidget.TREE_VIEW);
        myTreeViewButton.setSelected(true);
        myTreeTableViewButton.setSelected(false);
    }

    /**
      * Allow or disallow default actions. If enabled then a double-click or
      * the enter keystroke will fire the same action as the "approve" button.
      *
      * @param value whether or not to allow default actions
      */
    public void setDefaultActionAllowed(boolean value) {
        myTree.setDefaultActionAllowed(value);
    }

    /**
      * Sets the chooser to open, save, or select.
      *
      * @param type either the open, save, or select dialog type
      */
    public void setDialogType(int type) {
        // Only OPEN_DIALOG (0), SAVE_DIALOG (1) and SELECT_DIALOG (2) are accepted. Any other
        // value throws IllegalArgumentException, and the current type is kept.
        if ((type == SELECT_DIALOG) || (type == OPEN_DIALOG) || (type == SAVE_DIALOG)) {
            myDialogType = type;
            // The title is reloaded on every call. The button label follows only once buildUI has
            // created the button.
            setTitle(loadTitle());

            if (myApproveButton != null)
                myApproveButton.setText(loadApproveButtonLabel());
        } else {
            Object[] args = new Object[] {Integer.valueOf(type)};
            String message = NbBundle.getMessage(DomainEntityChooser.class, "DomainEntityChooser.invalidType"
                    , args);
            throw new IllegalArgumentException(message);
        }
    }

    public void setMultipleSelectionEnabled(boolean enabled) {
        myTree.setMultipleSelectionEnabled(enabled);
    }

    /**
      * Sets the selected filter. THe specified filter must have been previously
      * added to this instance.
      *
      * @param filter the filter to be selected
      */
    public void setSelectedFilter(NodeFilter filter) {
        // contains uses equals. An unknown filter raises IllegalArgumentException, and the message
        // includes the filter's description.
        if (myFilters.contains(filter)) {
            myFilter = filter;

            if (myFilterBox != null) {
                // This index is valid because addFilter appends to myFilters and to the combo in
                // the same order.
                myFilterBox.setSelectedIndex(myFilters.indexOf(myFilter));
            }
        } else {
            Object[] args = new Object[] {filter.getDescription()};
            String message = NbBundle.getMessage(DomainEntityChooser.class, "DomainEntityChooser.badFilter"
                    , args);
            throw new IllegalArgumentException(message);
        }
    }

    
    /**
     * Sets the nodes to be selected.
     *
     * @param node the node to be selected
     * @exception PropertyVetoException if the property could not be set
     */
    public void setSelectedNode(Node node) throws PropertyVetoException {
        Node[] nodes = { node };
        setSelectedNodes(nodes);
    }

    /**
     * Sets the nodes to be selected.
     *
     * @param nodes the array of nodes to be selected
     * @exception PropertyVetoException if the property could not be set
     */
    public void setSelectedNodes(Node[] nodes) throws PropertyVetoException {
        myTree.setSelectedNodes(nodes);
    }



    //
    // Public dialog operations
    //
    /**
      * Shows the open dialog.
      *
      * @return the status of the selection
      */
    public int showOpenDialog(java.awt.Component parent) {
        // The return value is APPROVE_OPTION (0) or CANCEL_OPTION (1).
        return show(OPEN_DIALOG, parent);
    }

    /**
      * Shows the save dialog.
      *
      * @return the status of the selection
      */
    public int showSaveDialog(java.awt.Component parent) {
        return show(SAVE_DIALOG, parent);
    }

    /**
      * Shows the select dialog.
      *
      * @return the status of the selection
      */
    public int showSelectDialog(java.awt.Component parent) {
        return show(SELECT_DIALOG, parent);
    }

    /**
      * Builds the user interface for this chooser.
      */
    private void buildUI() {
        // Create the labels, buttons, etc.
        // Set the layout
        // Set the contents of the components
        java.awt.Insets margin = new java.awt.Insets(2, 2, 2, 2);
        
        myTreeViewButton = new JToggleButton();
        myTreeViewButton.setName("TreeViewButton");
        myTreeViewButton.setIcon(loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/treeViewEnabled.gif"));
        myTreeViewButton.setDisabledIcon(loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/treeViewDisabled.gif"));
        myTreeViewButton.setPressedIcon(loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/treeViewPressed.gif"));
        myTreeViewButton.setRolloverIcon(loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/treeViewRollover.gif"));
        myTreeViewButton.setToolTipText(NbBundle.getMessage(
                DomainEntityChooser.class,
                "DomainEntityChooser.treeViewTooltip"));
        myTreeViewButton.setRolloverEnabled(true);
        myTreeViewButton.setMargin(margin);
        
        myTreeTableViewButton = new JToggleButton();
        myTreeTableViewButton.setName("TreeTableViewButton");
        myTreeTableViewButton.setIcon(loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/table_enabled.gif"));
        myTreeTableViewButton.setDisabledIcon(loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/table_disabled.gif"));
        myTreeTableViewButton.setPressedIcon(loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/table_pressed.gif"));
        myTreeTableViewButton.setRolloverIcon(loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/table_rollover.gif"));
        myTreeTableViewButton.setToolTipText(NbBundle.getMessage(
                DomainEntityChooser.class,
                "DomainEntityChooser.browserViewTooltip"));
        

        myTreeTableViewButton.setRolloverEnabled(true);
        myTreeTableViewButton.setMargin(margin);

        DFPanel contents = new DFPanel();
        contents.setLayout(new GridBagLayout());
        contents.setForegroundArea(true);
        contents.setVisibleLowerEdge(true);

        // The tree must exist before the next two calls, which delegate to it.
        myTree = new DomainEntityTreeWidget(myProperties);
        setMultipleSelectionEnabled(false);
        // The tree view is the initial view, and it sets both toggle buttons to match.
        selectTreeView();
        
        DFLabel filterLabel = new DFLabel(NbBundle.getMessage(
                DomainEntityChooser.class,
                "DomainEntityChooser.filter"));
        myFilterBox = new JComboBox();
        myFilterBox.setName("FilterBox");

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridheight = 1;
        // The tree spans all four columns of row 0 and takes all extra space.
        gbc.gridwidth = 4;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        java.awt.Insets insets = new java.awt.Insets(5, 0, 5, 0);
        gbc.insets = insets;
        contents.add(myTree, gbc);
        
        // Hiding the toolbar hides the filter combo too, but the combo is still created, because
        // addFilter writes to it.
        if(isToolbarVisible()){       
        
            // Row 1 holds the filter label, the combo (which takes the extra width) and the two
            // view toggles in columns 0 to 3.
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.anchor = GridBagConstraints.EAST;
            gbc.gridheight = 1;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0.0;
            gbc.weighty = 0.0;
            insets = new java.awt.Insets(5, 5, 5, 5);
            gbc.insets = insets;
            contents.add(filterLabel, gbc);
            gbc.gridx = 1;
            gbc.gridy = 1;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridheight = 1;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;
            gbc.weighty = 0.0;
            insets = new java.awt.Insets(5, 5, 5, 5);
            gbc.insets = insets;
            contents.add(myFilterBox, gbc);
            gbc.gridx = 2;
            gbc.gridy = 1;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridheight = 1;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0.0;
            gbc.weighty = 0.0;
            insets = new java.awt.Insets(5, 5, 5, 5);
            gbc.insets = insets;
            contents.add(myTreeViewButton, gbc);
            gbc.gridx = 3;
            gbc.gridy = 1;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridheight = 1;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0.0;
            gbc.weighty = 0.0;
            insets = new java.awt.Insets(5, 0, 5, 5);
            gbc.insets = insets;
            contents.add(myTreeTableViewButton, gbc);
        }
        
        

        if(isCustomPanelToBeAdded()){
            customPanel = addCustomPanel();
            
            // Fresh constraints keep values left over from the toolbar row from carrying into the
            // custom panel's cell.
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridheight = 1;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;
            gbc.weighty = 0.0;
            insets = new java.awt.Insets(5, 5, 5, 0);
            gbc.insets = insets;
            contents.add(customPanel, gbc);            
        }
        
        

        DFPanel buttons = new DFPanel();
        buttons.setForegroundArea(false);
        buttons.setLayout(new ButtonRowLayout());

        // The label depends on myDialogType, which the constructor set before buildUI ran.
        myApproveButton = new DFButton(loadApproveButtonLabel());
        myApproveButton.setName("OkButton");
        // The button stays disabled until validateApproveButton passes.
        myApproveButton.setEnabled(false);

        myCancelButton = new DFButton(NbBundle.getMessage(
                DomainEntityChooser.class, "DomainEntityChooser.cancelButton"));
        myCancelButton.setName("CancelButton");

        buttons.add(myApproveButton);
        buttons.add(myCancelButton);


        getContentPane().add(contents, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(myApproveButton);

        myApproveButton.addActionListener(this);
        myCancelButton.addActionListener(this);
        myTreeViewButton.addActionListener(this);
        myTreeTableViewButton.addActionListener(this);
        myFilterBox.addActionListener(this);
        // Any property change on the explorer manager re-runs validation, not only selection
        // changes.
        myTree.getExplorerManager().addPropertyChangeListener(this);
        
        
        // add the ESCAPE key stroke action binding
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0);
        Object actionKey = Utilities.keyToString(key);
        javax.swing.InputMap keys = getRootPane().getInputMap(JComponent.
            WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        keys.put(key,actionKey);
        
        Action cancelAction = new AbstractAction(){
            public void actionPerformed(ActionEvent event) {
                // The source is rewritten to the cancel button so that actionPerformed routes
                // Escape to cancelSelection.
                event.setSource(myCancelButton);
                DomainEntityChooser.this.actionPerformed(event);
            }
        };
        
        getRootPane().getActionMap().put(actionKey, cancelAction);

        
        
    }
    
    public JButton getMyApproveButton(){
        return myApproveButton;
    }
    
    public JButton getMyCancelButton(){
        return myCancelButton;
    }
    
    /**
     *
     * To be overrided by clients who wish to add their own custom panels
     *  @return custom panel (default is blank)
     */
    public DFPanel addCustomPanel(){
        return new DFPanel();
    }
    
    /**
     *
     * To be overrided by clients who use the ADD_CUSTOM_PANEL  property
     *  @return true if the panel can be validated
     */
    public boolean validateCustomPanel(){
        return true;
    }
    
    private boolean isCustomPanelToBeAdded(){
        return myProperties.containsKey(ADD_CUSTOM_PANEL);
    }
    
    /**
      * Seeks to a find a service registry node with the domain entity attached matching
      * the specified entity.
      *
      * @param children the parent node's children nodes
      * @param entity the domain entity to match
      * @return the node containing the specified entity, or <code>null</code> if none was found
      */
    private ServiceRegistryNode findNodeForEntity(Children children, DomainEntity entity) {
        // This is a linear scan that returns the first ServiceRegistryNode whose entity equals the
        // given one. Other node types are skipped.
        ServiceRegistryNode found = null;
        Node[] nodeChildren = children.getNodes();

        for (int i = 0; i < nodeChildren.length; ++i) {
            Node child = nodeChildren[i];

            if (child instanceof ServiceRegistryNode) {
                ServiceRegistryNode srnode = (ServiceRegistryNode) child;

                if (srnode.getDomainEntity().equals(entity)) {
                    found = srnode;

                    break;
                }
            }
        }

        return found;
    }

    /**
      * Inserts the newly created entity under its parent, selects the new node in the
      * specified explorer and sets the new node display name to be in edit mode.
      * Nothing is done if the entity's type does not match the explorer's type.
      *
      * @param created the newly created domain entity
      * @param parent the parent of the newly created entity
      * @param explorer the explorer to contain the new child node
      */
    private void focusInExplorer(DomainEntity created, Node parent, DomainEntityExplorer explorer) {
        // If the explorer writes no type, type is null and equals fails, so nothing is inserted.
        String type = getExplorerType(explorer);
        if(!created.getTypeId().equals(type)){
            return ;
        }
        try {
            DomainEntityChildrenBase children = insertNewChild(created, parent);
            ServiceRegistryNode srnode = findNodeForEntity(children, created);

            // while the node was not found wait for events
            while (srnode == null) {
                children.waitOnRequest();
                srnode = findNodeForEntity(children, created);
            }
            
            // The node is selected first, so the rename and edit actions apply to the new node.
            explorer.getExplorerManager().setExploredContextAndSelection(srnode, new Node[] { srnode });

            // now attempt to set the display name in edit mode
            MenuUtils.executeAction(RenameAction.class, new Node[] { srnode });
            MenuUtils.executeAction(EditActionTag.class, new Node[] { srnode } );
            
        }
        catch (PropertyVetoException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(
            ErrorManager.INFORMATIONAL, e);
        } catch (AgentException ex) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(
                    ErrorManager.USER, ex);
        }
        catch (EntityDeletedException eLog) 
        {
        	Logger logger = Logger
			.getLogger(DomainEntityChooser.class.getPackage().getName());
        		logger.log(Level.FINEST, "Entity deleted exception occured " + eLog.getLocalizedMessage() );
        }
    }

    /**
      * Returns the domain entity type bound to the specified explorer.
      *
      * @param explorer the explorer from which to extract its type
      * @return the type bound to the explorer
      */
    private String getExplorerType(DomainEntityExplorer explorer) {
        // get the entity type from the selected explorer
        Properties props = new Properties();
        // The type is read from the settings the explorer writes into a fresh Properties. The
        // result is null when the explorer does not write DOMAIN_ENTITY_TYPE_PROP.
        explorer.writeSettings(props);
        String type = props.getProperty(DOMAIN_ENTITY_TYPE_PROP);

        return type;
    }

    /**
      * Inserts a new child into a node.  This method calls the <code>nodeFactory()</code> method
      * on the parent's children to create the new node to be inserted.
      *
      * @param created the newly created domain entity
      * @param parent the parent of the newly created child node
      * @return the children node into which the new child was inserted, or <code>null</code> if
      * the parent's children are not domain entity children
      */
    private DomainEntityChildrenBase insertNewChild(DomainEntity created, Node parent) throws EntityDeletedException, AgentException {
        Children children = parent.getChildren();
        
            // Any other Children type gets no new node, and the method returns null.
            if (children instanceof DomainEntityChildrenBase) {
                DomainEntityChildrenBase entityChildren = (DomainEntityChildrenBase) children;
    
                // create the node for the newly created entity
                Node node = entityChildren.nodeFactory(created);
    
                entityChildren.add(new Node[] { node });
    
                return entityChildren;
            }
    
        return null;
    }

    private boolean isToolbarVisible() {
        // Only the presence of the key matters, even with an empty value.
        return !myProperties.containsKey(HIDE_TOOLBAR_PROP);
    }
    

    /**
      * Loads the button label either from the specified properties, or from a default
      * resource string.
      *
      * @return the loaded button label
      */
    private String loadApproveButtonLabel() {
        // APPROVE_BUTTON_PROP overrides the label for every dialog type. The default branch covers
        // SELECT_DIALOG.
        String label = myProperties.getProperty(APPROVE_BUTTON_PROP);

        if (label == null) {
            switch(myDialogType) {
                case OPEN_DIALOG:
                    label = NbBundle.getMessage(DomainEntityChooser.class, "DomainEntityChooser.openButton");
                    break;

                case SAVE_DIALOG:
                    label = NbBundle.getMessage(DomainEntityChooser.class, "DomainEntityChooser.saveButton");
                    break;

                default:
                    label = NbBundle.getMessage(DomainEntityChooser.class, "DomainEntityChooser.selectButton");
            }
        }

        return label;
    }

    /**
      * Loads the title either from the specified properties, or from a default
      * resource string.
      *
      * @return the loaded title
      */
    private String loadTitle() {
        // getDomainEntityType is consulted only when TITLE_PROP is absent, so supplying a title
        // removes the need for a type here.
        String title = myProperties.getProperty(TITLE_PROP);

        if (title == null) {
            Object[] args = new Object[] {getDomainEntityType().getName()};

            switch(myDialogType) {
                case OPEN_DIALOG:
                    title = NbBundle.getMessage(DomainEntityChooser.class, "DomainEntityChooser.openTitle"
                                , args);
                    break;

                case SAVE_DIALOG:
                    title = NbBundle.getMessage(DomainEntityChooser.class, "DomainEntityChooser.saveTitle"
                                , args);
                    break;

                default:
                    title = NbBundle.getMessage(DomainEntityChooser.class, "DomainEntityChooser.selectTitle"
                                , args);
            }
        }

        return title;
    }

    /**
      * Removes all of the listeners currently bound to this chooser.
      */
    private void removeListeners() {
        // The null checks let this run after the buttons have been cleared.
        if (myApproveButton != null)
            myApproveButton.removeActionListener(this);

        if (myCancelButton != null)
            myCancelButton.removeActionListener(this);

        if (myTreeViewButton != null)
            myTreeViewButton.removeActionListener(this);

        if (myTreeTableViewButton != null)
            myTreeTableViewButton.removeActionListener(this);
    }

    /**
      * Sets all of the JComponents to <code>null</code> for the garbage collector.
      */
    private void setJComponentsToNull() {
        // myTree is not cleared, but after dispose selection reads use the snapshot taken in
        // dispose.
        myTreeViewButton = null;
        myTreeTableViewButton = null;
        myFilterBox = null;
        myApproveButton = null;
        myCancelButton = null;
    }

    /**
      * Displays the chooser as the specified dialog type.
      *
      * @param type the type of dialog to display
      * @return the status of the selection
      */
    private int show(int type, Component parent) {
        setDialogType(type);
        // Single selection is forced on every show, which overrides any earlier
        // setMultipleSelectionEnabled(true).
        setMultipleSelectionEnabled(false);
        pack();
        setLocationRelativeTo(parent);
        // The dialog is modal, so this call blocks until approveSelection or cancelSelection hides
        // it. mySelectedOption is read only after that.
        show();

        return mySelectedOption;
    }
    
    
    /**  Forces tree expansion on the selected entity        
     */
    protected void expandTree(DomainEntity entity){
        myTree.expandTree(entity);
    }
    
    /**
     * Returns the type of entity supported by this chooser.
     *
     * @return the chooser's entity type, or <code>null</code>
     */
    protected DomainEntityType getDomainEntityType() {
        // A missing key propagates as IllegalArgumentException because only ModelException is
        // caught. On a ModelException, the error is reported and null is returned.
        try {
            String type = myProperties.getProperty(DOMAIN_ENTITY_TYPE_PROP);

            if (type == null) {
                // The message argument is the constant's name, not the key string it holds.
                Object[] args = new Object[] { "DOMAIN_ENTITY_TYPE_PROP" };
                String message = NbBundle.getMessage(DomainEntityChooser.class,
                        "DomainEntityChooser.missingProperty", args);
                throw new IllegalArgumentException(message);
            }

            DomainModel model = DomainModel.getDefault();
            return model.lookupDomainType(type);

        } catch (ModelException e) {
            ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
        }

        return null;
    }

    protected String getRelationshipProperty() {
        String relationship = myProperties.getProperty(RELATIONSHIP_PROP);

        if (relationship == null) {
            Object[] args = new Object[] { "RELATIONSHIP_PROP" };
            String message = NbBundle.getMessage(DomainEntityChooser.class,
                    "DomainEntityChooser.missingProperty", args);
            throw new IllegalArgumentException(message);
        }

        return relationship;
    }

    /**
     * Returns the root node's name property.
     * 
     * @return the root node's name
     */
    protected String getRootNodeName() {
        String name = myProperties.getProperty(ROOT_NODE_NAME_PROP);

        if (name == null) {
            Object[] args = new Object[] { "ROOT_NODE_NAME_PROP" };
            String message = NbBundle.getMessage(DomainEntityChooser.class,
                    "DomainEntityChooser.missingProperty", args);
            throw new IllegalArgumentException(message);
        }

        return name;
    }

    protected String getRootNodePathProperty() {
        String path = myProperties.getProperty(ROOT_NODE_PATH_PROP);

        if (path == null) {
            Object[] args = new Object[] { "ROOT_NODE_PATH_PROP" };
            String message = NbBundle.getMessage(DomainEntityChooser.class,
                    "DomainEntityChooser.missingProperty", args);
            throw new IllegalArgumentException(message);
        }

        return path;
    }
    
}

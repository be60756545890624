/*
 * Builds the creation form: a mandatory editable name field, a read-only parent field with a
 * browse button, and, when root is enabled, a check box for choosing the root folder. The panel
 * creates and owns its CreationController, which reads and changes these components through the
 * getMy… getters. Listeners on the name document and the root check box are attached only while
 * the panel is displayed, and they pass every edit to the controller. The controller then fires
 * change events and revalidates. The step text is looked up from the action type when the panel is
 * constructed.
 */
package com.nokia.oss.desfil.fledit.wizards;

import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * 
 * This class provides the interface(UI) for creation of the entity. It
 * provides a mandatory name field, a read-only parent field with a browse
 * button for selecting the parent, and, if enabled, a check box for selecting
 * the root folder as parent.
 * 
 */

public class CreationPanel extends DFPanel {

    /**
     * Number of columns the root check box spans in its row.
     */
    private static final int GRID_WIDTH = 3;
    private static final int SPACE_AT_EDGES = 5;

    /**
     * All three document notifications go to updateName, so typing, deleting or an attribute
     * change in the name field each notify the controller's change listeners.
     */
    public class MyDocumentListener implements DocumentListener {
        public void removeUpdate(DocumentEvent arg0) {
            getMyController().updateName();
        }

        public void insertUpdate(DocumentEvent arg0) {
            getMyController().updateName();
        }

        public void changedUpdate(DocumentEvent arg0) {
            getMyController().updateName();
        }
    }

    /**
     * The cast to JCheckBox holds because this listener is only registered on selectRootFolder.
     */
    class MyRootListener implements ChangeListener {
        public void stateChanged(ChangeEvent event) {
            boolean rootFolderState = ((JCheckBox) event.getSource())
                    .isSelected();
            getMyController().updateRoot(rootFolderState);
        }
    }

    /**
     * Shown in the parent field when no parent node is set or the root check box is selected; the
     * controller uses it too.
     */
    public static final String ROOT_NAME = Messages.getString(
            CreationPanel.class, "CreationWizard.Root_name"); //$NON-NLS-1$

    private final CreationController creationController;

    private DFTextField displayName;

    private DFTextField parentDispaly;

    private JButton browse;

    private JCheckBox selectRootFolder;

    /**
     * Null whenever the listener is detached; addNotify and removeNotify use that to register it
     * at most once.
     */
    private transient DocumentListener nameListener;

    private MyRootListener rootListener;

    /**
     * When false, the check box is still created but never added to the layout, and the
     * controller's updateParent never selects it.
     */
    private boolean rootEnable;

    private NodeFilter nodeFilter;

    private Properties properties;

    private String stepContent;

    /**
     * The order matters: rootEnable must be set before buildUI reads it, and the controller must
     * exist before buildUI, because createBrowseButton hands getMyController() to the browse
     * action.
     */
    public CreationPanel(boolean rootEnable, NodeFilter nodeFilter,
            Properties properties, String actionType) {
        this.setRootEnable(rootEnable);
        this.creationController = new CreationController(this);
        this.nodeFilter = nodeFilter;
        this.properties = properties;
        // The message key is built from the action type, e.g. actionType "Folder" gives the key
        // "StepContent.Folder".
        this.stepContent = Messages.getString(CreationPanel.class,
                "StepContent." + actionType);
        buildUI();
    }

    public DFTextField getMyName() {
        return displayName;
    }

    public DFTextField getMyParent() {
        return parentDispaly;
    }

    public JCheckBox getMyRoot() {
        return selectRootFolder;
    }

    public JButton getMyBrowse() {
        return browse;
    }

    public CreationController getMyController() {
        return creationController;
    }

    /**
     * Sets the value of the myParent
     */
    public void setMyParent(DFTextField newParent) {
        this.parentDispaly = newParent;
    }

    /**
     * The null checks keep the listeners from being registered twice. The final isValid call sets
     * the wizard's initial error message. Because the controller writes that message into its
     * wizard descriptor, setWizardDescriptor must be called before the panel is shown.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        if (rootListener == null) {
            rootListener = createRootListener();
            selectRootFolder.addChangeListener(rootListener);
        }
        if (nameListener == null) {
            nameListener = new MyDocumentListener();
            displayName.getDocument().addDocumentListener(nameListener);
        }

        getMyController().isValid();
    }

    MyRootListener createRootListener() {
        return new MyRootListener();
    }

    /**
     * Detaching and nulling the listeners means edits made while the panel is hidden fire nothing,
     * and the next addNotify registers fresh listeners.
     */
    @Override
    public void removeNotify() {
        super.removeNotify();
        if (rootListener != null) {
            selectRootFolder.removeChangeListener(rootListener);
            rootListener = null;
        }

        if (nameListener != null) {
            displayName.getDocument().removeDocumentListener(nameListener);
            nameListener = null;
        }
    }

    /**
     * Create the UI from the grid bag layout and the corresponding components
     */
    private void buildUI() {
        // Grid layout: row 0 holds the name label and field, row 1 holds the parent label, field
        // and browse button, and row 2 holds the optional root check box starting under the
        // fields.
        JPanel panel = new DFPanel();
        GridBagConstraints constraints;

        panel.setLayout(new GridBagLayout());

        panel.add(createDFLabel(Messages.getString(CreationPanel.class,
                "CreationPanel.nameLabel")), //$NON-NLS-1$
                labelGridBagConstraints(0));

        displayName = createDFTextField("CreationPanel.myName", true);
        displayName.setMandatoryEntry(true);
        //Setting the GridBagConstraints for the display name
        panel.add(displayName, fieldGridBagConstraints(0));

        panel.add(createDFLabel(Messages.getString(CreationPanel.class,
                "CreationPanel.parentLabel")), //$NON-NLS-1$
                labelGridBagConstraints(1));

        // Not focusable and not editable, so the parent text changes only through the controller's
        // updateParent and updateRoot.
        parentDispaly = createDFTextField("CreationPanel.myParent", false); //$NON-NLS-1$
        parentDispaly.setEditable(false);
        //Setting the GridBagConstraints for the parent display
        panel.add(parentDispaly, fieldGridBagConstraints(1));

        //Add button
        constraints = new GridBagConstraints();
        // Column 2 with weight 0 keeps the button at its preferred width, so only the field column
        // stretches.
        browse = createBrowseButton();
        constraints.gridx = 2;
        constraints.gridy = 1;
        constraints.weightx = 0.0;
        constraints.insets = new Insets(SPACE_AT_EDGES, SPACE_AT_EDGES,
                SPACE_AT_EDGES, SPACE_AT_EDGES);
        //Add Button
        panel.add(browse, constraints);

        //Add select root check box
        selectRootFolder = new JCheckBox(Messages.getString(
                CreationPanel.class, "CreationPanel.rootCheckbox")); //$NON-NLS-1$
        selectRootFolder.setName("CreationPanel.rootFolder");
        if (rootEnable) {
            panel.add(selectRootFolder, gridConstraintsForRoot());
        }

        // Placing the grid in the NORTH region keeps the rows at their preferred height, at the
        // top of the panel.
        setLayout(new BorderLayout());
        add(panel, BorderLayout.NORTH);

        setName(Messages.getString(CreationPanel.class, "Creation.title")); //$NON-NLS-1$
    }

    /**
     * The action holds this panel as the dialog owner and the controller, so a node picked in the
     * chooser reaches updateParent.
     */
    private JButton createBrowseButton() {
        JButton browseButton = new JButton(new SelectParentAction(this,
                getMyController(), this.nodeFilter, this.properties));

        browseButton.setName("CreationPanel.myBrowse");
        browseButton.setFocusable(true);
        return browseButton;
    }

    /**
     * The focus flag is true for the name field and false for the parent display.
     */
    private DFTextField createDFTextField(String name, boolean focus) {
        DFTextField nameTextField = new DFTextField();
        nameTextField.setName(name);
        nameTextField.setFocusable(focus);
        return nameTextField;
    }

    /**
     * Method for creation labels for the panel
     * 
     * @param labelName
     * @return the non-focusable label
     */
    private JLabel createDFLabel(String labelName) {
        JLabel label = new DFLabel(labelName);
        label.setFocusable(false);
        return label;
    }

    /**
     * Row 2, starting at column 1 and spanning three columns, anchored to the west so the check
     * box lines up with the fields above it.
     */
    private GridBagConstraints gridConstraintsForRoot() {
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = 1;
        gc.gridy = 2;
        gc.gridwidth = GRID_WIDTH;
        gc.weightx = 2.0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(SPACE_AT_EDGES, SPACE_AT_EDGES, SPACE_AT_EDGES,
                SPACE_AT_EDGES);
        return gc;
    }

    /**
     * Labels sit in column 0 with no extra width and are anchored to the west.
     */
    private GridBagConstraints labelGridBagConstraints(int yPos) {
        GridBagConstraints gridConstraints;
        gridConstraints = new GridBagConstraints();
        gridConstraints.gridx = 0;
        gridConstraints.gridy = yPos;
        gridConstraints.weightx = 0.0;
        gridConstraints.anchor = GridBagConstraints.WEST;
        gridConstraints.insets = new Insets(SPACE_AT_EDGES, SPACE_AT_EDGES,
                SPACE_AT_EDGES, SPACE_AT_EDGES);
        return gridConstraints;
    }

    /**
     * Fields take column 1 with weight 2.0 and horizontal fill, so they absorb extra width; unlike
     * labels they get no insets.
     */
    private GridBagConstraints fieldGridBagConstraints(int yPos) {
        GridBagConstraints gridConstraints;
        gridConstraints = new GridBagConstraints();
        gridConstraints.gridx = 1;
        gridConstraints.gridy = yPos;
        gridConstraints.weightx = 2.0;
        gridConstraints.fill = GridBagConstraints.HORIZONTAL;
        return gridConstraints;
    }

    private void setRootEnable(boolean rootEnable) {
        this.rootEnable = rootEnable;
    }

    public boolean isRootEnable() {
        return rootEnable;
    }

    public String getStepContent() {
        return stepContent;
    }

}

package com.nokia.oss.mofcli.cliwiz.view;

import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;
import com.nokia.oss.mofcli.cliwiz.action.BrowseObjectsAction;
import com.nokia.oss.mofcli.cliwiz.model.CreationWizardController;
import com.nokia.oss.mofcli.cliwiz.model.CustomComboBox;
import com.nokia.oss.mofcli.cliwiz.model.CustomTextArea;
import com.nokia.oss.mofcli.cliwiz.model.MetaDataModel;
import com.nokia.oss.mofcli.cliwiz.model.ReadOnlyItem;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

import org.openide.util.NbBundle;

/**
 * This class represents the GUI panel for Basic tab.
 * 
 */
public class BasicPanel extends DFPanel implements Constants {

    /**
     * The serial version is fixed. Both item listeners are transient and are recreated in
     * addNotify rather than restored from a serialized panel.
     */
    private static final long serialVersionUID = 1L;

    /** The Logger of this class */
    private static final Logger theLogger = Logger.getLogger(BasicPanel.class.getName());

    /** jcheckbox for root flag */
    private JCheckBox myRootCheckBox;

    /** item listener for root check box */
    private transient ItemListener myRootListener;

    /** panel inside panel */
    private DFPanel myGridPanel = null;

    /** Field componant for parent name */
    private DFTextField myParent;

    /**
     * Generic Meta Data container object
     */
    private MetaDataModel myMetaDataModel;

    /**
     * Combo ComboBox control for Object class listing
     */
    private CustomComboBox myObjectClassCombo;

    /**
     * Browse object button
     */
    private JButton myBrowseButton;
    /**
     * GUI Controller object
     */
    private CreationWizardController myController;

    /** Class def control for distinguished name composite DN component */
    private CustomTextArea myCustTextArea;

    // self agent check box
    private JCheckBox selfAgentCheckBox = null;

    // self agent listner
    private transient ItemListener selfAgentItemListner;

    /**
     * Constructor of class.
     * 
     * @param dataInfo
     *            assign to Generic Meta Data container object.
     */
    public BasicPanel(final MetaDataModel dataInfo) {

        // create the BorderLayout of this class
        setLayout(new BorderLayout());

        // make background transparent
        setBackground(null);

        // assign to meta data model object
        this.myMetaDataModel = dataInfo;

        // build the GUI panel of this class
        buildGUIPanel();

        // creates GUI controller object of this class
        this.myController = new CreationWizardController(this);

        // The context flag is cleared after the GUI exists. The self-agent box starts unselected,
        // so the model and the box agree when the panel is first shown.
        resetAgentSelfReference( );

        // This must run after buildGUIPanel because it reads the combo and the self-agent box. The
        // combo's item listener reacts only to later selection changes, so the initial enabled
        // state needs this explicit call.
        updateSelfAgentCheckBoxStatus();

    } // CONSTR


    /**
     * This only clears the context's self-agent flag. It leaves the check box untouched.
     */
    private void resetAgentSelfReference( )
    {
        myMetaDataModel.getContextRef().setSelfAgent(false);
    }

    /**
     * Renders panel visible with component.
     * 
     */
    @Override
    public void addNotify() {
        // Make the call to super class
        super.addNotify();

        // check is there is any object class
        if (myObjectClassCombo.getSelectedIndex() == -1) {

            // update status
            getController().fireChangeEvent();

            // logging
            theLogger.log(Level.INFO, "OEICLI007: Fire change event");
        } // if

        // check is root listener is null
        if (myRootListener == null) {
            // create root itemlistner for root check box
            myRootListener = new ItemListener() {
                // Both selecting and deselecting the root box refresh the Basic panel through the
                // controller. addNotify creates this listener only when the field is null and
                // removeNotify nulls it again, so repeated show and hide cycles never leave two
                // listeners on the box.
                @Override
                public void itemStateChanged(final ItemEvent e) {
                    // get the controller reference
                    getController().updateBasicPanelGUI();
                }
            }; // itemStateChanged

            // add root listner with check box
            myRootCheckBox.addItemListener(myRootListener);
        } // if


        // check is self agentListner is null
        if (selfAgentItemListner == null) {

            // create self agent itemlistner for self agent check box
            selfAgentItemListner = new ItemListener() {
                // Every selection change of the self-agent box updates the agent reference. That
                // includes the forced deselect in updateSelfAgentCheckBoxStatus, but only while
                // the panel is displayed. Outside addNotify and removeNotify no listener is
                // attached, so a deselect there does not reach the controller.
                @Override
                public void itemStateChanged(final ItemEvent e) {
                    // get the controller reference
                    getController().updateAgentReference();
                } // itemStateChanged
            };

            // add self agent listner with check box
            getSelfAgentCheckBox().addItemListener(selfAgentItemListner);
        } // if
    } // addNotify

    /**
     * Provides the root checkbox object container.
     * 
     * @return JCheckBox object.
     * 
     */
    public JCheckBox getCheckBox() {
        return this.myRootCheckBox;
    } // getCheckBox

    /**
     * Provides the GUI controller handler object.
     * 
     * @return CreationController.
     * 
     */
    public CreationWizardController getController() {
        // The controller is assigned only after buildGUIPanel returns, so this returns null while
        // the GUI is still being built.
        return this.myController;
    } // getController

    /**
     * Getter method for distinguish name.
     * 
     * @return JComponent of DN field
     * 
     */
    public JComponent getDNTextArea() {
        return this.myCustTextArea;
    }

    /**
     * Function to check and validate is data is provided for filling the
     * display.
     * 
     */
    public boolean getError() {

        // is we have nothing in the class object list we have an error.
        // because we cannot create an object without class object name.

        // flag
        boolean checkError = true;

        // if there is no object selected
        if (this.myObjectClassCombo.getSelectedIndex() == -1) {
            // make flag to false
            checkError = false;
        } else {
            // make flag to true
            checkError = true;
        } // else

        // return the flag
        return checkError;

    } // getError

    /**
     * Function getGridPanel
     * 
     * @return DFPanel This object
     * 
     */
    public DFPanel getGridPanel() {
        // This is never null after construction, because the constructor always runs
        // buildGUIPanel, which creates the grid panel.
        return this.myGridPanel;
    } // getGridPanel

    /**
     * Displays remainder for user that we still have to finish typing the
     * parameter value before we can go to next step.
     * 
     * @return String
     * 
     */
    public String getMessage() {

        // message
        String message = "";

        // if there is an object list box entry still not updated
        if (this.myObjectClassCombo.getSelectedIndex() == -1) {
            // get the message
            message = NbBundle.getMessage(BasicPanel.class, "MOCreateChildAction.Message");
        } // if

        // return message
        return message;

    } // getMessage

    /**
     * Provides the Generic Meta Data container object.
     * 
     * @return MetaDataModel.
     * 
     */
    public MetaDataModel getMetaDataInfo() {
        return this.myMetaDataModel;
    } // getMetaDataInfo

    /**
     * Gets the class object model array associated with list combo box.
     * 
     * @return JComponent
     * 
     */
    public JComponent getObjectClassCombo() {
        return this.myObjectClassCombo;
    } // getObjectClassCombo

    /**
     * Getter method for parent name component.
     * 
     * @return JComponent
     * 
     */
    public JComponent getParentNameComponent() {
        return this.myParent;
    } // getParentNameComponent

    /**
     * Gets the service registry node of data model object.
     * 
     * @return ServiceRegistryNode
     * 
     */
    public ServiceRegistryNode getParentNode() {
        // The node is read through the context on every call. During buildGUIPanel this node
        // supplies the object classes offered in the combo.
        return this.myMetaDataModel.getContextRef().getNodeReference();
    } // getParentNode

    /**
     * Disassociate the component change listeners
     * 
     */
    @Override
    public void removeNotify() {
        // remove notify
        super.removeNotify();

        // if item listner is available
        if (myRootListener != null) {
            // remove ROOT listener.
            myRootCheckBox.removeItemListener(this.myRootListener);

            // put it null
            this.myRootListener = null;
        } // if

        // if item listner is available
        if (selfAgentItemListner != null) {
            // remove the self agent listener
            getSelfAgentCheckBox().removeItemListener(this.selfAgentItemListner);

            // put it null
            selfAgentItemListner = null;
        } // if
    } // removeNotify

    /**
     * This method builds GUI panel and adds all the component to tab.
     * 
     */
    private void buildGUIPanel() {
        // label
        DFLabel label = null;

        // grid bag constraint
        GridBagConstraints gbc = null;

        // create the object of this class
        this.myGridPanel = new DFPanel();

        // set the layout of the panel
        this.myGridPanel.setLayout(new GridBagLayout());

        // make background transparent
        this.myGridPanel.setBackground(null);

        // distinguished name;
        label = new DFLabel();

        // get the label name from class
        label.setText(DISTINGUISH_NAME_CAPTION);

        // grid bag constraints
        gbc = setLabelGridBagConstraints(0);

        // top side 10
        gbc.insets = new Insets(5, 5, 10, 0);

        // add component to panel
        this.myGridPanel.add(label, gbc);

        // object class
        label = new DFLabel();

        // get the label name from class
        label.setText(OBJECT_CLASS);

        // grid bag constraints
        gbc = setLabelGridBagConstraints(1);

        // add component to panel
        this.myGridPanel.add(label, gbc);

        // create object class combo box from the object classes of the parent
        myObjectClassCombo = new CustomComboBox(myMetaDataModel.getObjectClasses(getParentNode()));

        // update action command
        myObjectClassCombo.setActionCommand(OBJECT_CLASS);

        // grid bag constraints
        gbc = setComponentGridBagConstraints(1);

        // add component to panel
        this.myGridPanel.add(myObjectClassCombo, gbc);

        // In case if the classname combo box item changes, update the
        // self agent check box

        // create item listner for object class combo box
        myObjectClassCombo.addItemListener(new ItemListener() {
            // A combo selection change fires a DESELECTED event and then a SELECTED event, so the
            // status may be recomputed twice per change. The recomputation depends only on the
            // current combo state, so repeating it gives the same result.
            @Override
            public void itemStateChanged(final ItemEvent e) {
                // update the self agent checkbox status
                updateSelfAgentCheckBoxStatus();
            } // action Command
        }); // addItemListner

        // disable the combo box when there are no object classes
        if (myObjectClassCombo.getItemCount() == 0) {
            // disable component
            myObjectClassCombo.setEnabled(false);
        } // if

        // get the DN component
        this.myCustTextArea = new CustomTextArea(this.myMetaDataModel.getContextRef());

        // update font
        this.myCustTextArea.setFont(this.myObjectClassCombo.getFont());

        // update custom combo
        this.myCustTextArea.setCustomComboBox(this.myObjectClassCombo);

        // notify the DN component when the object class changes
        this.myObjectClassCombo.addActionListener(myCustTextArea);

        // particular grid bag constraint
        gbc = setComponentGridBagConstraints(0);

        // insets top too
        gbc.insets = new Insets(5, 5, 10, 0);

        // add component to panel
        this.myGridPanel.add(this.myCustTextArea, gbc);

        // Parent
        AbstractItem labelText;

        // create the parent abstract object
        labelText = ReadOnlyItem.create(PARENT, PARENT, myMetaDataModel.getContextRef().getParentName());

        // label
        label = new DFLabel();

        // get the label name from class
        label.setText(labelText.getText());

        // grid bag constraints
        gbc = setLabelGridBagConstraints(4);

        // add component to panel
        this.myGridPanel.add(label, gbc);

        // Parent name component
        this.myParent = new DFTextField();

        // update text
        this.myParent.setText(myMetaDataModel.getContextRef().getParentName());

        // make non editable
        this.myParent.setEditable(false);

        // grid bag constraints
        gbc = setComponentGridBagConstraints(4);

        // add component to panel
        this.myGridPanel.add(this.myParent, gbc);

        // create browse object action
        this.myBrowseButton = new JButton(new BrowseObjectsAction(this));

        // press a name to button
        this.myBrowseButton.setName("BrowseObjectsAction.BrowseButton");

        // make it focusable
        this.myBrowseButton.setFocusable(true);

        // grid bag constraints
        gbc = new GridBagConstraints();

        // X position
        gbc.gridx = 2;

        // Y position
        gbc.gridy = 4;

        // insets
        gbc.insets = new Insets(3, 5, 5, 0);

        // no fill
        gbc.fill = GridBagConstraints.NONE;

        // anchor position
        gbc.anchor = GridBagConstraints.NORTHWEST;

        // add component to panel
        this.myGridPanel.add(this.myBrowseButton, gbc);

        // create roote object captions
        final String rootObject = NbBundle.getMessage(BasicPanel.class, "BasicPanel.rootObject");

        // create swing check box
        this.myRootCheckBox = new JCheckBox(rootObject);

        // press a name to it
        this.myRootCheckBox.setName(ROOT_OBJECT);

        // grid bag constraints
        gbc = new GridBagConstraints();

        // X position
        gbc.gridx = 1;

        // Y position
        gbc.gridy = 5;

        // grid width
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        // no fill
        gbc.fill = GridBagConstraints.NONE;

        // anchor position
        gbc.anchor = GridBagConstraints.NORTHWEST;

        // insets
        gbc.insets = new Insets(5, 5, 7, 0);

        // add component to panel
        this.myGridPanel.add(this.myRootCheckBox, gbc);

        // grid bag constraints
        gbc = new GridBagConstraints();

        // X position
        gbc.gridx = 1;

        // Y position
        gbc.gridy = 6;

        // grid width
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        // no fill
        gbc.fill = GridBagConstraints.NONE;

        // anchor position
        gbc.anchor = GridBagConstraints.NORTHWEST;

        // insets
        gbc.insets = new Insets(5, 5, 7, 0);

        // add component to panel
        this.myGridPanel.add(getSelfAgentCheckBox(), gbc);

        // add panel to basic tab
        add(this.myGridPanel, BorderLayout.NORTH);
    } // buildGUIPanel

    /**
     * Sets the constraints for component basically used to place component
     * appropriately on grid bag panel. The values shall be X position of 1,
     * horizontal weight 1, stick to NORTHWEST, horizontally fill and an
     * insets of 5, 5, 5, 0.
     * 
     * @param line
     * @return GridBagConstraints
     * 
     */
    private GridBagConstraints setComponentGridBagConstraints(final int line) {
        // grid bag object
        final GridBagConstraints gbc = new GridBagConstraints();

        // X position
        gbc.gridx = 1;

        // Y position
        gbc.gridy = line;

        // horizontal weight
        gbc.weightx = 1;

        // anchor position
        gbc.anchor = GridBagConstraints.NORTHWEST;

        // horizontally
        gbc.fill = GridBagConstraints.HORIZONTAL;

        // 5, 5, 5, 0
        gbc.insets = new Insets(5, 5, 5, 0);

        // return now
        return gbc;

    } // setComponentGridBagConstraints

    /**
     * Sets the constraints for label basically used to place component
     * appropriately on grid bag panel. The values shall be X position of 0,
     * horizontal weight 1, stick to NORTHWEST, no fill and an insets of
     * 5, 5, 5, 0.
     * 
     * @param line
     * @return GridBagConstraints
     * 
     */
    private GridBagConstraints setLabelGridBagConstraints(final int line) {
        // grid bag constraints object
        final GridBagConstraints gbc = new GridBagConstraints();

        // X position
        gbc.gridx = 0;

        // Y position
        gbc.gridy = line;

        // horizontal weight
        gbc.weightx = 1;

        // anchor position
        gbc.anchor = GridBagConstraints.NORTHWEST;

        // no fill
        gbc.fill = GridBagConstraints.NONE;

        // 5, 5, 5, 0
        gbc.insets = new Insets(5, 5, 5, 0);

        // return it now
        return gbc;

    } // setGridBagConstraints

    /**
     * Updates the self agent check box status for object which you want to
     * create is a agent definition then the check box is enable(true). if the
     * object you want to create is not a agent then the check box is
     * disabled(false).
     * 
     * 
     */
    public void updateSelfAgentCheckBoxStatus() {

        // With no items or no selection there is no class to test, so the box is disabled. This
        // check also guarantees isAgentClass is only reached when a class is selected.
        if ((myObjectClassCombo.getItemCount() <= 0) || (myObjectClassCombo.getSelectedIndex() == -1)) {
            getSelfAgentCheckBox().setEnabled(false);
        } // if
        else {
            // check weather the object is agent or not
            getSelfAgentCheckBox().setEnabled(isAgentClass());
        } // else

        // A disabled box is also cleared. Otherwise a selection made for an agent class would stay
        // set after switching to a non-agent class or to an empty selection.
        if (!getSelfAgentCheckBox().isEnabled()) {
            getSelfAgentCheckBox().setSelected(false);
        } // if
    } // updateSelfAgentCheckBoxStatus

    /**
     * Checks if the class object selected corresponding to adapatation and
     * agentdef base
     * 
     * @return boolean
     */
    private boolean isAgentClass() {
        // get the selected component
        final ClassDef selectedClassDef = this.myObjectClassCombo.getSelectedClassDef();

        // classes of the connectivity adaptation are agents, except PLMN
        if (selectedClassDef.getAdaptation().getId().equals("com.jalrorio.netact.nasda.connectivity")) {
            // PLMN
            if (selectedClassDef.getId().equals("PLMN")) {
                // return false
                return false;
            } // if
            // Every class of the connectivity adaptation other than PLMN counts as an agent.
            // Classes of any other adaptation never do.
            return true;
        } // if

        // return false other wise
        return false;
    } // isAgent

    /**
     * Returns self agent check box
     * 
     * @return JCheckBox
     */
    public JCheckBox getSelfAgentCheckBox() {
        // if self agent check box is null
        if (selfAgentCheckBox == null) {
            // The box is created lazily on first use, so buildGUIPanel,
            // updateSelfAgentCheckBoxStatus and the listener code all get the same instance,
            // whichever of them runs first.
            selfAgentCheckBox = new JCheckBox(NbBundle.getMessage(BasicPanel.class, "BasicPanel.SelfAgent.CheckBox"));
            // The component name is the SELF_AGENT constant, matching how the root box is named
            // with ROOT_OBJECT.
            selfAgentCheckBox.setName(SELF_AGENT);
            selfAgentCheckBox.setToolTipText(NbBundle.getMessage(BasicPanel.class,
                    "BasicPanel.SelfAgent.CheckBox.ToolTipText"));
        } // if
        return selfAgentCheckBox;
    } // getSelfAgentCheckBox

} // BasicPanel

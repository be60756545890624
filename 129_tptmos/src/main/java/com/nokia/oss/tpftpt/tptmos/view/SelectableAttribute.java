package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.desmdl.mdlcor.Enumeration;
import com.nokia.oss.desmdl.mdlcor.NotSetEnumLiteral;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.desuic.uiclib.util.ComponentUtilities;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmos.factory.PropertyModelFactory;
import com.nokia.oss.tpftpt.tptmos.model.AttributeOperators;
import com.nokia.oss.tpftpt.tptmos.model.MOSearchModel;
import com.nokia.oss.tpftpt.tptmos.model.PropertyModelAdapter;
import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;
import com.nokia.oss.tpftpt.tptmos.utility.MoSearchConstant;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.explorer.propertysheet.PropertyPanel;
import org.openide.util.NbBundle;

/**
 * This class represents an widgets for Active attribute on model.
 * Contains a check box refer an Attribute on model.
 * Activating the check box , causes the content of the PropertyPanel for value input (draw enabled.)
 * On Clearing the check box does the nullifying the input based on the state.
 */
public class SelectableAttribute {

    /**
     * String constant for name of object attribute.
     */
    private static final String ATTRIBUTE_PROPERTY_PANEL_OBJECT_CLASS = "attributePropertyPanel.objectClass";

    /** Constant for String attributePropertyCheckBox. */
    public static final String ATTRIBUTE_PROPERTY_CHECK_BOX = "attributePropertyCheckBox.";

    /** Constant for String attributeProperty combo box. */
    public static final String ATTRIBUTE_PROPERTY_COMBO_BOX = "attributePropertyComboBox.";

    /** Constant for Custom editor button - editor instance. */
    private static final String CUSTOM_EDITOR_BUTTON_EDITOR_INSTANCE = "Custom editor button - editor instance";

    /** Constant for attributePropertyPanel. */
    public static final String ATTRIBUTE_PROPERTY_PANEL = "attributePropertyPanel.";

    /** Constant for String empty. */
    private static final String EMPTY_STRING = "";

    /** Holds time gap value for mouse event and attribute event. */
    private static final long TIME_GAP_FOR_MODEL_EVENT_AND_MOUSE_EVENT = 100L;

    /**
     * Contains the time for recently received model event (attribute select).
     */
    private long timeOfLastModelEvent = 0;

    /**
     * Contains the time when the recently mouse press event triggered.
     */
    private long timeOfMousePressEvent = 0;

    /**
     * contains the check box value in the recent model event.
     */
    private boolean checkBoxValueInModelEvent;
    
    /**
     * Represents a flag for mouse pressed.
     */
    private boolean mousePressed;

    /**
     * Represents the operator combo box.
     */
    private JComboBox myOperator;
 
    /**
     * Represents a check box for attribute.
     */
    private JCheckBox myActiveCheckBox;

    /** Represents a editor content panel. */
    private PropertyPanel myPropertyPanel;

    /**
     * Represents a value for Mo attribute.
     */
    private Object defaultValue = null;

    /**
     * Represents an flag for checkbox state.
     */
    private boolean defaultCheckBoxEnabled = false; 

    /**
     * Represents the label for the attribute.
     */
    private final DFLabel myDFLabel;

    /**
     * Represents the attribute for the PropertyPanel.
     */
    private DisplayableAttributeDef myAttribute;

    /**
     * Listens to the search model for changes of this attribute.
     */
    private PropertyChangeListener myModelListener;

    /**
     * Represents a gui model for list of PropertyPanel under selected AttributeGroup.
     */
    private MOSearchModel myModel;

    /** Represents the attribute group panel holding this attribute. */
    private AttributeGroupPanel myPanel;

    /**
     * Represents an PropertyChangeListener for PropertyPanel.
     */
    private PropertyChangeListener myPropertyListener;

    /** Represents a PropertyModel for PropertyPanel. */
    private PropertyModelAdapter myPropertyModel;

    /**
     * Creates a new SelectableAttribute object.
     *
     * @param attribute attribute
     * @param model model
     * @param panel panel
     */
    public SelectableAttribute(DisplayableAttributeDef attribute, MOSearchModel model, AttributeGroupPanel panel) {
        // The attribute must be stored before the label title and tooltip are built, because both
        // read myAttribute.
        setProperties(attribute, model, panel);
        String labelTitle = getLabelTitle();
        myDFLabel = getNewDFLabel(labelTitle);
        myDFLabel.setToolTipText(DisplayUtility.getTooltip(getAttributeDisplayName(), myAttribute.getAttributeType().getDescription()));
        if (SwingUtilities.isEventDispatchThread()) {
            setPropertyModel(attribute, model);
        } else {
            // invokeAndWait blocks until the property model exists on the event dispatch thread.
            // If the wait is interrupted, myPropertyModel may still be null when buildUi runs.
            waitAndInvoke(attribute, model);
        }
        buildUi();
    }

    /**
     * Returns new instance of DFLabel.
     * @param labelTitle title of the label
     * @return new instance of DFLabel
     */
    protected DFLabel getNewDFLabel(String labelTitle) {
        return new DFLabel(labelTitle);
    }

    /**
     * This method returns the label title with relevant attribute name.
     *
     * @return the labelTitle
     */
    private String getLabelTitle() {
        String titleName = DisplayUtility.getTitle(getAttributeDisplayName());
        return NbBundle.getMessage(SelectableAttribute.class, "SelectableAttribute.Title", titleName);
    }

    /**
     * Sets properties.
     *
     * @param attribute attribute
     * @param model model
     * @param panel panel
     */
    private void setProperties(DisplayableAttributeDef attribute, MOSearchModel model, AttributeGroupPanel panel) {
        myModel = model;
        myPanel = panel;
        myAttribute = attribute;
    }

    /**
     * Sets the Property model on the event dispatch thread and waits for it.
     *
     * @param attribute attribute
     * @param model model
     */
    private void waitAndInvoke(final DisplayableAttributeDef attribute, final MOSearchModel model) {
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    setPropertyModel(attribute, model);
                }
            });
        } catch (InterruptedException e1) {
            //It can be ignored
        } catch (InvocationTargetException e1) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION, e1);
        }
    }

    /**
     * Sets the PropertyModel for PropertyPanel.
     *
     * @param attribute attribute
     * @param model model
     */
    private void setPropertyModel(DisplayableAttributeDef attribute, MOSearchModel model) {
        PropertyModelFactory modelFactory = PropertyModelFactory.getDefault();
        myPropertyModel = modelFactory.getPropertyModelAdapter(attribute, model);
    }

    /**
     * This method returns attribute display name or name of the attribute, depends on the value.
     * If display name is not null or empty, that will be returned. otherwise name of the attribute will be returned.
     *
     * @return attributeName attribute display name or attribute name.
     */
    private String getAttributeDisplayName() {
        String attributeName = myAttribute.getAttributeType().getDisplayName();
        // A display name that is empty or only whitespace falls back to the attribute name.
        return isNullOrEmpty(attributeName) ? myAttribute.getAttributeType().getName() : attributeName;
    }

    /**
     * Checks if the name is null or empty.
     *
     * @param name name
     * @return true if the label is null or empty, otherwise false.
     */
    private boolean isNullOrEmpty(String name) {
        return (name == null || EMPTY_STRING.equals(name.trim()));
    }

    /**
     * API for panel objects to be added to the DFPanel.
     *
     * @param panel The DFPanel in which the properties to be displayed.
     * @param row it represents the row number to list the properties.
     */
    public void addToPanel(DFPanel panel, int row) {
        // Columns from 1: check box, label, the operator when present, then the property panel in
        // column 3 or 4.
        int x = 1;
        GridBagConstraints gc = DisplayUtility.getGCForCheckBox(x, row);
        panel.add(myActiveCheckBox, gc);
        x++;
        gc = DisplayUtility.getGCForLabel(x, row, myDFLabel.getText());
        panel.add(myDFLabel, gc);
        x++;
        boolean setWidthToRemainder = false;
    
        if (myAttribute.hasOperator()) {
            gc = DisplayUtility.getGCForComboBox(x, row);
            panel.add(myOperator, gc);
            x++;
            //setWidthToRemainder is used to reduce width of property panel to show the combo box
            setWidthToRemainder = true;
        }
        
        // With an operator present, the property panel is narrowed so the combo box fits in the
        // row.
        gc = DisplayUtility.getGCForPropertyPanel(x, row, setWidthToRemainder);
        panel.add(myPropertyPanel, gc);
    }

    /**
     * Cleans up component.
     */
    public void dispose() {
        // Listeners are removed before myModel is cleared, because removeListeners still needs the
        // model.
        removeListeners();
        myPropertyPanel = null;
        myModel = null;
    }

    /**
     * Add listeners.
     */
    void addListeners() {
        // Each listener is created only once, so calling this again does not register a duplicate.
        if (myModelListener == null) {
            myModelListener = new ModelListener();
            myModel.addPropertyChangeListener(myModelListener);
        }

        if (myPropertyListener == null) {
            myPropertyListener = new PropertyListener();
            getPropertyModel().addPropertyChangeListener(myPropertyListener);
        }
    }

    /**
     * Creates the ui components.
     */
    void buildUi() {
        // Captures the initial active state and value for getPreviousStateValue before any
        // component is created.
        defaultCheckBoxEnabled = myModel.isActiveAttribute(myAttribute.getAttributeType());
        defaultValue = getPropertyModel().getAttributeValue().getValue();
        setCheckBoxProperties();
        // myOperator is created only for attributes with an operator and otherwise stays null.
        // ModelListener and addToPanel test hasOperator before touching it.
        if (myAttribute.hasOperator()) {
            setOperatorProperties();
        }
        setPanelProperties();
        // Listeners are attached last, because their handlers use myActiveCheckBox, myOperator and
        // myPropertyPanel.
        addListeners();
    }

    /**
     * method to set the properties for property panel.
     */
    private void setPanelProperties() {
        myPropertyPanel = new PropertyPanel(getPropertyModel(), 4);
        myPropertyPanel.setName(ATTRIBUTE_PROPERTY_PANEL + getPropertyModel().getAttributeDef().getName());
        // Edits are written to the property model immediately, so PropertyListener reacts to each
        // change rather than only on commit.
        myPropertyPanel.setChangeImmediate(true);
        myPropertyPanel.setBackground(DisplayUtility.getDefaultBackGroundColorOfEditingComponent());
    }

    /**
     * sets properties for the check box.
     */
    private void setCheckBoxProperties() {
        myActiveCheckBox = new javax.swing.JCheckBox(getPropertyModel().getAttributeDef().getName(), defaultCheckBoxEnabled);
        myActiveCheckBox.setName(getPropertyModel().getAttributeDef().getDisplayName() + " CheckBox");
        
        // The action fires on mouse release, so this listener records the press time and the prior
        // state before SelectionToggleAction runs.
        myActiveCheckBox.addMouseListener(new CheckBoxMouseListener());

        myActiveCheckBox.setAction(new SelectionToggleAction());
        myActiveCheckBox.setToolTipText(DisplayUtility.getDescription(getPropertyModel().getAttributeDef().getDescription()));
        myActiveCheckBox.setActionCommand(getPropertyModel().getAttributeDef().getName());

        //Placing the label text after the check box.
        myActiveCheckBox.setHorizontalTextPosition(SwingConstants.TRAILING);
        myActiveCheckBox.setSelected(myModel.isActiveAttribute(myAttribute.getAttributeType()));
    }

    /**
     * sets properties for the Operator combo box.
     */
    private void setOperatorProperties() {
        //Get the operator for a particular type of PropertyPanel
        String[] operators = AttributeOperators.getDefault().getOperators(getPropertyModel().getAttributeDef());
        myOperator = new JComboBox(operators);
        myOperator.setAction(new OperatorChangeAction());
        // The widest operator fixes the combo width, so the column does not change with the list
        // contents.
        myOperator.setPrototypeDisplayValue(AttributeOperators.getDefault().getWidestOperator());
        // setAction is already installed, so this selection fires OperatorChangeAction.
        // myPropertyPanel is still null at this point, so the guard there skips the update. A
        // non-editable combo box ignores an operator that is not in its list.
        myOperator.setSelectedItem(myModel.getAttributeOperator(myAttribute.getAttributeType()));
        myOperator.setName(getPropertyModel().getAttributeDef().getDisplayName() + " ComboBox");
        myOperator.setEditable(false);
        myOperator.setBackground(DisplayUtility.getDefaultBackGroundColorOfEditingComponent());
    }

    /**
     * Returns Property model.
     *
     * @return Property model
     */
    private PropertyModelAdapter getPropertyModel() {
        return myPropertyModel;
    }

    /** 
     * removes listeners.
     */
    private void removeListeners() {
        if (myModelListener != null) {
            myModel.removePropertyChangeListener(myModelListener);
            myModelListener = null;
        }
        if (myPropertyListener != null) {
            getPropertyModel().removePropertyChangeListener(myPropertyListener);
            myPropertyListener = null;
        }
    }

    /** 
     * This is the action trigger to set the model based the Attribute value is present.
     *
     * @param isSelected boolean flag to set the PropertyModel
     */
    private void setActiveAttributeOnModel(boolean isSelected) {
        // The check box is updated before the property model, so the UI matches the new state when
        // model listeners react.
        myActiveCheckBox.setSelected(isSelected);
        getPropertyModel().setSelected(isSelected);
    }

    /**
     * Listens for events from the search model.
     * On firing events it will update the state of the check box and operator.
     */
    private class ModelListener implements PropertyChangeListener {

        /**
         * handles property change.
         *
         * @param event event
         */
        public void propertyChange(PropertyChangeEvent event) {
            String property = event.getPropertyName();
            if (MOSearchModel.getActiveChangeProperty(myAttribute.getAttributeType().getName()).equals(property)) {
                // Only the canonical Boolean.TRUE instance selects the box. Any other value,
                // including an AttributeValue, clears it.
                checkBoxValueInModelEvent = (Boolean.TRUE == event.getNewValue());
                myActiveCheckBox.setSelected(checkBoxValueInModelEvent);
                // Stamps the model event so SelectionToggleAction can detect a click racing with
                // it.
                timeOfLastModelEvent = System.currentTimeMillis();

                if ("objectClass".equals(myAttribute.getAttributeType().getName()) && event.getNewValue() instanceof AttributeValue) {
                    AttributeValue attributeValue = (AttributeValue) event.getNewValue();
                    if (attributeValue.getValue() instanceof ClassDef[]) {
                        ClassDef[] classes = (ClassDef[]) attributeValue.getValue();
                        myPanel.updateAttributeGroupList(classes);
                    }
                }
            } else if (MOSearchModel.getOperatorChangeProperty(myAttribute.getAttributeType().getName()).equals(property) && myAttribute.hasOperator()) {
                Object newOperator = event.getNewValue();
                // A null operator from the model is shown as EQUAL.
                myOperator.setSelectedItem(newOperator == null ? AttributeOperators.EQUAL : newOperator);
            }
        }
    }

    /**
     * Allows the user to change the attribute value based on operator selection.
     */
    private class OperatorChangeAction extends AbstractAction {
        /** serialVersionUID.*/
        private static final long serialVersionUID = 6550828353439278687L;

        /**
         * perform action listener operations.
         *
         * @param event represents action event.
         */
        public void actionPerformed(ActionEvent event) {
            assert (event != null);
            JComboBox operatorBox = (JComboBox) event.getSource();
            operatorBox.setName(myAttribute.getAttributeType().getDisplayName() + " ComboBox");
            //When there is value in PropertyModel,
            //on changing of Operator always shows that the Attribute should be active
            //and related operation should be set to MOSearchModel.
            if (myPropertyPanel != null && myPropertyPanel.isVisible()) {
                getPropertyModel().setSelected(true);
                setActiveAttributeOnModel(true);
                // The operator is stored as a string, so a null selection becomes "null".
                myModel.setAttributeOperator(myAttribute.getAttributeType(), EMPTY_STRING + operatorBox.getSelectedItem());
            }
        }
    }

    /**
     * Listens for value changes of the property model.
     * On firing events it will update the active state of the attribute.
     */
    private class PropertyListener implements PropertyChangeListener {

        /**
         * Updates the active state when the attribute value changes.
         *
         * @param evt event
         */
        public void propertyChange(PropertyChangeEvent evt) {
            if (evt.getNewValue() instanceof AttributeValue) {
                AttributeValue newAttrValue = ((AttributeValue) evt.getNewValue());
                // get the effective value of the selected attribute.
                Object obj = getValueFromSelectedAttribute(newAttrValue);
                //if old value and new value are equal make this attribute as inactive.
                //if old value and new value are different and value is not null make this attribute as active.
                //if old value and new value are different and value is null make this attribute as inactive.
                if (evt.getNewValue() == evt.getOldValue() || obj == null) {
                    setActiveAttributeOnModel(false);
                } else {
                    if ("objectClass".equals(myAttribute.getAttributeType().getName())) {
                        AttributeValue attributeValue = (AttributeValue) evt.getNewValue();
                        if (attributeValue.getValue() instanceof ClassDef[]) {
                            ClassDef[] classes = (ClassDef[]) attributeValue.getValue();
                            // The group list is updated before the lookup, so the search covers
                            // whatever the third child of the group panel holds afterwards. A
                            // panel that is not found is skipped.
                            myPanel.updateAttributeGroupList(classes);
                            
                            PropertyPanel propertyPanel = (PropertyPanel) ComponentUtilities.getComponentBasedOnName((Container) myPanel.getComponent(2), 
                                                                                                                        ATTRIBUTE_PROPERTY_PANEL_OBJECT_CLASS);
                            requestFocusOnCustomButton(propertyPanel);
                        }
                    }
                    setActiveAttributeOnModel(true);
                }
            }
        }

        /**
         * Requests focus on the custom editor button of the given property panel.
         *
         * @param propertyPanel the property panel, may be null
         */
        private void requestFocusOnCustomButton(PropertyPanel propertyPanel) {
            if (propertyPanel != null) {
                String componentName = propertyPanel.getProperty().getName() + " Button";
                ComponentUtilities.requestFocusOnComponent(propertyPanel, componentName);
            }
        }
    }

    Object getValueFromSelectedAttribute(AttributeValue attributeValue) {
        Object selectedAttributeValue = attributeValue.getValue();
        // The order matters. Relationship attributes are tested first, then Timestamp types, then
        // unset enums. Each of them can turn a non-null raw value into null, which means inactive.
        if (isEmptyMRorSITEAttribute(attributeValue)) { //  For MR or SITE attributes EntityList.
            selectedAttributeValue = null;
        } else if (Timestamp.class.isAssignableFrom(attributeValue.getTypeMetadata().getValueClass())) {  //  For Timestamp attributes.
            selectedAttributeValue = getPreviousStateValue(attributeValue);
        } else if (isEnumValueNotSet(attributeValue)) { //  For Enum attributes.
            selectedAttributeValue = null;
        }
        return selectedAttributeValue;
    }

    /**
     * checking whether the value of enum is not set.
     *
     * @param attrValue attrValue
     * @return true if the enum value is not set, false otherwise.
     */
    private boolean isEnumValueNotSet(AttributeValue attrValue) {
        Object value = attrValue.getValue();
        if (value instanceof Enumeration.Value) {
            // An enum whose display name is the NOT_SET literal counts as no value, even though
            // the object itself is non-null.
            if (((Enumeration.Value) value).getDisplayName().equals(NotSetEnumLiteral.NOT_SET)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the timestamp value, or null when it is still the default value
     * and the check box was not enabled.
     *
     * @param value value
     * @return value
     */
    private Object getPreviousStateValue(AttributeValue value) {
        if (defaultCheckBoxEnabled) {
            return value.getValue();
        } else if (defaultValue == value.getValue()) {
            return null;
        } else {
            return value.getValue();
        }
    }

    /**
     * checking the value of entity list for MR and SITE is being empty or not.
     *
     * @param attrValue attrValue
     * @return true if the value is being empty, false otherwise.
     */
    private boolean isEmptyMRorSITEAttribute(AttributeValue attrValue) {
        if (MoSearchConstant.RELATIONSHIP_ATTRIBUTES.contains(attrValue.getAttributeType().getName())) {
            // For relationship attributes the value must be an EntityList, and it is expected to
            // be non-null here. An empty list counts as no value.
            EntityList list = ((EntityList) attrValue.getValue());
            if (list.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Toggles the selection of the given switch.
     */
    private class SelectionToggleAction extends AbstractAction {
        /** serialVersionUID.*/
        private static final long serialVersionUID = -6191575812431055713L;

        /**
         * Toggles the checkbox.
         *
         * @param event represents action event.
         */
        public void actionPerformed(ActionEvent event) {
            assert (event != null);
            //time to check if the mouse event is the triggered before model event that will set the check box.
            boolean ignoreCheckBoxEvent = false;
            
            if (mousePressed) {
                // Example: a press at 1000 ms and a model event at 1050 ms differ by 50 ms, under
                // the 100 ms gap, so this click is treated as overtaken by the model event and is
                // not pushed to the model. The gap is taken as an absolute value, so the model
                // event may come before or after the press.
                long timeDifference = Math.abs(timeOfMousePressEvent - timeOfLastModelEvent);
                ignoreCheckBoxEvent = timeDifference < TIME_GAP_FOR_MODEL_EVENT_AND_MOUSE_EVENT;
            }
            // The timing state is cleared after every toggle, so a later keyboard toggle
            // (mousePressed false) is never compared against stale times.
            mousePressed = false;
            timeOfLastModelEvent = 0;
            timeOfMousePressEvent = 0;

            if (!ignoreCheckBoxEvent) {
                if (event.getSource() instanceof javax.swing.JCheckBox) {
                    JCheckBox box = (JCheckBox) event.getSource();
                    setActiveAttributeOnModel(box.isSelected());
                }
            } else {
                // When the click is ignored, the box goes back to the value from the last model
                // event instead of keeping the toggled state.
                myActiveCheckBox.setSelected(checkBoxValueInModelEvent);
            }
        }
    }

    /**
     * Implements mouse event trigger.
     */
    private class CheckBoxMouseListener extends MouseAdapter {

        /**
         * mouse pressed event.
         *
         * @param e MouseEvent
         */
        public void mousePressed(MouseEvent e) {
            mousePressed = true;
            timeOfMousePressEvent = System.currentTimeMillis();
            //Remember the state before the toggle for the timestamp value check.
            defaultCheckBoxEnabled = !myModel.isActiveAttribute(myAttribute.getAttributeType());
            defaultValue = getPropertyModel().getAttributeValue().getValue();
        }
    }
}

package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import com.nokia.oss.desuic.uiclib.util.ComponentUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

import javax.swing.JComponent;

/**
 * Manage the focus traversal for date and time components.
 */
public class DFDateAndTimeFocusTraversalManager extends FocusTraversalPolicy
{

    private DFDateAndTime dateAndTime;
    private DateComboBox dateCombo;
    private TimeComboBox timeCombo;

    /**
     * Constructor with the needed arguments for the implementation.
     * @param dateAndTime the date and time component
     * @param dateCombo the internal datecombo
     * @param timeCombo the internal timecombo
     */
    public DFDateAndTimeFocusTraversalManager(
            final DFDateAndTime dateAndTime,
            final DateComboBox dateCombo,
            final TimeComboBox timeCombo)
    {
        this.dateAndTime = dateAndTime;
        this.dateCombo = dateCombo;
        this.timeCombo = timeCombo;
    }

    /**
     * Return the component after the currently focused component.
     * @param container the focused container
     * @param aComponent the currently focused component
     * @return the component that gets the focus
     */
    public Component getComponentAfter(final Container container,
            final Component aComponent)
    {
        Component nextComponent = null;
        // An editable combo gives focus to its editor component, so either one counts as being on
        // the date combo.
        if (aComponent == dateCombo ||
                (dateCombo != null &&
                    aComponent == dateCombo.getEditor().getEditorComponent())) {
            nextComponent = getComponentAfterDateComboBox();
        } else {
            // From any other component, including the time combo, focus leaves the composite.
            nextComponent = getComponentAfterDateAndTime();
        }
        return nextComponent;
    }
    
    /**
     * Return the component before the currently focused component.
     * @param container the focused container
     * @param aComponent the currently focused component
     * @return the component that gets the focus
     */
    public Component getComponentBefore(final Container container,
            final Component aComponent)
    {
        Component previousComponent = null;
        // The editor component of the time combo counts the same as the combo itself.
        if (aComponent == timeCombo ||
                (timeCombo != null &&
                    aComponent == timeCombo.getEditor().getEditorComponent())) {
            previousComponent = getComponentBeforeTimeComboBox();
        } else {
            // From any other component, including the date combo, focus moves before the
            // composite.
            previousComponent = getComponentBeforeDateAndTime();
        }
        return previousComponent;
    }
    
    /**
     * Get time combo, if exists, or the component after
     * the date and time component.
     * The date and time component may contain only the date combo,
     * so the focus may have to be switched out of it.
     * @return the component after prevouslt focused
     */
    private Component getComponentAfterDateComboBox()
    {
        Component nextComponent;
        if (timeCombo != null) {
            nextComponent = timeCombo;
        } else {
            nextComponent = getComponentAfterDateAndTime();
        }
        return nextComponent;
    }

    /**
     * Get date combo, if exists, or the component before
     * the date and time component.
     * The date and time component may contain only the time combo,
     * so the focus may have to be switched out of it.
     * @return the component before prevouslt focused
     */
    private Component getComponentBeforeTimeComboBox()
    {
        Component previousComponent;
        if (dateCombo != null) {
            previousComponent = dateCombo;
        } else {
            previousComponent = getComponentBeforeDateAndTime();
        }
        return previousComponent;
    }

    /**
     * Return the default component as the first component.
     * @param container the focused container
     * @return the first component
     */
    public Component getDefaultComponent(final Container container)
    {
        return getFirstComponent(container);
    }
    
    /**
     * Return the first component in the datetime component:
     * the date combo if it exists, otherwise the time combo.
     * @param container the focused container
     * @return the first component
     */
    public Component getFirstComponent(final Container container)
    {
        // Falls back to the time combo when there is no date combo. Returns null when neither
        // exists.
        JComponent firstComponent = timeCombo;
        if (dateCombo != null) {
            firstComponent = dateCombo;
        }
        return firstComponent;
    }
    
    /**
     * Return the last component in the datetime component.
     * @param container the focused container
     * @return the last component
     */
    public Component getLastComponent(final Container container)
    {
        // Falls back to the date combo when there is no time combo.
        JComponent lastComponent = dateCombo;
        if (timeCombo != null) {
            lastComponent = timeCombo;
        }
        return lastComponent;
    }

    /**
     * Change focus using the focus traversal policy
     * of the parent of the date and time component.
     * This is needed if date or time combo does not exists
     * and the focus have to be shifted from date and time
     * component.
     * @return the component after the date and tiem
     */
    private Component getComponentAfterDateAndTime()
    {
        // Asks the parent's policy what follows the whole composite, so Tab can move out of it.
        // The panel must already be added to a parent.
        Container owner = ComponentUtilities.getTraversalPolicyOwner(dateAndTime);
        return owner.getFocusTraversalPolicy().getComponentAfter(owner, dateAndTime);
    }

    /**
     * Change focus using the focus traversal policy
     * of the parent of the date and time component.
     * This is needed if date or time combo does not exists
     * and the focus have to be shifted from date and time
     * component.
     * @return the component before the date and tiem
     */
    private Component getComponentBeforeDateAndTime()
    {
        // Asks the parent's policy what precedes the whole composite, so Shift+Tab can move out of
        // it.
        Container owner = ComponentUtilities.getTraversalPolicyOwner(dateAndTime);
        return owner.getFocusTraversalPolicy().getComponentBefore(owner, dateAndTime);
    }
}

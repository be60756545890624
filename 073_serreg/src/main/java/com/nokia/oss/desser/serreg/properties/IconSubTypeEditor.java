/*
 * Property editor for an icon name string, whose custom editor is an IconSubTypePanel and whose
 * in-place editor on the sheet is read-only text. attachEnv puts a non-reusable env into the
 * needs-validation state, adds a vetoable listener and matches the list selection to the current
 * value. When the env later turns valid, that listener copies the list selection into the editor
 * value and into the env's feature descriptor.
 */
package com.nokia.oss.desser.serreg.properties;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditorSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.util.NbBundle;

public class IconSubTypeEditor extends PropertyEditorSupport implements ExPropertyEditor 
{
    /**
     * Localized text that getAsText returns when no icon name is set.
     */
    private static final String DEFAULT_SRING_VALUE = NbBundle.getMessage(IconSubTypeEditor.class, "IconSubTypeEditor.DEFAULT_SRING_VALUE");
    private IconSubTypePanel iconSubTypePanel;
    private PropertyEnv      propertyEnv;
    /**
     * String copy of the value; setValue stores "" here for a null value, never null.
     */
    private String           selectedIcon;
    
    public IconSubTypeEditor()
    {
        this(new IconSubTypePanel());
    }
    
    public IconSubTypeEditor(final IconSubTypePanel subTypePanel)
    {
        iconSubTypePanel = subTypePanel;
    }
    
    public void attachEnv(final PropertyEnv propertyEnv) 
    {
        if (!isReusablePropertyEnv(propertyEnv)) 
        {
            this.propertyEnv = propertyEnv;
            // In this state the sheet's switch to valid passes through the vetoable listener added
            // next, which is where the selection is read back.
            propertyEnv.setState(PropertyEnv.STATE_NEEDS_VALIDATION);
            propertyEnv.addVetoableChangeListener(new IconSubTypeVetoableChangeListener());
            propertyEnv.registerInplaceEditorFactory(ReadOnlyTextInplaceEditor.FACTORY);
            
            // A null value clears the list selection; otherwise the matching name is selected and
            // scrolled into view.
            if (getValue() == null)
                iconSubTypePanel.getIconList().clearSelection();
            else
                iconSubTypePanel.getIconList().setSelectedValue(getValue(), true);
        }
    }
    
    boolean isReusablePropertyEnv(PropertyEnv propertyEnv) 
    {
        // Matches on the class name only; attachEnv ignores envs whose class name ends in
        // "ReusablePropertyEnv".
        return propertyEnv.getClass().getName().endsWith("ReusablePropertyEnv");
    }
    
    public void setValue(Object value) 
    {
        super.setValue(value);
        if (value == null)
            selectedIcon = "";
        else
            selectedIcon = (String) value;
    }
    
    public String getAsText()
    {
        if (selectedIcon == null || selectedIcon.equals(""))
            return DEFAULT_SRING_VALUE;
        else
            return selectedIcon;
    }
    
    public Component getCustomEditor() 
    {
        return iconSubTypePanel;
    }

    public boolean supportsCustomEditor() 
    {
        return true;
    }

    class IconSubTypeVetoableChangeListener implements VetoableChangeListener 
    {
        public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException 
        {
            if ("state".equals(event.getPropertyName()) && PropertyEnv.STATE_VALID.equals(event.getNewValue())) 
            {
                selectedIcon = (String) iconSubTypePanel.getIconList().getSelectedValue();
                // With no selection, selectedIcon is first null, then setValue(null) turns it into
                // "", so the next line stores "".
                setValue(selectedIcon);
                // Stored as a descriptor attribute keyed by the descriptor's own name.
                propertyEnv.getFeatureDescriptor().setValue(propertyEnv.getFeatureDescriptor().getName(), selectedIcon);
            }
        }
    }
    
}

/*
 * Property editor for a password: the sheet shows a fixed localized placeholder in a read-only
 * in-place editor, and the custom editor is a PasswordPanel with two entry fields. The panel calls
 * fireValid on each edit, which moves the attached env between needs-validation and invalid. When
 * the env is then set to valid, the Validate listener checks the entries again and either vetoes
 * the change or stores the encrypted password as the value.
 */
package com.nokia.oss.desser.serreg.properties;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditorSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import org.openide.ErrorManager;
import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.util.NbBundle;

public class PasswordPropertyEditor extends PropertyEditorSupport implements ExPropertyEditor
{
  
    private PasswordPanel myPanel;
    
    private PropertyEnv myEnv;
    
    private Validate validateListener;
    
    /** Creates a new instance of PasswordPropertyEditor */
    public PasswordPropertyEditor()
    {
    }
    
    public Component getCustomEditor()
    {
        // Created lazily and reused, so Validate reads the same panel the user typed into.
        if (myPanel == null)
        {
            myPanel = new PasswordPanel(this);
        }
        return myPanel;
    }

    public boolean supportsCustomEditor()
    {
        return true;
    }

    public void fireValid(boolean valid)
    {
        if (myEnv!= null)
        {
            // The listener is detached while the state is set and re-attached afterwards, so it
            // does not receive the state changes made here.
            myEnv.removeVetoableChangeListener(validateListener);
            if (valid)
            {
                myEnv.setState(PropertyEnv.STATE_NEEDS_VALIDATION);
            }
            else
            {
                myEnv.setState(PropertyEnv.STATE_INVALID);
            }
            myEnv.addVetoableChangeListener(validateListener);
        }
    }
    
    /**
     * Typed text is discarded; the value changes only through Validate.
     */
    public void setAsText(String text) throws IllegalArgumentException
    {
         
    }

    public String getAsText()
    {
        // Always the same bundle text, so the password itself is never shown.
        return NbBundle.getBundle(PasswordPropertyEditor.class).getString("Password");
    }
    
    private class Validate implements VetoableChangeListener{
        
        public void vetoableChange(PropertyChangeEvent ev) throws PropertyVetoException
        {
            PasswordPanel panel = (PasswordPanel)getCustomEditor();
            if ("state".equals(ev.getPropertyName())  //NOI18N
            && (PropertyEnv.STATE_VALID.equals(ev.getNewValue()))){
                if (!panel.arePasswordsValid()){
                    String message = NbBundle.getBundle(PasswordPropertyEditor.class).getString("CTL_NotValidCombination");
                    PropertyVetoException pve = new PropertyVetoException(message,ev);
                    // The veto carries the localized message, annotated at USER severity for
                    // display to the user.
                    throw (PropertyVetoException)ErrorManager.getDefault ().annotate(pve, ErrorManager.USER, null,
                    message, null,null);
                }
                // Reached only when the entries match and are non-empty; the stored value is the
                // encrypted first entry.
                setValue(panel.getChangedPassword());
            }
        }
    }
    
    public void attachEnv(PropertyEnv env)
    {
        // Envs whose class name ends in "ReusablePropertyEnv" are skipped entirely.
        if (!env.getClass().getName().endsWith("ReusablePropertyEnv"))
        {
            myEnv = env;
        
            //Remove any previous listener
            if (validateListener != null)
            {
                // Removes the previous Validate from this env before a new one is added, so the
                // env does not hold two.
                env.removeVetoableChangeListener(validateListener);
            }
            validateListener = new Validate();
            env.setState(PropertyEnv.STATE_NEEDS_VALIDATION);
            env.addVetoableChangeListener(validateListener);
            env.registerInplaceEditorFactory(ReadOnlyTextInplaceEditor.FACTORY);
        }
    }
    
}

package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.desser.serreg.properties.ReadOnlyTextInplaceEditor;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.util.NbBundle;

/**
 * This class controls the presentation of distinguishedName property in the
 * Property Sheets of the Delete Instance, Move Instance and Properties
 * actions. Class implements ExPropertyEditor.
 */

public class DistinguishedNamePropertyEditor extends PropertyEditorSupport
                                             implements ExPropertyEditor {
    /**
     * custom editor instance.
     */
	private DistinguishedNameCustomEditor myCustomEditor = null;

    /**
     * Default constructor
     */
    public DistinguishedNamePropertyEditor() {
    }
    /**
     * Implementation of ExPropertyEditor interface.
     * Used to register the readonly editor used for displaying
     * simple text (proper value set from the outside).
     */
    public void attachEnv(PropertyEnv env) {
        // if we are part of really editable property sheet, we don't want
        // to change the inplace editor
        if (!(env.getClass().getName().endsWith("ReusablePropertyEnv"))) {
            // Only environments whose class name does not end in "ReusablePropertyEnv" get the
            // read-only text editor.
            env.registerInplaceEditorFactory(
                                       ReadOnlyTextInplaceEditor.FACTORY);
            // needed for the JButton painting
            env.setState (PropertyEnv.STATE_VALID);
        }
    }
    /**
     * Returns String describing distinguished name
     */
    public String getAsText() {
        // A null value shows the bundle's placeholder text instead of nothing.
        String text = (String)getValue();
        return text == null
               ? NbBundle.getMessage(DistinguishedNamePropertyEditor.class,
                                     "DistinguishedNamePropertyEditor.noValue")
               : text;
    }
    /**
     * Creates and returns custom editor(s) used for the management of
     * this property.
     * @return custom editor instance.
     */
    public Component getCustomEditor() {
        // The custom editor is created once and reused.
        if (myCustomEditor == null) {
            myCustomEditor = new DistinguishedNameCustomEditor(this);
        }
        // The tree is re-expanded every time the custom editor is requested, so it follows the
        // current value. With no value, the placeholder text is what gets searched for.
        myCustomEditor.expandNode(getAsText());
        return myCustomEditor;
    }
    /**
     * Custom editor exists.
     */
    public boolean supportsCustomEditor() {
        return true;
    }
}

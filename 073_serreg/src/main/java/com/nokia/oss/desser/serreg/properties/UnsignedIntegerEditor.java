/*
 * Adapts UnsignedInteger values for the property sheet. Values are stored wrapped in an
 * UnsignedInteger and read back as the Integer it holds, and typed text is passed to the
 * UnsignedInteger constructor.
 */
package com.nokia.oss.desser.serreg.properties;

import com.nokia.oss.ods.odsmet.UnsignedInteger;

import java.beans.PropertyEditorSupport;

import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;

/**
 * UnsignedIntegerEditor is a property editor that  configures itself to 
 * present an UnsignedIntegerInplaceEditor to edit the contents of a cell
 * in the property sheet.
 *
 */
public class UnsignedIntegerEditor extends PropertyEditorSupport implements ExPropertyEditor {

    public boolean supportsCustomEditor() {
        return false;
    }

    /**
     * Converts any input through toString, so Integer values and typed text both end up in the
     * same wrapper.
     */
    @Override public void setValue( Object value ) {
        super.setValue(new UnsignedInteger(value.toString()));
    }

    @Override public void setAsText(String text) {
        setValue(text);
    }

    @Override public Object getValue() {
        UnsignedInteger integer = (UnsignedInteger) super.getValue();
        if (integer != null) {
            return integer.getValue();
        }
        else {
            return null;
        }
    }

    @Override public String getAsText() {
        Integer integer = (Integer) getValue();
        if (integer != null) {
            return String.valueOf(integer);
        }
        else {
            return null;
        }
    }

    public void attachEnv(PropertyEnv env) {

        // Environments whose class name ends in "ReusablePropertyEnv" get no factory, which leaves
        // the sheet's default in-place editor in place for them.
        if (!env.getClass().getName().endsWith("ReusablePropertyEnv")) {
            env.registerInplaceEditorFactory(UnsignedIntegerInplaceEditor.FACTORY);
        }
    }
}

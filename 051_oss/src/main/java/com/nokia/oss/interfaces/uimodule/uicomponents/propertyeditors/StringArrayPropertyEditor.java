/*
 * String version of ArrayPropertyEditor: entries are kept as the typed text, arrays are String[],
 * and the quoting builder is installed so that generated source contains string literals.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

public class StringArrayPropertyEditor extends ArrayPropertyEditor {

    public StringArrayPropertyEditor() {
        super();
        // This replaces whatever builder the superclass set, so entries in generated source are
        // quoted.
        super.setArrayJavaInitializationStringBuilder(new StringArrayJavaInitializationStringBuilder());
    }

    protected Object newValue(String arrayValue) throws NumberFormatException {
        // The text is used unchanged and never parsed, so this override never throws
        // NumberFormatException.
        return arrayValue;
    }

    protected Object[] newArray(int size) {
        return new String[size];
    }

    protected void validateValue(Object[] value) throws IllegalArgumentException {
        for (int i = 0; i < value.length; i++) {
            if (!(value[i] instanceof String)) {
                throw new IllegalArgumentException("Illegal value: " + value[i].getClass().getName());
            }
        }
    }
}

/*
 * Integer version of ArrayPropertyEditor: each text entry becomes an Integer, arrays are built as
 * Integer[], and validation accepts an array only when every element is an Integer.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

public class IntegerArrayPropertyEditor extends ArrayPropertyEditor {
    protected Object newValue(String arrayValue) throws NumberFormatException {
        // Integer.valueOf("42") gives 42, while "4.2" or an empty string throws
        // NumberFormatException to the caller.
        return Integer.valueOf(arrayValue);
    }

    protected Object[] newArray(int size) {
        return new Integer[size];
    }

    protected void validateValue(Object[] value) throws IllegalArgumentException {
        for (int i = 0; i < value.length; i++) {
            if (!(value[i] instanceof Integer)) {
                throw new IllegalArgumentException("Illegal value: " + value[i].getClass().getName());
            }
        }
    }
}

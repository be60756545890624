/*
 * Long version of ArrayPropertyEditor: each text entry is parsed into a Long, arrays are built as
 * Long[], and validation rejects any element that is not a Long.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

public class LongArrayPropertyEditor extends ArrayPropertyEditor {
    protected Object newValue(String arrayValue) throws NumberFormatException {
        // "-7" gives -7L; text outside the long range, such as "9223372036854775808", throws
        // NumberFormatException.
        return new Long(arrayValue);
    }

    protected Object[] newArray(int size) {
        return new Long[size];
    }

    protected void validateValue(Object[] value) throws IllegalArgumentException {
        for (int i = 0; i < value.length; i++) {
            if (!(value[i] instanceof Long)) {
                throw new IllegalArgumentException("Illegal value: " + value[i].getClass().getName());
            }
        }
    }
}

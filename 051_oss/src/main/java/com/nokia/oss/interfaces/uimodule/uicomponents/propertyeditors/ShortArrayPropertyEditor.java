/*
 * Short version of ArrayPropertyEditor: it parses text into Short entries, builds Short[] arrays,
 * checks element types, and installs a builder that emits casting constructor calls in generated
 * source.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

public class ShortArrayPropertyEditor extends ArrayPropertyEditor {
	
	public ShortArrayPropertyEditor() {
		super();
		// Without this builder, the generated source would not cast the literals to short.
		super.setArrayJavaInitializationStringBuilder(new ShortArrayJavaInitializationStringBuilder());
	}
	
    protected Object newValue(String arrayValue) throws NumberFormatException {
        // Only values from -32768 to 32767 parse, so "40000" throws NumberFormatException.
        return new Short(arrayValue);
    }

    protected Object[] newArray(int size) {
        return new Short[size];
    }

    protected void validateValue(Object[] value) throws IllegalArgumentException {
        for (int i = 0; i < value.length; i++) {
            if (!(value[i] instanceof Short)) {
                throw new IllegalArgumentException("Illegal value: " + value[i].getClass().getName());
            }
        }
    }
}

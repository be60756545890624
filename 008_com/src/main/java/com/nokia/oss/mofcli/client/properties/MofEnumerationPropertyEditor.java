package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.ods.odsmet.EnumerationIF;

import java.beans.PropertyEditorSupport;

/**
 * Creating the property content for enumeration property type.
 */

public class MofEnumerationPropertyEditor extends PropertyEditorSupport {

    /**
     * the MOF data type model for the property editor.
     */
    private EnumerationIF myEnumeration;
    /**
     * Create the instance of enumeration property
     */
    public MofEnumerationPropertyEditor(EnumerationIF enumeration) {
        myEnumeration = enumeration;
        // The enumeration must have at least one value, because the first one becomes the initial
        // value.
        setValue(getValues()[0]);
    }

    /**
     * returns the values of MOF enum expression
     * @return String[] array of MOF enum literals.
     */
    public String[] getTags() {
        return myEnumeration.getAllDisplayNames();
    }

    /**
     * returns the MOFMET representation of enum values
     * @return Object values as enum literals
     */
    private Object[] getValues() {
        return myEnumeration.getAllValues();
    }

    /**
     * returns the textual representation of setAsText
     * @return String representation for enum literal
     */
    public String getAsText() {
        Object value = getValue();

        int i = 0;
        // A null value shows the first tag.
        if (value != null) {
            Object[] values = getValues();
            for (;
                 i < values.length && !values[i].equals(value);
                 ++i) {
            }
            // A value not found in the enumeration also falls back to the first tag.
            if (i==values.length) i=0;
        }
        // Tags and values are assumed to be in the same order, so one index serves both.
        return getTags()[i];
    }

    /**
     * sets the text representation and value of tag.
     * @param text String representation for enum literal
     * @exception IllegalArgumentException if input String cannot be found in
     *                                     tags
     */
    public void setAsText(String text) throws IllegalArgumentException {
        int i = 0;
        String[] names = getTags();
        for (;
             i < names.length && !names[i].equals(text);
             ++i) {
        }
        // The text must equal a display name exactly, or the call throws.
        if (i == names.length) throw new IllegalArgumentException(text);
        setValue(getValues()[i]);
    }

    public void setValue(Object value) {
        // Null resets to the first value rather than clearing, so getValue never returns null
        // here.
        if (value == null) value = getValues()[0];
        super.setValue(value);
    }

}

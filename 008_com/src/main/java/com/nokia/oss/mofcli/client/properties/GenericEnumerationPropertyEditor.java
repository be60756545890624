package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.ods.odsmet.EnumerationIF;
import com.nokia.oss.ods.odsmet.EnumerationValue;

import java.beans.PropertyEditorSupport;

/**
 * Creating the property content for enumeration property type.
 */

public class GenericEnumerationPropertyEditor extends PropertyEditorSupport {

    /** Empty enumeration: default value for myEnumeration member before
     *  its actual value is initialized by the first setValue invocation.
     */
    private static final EnumerationIF EMPTY_ENUMERATION = new EnumerationIF() {
        // Placeholder used until the first setValue: it has no tags and no values, and lookups by
        // id or name are unsupported.
        public EnumerationValue[] getAllValues() {return new EnumerationValue[] {};}
        public String[] getAllDisplayNames() {return new String[] {};}
        public EnumerationValue getValue(int id) {throw new UnsupportedOperationException(String.valueOf(id));}
        public EnumerationValue getValue(String name) {throw new UnsupportedOperationException(name);}
    };

    /** MOF data type (EnumerationIF) of property managed by the editor */
    private EnumerationIF myEnumeration = EMPTY_ENUMERATION;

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
        Object[] values = getValues();
        // Linear search using equals. Tags and values must be parallel arrays with the same order.
        for (;
             i < values.length && !values[i].equals(value);
             ++i) {
        }

        // A null or unknown value falls back to the first entry.
        if (i==values.length) i=0;

        String text = "";
        // Before the first setValue there are no tags, so the text is "".
        if (i < getTags().length) text = getTags()[i];
        return text;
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

    /**
     * Set object value.
     * @param value The new target object.
     * @exception IllegalArgumentException if value is not an EnumerationValue.
     */
    public void setValue(Object value) {
        // Null is rejected as well, because only EnumerationValue is accepted.
        if (!(value instanceof EnumerationValue)) {
            throw new IllegalArgumentException("" + value);
        }
        EnumerationValue eVal = (EnumerationValue)value;

        // The first value fixes the enumeration. Later values must belong to that same instance,
        // compared by identity.
        if (myEnumeration==EMPTY_ENUMERATION) {
            myEnumeration = eVal.getEnumeration();
        }
        else if (myEnumeration!=eVal.getEnumeration()) {
            throw new IllegalArgumentException(value.toString());
        }
        super.setValue(value);
    }

}

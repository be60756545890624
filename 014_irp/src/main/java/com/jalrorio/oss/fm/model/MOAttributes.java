package com.jalrorio.oss.fm.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Attribute values of one managed object, by attribute name.
 */
public class MOAttributes implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<String, Serializable> values = new HashMap<String, Serializable>();

    public void setValue(String attributeName, Serializable value) {
        values.put(attributeName, value);
    }

    /** The value of the attribute, or null when the object has none. */
    public Object getValue(String attributeName) {
        return values.get(attributeName);
    }

    @Override
    public String toString() {
        return "MOAttributes" + values;
    }
}

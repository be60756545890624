package com.nokia.oss.fm.ac.ruleanalyzer.editor.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 *
 * Maintains the values against attributes 
 *
 */
public abstract class AbstractRowModel implements RowModel {

    /**
     * Per-row values; a supported key that was never set reads as null, and null values are
     * accepted.
     */
    private Map<String, Object> keyValue = new HashMap<String, Object>();

    /**
     * Defines the only keys that get and set accept; any other key throws
     * IllegalArgumentException.
     */
    public abstract Set<String> getSupportedAttributes();

    /**
     * Return attribute value for requested column
     *
     * @param key (Attribute name)
     */
    @Override
    public Object getAttributeValue(String key) {
        if (getSupportedAttributes().contains(key)) {
            return keyValue.get(key);
        } else {
            throw new IllegalArgumentException("Unsupported attribute: " + key);
        }
    }

    /**
     * Sets value against requested Attribute
     *
     * @param key (Attribute name)
     * @param value (Attribute value)
     */
    @Override
    public void setAttributeValue(String key, Object value) {
        if (getSupportedAttributes().contains(key)) {
            keyValue.put(key, value);
        } else {
            throw new IllegalArgumentException("Unsupported attribute: " + key);
        }
    }
}

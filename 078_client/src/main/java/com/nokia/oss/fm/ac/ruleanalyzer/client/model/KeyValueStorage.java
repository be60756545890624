/*
 * Base for objects that keep named attribute values in a per-instance HashMap, with each subclass
 * fixing the allowed names through getSupportedAttributes.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.client.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class KeyValueStorage
{

    private Map<String, Object> keyValue = new HashMap<>();

    public abstract Set<String> getSupportedAttributes();

	/**
	 * Both accessors check the key against the supported set first and throw
	 * IllegalArgumentException for an unsupported key; a supported key that was never set returns
	 * null.
	 */
	public Object getAttributeValue(String key) {
        if (getSupportedAttributes().contains(key))
    		return keyValue.get(key);
        else
            throw new IllegalArgumentException("Unsupported attribute: " + key);
    }

	public void setAttributeValue(String key, Object value) {
        if (getSupportedAttributes().contains(key))
    		keyValue.put(key, value);
        else
            throw new IllegalArgumentException("Unsupported attribute: " + key);
	}

}

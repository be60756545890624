package com.nokia.oss.fm.ac.ruleanalyzer.editor.model;

import java.util.Map;
import java.util.Set;

/**
 * 
 * Maintains the values against attributes
 * 
 */
public interface Model {

    /**
     * Sets value against requested Attribute
     * 
     * @param key
     *            (Attribute name)
     * @param value
     *            (Attribute value)
     */
    void setAttributeValue(String key, String value);

    /**
     * Adds Listener for Model Updates StandardModel
     * 
     * @param modelListener
     *            (Gets the listener)
     */
    void addModelListener(RuleAnalyzerModelListener modelListener);

    /**
     * Removes the request attribute value and fires event to its listener
     * 
     * @param attribute
     */
    void removeAttribute(String attribute);

    /**
     * Sets the checkbox value against active check Box
     * 
     * @param isSelected
     */
    void setActiveCheckBoxValue(boolean isSelected);

    /**
     * Return status of IsActiveRule
     * 
     * @return True if IsActive is ticked
     */
    boolean isActiveRule();

    /**
     * Returns the Set of attributes available in the Standard Action
     * 
     * @return Set of String which holds attribute
     */
    Set<String> getAttributes();

    /**
     * Return the Map collection of all attribute values
     * 
     * @return
     */
    Map<String, String> getAttributeValues();

    /**
     * Release all resources such as listeners.
     */
    void dispose();

}

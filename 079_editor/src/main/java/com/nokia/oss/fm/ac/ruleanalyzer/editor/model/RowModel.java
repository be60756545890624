package com.nokia.oss.fm.ac.ruleanalyzer.editor.model;

/**
 * 
 * 
 * Table Model holding a row combining attribute name and its value
 * 
 * 
 * Sets the value against key, key holds the attribute information
 *
 */
public interface RowModel {
    
    /**
     * Return attribute value for requested column
     * 
     * @param key (Attribute name)
     * @return
     */
    Object getAttributeValue(String key);
    
    /**
     * Sets value against requested Attribute
     * 
     * @param key (Attribute name)
     * @param value (Attribute value)
     */
    void setAttributeValue(String key, Object value);

}

package com.nokia.oss.descor.corbas.configuration;

/**
 * Interface for settable items
 *
 *
 */
public interface Settable {
    
    /**
     * Sets the given value to the underlying object
     * @param value 
     */
    void set(String value);

}

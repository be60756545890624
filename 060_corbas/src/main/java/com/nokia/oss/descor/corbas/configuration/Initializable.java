package com.nokia.oss.descor.corbas.configuration;

/**
 * Interface for initializable items
 *
 *
 */
public interface Initializable {

    /**
     * Method to initialize the object
     */
    void init();
}

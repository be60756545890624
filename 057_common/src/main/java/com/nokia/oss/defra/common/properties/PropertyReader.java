/*
 * Abstracts reading and writing string key-value properties, plus access to the whole Properties
 * set.
 */
package com.nokia.oss.defra.common.properties;

import java.util.Properties;

public interface PropertyReader {

    String getProperty(String propertyKey);
    Properties getProperties();
    void setProperty(String propertyKey, String propertyValue);
}

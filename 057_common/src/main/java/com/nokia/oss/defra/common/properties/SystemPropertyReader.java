/*
 * Implements PropertyReader directly over JVM system properties. Values set here are visible
 * process-wide, and getProperties returns the live system set.
 */
package com.nokia.oss.defra.common.properties;

import java.util.Properties;

public class SystemPropertyReader implements PropertyReader {

    public String getProperty(String propertyKey){
        return System.getProperty(propertyKey);
    }

    public Properties getProperties(){
       return System.getProperties();
    }

    public void setProperty(String key, String value){
        System.setProperty(key, value);
    }
}

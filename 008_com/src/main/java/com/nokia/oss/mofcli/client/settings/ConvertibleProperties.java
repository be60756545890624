package com.nokia.oss.mofcli.client.settings;

import java.io.Serializable;
import java.util.Properties;
import java.util.Set;

/**
 * The string-valued settings of one settings class, kept in the registry as one object.
 */
public class ConvertibleProperties implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Properties properties = new Properties();

    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    /**
     * Sets the value of the key; a null value removes the key.
     */
    public void putProperty(String key, String value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.setProperty(key, value);
        }
    }

    /**
     * The keys of the settings; removing a key from this set removes the setting.
     */
    public Set getSettings() {
        return properties.keySet();
    }
}

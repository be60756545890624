package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.mofcli.client.settings.AbstractSettings;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
 * This class is created to make available preferences across various tools.
 * 
 * 
 */
public final class ObjectStausTableSettings extends AbstractSettings {

    private static ObjectStausTableSettings settings;

    private ObjectStausTableSettings() {
    }

    @Override
    protected void initDefaults() {
    }

    /**
     * Retrieves the default table settings like sort, width,columns,order selected by the user
     * 
     * @param toolType object in tool type string format
     * @return preferencesFromGlobal properties list that contains table settings
     */
    public Properties getDefaultTableSettings(String toolType) {
        validateToolType(toolType);
        String toolTypeKey = suffixUnderScore(toolType);
        Properties preferencesFromGlobal = new Properties();
        Iterator keys = getSettings().iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            String value = getString(key);
            if (key.startsWith(toolTypeKey) && value != null) {
                key = key.substring(toolTypeKey.length()).replaceAll("\\s+", "");
                preferencesFromGlobal.put(key, value);
            }
        }
        return preferencesFromGlobal;
    }

    private void validateToolType(String toolType) {
        if (toolType == null) {
            throw new IllegalArgumentException("ToolType can not be null");
        }
    }

    private String suffixUnderScore(String toolType) {
        return toolType + "_";
    }

    /**
     * 
     * @param controller ObjectStatusToolController
     */
    public void setDefaultTableSettings(ObjectStatusToolController controller) {
        Properties preferences = new Properties();
        controller.getObjectStatusSettings().writeTableSettings(preferences);
        startBatchUpdate();
        try {
            String toolType = suffixUnderScore(controller.getTool().getObjectType());
            Set<String> propertyNames = preferences.stringPropertyNames();
            for (String property : propertyNames) {
                String string = toolType + property;
                putString(string, preferences.getProperty(property));
            }
        } finally {
            endBatchUpdate();
        }
    }

    /**
     * Returns the instance of the ObjectStausTableSettings class using Lazy Initialization
     * 
     * @return value of ObjectStausTableSettings
     */
    public static ObjectStausTableSettings getInstance() {

        if (settings == null) {
            settings = new ObjectStausTableSettings();
        }
        return settings;
    }
}

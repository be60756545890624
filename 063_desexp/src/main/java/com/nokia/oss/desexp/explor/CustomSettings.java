package com.nokia.oss.desexp.explor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.openide.ErrorManager;

/**
 * This class will use to get the settings defined as system properties and
 * caches the values read.
 * 
 */
public class CustomSettings {

    /**
     * property to set the limit of children nodes shown in the explorer.
     */
    public static final String COM_NOKIA_OSS_DESEXP_LIMIT = "com.nokia.oss.desexp.limit";

    /**
     * property to set the limit of children nodes shown in the explorer
     * selection.
     */
    public static final String COM_NOKIA_OSS_DESEXP_SELECTION = "com.nokia.oss.desexp.selection";

    /**
     * default value for Property com.nokia.oss.desexp.limit, if property is not
     * set.
     */
    public static final int DEFAULT_COM_NOKIA_OSS_DESEXP_LIMIT = 10000;

    /**
     * maximum value for Property com.nokia.oss.desexp.limit.
     */
    public static final int MAX_LIMIT_TO_SHOW_MO_IN_EXPLORER = 20000;

    /**
     * The constants below multiply out to a default of 1,800,000 and a cap of 14,400,000, which
     * are 30 and 240 minutes counted in milliseconds.
     */
    public static final String CLEAN_CHILDREN_INTERVAL = "children.clean.interval";

    /**
     * maximum value for Property com.nokia.oss.desexp.selection.
     */
    public static final int MAX_LIMIT_TO_SELECT_MO_IN_EXPLORER = 250;

    /**
     * maximum value for Property children.clean.interval.
     */
    public static final int MAX_LIMIT_CLEAN_CHILDREN_INTERVAL = 240 * 60 * 1000;

    /**
     * default value for Property com.nokia.oss.desexp.selection, if property is
     * not set.
     */
    public static final int DEFAULT_COM_NOKIA_OSS_DESEXP_SELECTION = 128;

    /**
     * default value for Property children.clean.interval, if property is not
     * set.
     */
    public static final int DEFAULT_CLEAN_CHILDREN_INTERVAL = 30 * 60 * 1000;

    /**
     * default value for caching feature, if property is not set.
     */
    public static final boolean DEFAULT_VALUE_OF_CACHE_ENABLED = false;

    /**
     * property to set the object filter caching.
     */
    public static final String OBJECT_FILTER_CACHE_ENABLE_KEY = "optimize";

    /**
     * The cache of the settings read.
     */
    private static Map<String, Object> theSettings = new ConcurrentHashMap<String, Object>(10);

    /**
     * 
     * @return Map<String, Object> theSettings
     */
    public static Map<String, Object> getTheSettings() {
        // This is the live cache itself: entries put here are returned by the getters, and
        // removing an entry makes the next call read the system property again.
        return theSettings;
    }

    /**
     * Value of Property com.nokia.oss.desexp.limit, or its default if not set.
     */
    public static int getMaxChildren() {
        // For example, a property value of 50000 is capped to 20000, and an unset property gives
        // 10000.
        return getSetting(COM_NOKIA_OSS_DESEXP_LIMIT, DEFAULT_COM_NOKIA_OSS_DESEXP_LIMIT, MAX_LIMIT_TO_SHOW_MO_IN_EXPLORER);
    }

    /**
     * Value of Property com.nokia.oss.desexp.selection, or its default if not
     * set.
     */
    public static int getMaxSelection() {
        // For example, a property value of 300 is capped to 250, and an unset property gives 128.
        return getSetting(COM_NOKIA_OSS_DESEXP_SELECTION, DEFAULT_COM_NOKIA_OSS_DESEXP_SELECTION, MAX_LIMIT_TO_SELECT_MO_IN_EXPLORER);
    }

    /**
     * Value of Property children.clean.interval, or its default if not set.
     */
    public static long getCleanChildrenInterval() {
        // The int setting is widened to long when returned.
        return getSetting(CLEAN_CHILDREN_INTERVAL, DEFAULT_CLEAN_CHILDREN_INTERVAL, MAX_LIMIT_CLEAN_CHILDREN_INTERVAL);
    }

    /**
     * 
     * @return true if object filter caching is enabled
     */
    public static boolean isObjectFilterCacheEnabled() {
        return getSetting(OBJECT_FILTER_CACHE_ENABLE_KEY, DEFAULT_VALUE_OF_CACHE_ENABLED);
    }

    /**
     * 
     * @return the value of the given property, or the default value if not
     *         set.
     */
    public static String getSupportedDnValue(String classID, String defaultValue) {
        // classID is used directly as the system property name, and the value is cached as a
        // String.
        return getSetting(classID, defaultValue);
    }

    /**
     * Get the value from the settings.
     * 
     * @param name
     *            of the setting
     * @param defaultValue
     *            of the setting used when no value available in the properties
     * @return the setting value
     */
    private static String getSetting(String name, String defaultValue) {
        String settingValue = defaultValue;

        // A cached entry is used only when it is a String; an entry of another type under the same
        // name falls through to the property.
        Object cachedValue = theSettings.get(name);
        if (cachedValue instanceof String) {
            settingValue = (String) cachedValue;
        } else {// It is expensive to check properties every time in case of
                // performance operations like filtering is in action.
            String value = System.getProperty(name);
            // An unset property is not cached, so the default is returned and the property is read
            // again on the next call.
            if (value != null) {
                settingValue = String.valueOf(value); // NOSONAR
                theSettings.put(name, settingValue);
            }
        }
        return settingValue;
    }

    /**
     * This settings will return a default value if the property was not set.
     * 
     * @param name
     *            name of the property.
     * @param defaultValue
     *            default value of the property will be returned if the property
     *            was not set.
     * @return the boolean value of the given property.
     */
    private static boolean getSetting(final String name, final boolean defaultValue) {
        boolean settingValue = defaultValue;
        Object cachedValue = theSettings.get(name);

        if (cachedValue instanceof Boolean) {
            settingValue = (Boolean) cachedValue;
        } else {
            String value = System.getProperty(name);
            if (value != null) {
                // Any value other than "true", ignoring case, gives false.
                settingValue = Boolean.valueOf(value);
            }
            // The result is cached even when the property is unset, so later changes to the
            // property are not seen while the entry remains.
            theSettings.put(name, settingValue);
        }
        return settingValue;
    }

    /**
     * This settings will return a default value if the property was not set.
     * 
     * @param name
     *            name of the property.
     * @param defaultValue
     *            default value of the property will be returned if the property
     *            was not set.
     * @param maxLimit
     *            max limit of the property will be returned if the property
     *            value exceeds it.
     * @return the int value of the given property.
     */
    private static int getSetting(String name, int defaultValue, int maxLimit) {
        int settingValue;

        // Concurrent first reads may each read the property and put a value; they store the same
        // result.
        Object cachedValue = theSettings.get(name);

        if (cachedValue instanceof Integer) {
            settingValue = (Integer) cachedValue;
        } else {

            // The default is set before parsing, so an unset or non-numeric property leaves it in
            // place (parseInt(null) also throws NumberFormatException).
            settingValue = defaultValue;
            try {
                String val = System.getProperty(name);
                Integer property = Integer.parseInt(val);
                if (property != null) {
                    // Only an upper bound is applied: zero or negative values pass through
                    // unchanged, for example "-5" gives -5.
                    settingValue = property > maxLimit ? maxLimit : property;
                }
            } catch (NumberFormatException e) {
                ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
            }
            // Whatever value results, whether parsed, capped or default, is cached, so later
            // changes to the system property are not picked up.
            theSettings.put(name, settingValue);
        }
        return settingValue;
    }
}

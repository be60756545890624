package com.nokia.oss.mofcli.client.settings;

import com.nokia.oss.interfaces.uimodule.utilities.concurrency.ConcurrentHashMap;

import java.util.Map;

/**
 * Custom Settings of the MOF Client.
 */
public class ClientCustomSettings {

  /**
   * System property key for Client Preferences
   */
  public static final String COM_NOKIA_OSS_OBJECT_RELEASE_MANAGEMENT_FLAG =
      "OESClientPreferences/com/nokia/oss/mof/access/objectReleaseManagedByOES";

  /**
   * System property key for Maximum number of Children for the MO List.
   */
  public static final String COM_NOKIA_OSS_MOLIST_MAX_LIMIT =
      "com.nokia.oss.mofd.objectList.limit.objectLimitForMOList";

  /**
   * MAX limit for the MO List in integer.
   */
  public final static int COM_NOKIA_OSS_MOLIST_MAX_LIMIT_VALUE = 10000;

  /**
   * Default value for flag
   * com.nokia.oss.mof.access.objectReleaseManagedByOES from Client System Preferences. Default is
   * -- True.
   */
  public static final boolean DEFAULT_OBJECT_RELEASE_MANAGEMENT_FLAG = true;


  /**
   * Cache of the settings, read from the system properties or set to their defaults.
   */
  private static Map theSettings = new ConcurrentHashMap(10);

  /**
   * Return true if the System Property
   * COM_NOKIA_OSS_OBJECT_RELEASE_MANAGEMENT_FLAG is enabled.
   * 
   * @return true if the System Property
   *         COM_NOKIA_OSS_OBJECT_RELEASE_MANAGEMENT_FLAG is enabled.
   */
  public static boolean isReleaseFlagEnabled() {
    final Object flag =
        getSetting(COM_NOKIA_OSS_OBJECT_RELEASE_MANAGEMENT_FLAG, Boolean.TRUE);

    // Only "true" in any case, after trimming, enables the flag. An unset property gives the
    // default true, but a set value such as "yes" gives false.
    Boolean enable = new Boolean(flag.toString().trim());

    return enable.booleanValue();

  }

  /**
   * Return the Max Limit (integer) for the number of children for the MO List. Limit Value would be
   * overridden by the Client System preference
   * COM_NOKIA_OSS_MOLIST_MAX_LIMIT
   * ="com.nokia.oss.mofd.objectList.limit.objectLimitForMOList"
   * 
   * @return the int Value of the Limit. if Value is not found or not a number then
   *         COM_NOKIA_OSS_MOLIST_MAX_LIMIT_VALUE.
   */
  public static int getMaxChildrenForMOList() {
    final Object setting =
        getSetting(COM_NOKIA_OSS_MOLIST_MAX_LIMIT, COM_NOKIA_OSS_MOLIST_MAX_LIMIT_VALUE);
    int maxValue;

    try {
      // The cached value is either the raw property string or the Integer default, so it is parsed
      // on every call. For example, " 500 " gives 500 and "abc" gives 10000. Negative numbers pass
      // through unchanged.
      maxValue = Integer.valueOf(setting.toString().trim()).intValue();
    } catch (NumberFormatException e) {
      maxValue = COM_NOKIA_OSS_MOLIST_MAX_LIMIT_VALUE;
    }

    return maxValue;
  }

  /**
   * Private constructor.
   */
  private ClientCustomSettings() {
    // Do nothing
  }

  /**
   * Gets the Custom Setting from the cache, or else from the System property, falling back to the
   * default value. The result is cached.
   * 
   * @param propertyName the key/name of the property.
   * @param defValue the setting to be used if not set in the system properties.
   * @return the cached or System Property value, or the supplied default value.
   */
  private static Object getSetting(final String propertyName, final Object defValue) {

    // The first lookup of a key fixes its value. Later changes to the system property are not seen
    // unless the cache entry is removed.
    Object value = theSettings.get(propertyName);

    if (value != null) {
      return value;
    }
    value = System.getProperty(propertyName);
    if (value == null) {
      value = defValue;
    }
    theSettings.put(propertyName, value);

    return value;
  }

  /**
   * @return the settingsCache
   */
  public static java.util.Map getSettingsCache() {
    // Returns the live cache, not a copy. Entries put or removed through it change what later
    // lookups return.
    return theSettings;
  }

}

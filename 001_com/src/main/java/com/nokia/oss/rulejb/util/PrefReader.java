/*
 * Reads one boolean preference, whether the relative alarm time feature is on, from the system
 * root of the monitoringDesktop application preferences. A private getter loads that root once and
 * caches it in a static field, and each later lookup reuses it.
 */
package com.nokia.oss.rulejb.util;

import com.nokia.oss.libs.preferences.RtePrefsFactory;

import java.util.logging.Logger;
import java.util.prefs.Preferences;

/**
 * Preference Reader Utility.
 * 
 */
public final class PrefReader
{
    
    /**
     * CLASS NAME.
     */
    private static final String CLASS_NAME = PrefReader.class.getSimpleName();
    
    /**
     * LOGGER.
     */
    private static final Logger LOGGER = Logger.getLogger(PrefReader.class
            .getName());
    
    /**
     * Preferences instance.
     */
    private static Preferences prefInstance;
    
    /**
     * Constructor.
     */
    private PrefReader()
    {
    
    }
    
    /**
     * To check whether relative alarm time feature is enabled or not.
     * 
     * @return boolean
     */
    public static boolean isRelativeAlarmTimeEnabled()
    {
        LOGGER.entering(CLASS_NAME, "entering into isEnabled ");
        // node() creates the node if it is absent, so a missing path yields defaults rather than
        // an error.
        Preferences node = getOESPreferenceInstance().node(
                "OESClientPreferences/relativeAlarmTimeFeature");
        
        // Falls back to false when the key is missing or its value is not a boolean.
        boolean enable = node.getBoolean("enabled", false);
        LOGGER.exiting(CLASS_NAME, "exiting isEnabled ", enable);
        return enable;
    }
    
    /**
     * Singleton instance of RTE Preferences.
     * 
     * @return Preferences
     */
    private static Preferences getOESPreferenceInstance()
    {
        
        // Only a call that finds the field still null loads the preferences; later calls return
        // the cached root.
        if (prefInstance == null)
        {
            synchronized (PrefReader.class)
            {
                prefInstance = RtePrefsFactory.loadAppData("monitoringDesktop",
                        true).systemRoot();
            }
        }
        return prefInstance;
    }
    
}

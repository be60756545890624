/*
 * Reads alarm-matching conditions from system preferences. Each child node under /fmcore/alarms
 * becomes one map of its keys to their string values, and DropCancelAlarmPreferenceCache consumes
 * the resulting list.
 */
package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.flexi.logging.Level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * DropCancelAlarmPreferenceLoader will load the alarm preference values
 * stored under the alarms preference node.
 */
public class DropCancelAlarmPreferenceLoader {

    private static final Logger LOGGER = Logger.getLogger(DropCancelAlarmPreferenceLoader.class.getName());

    private static final String FMCORE_ALARMS = "/fmcore/alarms";

    /**
     * Returns the preference rules defined 
     * 
     * @return List of preference rules
     */
    public List<Map<String, String>> getPreferences() {

        Map<String, String> conditionMap;
        List<Map<String, String>> conditions = new ArrayList<Map<String, String>>();

        try {

            Preferences prefs = getRootNode().node(FMCORE_ALARMS);

            String[] childrenNames = prefs.childrenNames();

            // Each child is read again by its full path from the root. prefs is reassigned, so the
            // parent node is not used after childrenNames.
            for (String childName : childrenNames) {
                prefs = getNode(childName);
                String[] keys = prefs.keys();
                conditionMap = new HashMap<String, String>();

                for (String attributeName : keys) {
                    String value = prefs.get(attributeName, "");
                    conditionMap.put(attributeName, value);
                }
                conditions.add(conditionMap);
            }

        } catch (BackingStoreException exception) {
            // On a backing store failure, the maps gathered so far are still returned, which can
            // be an empty list.
            LOGGER.log(Level.SEVERE, "Error while loading preferences", exception);
        }

        return conditions;

    }

    private Preferences getNode(String newNode) {
        return getRootNode().node(FMCORE_ALARMS + "/" + newNode);
    }

    /**
     * This is package-private so the preference root can be replaced; both the parent and child
     * lookups go through it.
     */
    Preferences getRootNode() {
        return Preferences.systemRoot();
    }

}

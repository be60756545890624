/*
 * Reads state names from the system preferences of the monitoringDesktop application into a static
 * map. load calls readStateTypes once for each of six fixed node names, then returns the shared
 * map. For each node that exists, its child node names become a set stored under that node name. A
 * missing node maps to an empty set. A BackingStoreException is logged, and no entry is put for
 * that key.
 */
package com.nokia.oss.tpfvis.visimp;

import com.nokia.oss.libs.preferences.RtePrefsFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class StatePreferenceLoader {
    private static final String ADMIN_STATE_SHUT_DOWN_VALUES = "AdminStateShutDownValues";
    private static final String ADMIN_STATE_UN_LOCKED_VALUES = "AdminStateUnLockedValues";
    private static final String ADMIN_STATE_LOCKED_VALUES = "AdminStateLockedValues";
    private static final String ADMIN_STATE_TYPES = "AdminStateTypes";
    private static final String OPERATIONAL_STATE_TYPES = "OperationalStateTypes";
    private static final String OPERATIONAL_STATE_DISABLED_VALUES = "OperationalStateDisabledValues";
    
    private static final Logger LOGGER = Logger.getLogger(StatePreferenceLoader.class.getName());
    /**
     * A single static instance that load fills and returns, so every caller shares one map and a
     * later load overwrites entries in place.
     */
    static Map<String, Set<String>> stateValuesMap = new HashMap<String, Set<String>>();

    public static Map<String, Set<String>> load() {

        LOGGER.log(Level.INFO,"MOFDVIS0001: Loading for state types started...");
        readStateTypes(ADMIN_STATE_TYPES);
        readStateTypes(ADMIN_STATE_LOCKED_VALUES);
        readStateTypes(ADMIN_STATE_UN_LOCKED_VALUES);
        readStateTypes(ADMIN_STATE_SHUT_DOWN_VALUES);
        readStateTypes(OPERATIONAL_STATE_TYPES);
        readStateTypes(OPERATIONAL_STATE_DISABLED_VALUES);
        LOGGER.log(Level.INFO,"MOFDVIS0002: Finished loading of state types.");

        // The same map object every time, not a copy.
        return stateValuesMap;
    }


    private static void readStateTypes(String s) {
        try {
            LOGGER.log(Level.INFO,"MOFDVIS0003: Reading " + s);
            Set<String> tempList = new HashSet<String>();
            // The preferences root is looked up again for every key read.
            Preferences root = getMonitoringDesktopPreferences();
            if (root.nodeExists(s)) {
                LOGGER.log(Level.INFO,"MOFDVIS0004: Reading node"+ s);
                Preferences preferenceNode = root.node(s);
                if (preferenceNode != null) {
                    // Only child node names count as states; keys stored on the node are ignored.
                    // For example, children LOCKED and UNLOCKED yield the set {LOCKED, UNLOCKED}.
                    String[] childrenNames = preferenceNode.childrenNames();
                    for (String state : childrenNames) {
                        LOGGER.log(Level.INFO,"MOFDVIS0005: Reading  node type..." + state);
                        tempList.add(state);
                    }
                    LOGGER.log(Level.INFO,"MOFDVIS0006: Reading "+ s + " node completed.");

                } else {
                    LOGGER.log(Level.WARNING,"MOFDVIS0007:"+s +" node doesnot exist in the states preference file.");
                }
            } else {
                LOGGER.log(Level.WARNING,"MOFDVIS0008: "+s +" node doesnot exist in the states preference file.");
            }
            // Reached for missing nodes too, storing an empty set; a BackingStoreException skips
            // it and keeps any earlier entry.
            stateValuesMap.put(s, tempList);
        } catch (BackingStoreException e) {
            LOGGER.log(Level.SEVERE,"MOFDVIS0009: Error while reading states preference file.",e);
        }
        // Logged as completed even after a BackingStoreException.
        LOGGER.log(Level.INFO,"MOFDVIS0010: Reading "+ s + " node completed.");
    }

    static Preferences getMonitoringDesktopPreferences() {

        // Reads the system root, not the user root, of the monitoringDesktop app data.
        return RtePrefsFactory.loadAppData("monitoringDesktop", true).systemRoot();
    }
}

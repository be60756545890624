/*
 * Reads fault-management settings from the system root of the monitoringDesktop preference tree.
 * loadAdminState fills a static map, shared by every instance, with four lists, one per
 * admin-state node, each holding the child node names found under that node.
 * loadProbableCauseTypes turns the keys of the fmcore/pcText node into short codes mapped to their
 * text. Read errors are logged and give empty results instead of exceptions, and
 * getRootPreferences is the one place the preference tree is opened, so a subclass can redirect
 * it.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.oss.libs.preferences.RtePrefsFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class PreferenceLoader {
    
    protected static final String ADMIN_STATE_SHUT_DOWN_VALUES = "AdminStateShutDownValues";
    protected static final String ADMIN_STATE_UN_LOCKED_VALUES = "AdminStateUnLockedValues";
    protected static final String ADMIN_STATE_LOCKED_VALUES = "AdminStateLockedValues";
    protected static final String ADMIN_STATE_TYPES = "AdminStateTypes";
    private static final Logger LOGGER = Logger.getLogger(PreferenceLoader.class.getName());
    /**
     * Static and never cleared: each loadAdminState call overwrites the same four keys and returns
     * this same map object, so a caller holding an earlier result sees the new lists.
     */
    static Map<String, List<String>> stateValuesMap = new HashMap<>();
    
    private static final String FMCORE_NODE = "fmcore";
    private static String probableCauseTextNodeName = FMCORE_NODE + "/" + "pcText";
    
    public Map<String, List<String>> loadAdminState() {
        LOGGER.log(Level.INFO, "MOFDVIS0001: Loading for state types started...");
        stateValuesMap.put(ADMIN_STATE_TYPES, readAdminStateTypes(ADMIN_STATE_TYPES));
        stateValuesMap.put(ADMIN_STATE_LOCKED_VALUES, readAdminStateTypes(ADMIN_STATE_LOCKED_VALUES));
        stateValuesMap.put(ADMIN_STATE_UN_LOCKED_VALUES, readAdminStateTypes(ADMIN_STATE_UN_LOCKED_VALUES));
        stateValuesMap.put(ADMIN_STATE_SHUT_DOWN_VALUES, readAdminStateTypes(ADMIN_STATE_SHUT_DOWN_VALUES));
        LOGGER.log(Level.INFO, "MOFDVIS0002: Finished loading of state types.");
        return stateValuesMap;
    }

    public Map<Short, String> loadProbableCauseTypes() {
    	LOGGER.log(Level.INFO, "Entering loading of probable cause types...");
    	Map<Short, String> probableCauseCodeToDescriptionMap = new HashMap<>();
    	Preferences probableCauseNode = getRootPreferences().node(probableCauseTextNodeName);
    	try {
			// Each key must parse as a short: a key "12" maps to 12, but a non-numeric key or one
			// above 32767 throws NumberFormatException, which the catch below does not handle.
			for (String probableCauseCode : probableCauseNode.keys()) {
				probableCauseCodeToDescriptionMap.put(Short.valueOf(probableCauseCode),
						probableCauseNode.get(probableCauseCode, null));
			}
		} catch (BackingStoreException e) {
			LOGGER.log(Level.SEVERE,
					"Error while reading probable cause types from preference file for node " + probableCauseTextNodeName + " excption is --> ",
					e);
		}
    	LOGGER.log(Level.INFO, "Exiting loading of probable cause types...");
    	return probableCauseCodeToDescriptionMap;
	}

    /**
     * Returns the names of child nodes, not keys: for a node with children A and B the list is [A,
     * B]. A missing node gives an empty list and a warning.
     */
    private List<String> readAdminStateTypes(String stateType) {
        List<String> stateList = new ArrayList<>();
        try {
            LOGGER.log(Level.FINE, "Reading types of state for " + stateType);
            Preferences root = getRootPreferences();
            if (root.nodeExists(stateType)) {
                Preferences adminStateTypes = root.node(stateType);
                if (adminStateTypes != null) {
                    String[] childrenNames = adminStateTypes.childrenNames();
                    for (String state : childrenNames) {
                        LOGGER.log(Level.FINE, ": Reading  state " + state);
                        stateList.add(state);
                    }
                } else {
                    LOGGER.log(Level.WARNING, "Child node doesnot exist in the states preference file for --> " + stateType);
                }
            } else {
                LOGGER.log(Level.WARNING, "node doesnot exist in the states preference file for --> " + stateType);
            }
        } catch (BackingStoreException e) {
            LOGGER.log(Level.SEVERE,
                    "Error while reading states preference file for node " + stateType + " excption is --> " + e);
        }
        LOGGER.log(Level.FINE, "Reading node completed for --> " + stateType);
        return stateList;
    }
    
    protected Preferences getRootPreferences() {
        // Loads the preference data anew on every call, so loadAdminState opens it once per state
        // type, four times in all.
        return RtePrefsFactory.loadAppData("monitoringDesktop", true).systemRoot();
    }
    
}

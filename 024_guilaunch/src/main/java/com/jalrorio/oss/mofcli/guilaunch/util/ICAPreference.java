/*
 * Reads guilaunch ICA settings from three system-root preference nodes and caches them in one
 * shared instance. The first call to getEMLaunchICAPreferences or getWFCLientICAPreferences loads
 * that node, drops every key listed in the removal node, and then overlays values taken from JVM
 * system properties through a fixed mapping of property names to ICA keys. Later calls skip the
 * load and return a new HashMap or HashSet copy, so callers can change what they receive without
 * affecting the cache. Any read can throw BackingStoreException from the preferences store.
 */
package com.jalrorio.oss.mofcli.guilaunch.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * ICAPreference provides operations to retrieve Inter client (ica) preferences
 * from system root. The preferences are read from system root once and cached,
 * and the getters in this class return a new copy of the cached values.
 */
public final class ICAPreference {

    /**
     * Created when the class loads; every caller shares this instance and its caches.
     */
    private static final ICAPreference INSTANCE = new ICAPreference();

    /**
     * The instance LOGGER used to log the system generated messages.
     */
    public static final Logger LOGGER = Logger.getLogger(ICAPreference.class.getName());

    /**
     * initialise the map instances with NULL
     */
    private Map<String, String> emLaunchPreferences, wfClientPreferences;

    /**
     * Holds the keys of the removal node. It is loaded once by getRemoveICAPreferences and used by
     * both preference getters.
     */
    private Set<String> removePreferences;

    /**
     * Maps a system property name to the WFClient ICA key it overrides, for example
     * guilaunch.xmlservice.enableSSL to SSLEnable.
     */
    private Map<String, String> wfCLientMapper = getWFCLientPrefMapper();

    /**
     * Maps system property names to EM launch ICA keys in the same way.
     */
    private Map<String, String> emLaunchMapper = getEMLaunchPrefMapper();

    private static Map<String, String> getWFCLientPrefMapper() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("guilaunch.xmlservice.removeicafile", "RemoveICAFile");
        hashMap.put("guilaunch.xmlservice.address", "HttpBrowserAddress");
        hashMap.put("guilaunch.xmlservice.enableSSL", "SSLEnable");
        return hashMap;
    }

    private static Map<String, String> getEMLaunchPrefMapper() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("guilaunch.xmlservice.encryption.level", "EncryptionLevelSession");
        hashMap.put("guilaunch.xmlservice.initpgm.name", "InitialProgram");
        hashMap.put("guilaunch.xmlservice.address.domain", "Domain");
        hashMap.put("guilaunch.xmlservice.proxyApp.name", "Address");
        return hashMap;
    }

    /**
     * private constructor
     */
    private ICAPreference() {
    }

    public static ICAPreference getInstance() {
        return INSTANCE;
    }

    /**
     * Null means the map is not loaded yet. After the first load, later changes to the store or to
     * system properties are not picked up.
     */
    public Map<String, String> getEMLaunchICAPreferences() throws BackingStoreException {
        if (emLaunchPreferences == null) {
            emLaunchPreferences = getPreferenceValues("/com/nokia/oss/guilaunch/EMLaunchICAPreferences");
            // Removing through keySet deletes those entries from the map itself. Because removal
            // runs before the overlay, a mapped system property still writes its key even when
            // that key is listed for removal.
            emLaunchPreferences.keySet().removeAll(getRemoveICAPreferences());
            updateWithSystemPreferenceValues(emLaunchPreferences, emLaunchMapper);
        }
        return new HashMap<String, String>(emLaunchPreferences);
    }

    private String getSystemPreferenceValue(String propertyName) {
        return System.getProperty(propertyName);
    }

    public Map<String, String> getWFCLientICAPreferences() throws BackingStoreException {
        if (wfClientPreferences == null) {
            wfClientPreferences = getPreferenceValues("/com/nokia/oss/guilaunch/WFCLientICAPreferences");
            wfClientPreferences.keySet().removeAll(getRemoveICAPreferences());
            updateWithSystemPreferenceValues(wfClientPreferences, wfCLientMapper);
        }
        return new HashMap<String, String>(wfClientPreferences);
    }

    private void updateWithSystemPreferenceValues(Map<String, String> preferences,
            Map<String, String> mapper) {
        // Only properties that are set overwrite stored values. With
        // -Dguilaunch.xmlservice.address.domain=X the EM map gets Domain=X, while an unset
        // property leaves any stored Domain value unchanged.
        for (Map.Entry<String, String> entry : mapper.entrySet()) {
            String systemPreferenceValue = getSystemPreferenceValue(entry.getKey());
            if (systemPreferenceValue != null) {
                preferences.put(entry.getValue(), getSystemPreferenceValue(entry.getKey()));
            }
        }
    }

    public Set<String> getRemoveICAPreferences() throws BackingStoreException {
        if (removePreferences == null) {
            // Keeps the key set of the newly built map; the values in this node are ignored.
            removePreferences = getPreferenceValues("/com/nokia/oss/guilaunch/RemoveICAPreferences").keySet();
        }
        return new HashSet<String>(removePreferences);
    }

    /**
     * Reads all key-value pairs of the given system root preference node.
     * Null or empty keys are skipped.
     */
    private Map<String, String> getPreferenceValues(String icaPreferences)
            throws BackingStoreException {
        Map<String, String> properties = new HashMap<String, String>();
        Preferences icaPref = getRootPreference(icaPreferences);
        if (icaPref != null) {
            // keys() returns only this node's own keys, not the keys of its child nodes.
            String[] keys = icaPref.keys();
            if (keys != null) {
                for (String key : keys) {
                    if (key != null && !key.isEmpty()) {
                        // Because the default is null, a key whose value cannot be found is stored
                        // with a null value.
                        properties.put(key, icaPref.get(key, null));
                    }
                }
            }
        }
        return properties;
    }

    private Preferences getRootPreference(String node) {
        // The paths are absolute, so they resolve from the system root, not from a user root.
        return Preferences.systemRoot().node(node);
    }
}

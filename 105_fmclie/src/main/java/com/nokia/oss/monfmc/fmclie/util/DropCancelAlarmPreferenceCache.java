/*
 * Holds alarm-matching conditions read from system preferences and tests whether a domain entity
 * satisfies any of them. The shared instance gets its list from DropCancelAlarmPreferenceLoader,
 * and contains maps each preference key to an entity attribute before comparing values.
 */
package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

/**
 * 
 * DropCancelAlarmPreferenceCache class is a cache for the alarm preference
 * values loaded once by a {@link DropCancelAlarmPreferenceLoader}
 *
 */
public final class DropCancelAlarmPreferenceCache {

    private static final Logger LOGGER = Logger.getLogger(DropCancelAlarmPreferenceCache.class.getName());

    private List<Map<String, String>> conditions = new ArrayList<Map<String, String>>();
    /**
     * This is created when the class initialises, so getInstance serves conditions read at that
     * moment.
     */
    private static DropCancelAlarmPreferenceCache cache = new DropCancelAlarmPreferenceCache();

    /**
     * This is package-private so that a loader returning a chosen condition list can be supplied.
     */
    DropCancelAlarmPreferenceCache(DropCancelAlarmPreferenceLoader loader) {
        load(loader);

    }

    private DropCancelAlarmPreferenceCache() {
        load(new DropCancelAlarmPreferenceLoader());
    }

    private void load(DropCancelAlarmPreferenceLoader loader) {
        conditions = loader.getPreferences();
        LOGGER.log(Level.INFO, "Loaded drop event cancel preferences : {0}", conditions);

    }

    /**
     * returns the DropCancelAlarmPreferenceCache
     * 
     * @return {@link DropCancelAlarmPreferenceCache}
     */
    public static DropCancelAlarmPreferenceCache getInstance() {
        return cache;
    }

    /**
     * Verifies the entity from the cache preference list
     * 
     * @param entity
     *            to be verified from the preference of the cache
     * @return true if entity is available, false otherwise
     */
    public boolean contains(DomainEntity entity) {
        boolean contains = false;

        // A condition matches only if every entry equals the entity's value, and the first
        // matching condition returns true. For [{a=1,b=2},{c=3}], an entity whose mapped c is 3
        // matches the second. Empty lists and empty maps give false.
        for (Map<String, String> condition : conditions) {
            Set<Map.Entry<String, String>> keys = condition.entrySet();
            for (Map.Entry<String, String> key : keys) {
                String attributeValue = getMappingAlarmAttribute(entity, key);
                LOGGER.log(Level.FINEST, "Preference Value = <{0}-{1}>", new Object[] { key.getValue(), attributeValue });
                contains = key.getValue().equals(attributeValue);
                if (!contains) {
                    break;
                }
            }
            if (contains) {
                return contains;
            }
        }

        return contains;
    }

    private String getMappingAlarmAttribute(DomainEntity entity, Map.Entry<String, String> key) {
        // The entry gep.mapping.<key> is looked up. Only the text after its last dot names the
        // attribute, and a null value compares as "null".
        String alarmAttribute = NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.util.Bundle", Locale.ENGLISH).getString("gep.mapping." + key.getKey());
        Object attributeValue = entity.getAttributeValue(alarmAttribute.substring(alarmAttribute.lastIndexOf(".") + 1, alarmAttribute.length()));
        return String.valueOf(attributeValue);
    }

}

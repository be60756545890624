package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * String settings of one MO list, kept in a Properties object created on first use. A working set
 * is stored as two keys, WS_KEY with the stringified entity and distinguishedName, and is rebuilt
 * only when both are present.
 */
public class MoListSettings {
    
    /**
     * The column name prefix to differentiate it from other settings.
     */
    public static final String TABLE_PREFIX = "col_";
    
    /**
     * workingSet property's key.
     */
    public static final String WS_KEY = "workingSet";
    
    /**
     * moListName property's key.
     */
    private static final String MO_LIST_NAME = "moListName";
    
    private Properties mySettings;
    
    /**
     * Gets the value of the distinguishedName property.
     * @return value corresponding to distinguishedName property.
     */
    public String getDistinguishedName() {
        return getSetting("distinguishedName");
    }
    
    /**
     * Gets the moListName property.
     * @return the moListName it was originally defined
     *         null if moListname not defined
     */
    public String getMolistName() {
        return getSetting(MO_LIST_NAME);
    }
    
    /**
     * Gets the working set property.  Creates a working set from two 
     * properties in the collection, working set entity key and distinguished name.
     * @return the working set converted from string properties, otherwise null.
     */
    public DomainEntity getWorkingSet() {
        DomainEntity workingSet = null;
        
        String wskey = getSetting(WS_KEY);
        if (wskey != null) {
            String dn = getSetting("distinguishedName");
            // With either key missing the result is null, never a partial entity.
            if (dn != null) {
                workingSet = DomainEntity.instance(wskey, dn);
            }
        }
        
        return workingSet;
    }
    
    /**
     * Reads from in memory properties file.
     * @param settings in memory properties file
     */
    public synchronized void read(Properties settings) {
        // Replaces every current setting with the given ones; an empty argument leaves this object
        // empty.
        toProperties().clear();
        toProperties().putAll(settings);
    }
    
    /**
     * Sets the distinguishedName property.
     * @param distinguishedName (Nullable) Value that's to be set for distinguishedName property.
     */
    public void setDistinguishedName(String distinguishedName) {
        // Properties cannot hold null values, so null removes the key instead of being stored.
        if (distinguishedName != null) {
            setSetting("distinguishedName", distinguishedName);
        } else {
            clearSetting("distinguishedName");
        }
    }
    
    /**
     * Sets the moListName property.
     * @param name the moListName property
     */
    public void setMoListName(String name) {
        if (name != null) {
            setSetting(MO_LIST_NAME,name);
        }
        else {
            clearSetting(MO_LIST_NAME);
        }
    }
    
    /**
     * Sets the working set.
     * @param entity (Nullable) the working set parameter.
     */
    public void setWorkingSet(DomainEntity entity) {
        // As with the other setters, null removes the key because Properties rejects null values.
        if (entity != null) {
            setSetting(WS_KEY, entity.stringify());
        } else {
            clearSetting(WS_KEY);
        }
    }

    /**
     * Prints string representation of object
     * @return output string containing the mySettings file
     */
    @Override
    public String toString() {
        return toProperties().toString();
    }
    
    /**
     * Writes to in memory properties file. The exisitng table related settings is 
     * overridden with the new in memory table related settings.
     * @param settings in memory properties file.
     */
    public synchronized void write(Properties settings) {
        // Merges both ways: keys only this object has are first copied into the caller's settings,
        // then all of the caller's settings are copied here. Where both have a key the caller's
        // value wins in both maps. Example: this {a=1, b=2} and settings {b=3} both end as {a=1,
        // b=3}.
        writeRecentSettings(toProperties(), settings);
        
        toProperties().putAll(settings);
    }
    
    /**
     * Write all properties from the "from" settings to the "to" settings,
     * but only if "to" settings does not have those properties.
     * 
     * @param from settings to be added to
     * @param to settings where the new properties are written to
     */
    private synchronized void writeRecentSettings(Map from, Map to) {
        // Existing keys in the target are never overwritten; only missing ones are added.
        Iterator i = from.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry e = (Map.Entry)i.next();
            if (!to.containsKey(e.getKey())) {
                to.put(e.getKey(), e.getValue());
            }
        }
    }

    /**
     *  Removes a property from in memory properties file.
     *  @param property the property to be removed
     */
    private synchronized void clearSetting(String property) {
        toProperties().remove(property);
    }
    
    /**
     * Gets the value for the given property from in memory properties file.
     * @param property key to be looked up in the properties file.
     * @return value stored for the key. Null if there is no value.
     */
    private synchronized String getSetting(String property) {
        return toProperties().getProperty(property);
    }

    /**
     * Updates the value for given property key.
     * @param property key to be updated.  
     * @param value new value for the key 
     */
    private synchronized void setSetting(String property, String value) {
        
        toProperties().setProperty(property, value);
    }
    /**
     * Returns the Properties object of the MoList.
     * If this object is null, a new object
     * is created.
     * @return  the Properties object of the MoList 
     */
    Properties toProperties() {
        // Created on first use, so every accessor gets a non-null map even before read is called.
        if (mySettings == null) {
            mySettings = new Properties();
        }
        return mySettings;
    }    
}

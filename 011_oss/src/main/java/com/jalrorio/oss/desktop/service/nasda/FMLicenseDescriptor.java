package com.jalrorio.oss.desktop.service.nasda;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Describes the license that needs to be checked.
 * 
 */

public class FMLicenseDescriptor implements Serializable {
    /**
     * Changing this breaks reading descriptors serialized with the current value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Property names known to this class. The map may also hold any other keys, because the
     * constructor copies whatever it receives.
     */
    public static final String MO_VERSION = "moVersion";
    public static final String NE_VERSION = "neVersion";
    public static final String ADAPTATION_ID = "adaptationId";
    public static final String ClASS_ABBREVIATION = "classAbbreviation";
    private Map<String, String> properties;

    /**
     * Constructor.
     * 
     * @param licenseProperties
     */
    public FMLicenseDescriptor(Map<String, String> licenseProperties) {
        // Copies the map, so later changes to the caller's map do not affect this descriptor. A
        // null map throws NullPointerException.
        this.properties = new HashMap<String, String>(licenseProperties);
    }

    /**
     * Gets names of properties
     * 
     * @return Set of names
     */
    public Set<String> getPropertyNames() {
        // Live key set of the internal map, so removing a name through it removes that property.
        return this.properties.keySet();
    }

    /**
     * Gets the value of the specified property name
     * 
     * @param propertyName
     * @return the value the of the specified property name.
     */
    public String getProperty(String propertyName) {
        // Returns null for a name that is not present.
        return this.properties.get(propertyName);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return new StringBuilder("FMLicenseDescriptor  : ").append(this.properties).toString();
    }

}

/*
 * Keeps one registry, shared across the class loader, that maps a numeric id to the attribute type
 * it monitors. Every operation locks on the map itself, so register, unregister, reset and reads
 * from different threads never interleave. Readers get a copied list rather than the live map
 * view.
 */
package com.nokia.oss.monfmc.fmclie.filtermonitor;

import com.nokia.oss.monfmc.fmclie.util.AttributeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

class FilterMonitor {
    private final static String CLASS_NAME = FilterMonitor.class.getName();
    private final static Logger LOGGER = Logger.getLogger(FilterMonitor.class.getName());

    /**
     * Static, and synchronized on itself. Because it is keyed by id, registering an id again
     * replaces its earlier attribute type, and the same type registered under two ids appears
     * twice in getAttributeTypes.
     */
    private static Map<Long, AttributeType> monitoringFilters = new HashMap<Long, AttributeType>(0);

    static void register(long id, AttributeType attributeType) {
        LOGGER.entering(CLASS_NAME, "register");

        synchronized (monitoringFilters) {
            LOGGER.log(Level.FINE, "Monitoring filters: {0}", monitoringFilters);
            monitoringFilters.put(id, attributeType);
        }

        LOGGER.exiting(CLASS_NAME, "register");
    }

    static void unregister(long id) {
        LOGGER.entering(CLASS_NAME, "unregister");

        synchronized (monitoringFilters) {
            LOGGER.log(Level.FINE, "Monitoring filters: {0}", monitoringFilters);
            monitoringFilters.remove(id);
        }

        LOGGER.exiting(CLASS_NAME, "unregister");
    }

    /**
     * Copies the values while holding the lock, so callers can iterate the result without locking,
     * and later register or unregister calls do not change it.
     */
    static Collection<AttributeType> getAttributeTypes() {
        LOGGER.entering(CLASS_NAME, "getAttributeTypes");

        Collection<AttributeType> attributeTypes = null;
        synchronized (monitoringFilters) {
            LOGGER.log(Level.FINE, "Monitoring filters: {0}", monitoringFilters);
            attributeTypes = monitoringFilters.values();
            if (attributeTypes != null) {
                attributeTypes = new ArrayList<AttributeType>(attributeTypes);
            }
        }

        LOGGER.exiting(CLASS_NAME, "getAttributeTypes", attributeTypes);
        return attributeTypes;
    }
    
    static void resetRegisteredAttributes() {
        LOGGER.entering(CLASS_NAME, "resetRegisteredAttributes");

        synchronized (monitoringFilters) {
            LOGGER.log(Level.FINE, "Monitoring filters before reset: {0}", monitoringFilters);
            monitoringFilters.clear();
        }

        LOGGER.exiting(CLASS_NAME, "resetRegisteredAttributes");
    }    

}

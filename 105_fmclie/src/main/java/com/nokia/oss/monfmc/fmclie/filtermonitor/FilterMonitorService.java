/*
 * Public entry point to the package-private FilterMonitor registry; each method logs entry and
 * exit and delegates to the matching static method. Because the registry is static, every instance
 * of this service reads and writes the same id-to-attribute-type map, and getRegisteredAttributes
 * returns FilterMonitor's snapshot copy.
 */
package com.nokia.oss.monfmc.fmclie.filtermonitor;

import com.nokia.oss.monfmc.fmclie.util.AttributeType;

import java.util.Collection;
import java.util.logging.Logger;

public class FilterMonitorService {
    private final static String CLASS_NAME = FilterMonitorService.class.getName();
    private final static Logger LOGGER = Logger.getLogger(FilterMonitorService.class.getName());

    public void register(long id, AttributeType attributeType) {
        LOGGER.entering(CLASS_NAME, "register");

        FilterMonitor.register(id, attributeType);

        LOGGER.exiting(CLASS_NAME, "register");
    }

    public void unregister(long id) {
        LOGGER.entering(CLASS_NAME, "unregister");

        FilterMonitor.unregister(id);

        LOGGER.exiting(CLASS_NAME, "unregister");
    }

    public Collection<AttributeType> getRegisteredAttributes() {
        LOGGER.entering(CLASS_NAME, "getRegisteredAttributes");

        Collection<AttributeType> attributeTypes = FilterMonitor.getAttributeTypes();

        LOGGER.exiting(CLASS_NAME, "getRegisteredAttributes");
        return attributeTypes;
    }

    /**
     * Clears every registered id for all instances, not only those registered through this one.
     */
    public void resetRegisteredAttributes() {
        LOGGER.entering(CLASS_NAME, "resetRegisteredAttributes");

        FilterMonitor.resetRegisteredAttributes();

        LOGGER.exiting(CLASS_NAME, "resetRegisteredAttributes");
    }
}

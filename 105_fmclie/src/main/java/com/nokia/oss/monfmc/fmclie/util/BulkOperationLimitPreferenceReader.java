package com.nokia.oss.monfmc.fmclie.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class will reads the preference value configured for the bulk operation
 * limit. {@link #getBulkOperationLimit()} method reads the value from the
 * system properties
 * 
 */
public final class BulkOperationLimitPreferenceReader
{
    private static final Logger LOGGER = Logger.getLogger(BulkOperationLimitPreferenceReader.class.getName());

    /**
     * This method will read the configured limit and returning it. If this method 
     * fails to get the max limit value from the properties, default value will be
     * considered corresponding to 10.
     * 
     * @return the defined preference corresponding to bulk operation max limit
     */
    public static int getBulkOperationLimit()
    {
        // Used when the property is unset, empty, or not an integer.
        int limit = 10;
        String value = System.getProperty("bulkalarms.operation.max.limit");
        if (value != null && !value.isEmpty())
        {
            try
            {
                // Any int is accepted, including zero and negatives; no range is enforced here.
                limit = Integer.parseInt(value);
            }
            catch (NumberFormatException exception)
            {
                LOGGER.log(Level.WARNING,
                        "Invalid value is present for bulk alarms limit in properties. The value is: {0}", value);
            }
        }
        LOGGER.log(Level.FINE, "Bulk alarms operation max limit value is: {0}", limit);
        return limit;
    }

}

/*
 * Loads both processor classes by name so their static blocks register them with the factory. If
 * the first class cannot be found, the second is not attempted and the error is only logged.
 */
package com.nokia.oss.fms.fmsdba.mdb.processors;

import java.util.logging.Level;
import java.util.logging.Logger;

class NotificationProcessorLoader {

    private static final Logger LOGGER = Logger.getLogger(NotificationProcessorLoader.class.getName());

    public static void load() {
        try {
            // Class.forName with one argument initialises the class, which runs its static block;
            // a class literal alone would not.
            Class.forName(CMNotificationProcessor.class.getName());
            Class.forName(NasdaNotificationProcessor.class.getName());

        } catch (ClassNotFoundException e) {
            LOGGER.log(Level.SEVERE, "Unable to load notification processors", e);
        }
    }
}

/*
 * Static registry from ObjectType strings to processors. Processors add themselves while their
 * classes initialise, and the listener looks one up per message; an unknown type returns null.
 */
package com.nokia.oss.fms.fmsdba.mdb.processors;

import java.util.HashMap;
import java.util.Map;

public class NotificationProcessorFactory {

    private static Map<String, NotificationProcessor> repository =
            new HashMap<String, NotificationProcessor>(2);

    // Processors register themselves from their static initializers
    static {
        // The processor static blocks call register from here, which works only because repository
        // is declared above this block and is already initialised.
        NotificationProcessorLoader.load();
    }

    static void register(final String objectType, final NotificationProcessor notificationProcessor) {
        repository.put(objectType, notificationProcessor);
    }

    public static NotificationProcessor getProcessor(final String objectType) {
        return repository.get(objectType);
    }
}

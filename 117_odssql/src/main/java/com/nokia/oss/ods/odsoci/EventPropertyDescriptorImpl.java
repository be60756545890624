package com.nokia.oss.ods.odsoci;

import javax.oss.Event;
import javax.oss.EventPropertyDescriptor;

/**
 * Describes the events of one type: the names and types of their filterable properties, with an
 * event of that type as a prototype.
 */
public class EventPropertyDescriptorImpl implements EventPropertyDescriptor {

    private static final long serialVersionUID = 1L;

    private final String eventType;

    private final String[] propertyNames;

    private final String[] propertyTypes;

    private final Event prototype;

    public EventPropertyDescriptorImpl(String eventType, String[] propertyNames, String[] propertyTypes,
            Event prototype) {
        this.eventType = eventType;
        this.propertyNames = propertyNames;
        this.propertyTypes = propertyTypes;
        this.prototype = prototype;
    }

    public String getEventType() {
        return eventType;
    }

    public String[] getPropertyNames() {
        return propertyNames.clone();
    }

    public String[] getPropertyTypes() {
        return propertyTypes.clone();
    }

    public Event getPrototype() {
        return prototype;
    }
}

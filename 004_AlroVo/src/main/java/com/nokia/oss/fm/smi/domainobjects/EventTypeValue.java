package com.nokia.oss.fm.smi.domainobjects;

/**
 * The type of an alarm, as the text that an event's eventType field holds.
 */
public enum EventTypeValue {
    COMMUNICATOIN("communication");

    private final String eventTypeString;

    EventTypeValue(String eventTypeString) {
        this.eventTypeString = eventTypeString;
    }

    public String getEventTypeString() {
        return eventTypeString;
    }
}

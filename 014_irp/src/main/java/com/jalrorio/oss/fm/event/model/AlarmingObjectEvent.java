package com.jalrorio.oss.fm.event.model;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Notification of changed alarming objects, with named properties of the event.
 */
public class AlarmingObjectEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Collection<AlarmingObjectInfo> alarmingObjectInfos;
    private final Map<String, Serializable> eventProperties = new HashMap<String, Serializable>();

    public AlarmingObjectEvent(Collection<AlarmingObjectInfo> alarmingObjectInfos) {
        this.alarmingObjectInfos = alarmingObjectInfos;
    }

    public Collection<AlarmingObjectInfo> getAlarmingObjectInfos() {
        return alarmingObjectInfos;
    }

    public void setEventProperty(String name, Serializable value) {
        eventProperties.put(name, value);
    }

    /**
     * The value of the named property, or null when the event has none.
     */
    public Object getEventProperty(String name) {
        return eventProperties.get(name);
    }
}

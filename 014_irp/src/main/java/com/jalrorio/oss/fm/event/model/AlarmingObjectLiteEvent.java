/*
 * Carries the collection of light object change entries given at construction. The getter returns
 * that same reference, with no copy and no null check.
 */
package com.jalrorio.oss.fm.event.model;

import java.io.Serializable;
import java.util.Collection;

/**
 * Notification of changed objects in their light form.
 */
public class AlarmingObjectLiteEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null if the constructor got null; nothing here puts an empty collection in its place.
     */
    private final Collection<AlarmingObjectLiteInfo> alarmingObjectLiteInfos;

    public AlarmingObjectLiteEvent(Collection<AlarmingObjectLiteInfo> alarmingObjectLiteInfos) {
        this.alarmingObjectLiteInfos = alarmingObjectLiteInfos;
    }

    public Collection<AlarmingObjectLiteInfo> getAlarmingObjectLiteInfos() {
        return alarmingObjectLiteInfos;
    }
}

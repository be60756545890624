package com.jalrorio.oss.fm.event.model;

import com.jalrorio.oss.fm.model.AlarmingObject;

import java.io.Serializable;

/**
 * One changed alarming object in a notification: its id and distinguished name, and the object
 * itself where the change carries it (a delete does not).
 */
public class AlarmingObjectInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long id;
    private final String dn;
    private final AlarmingObject alarmingObject;

    public AlarmingObjectInfo(long id, String dn, AlarmingObject alarmingObject) {
        this.id = id;
        this.dn = dn;
        this.alarmingObject = alarmingObject;
    }

    public long getId() {
        return id;
    }

    public String getDN() {
        return dn;
    }

    public AlarmingObject getAlarmingObject() {
        return alarmingObject;
    }
}

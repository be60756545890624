package com.jalrorio.oss.fm.event.model;

import com.jalrorio.oss.fm.model.AlarmingObjectLite;

import java.io.Serializable;

/**
 * One changed object in a light notification: its id and distinguished name, and the light
 * object where the change carries it (a delete does not).
 */
public class AlarmingObjectLiteInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long id;
    private final String dn;
    private final AlarmingObjectLite alarmingObjectLite;

    public AlarmingObjectLiteInfo(long id, String dn, AlarmingObjectLite alarmingObjectLite) {
        this.id = id;
        this.dn = dn;
        this.alarmingObjectLite = alarmingObjectLite;
    }

    public long getId() {
        return id;
    }

    public String getDn() {
        return dn;
    }

    public AlarmingObjectLite getAlarmingObjectLite() {
        return alarmingObjectLite;
    }
}

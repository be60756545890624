package com.jalrorio.oss.fm.model;

import java.io.Serializable;

/**
 * The state of one object as the state service reports it: the object, its alarm counts and its
 * unknown status (either may be null when it did not change).
 */
public class ObjectState implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String dn;
    private final AlarmingObject alarmingObject;
    private final AlarmStateCounter alarmStateCounter;
    private final UnknownStatus unknownStatus;

    public ObjectState(String dn, AlarmingObject alarmingObject, AlarmStateCounter alarmStateCounter,
            UnknownStatus unknownStatus) {
        this.dn = dn;
        this.alarmingObject = alarmingObject;
        this.alarmStateCounter = alarmStateCounter;
        this.unknownStatus = unknownStatus;
    }

    public String getDn() {
        return dn;
    }

    public AlarmingObject getAlarmingObject() {
        return alarmingObject;
    }

    public AlarmStateCounter getAlarmStateCounter() {
        return alarmStateCounter;
    }

    public UnknownStatus getUnknownStatus() {
        return unknownStatus;
    }

    @Override
    public String toString() {
        return "ObjectState[" + dn + ", alarmStateCounter=" + alarmStateCounter + ", unknownStatus="
                + (unknownStatus == null ? null : unknownStatus.getUnknownStatus()) + "]";
    }
}

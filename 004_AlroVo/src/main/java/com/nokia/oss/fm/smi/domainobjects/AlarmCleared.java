package com.nokia.oss.fm.smi.domainobjects;

/**
 * The clearing of an alarm.
 */
public class AlarmCleared extends Ofas {

    private static final long serialVersionUID = 1L;

    public OfasType getType() {
        return OfasType.ALARM_CLEARED;
    }
}

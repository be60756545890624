package com.nokia.oss.fm.smi.domainobjects;

/**
 * A new alarm raised through the southbound interface.
 */
public class AlarmNew extends Ofas {

    private static final long serialVersionUID = 1L;

    public OfasType getType() {
        return OfasType.ALARM_NEW;
    }
}

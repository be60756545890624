package com.nokia.oss.fm.smi.domainobjects;

/**
 * The kinds of events that the fault-management southbound interface takes in.
 */
public enum OfasType {
    ALARM_NEW,
    ALARM_CLEARED,
    ACK_STATE_CHANGED
}

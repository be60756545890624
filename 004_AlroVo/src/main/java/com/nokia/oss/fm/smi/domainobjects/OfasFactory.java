/*
 * Maps each OfasType constant to a new, empty event of the matching Ofas subclass, which the
 * caller then fills in through the Ofas setters.
 */
package com.nokia.oss.fm.smi.domainobjects;

/**
 * Creates the empty event of a given kind.
 */
public final class OfasFactory {

    private OfasFactory() {
    }

    public static Ofas createOfas(OfasType type) {
        switch (type) {
        case ALARM_NEW:
            return new AlarmNew();
        case ALARM_CLEARED:
            return new AlarmCleared();
        case ACK_STATE_CHANGED:
            return new AckStateChanged();
        default:
            // Reached only by a type without a case above, which none of the three OfasType
            // constants is; a null type throws a NullPointerException at the switch before any
            // case is tried.
            throw new IllegalArgumentException("unknown event type " + type);
        }
    }
}

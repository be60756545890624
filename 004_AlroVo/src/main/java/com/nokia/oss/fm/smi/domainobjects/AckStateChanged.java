package com.nokia.oss.fm.smi.domainobjects;

/**
 * A change of an alarm's acknowledgement state.
 */
public class AckStateChanged extends Ofas {

    private static final long serialVersionUID = 1L;

    public OfasType getType() {
        return OfasType.ACK_STATE_CHANGED;
    }
}

package com.nokia.oss.mofcli.client.types;

import com.nokia.oss.desmdl.mdlcor.Enumeration;
import com.nokia.oss.ods.odsmet.EnumerationIF;
import com.nokia.oss.ods.odsmet.EnumerationValue;

/**
 * Enumeration AlarmAckStates.
 * @see com.nokia.oss.desmdl.mdlcor.Enumeration
 */
public final class AlarmAckStates extends Enumeration
{
    /** acked */
    public static final int ACKED_ID = 0;

    /** unacked */
    public static final int UNACKED_ID = 1;


    /**
     * ACKED is id 0 and UNACKED id 1. Their symbols, "acknowledged" and "unacknowledged", differ
     * from the constant names.
     */
    public static final State ACKED = new State(ACKED_ID, "acknowledged");
    public static final State UNACKED = new State(UNACKED_ID, "unacknowledged");

    /**
     * This must stay below ACKED and UNACKED, because static fields initialize in textual order.
     */
    private static final AlarmAckStates theEnumeration = new AlarmAckStates(new State[] {
            ACKED,
            UNACKED,
        });

    /**
     * Constructor.
     */
    private AlarmAckStates(Enumeration.Value[] states)
    {
        super((EnumerationValue[]) states);
    }

    /**
     * Gets the state for the numeric value.
     * @param value Numeric value.
     * @return State, if the value matches one of defined states. <br>
     *         Null, else.
     */
    public static State getState(int value)
    {
        return (State) theEnumeration.getValue(value);
    }

    /**
     * Gets the state for the symbolic name.
     * @param name Symbolic name.
     * @return State, if the name matches one of defined states.<br>
     *         Null, else.
     */
    public static State getState(String name)
    {
        return (State) theEnumeration.getValue(name);
    }

    /**
     * Returns an EnumerationIF for accessing all states.
     */
    public static EnumerationIF getEnumeration()
    {
        return theEnumeration;
    }

    /**
     * Definition of an enumeration value in 'AlarmAckStates'. <br>
     */
    public static class State
        extends Enumeration.Value
    {
        /**
         * Constructs a state.
         */
        State(int id, String symbol)
        {
            super(AlarmAckStates.class, id, symbol);
        }
    }

}

package com.nokia.oss.mofcli.client.types;

import com.nokia.oss.desmdl.mdlcor.Enumeration;
import com.nokia.oss.ods.odsmet.EnumerationIF;
import com.nokia.oss.ods.odsmet.EnumerationValue;

/**
 * Enumeration OperationalStates.
 * @see com.nokia.oss.desmdl.mdlcor.Enumeration
 */
public final class OperationalStates extends Enumeration
{
    /** Operational state. */
    public static final int OPERATIONAL_ID = 0;

    /** Created from Network state. */
    public static final int CREATED_FROM_NETWORK_ID = 2;

    /** Non Operational state. */
    public static final int NON_OPERATIONAL_ID = 3;

    /**
     * Ids are 0, 2 and 3, and no state has id 1. The symbols contain spaces and capitals, e.g.
     * "Created from Network".
     */
    public static State OPERATIONAL = new State(OPERATIONAL_ID, "Operational");

    public static final State CREATED_FROM_NETWORK = new State(CREATED_FROM_NETWORK_ID, "Created from Network");

    public static final State NON_OPERATIONAL = new State(NON_OPERATIONAL_ID, "Non Operational");

    /**
     * This must stay below the three State constants, because static fields initialize in textual
     * order.
     */
    private static final OperationalStates theEnumeration = new OperationalStates(new State[] {
                OPERATIONAL, CREATED_FROM_NETWORK, NON_OPERATIONAL
            });

    /**
     * Constructor.
     */
    private OperationalStates(Enumeration.Value[] states)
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
     * Definition of an enumeration value in 'OperationalStates'. <br>
     */
    public static class State
        extends Enumeration.Value
    {
        /**
         * Constructs a state.
         */
        State(int id, String symbol)
        {
            super(OperationalStates.class, id, symbol);
        }
    }

    /**
     * Only delegates, so the result is the same as the inherited getValue(int).
     */
    @Override
    public EnumerationValue getValue(int id) {
        return super.getValue(id);
    }
}

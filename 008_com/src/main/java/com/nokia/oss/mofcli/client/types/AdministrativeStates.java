package com.nokia.oss.mofcli.client.types;

import com.nokia.oss.desmdl.mdlcor.Enumeration;
import com.nokia.oss.ods.odsmet.EnumerationIF;
import com.nokia.oss.ods.odsmet.EnumerationValue;

/**
 * Enumeration AdministrativeStates.
 * @see com.nokia.oss.desmdl.mdlcor.Enumeration
 */
public final class AdministrativeStates extends Enumeration
{
    /** Unknown Administrative State. */
    public static final int UNKNOWN_ID = 0;
    /** Unlocked Administrative State. */
    public static final int UNLOCKED_ID = 1;
    /** Shutting Down Administrative State. */
    public static final int SHUTTING_DOWN_ID = 2;
    /** Locked Administrative State. */
    public static final int LOCKED_ID = 3;
    /**
     * Ids 0 to 3 pair with the AST_ symbols, which are the symbolic names getState(String)
     * matches.
     */
    public static final State UNKNOWN = new State(UNKNOWN_ID, "AST_UNKNOWN");
    public static final State UNLOCKED = new State(UNLOCKED_ID, "AST_UNLOCKED");
    public static final State SHUTTING_DOWN = new State(SHUTTING_DOWN_ID, "AST_SHUTTING_DOWN");
    public static final State LOCKED = new State(LOCKED_ID, "AST_LOCKED");
    /**
     * Static fields initialize in textual order, so the State constants must stay above this line.
     * Moved below it, the array would hold nulls.
     */
    private static final AdministrativeStates theEnumeration = new AdministrativeStates(new State[] {
                UNKNOWN,
                UNLOCKED,
                SHUTTING_DOWN,
                LOCKED,
            });

    /**
     * Constructor.
     */
    private AdministrativeStates(Enumeration.Value[] states)
    {
        // The cast is checked at runtime against the array's actual type, State[].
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
     * Definition of an enumeration value in 'AdministrativeStates'. <br>
     */
    public static class State
        extends Enumeration.Value
    {
        /**
         * Constructs a state.
         */
        State(int id, String symbol)
        {
            super(AdministrativeStates.class, id, symbol);
        }
    }
}

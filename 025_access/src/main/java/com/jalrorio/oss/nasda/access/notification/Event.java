package com.jalrorio.oss.nasda.access.notification;

import com.jalrorio.oss.nasda.access.model.MOLite;

import java.io.Serializable;
import java.util.Collection;

/**
 * An <code>Event</code> is a logical representation of a change made to the state of a collection of managed objects (MOs).
 *
 */
public final class Event implements Serializable
{
    /**
     * The destination or topic this <code>Event</code> should be posted to.
     */
    public static final String EVENT_DEST = "jms/NASDA.EVENT.TOPIC";

    /**
     * Property operation type.
     */
    public static final String MSG_PROP_OP_TYPE = "OP_TYPE";
    /** Indicating that the creation operation occurred. */
    public static final int OP_CREATE = 1;
    /** Indicating that the update operation occurred. */
    public static final int OP_UPDATE = 2;
    /** Indicating that the delete operation occurred. */
    public static final int OP_DELETE = 3;

    /**
     * Any int is accepted, with no check against the OP_* values.
     */
    private final int myOperationType;
    /**
     * Stored and returned as passed, without a copy or null check. Serializing the event requires
     * this collection and its elements to be serializable.
     */
    private final Collection<MOLite> myMOLites;
    private static final long serialVersionUID = 1L;

    /**
     * Creates an <code>Event</code> with a operation type and a collection of MOs.
     *
     * @param operationType One of the static <code>OP_*</code> modifiers.
     * @param moLites A collection of <code>MOLite</code>s representing the MOs affected by this change to
     *             the state of a collection of MOs.
     */
    public Event(int operationType, Collection<MOLite> moLites)
    {
        myOperationType = operationType;
        myMOLites = moLites;
    }

    /**
     * Returns the operation type.
     *
     * @return One of the <code>OP_*</code> modifiers.
     */
    public int getOperationType()
    {
        return (myOperationType);
    }

    /**
     * Returns the <code>MOLite</code>s affected by this change to the state of a collection of MOs.
     *
     * @return The MOs affected by this change to the state of a collection of MOs.
     */
    public Collection<MOLite> getMOLites()
    {
        return (myMOLites);
    }

    @Override
    public String toString()
    {
        // 500 is only the starting capacity, and the builder grows for longer output.
        StringBuilder sb = new StringBuilder(500);
        sb.append("( operation: ");
        sb.append(myOperationType);
        sb.append(", managed objects: ");
        // Uses the collection's own toString. An update prints as "( operation: 2, managed
        // objects: [...] )", and a null collection as "null".
        sb.append(myMOLites);
        sb.append(" )");
        return (sb.toString());
    }
}

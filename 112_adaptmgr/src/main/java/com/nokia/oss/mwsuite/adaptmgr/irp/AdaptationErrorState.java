/*
 * Defines five adaptation error states as a hand-built enumeration. Each constant carries an
 * integer discriminator and a display string, and registers itself in a static list on
 * construction; readValueFor searches that list. Only the discriminator is serialized, because the
 * string is transient. readResolve swaps each deserialized copy for the matching shared constant,
 * so comparing states with == keeps working after serialization.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class AdaptationErrorState implements Serializable {

    // Private values which represents the possible enumeration values.
    private static final int OK_ID = 0;
    private static final int BUSY_ID = 1;
    private static final int WRONG_ID = 2;
    private static final int DEPENDENT_ID = 3;
    private static final int BLOCKED_ID = 4;

    private static final long serialVersionUID = 1L;

    // Must be initialised before the values, since each constructor registers itself here.
    private static Collection constants = new ArrayList();

    private final int discriminator;

    /**
     * Transient, so a freshly deserialized instance has null here until readResolve replaces it
     * with the constant that holds the text.
     */
    private final transient String value;

    // The values for this enumeration.
    public final static AdaptationErrorState OK = new AdaptationErrorState(OK_ID, "OK");
    public final static AdaptationErrorState BUSY = new AdaptationErrorState(BUSY_ID, "BUSY");
    public final static AdaptationErrorState WRONG = new AdaptationErrorState(WRONG_ID, "WRONG");
    public final static AdaptationErrorState DEPENDENT = new AdaptationErrorState(DEPENDENT_ID, "DEPENDENT");
    public final static AdaptationErrorState BLOCKED = new AdaptationErrorState(BLOCKED_ID, "BLOCKED");

    private AdaptationErrorState(final int discriminator, final String value) {
        this.discriminator = discriminator;
        this.value = value;
        constants.add(this);
    }

    public String toString() {
        return "AdaptationState: " + value;
    }

    public int getDiscriminator() {
        return discriminator;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans the registered constants in order; for example, 2 returns WRONG, while 7 matches
     * nothing and throws IllegalArgumentException.
     */
    public static AdaptationErrorState readValueFor(final int ord) {
        for (java.util.Iterator i = constants.iterator(); i.hasNext();) {
            final AdaptationErrorState value = (AdaptationErrorState) i.next();
            if (value.getDiscriminator() == ord)
                return value;
        }
        throw new IllegalArgumentException("Unknown discriminator: " + ord);
    }

    /*
      *  The array must be declared after the valid states.
      */
    private static final AdaptationErrorState[] THE_ENUM_VALUES = new AdaptationErrorState[] { OK, BUSY, WRONG,
            DEPENDENT, BLOCKED};

    /**
     * Array positions equal discriminators, so a stream value of 3 resolves to DEPENDENT.
     */
    private Object readResolve() throws ObjectStreamException {
        return THE_ENUM_VALUES[discriminator];
    }

}

/*
 * Hand-built enumeration of nine adaptation manager states, each with an integer discriminator and
 * a display string. Constructors register every constant in a static list that readValueFor scans.
 * readResolve maps deserialized copies back to the shared constants, so == comparisons stay valid.
 * The two preparing states reuse the display strings of other states, so getValue and toString
 * cannot tell PREPARING from DEPLOYING; only the discriminator and object identity distinguish
 * them.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class AdaptationManagerState implements Serializable {
    // Private values which represents the possible enumeration values.
    private static final int DEPLOYING_ID = 0;
    private static final int FAILED_ID = 1;
    private static final int PARTIAL_ID = 2;
    private static final int DEPLOYED_ID = 3;
    private static final int UNDEPLOYING_ID = 4;
    private static final int UNDEPLOYED_ID = 5;
    private static final int INCOMPLETE_ID = 6;
    /**
     * The preparing IDs come after the others, keeping array positions 0 to 8 aligned with the
     * discriminators.
     */
    private static final int PREPARING_ID = 7;
    private static final int PREPARING_UNDEPLOYMENT_ID = 8;

    private static final long serialVersionUID = 1L;

    // Must be initialised before the values, since each constructor registers itself here.
    private static Collection constants = new ArrayList();

    private final int discriminator;
    /**
     * Transient; after deserialization the text comes back only through readResolve.
     */
    private final transient String value;

    // The values for this enumeration.
    public final static AdaptationManagerState DEPLOYING = new AdaptationManagerState(DEPLOYING_ID, "DEPLOYING");
    public final static AdaptationManagerState FAILED = new AdaptationManagerState(FAILED_ID, "FAILED");
    public final static AdaptationManagerState PARTIAL = new AdaptationManagerState(PARTIAL_ID, "PARTIAL");
    public final static AdaptationManagerState DEPLOYED = new AdaptationManagerState(DEPLOYED_ID, "DEPLOYED");
    public final static AdaptationManagerState UNDEPLOYING = new AdaptationManagerState(UNDEPLOYING_ID, "UNDEPLOYING");
    public final static AdaptationManagerState UNDEPLOYED = new AdaptationManagerState(UNDEPLOYED_ID, "UNDEPLOYED");
    public final static AdaptationManagerState INCOMPLETE = new AdaptationManagerState(INCOMPLETE_ID, "INCOMPLETE");
    // the preparing states reuse the descriptions of the deploying/undeploying states.
    public final static AdaptationManagerState PREPARING = new AdaptationManagerState(PREPARING_ID, "DEPLOYING");
    public final static AdaptationManagerState PREPARING_UNDEPLOYMENT = new AdaptationManagerState(PREPARING_UNDEPLOYMENT_ID, "UNDEPLOYING");

    private AdaptationManagerState(final int discriminator, final String value) {
        this.discriminator = discriminator;
        this.value = value;
        constants.add(this);
    }

    public String toString() {
        return "AdaptationManagerState: " + value;
    }

    public int getDiscriminator() {
        return discriminator;
    }

    public String getValue() {
        return value;
    }


    /**
     * Synchronized on the class, unlike the lookups in the other state classes. For example, 7
     * returns PREPARING even though its value reads DEPLOYING, and 9 throws
     * IllegalArgumentException.
     */
    public static synchronized AdaptationManagerState readValueFor(final int ord) {
        for (Iterator i = constants.iterator(); i.hasNext();) {
            final AdaptationManagerState value = (AdaptationManagerState) i.next();
            if (value.getDiscriminator() == ord)
                return value;
        }
        throw new IllegalArgumentException("Unknown discriminator: " + ord);
    }

    /*
        *  The array must be declared after the valid states.
        */
    private static final AdaptationManagerState[] THE_ENUM_VALUES =
            new AdaptationManagerState[]{DEPLOYING,  FAILED,  PARTIAL,  DEPLOYED,  UNDEPLOYING,  UNDEPLOYED,  INCOMPLETE, PREPARING, PREPARING_UNDEPLOYMENT};

    /**
     * A stream discriminator of 8 resolves to PREPARING_UNDEPLOYMENT, the ninth array element; any
     * number outside 0 to 8 raises ArrayIndexOutOfBoundsException here.
     */
    private Object readResolve() throws ObjectStreamException {
        return THE_ENUM_VALUES[discriminator];
    }

}

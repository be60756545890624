/*
 * Hand-built enumeration of the three fragment states NOK, NODC and OK. Each constructor appends
 * itself to a static list that readValueFor scans by discriminator. readResolve maps deserialized
 * copies back to the shared constants. Unlike AdaptationErrorState and AdaptationManagerState,
 * toString returns the bare value text with no prefix.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class AdaptationFragmentState implements Serializable {
    private static final long serialVersionUID = 1L;

    // Private values which represents the possible enumeration values.
    private static final int NOK_ID = 0;
    private static final int NODC_ID = 1;
    private static final int OK_ID = 2;

    // Must be initialised before the values, since each constructor registers itself here.
    private static Collection constants = new ArrayList();

    private final int discriminator;

    /**
     * Not serialized; the text is restored only because readResolve returns the shared constant.
     */
    private final transient String value;

    // The values for this enumeration.
    public final static AdaptationFragmentState NOK = new AdaptationFragmentState(NOK_ID, "NOK");
    public final static AdaptationFragmentState NODC = new AdaptationFragmentState(NODC_ID, "NODC");
    public final static AdaptationFragmentState OK = new AdaptationFragmentState(OK_ID, "OK");

    private AdaptationFragmentState(final int discriminator, final String value) {
        this.discriminator = discriminator;
        this.value = value;
        constants.add(this);
    }

    public String toString() {
        return value;
    }

    public int getDiscriminator() {
        return discriminator;
    }

    public String getValue() {
        return value;
    }

    /**
     * For example, 1 yields NODC; a negative or unknown number throws IllegalArgumentException
     * rather than returning null.
     */
    public static AdaptationFragmentState readValueFor(final int ord) {
        for (Iterator i = constants.iterator(); i.hasNext();) {
            final AdaptationFragmentState value = (AdaptationFragmentState) i.next();
            if (value.getDiscriminator() == ord)
                return value;
        }
        throw new IllegalArgumentException("Unknown discriminator: " + ord);
    }

    /*
      *  The array must be declared after the valid states.
      */
    private static final AdaptationFragmentState[] THE_ENUM_VALUES = new AdaptationFragmentState[] { NOK, NODC, OK };

    /**
     * Indexes by discriminator, which matches each constant's array position (NOK 0, NODC 1, OK
     * 2).
     */
    private Object readResolve() throws ObjectStreamException {
        return THE_ENUM_VALUES[discriminator];
    }


}

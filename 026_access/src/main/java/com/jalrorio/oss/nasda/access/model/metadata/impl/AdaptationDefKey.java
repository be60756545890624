package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of an adaptation definition key, which uniquely identifes an
 * {@link AdaptationDef} instance.
 *
 * @see AdaptationDef
 */

public final class AdaptationDefKey
    implements Serializable
{
    /**
     * <p> Returns an adaptation definition key, using the given adaptation and
     * version identifier. The adaptation identifier must not be null (see
     * {@link #getAdaptationId()}, whereas the version may be null.
     *
     * <p> This method returns a key that guarantees that {@link #equals(Object)}
     * works correctly, allowing adaptation definitions to be found quickly
     * and efficiently on collections of adaptation definitions.
     *
     * @throws IllegalArgumentException If the adaptation or version identifier
     *                                  are empty strings or if the adaptation identifier is null.
     */

    public static AdaptationDefKey getKey(final String adaptId, final String adaptVersion)
    {
        // Returns one canonical instance per (id, version) pair: two calls with equal arguments
        // return the same object.
        ValidateArgument.notEmpty(adaptId);

        AdaptationDefKey key;

        // we must avoid object instantiation when looking up the key,
        // so we create the lookup key only once and recycle it

        synchronized(theLookupKey)
        {
            // The shared lookup key is changed only while its lock is held. resolveKey stores a
            // new key built from these fields, never theLookupKey itself.
            theLookupKey.myAdaptId = adaptId;
            theLookupKey.myAdaptVersion = adaptVersion;

            key = theLookupKey.resolveKey();
        }

        return key;
    }

    /**
     * Returns the adaptation identifier. This method never returns null.
     */

    public String getAdaptationId()
    {
        return myAdaptId;
    }

    /** Returns the version identifier. May return null. */

    public String getAdaptationVersion()
    {
        return myAdaptVersion;
    }

    @Override
	public boolean equals(final Object o)
    {
        return o == this || o instanceof AdaptationDefKey &&
            equalsInstance((AdaptationDefKey) o);
    }

    @Override
	public int hashCode()
    {
        final int c1 = myAdaptId.hashCode();
        final int c2 = myAdaptVersion != null ? myAdaptVersion.hashCode() : 0;

        return c1 * 31 + c2;
    }

    @Override
	public String toString()
    {
        final Stringifier s = new Stringifier(AdaptationDefKey.class);

        s.add(myAdaptId, false);
        if (myAdaptVersion != null)
            s.add(myAdaptVersion, false);

        return s.toString();
    }

    // private constructors & methods

    private AdaptationDefKey(final String adaptId, final String adaptVersion)
    {
        ValidateArgument.notEmpty(adaptId);

        myAdaptId = adaptId.intern();

        // A null version is allowed but an empty one is rejected, so getKey(id, "") throws when it
        // is first looked up.
        if (adaptVersion != null)
        {
            ValidateArgument.notEmpty(adaptVersion);
            myAdaptVersion = adaptVersion.intern();
        }
    }

    /**
     * Leaves both fields null. Only theLookupKey uses this, and its fields are set before each
     * lookup.
     */
    private AdaptationDefKey() {} // for lookup key

    private boolean equalsInstance(final AdaptationDefKey b)
    {
        return myAdaptId.equals(b.myAdaptId)
            && (myAdaptVersion == null ? b.myAdaptVersion == null :
                myAdaptVersion.equals(b.myAdaptVersion));
    }

    private AdaptationDefKey resolveKey()
    {
        // The map compares by value, so the mutable lookup key finds the stored entry equal to it.
        AdaptationDefKey key = theKeyMap.get(this);

        if (key == null)
        {
            key = new AdaptationDefKey(myAdaptId, myAdaptVersion);
            theKeyMap.put(key, key);
        }

        return key;
    }

    /**
     * Swaps a deserialized key for the canonical one, so keys stay unique per pair after
     * deserialization and can serve as lock objects.
     */
    private Object readResolve()
        throws ObjectStreamException
    {
        return resolveKey();
    }

    private static AdaptationDefKey theLookupKey = new AdaptationDefKey();
    private static Map<AdaptationDefKey, AdaptationDefKey> theKeyMap =
        Collections.synchronizedMap(new HashMap<AdaptationDefKey, AdaptationDefKey>(100));

    private String myAdaptId;
    private String myAdaptVersion;

    private static final long serialVersionUID = 1L;
}

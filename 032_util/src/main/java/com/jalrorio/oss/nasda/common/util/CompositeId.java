package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.CharBuffer;

import java.io.Serializable;

/**
 * Simple class for containing two objects, which are often to be used for an ID
 * consisting of two parts. The parts can be of any type. Equality and Hashing
 * is defined by the equality and hashing of the two parts.
 * <P>
 * Instances of the class should be created through the public static method
 * {@link #get(Object, Object)}. If both method parameters are not null an
 * instance of the class is returned,otherwise one of the two objects is
 * returned. No instances or sub-classes of the class can be created otherwise.
 * <P>
 * The class is immutable iff the two parts are immutable.
 * 
 */
public final class CompositeId implements CharBuffer.Writable, Serializable {
    /**
     * Equality is defined by the equality of the two parts.
     * 
     * @see Object#equals(Object)
     */
    public boolean equals(Object o) {
        return o == this || o instanceof CompositeId && equalsInstance((CompositeId) o);
    }

    /**
     * Hashing is defined by the hashing of the two parts.
     * 
     * @see Object#hashCode()
     */
    public int hashCode() {
        // Neither part is ever null, since get only constructs an instance when both are non-null.
        return myId1.hashCode() * 31 + myId2.hashCode();
    }

    /**
     * @see Object#toString()
     */
    public String toString() {
        return CharBuffer.toString(this);
    }

    /**
     * Returns a CompositeId having the specified ID parts. If one of the ID
     * parts is <code>null</code> then the other ID part is returned.
     */
    public static Object get(Object id1, Object id2) {
        // No wrapper is made around a null part: get(null, x) returns x itself, and get(null,
        // null) returns null, so the result is not always a CompositeId.
        if (id1 == null) {
            return id2;
        }
        if (id2 == null) {
            return id1;
        }
        return new CompositeId(id1, id2);
    }

    /**
     * Returns a CompositeId having the specified ID parts, built by combining
     * the first two parts and then the result with the third one.
     * <code>null</code> parts are skipped.
     */
    public static Object get(Object id1, Object id2, Object id3) {
        // Nesting is to the left: get(a, b, c) equals get(get(a, b), c) and not get(a, get(b, c)).
        // A null part shifts the rest, so get(a, null, c) equals get(a, c).
        return get(get(id1, id2), id3);
    }

    /**
     * Returns a CompositeId having the specified ID parts, built by combining
     * the first three parts and then the result with the fourth one.
     * <code>null</code> parts are skipped.
     */
    public static Object get(Object id1, Object id2, Object id3, Object id4) {
        return get(get(id1, id2, id3), id4);
    }

    /**
     * @see CharBuffer.Writable#appendTo(CharBuffer)
     */
    public void appendTo(CharBuffer buf) {
        // Parts can be any object; a nested id prints as "a_b_c".
        buf.appendObject(myId1);
        buf.append('_');
        buf.appendObject(myId2);
    }

    // Constructor.
    private CompositeId(Object id1, Object id2) {
        // Private so that get is the only way to build one, which keeps both parts non-null.
        myId1 = id1;
        myId2 = id2;
    }

    private boolean equalsInstance(CompositeId b) {
        return myId1.equals(b.myId1) && myId2.equals(b.myId2);
    }

    private final Object myId1;
    private final Object myId2;
    private static final long serialVersionUID = 1L;
}

/*
 * Holds three non-null components as one immutable composite key whose equality and hash depend on
 * all three, in order; equals and hashCode are final, so subclasses keep that contract while
 * reading the parts through the protected getters.
 */
package com.jalrorio.oss.nasda.common.util;

import java.io.Serializable;

/**
 * A TripleKey is a key consisting of a composite of three non-null elements.
 */
public class TripleKey implements Serializable
{
    /**
     * First component
     */
    private final Object myObj1;
    /**
     * Second component
     */
    private final Object myObj2;
    /**
     * Third component
     */
    private final Object myObj3;
    /**
     * Serial ID
     */
    private static final long serialVersionUID = 402L;

    /**
     * Construct a new key.
     */
    public TripleKey(Object o1, Object o2, Object o3)
    {
        // Rejecting null here lets equals and hashCode call each component without null checks.
        if (o1 == null || o2 == null || o3 == null)
        {
            throw new NullPointerException();
        }
        myObj1 = o1;
        myObj2 = o2;
        myObj3 = o3;
    }

    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof TripleKey == false)
        {
            return false;
        }

        TripleKey pk = (TripleKey) o;
        // Order matters: keys (a, b, c) and (b, a, c) differ.
        return myObj1.equals(pk.myObj1) &&
               myObj2.equals(pk.myObj2) &&
               myObj3.equals(pk.myObj3);
    }

    public final int hashCode()
    {
        // Components hashing 1, 2, 3 give 17*37+1=630, 630*37+2=23312, then 23312*37+3=862547;
        // larger values wrap silently on int overflow.
        int result = 17;
        result = 37 * result + myObj1.hashCode();
        result = 37 * result + myObj2.hashCode();
        result = 37 * result + myObj3.hashCode();
        return result;
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("TripleKey(");
        sb.append(myObj1);
        sb.append(", ");
        sb.append(myObj2);
        sb.append(", ");
        sb.append(myObj3);
        sb.append(")");
        return sb.toString();
    }

    protected final Object getFirst()
    {
        return myObj1;
    }

    protected final Object getSecond()
    {
        return myObj2;
    }

    protected final Object getThird()
    {
        return myObj3;
    }
}

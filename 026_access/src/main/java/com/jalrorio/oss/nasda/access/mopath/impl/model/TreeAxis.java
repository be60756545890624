/*
 * Defines a closed set of nine named tree-navigation axes as shared singleton instances, looked up
 * by name through get. Static initialisation runs in textual order: each constant is built with a
 * placeholder id, the constants are collected into an array, and the static block numbers them by
 * array position and indexes them by name. Equality, hashing and deserialisation all rely on that
 * number.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Axis;
import com.jalrorio.oss.nasda.common.Stringifier;

import java.io.ObjectStreamException;
import java.util.HashMap;
import java.util.Map;

/**
 * An enumerated type representing tree navigation axes.
 * This is a typesafe enumeration, not subclassed.
 */

public final class TreeAxis implements Axis 
{
    public static final TreeAxis SELF                = new TreeAxis("self");
    public static final TreeAxis PARENT              = new TreeAxis("parent");
    public static final TreeAxis ANCESTOR            = new TreeAxis("ancestor");
    public static final TreeAxis ANCESTOR_OR_SELF    = new TreeAxis("ancestor-or-self");
    public static final TreeAxis SIBLING             = new TreeAxis("sibling");
    public static final TreeAxis CHILD               = new TreeAxis("child");
    public static final TreeAxis DESCENDANT          = new TreeAxis("descendant");
    public static final TreeAxis DESCENDANT_OR_SELF  = new TreeAxis("descendant-or-self");
    public static final TreeAxis ANY                 = new TreeAxis("any");
    
    /**
     * The lookup is an exact, case-sensitive map hit, so an unknown or null name yields null
     * rather than an exception.
     */
    public static TreeAxis get(String name)
throws IllegalArgumentException
    {
        return theConstantsByName.get(name);
    }
    public String getName() {return myName;}
    
    public boolean equals(Object o)
    {
        // Each axis gets a distinct id, so this agrees with hashCode, which returns the id itself
        // (0 for SELF up to 8 for ANY).
        return (o == this || (o instanceof TreeAxis && myId == ((TreeAxis)o).myId));
    }

    
    public int hashCode() {return myId;}
    
    public String toString() 
    {
        Stringifier s = new Stringifier(Axis.class);
        s.add(myName, false);
        return s.toString();
    }
    
    
    
    
    private TreeAxis (String name)
	{
		myName = name;
		// -1 is only a placeholder until the static block assigns the real id.
		myId = -1;
	}

    // Implementation of readResolve method to support Serialization
    private Object readResolve() throws ObjectStreamException
    {
        // The id survives serialisation but the transient name does not, so the deserialised copy
        // is swapped for the constant at that index (id 5 gives CHILD), which keeps == comparisons
        // and the name intact.
        return theConstants[myId];
    }

	/**
	 * This array must stay declared after the constants, because an earlier declaration would
	 * capture nulls; each axis's position here becomes its id.
	 */
	private static TreeAxis[] theConstants =
    {
        SELF, PARENT, ANCESTOR, ANCESTOR_OR_SELF, SIBLING,
        CHILD, DESCENDANT, DESCENDANT_OR_SELF, ANY
    };
    
    private static Map<String, TreeAxis> theConstantsByName = new HashMap<>(theConstants.length * 2);
    static
    {
        for (int i = 0; i < theConstants.length; i++)
        {
            theConstants[i].myId = i;
            theConstantsByName.put(theConstants[i].myName, theConstants[i]);
        }
    }
    
    
    
    private int myId;
    private transient String myName;
    
    private static final long serialVersionUID = 1;
}

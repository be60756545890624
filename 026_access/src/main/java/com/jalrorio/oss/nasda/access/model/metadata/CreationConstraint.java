/*
 * A fixed set of three creation constraints, each with a name and a numeric id. Because the name
 * is transient, a deserialized copy is replaced through readResolve by the constant at
 * theEnums[myId]. That keeps identity equality and restores the name.
 */
package com.jalrorio.oss.nasda.access.model.metadata;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CreationConstraint implements Serializable {

    public String toString() {
       return myName;
    }

    public int hashCode() {
    	return myId;
    }

    /**
     * A null or unknown name makes the map lookup return null, which is reported as
     * IllegalArgumentException.
     */
    public static CreationConstraint getByName(String name) throws IllegalArgumentException  {
    	final Object enumValue = theEnumsByName.get(name);
    	if (enumValue == null)
    		throw new IllegalArgumentException("name: " +name);
    	return (CreationConstraint) enumValue;
    }
    
    
    // implementation
    
    private CreationConstraint(String name, int id) {
       this.myName = name;
       this.myId = id;
    }

    private Object readResolve() throws ObjectStreamException {
        return theEnums[myId];
    }

    /// fields

    private final int myId;
    private final transient String myName;
    
    public static final CreationConstraint MANDATORY =	new CreationConstraint("mandatory",	0);
    public static final CreationConstraint OPTIONAL  =	new CreationConstraint("optional",	1);
    public static final CreationConstraint NONE      =	new CreationConstraint("none",		2);
    
	private static final long serialVersionUID = 1L;

    /**
     * Each constant's position here must equal its id, because readResolve indexes this array by
     * id.
     */
    private static CreationConstraint[] theEnums = { MANDATORY, OPTIONAL, NONE };
    private static Map<String, CreationConstraint> theEnumsByName = new HashMap<String, CreationConstraint>(theEnums.length);
    
    // Initialize map from names to enumeration values.
    static {
    	for (CreationConstraint enumValue : theEnums)
    		theEnumsByName.put(enumValue.myName, enumValue);
    }

}

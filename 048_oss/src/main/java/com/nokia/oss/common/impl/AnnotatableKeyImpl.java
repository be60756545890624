package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.AnnotatableKey;

import java.io.Serializable;

/*****************************************************************
 * Key implementation for entities that can carry Annotations.
 *****************************************************************/
public class AnnotatableKeyImpl extends RootKeyImpl implements AnnotatableKey, Serializable { 

    private static final long serialVersionUID = 0x1L;

    /**
     * Default constructor.
     * Sets the type to 'Annotatable' by default.
     */
    public AnnotatableKeyImpl() {
        // Keys made with the default constructor carry the type "Annotatable"; subclasses pass
        // their own type.
        this("Annotatable");
    }
    
    /**
     * Overload constructor which takes the type string.
     * @param type the main type of the Key implementation. Only Key implementations have a type.
     */
    public AnnotatableKeyImpl(String type) {
        super(type);
    }

    /**
     * Returns an instance of the object's primary key 
     * @return Object 
     */
    public Object makePrimaryKey() {
        // Returns a new empty key of this class, not a copy of this one.
        return new AnnotatableKeyImpl();
    }

    /**
     * takes an object  as input. 
     * @throws IllegalArgumentException
     * @param java.lang.Object 
     */
    public void setPrimaryKey(Object primaryKey) throws IllegalArgumentException {
        // Null and keys of other types are rejected before the superclass sees them.
        if (!(primaryKey instanceof AnnotatableKey)) {
           throw new IllegalArgumentException("primaryKey must be a AnnotatableKey");
    }
        super.setPrimaryKey( primaryKey);
    }

    
    /** 
     * Clone this Key.
     * @return a duplicate clone of this Key 
     */
    public Object clone() {
        AnnotatableKey myClone = null;
        // The superclass clone is cast to AnnotatableKey, so it must return an instance of this
        // key type.
        myClone = (AnnotatableKey) super.clone();
        
        return myClone;
    }
    
    /** Compares this Key with another Key.
     * @return true if the keys are equal, false otherwise. 
     * @param other the object to compare 
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // Only another AnnotatableKey can be equal. The field comparison itself is left to the
        // superclass.
        if (other instanceof AnnotatableKey) {
           return super.equals(other);
        } else {
            return false;
        }
    }

}

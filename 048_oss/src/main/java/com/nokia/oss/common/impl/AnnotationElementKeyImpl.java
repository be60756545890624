package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.AnnotationElementKey;

import java.io.Serializable;

/**
 * This AnnotationElementKey is a reference to a AnnotationElement managed entity.
 */
public class AnnotationElementKeyImpl
    extends RootKeyImpl
    implements AnnotationElementKey, Serializable {
    /**
     * Keys of this class are serialized. A stored key only reads back while this id matches the
     * one it was written with.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Constructs a AnnotationElementKey with default values
     */
    public AnnotationElementKeyImpl() {
        // Default type name passed to RootKeyImpl. makePrimaryKey relies on it to build a fresh
        // key of the same type.
        this("AnnotationElement");
    }

    /**
     * Constructs a AnnotationElementKey with the given values
     */
    public AnnotationElementKeyImpl(String type) {
        super(type);
    }

    /* Get a prototype primary key of the key's type */
    public Object makePrimaryKey() {
        return new AnnotationElementKeyImpl();
    }

    /**
     * Sets the primary key.
     *
     * @param primaryKey a key of the same type as this one.
     *
     * @throws IllegalArgumentException
     *         if the primaryKey is not an instance of a key of this type
     */
    public void setPrimaryKey(Object primaryKey)
        throws IllegalArgumentException {

        // A null argument fails this test as well, so null is rejected with
        // IllegalArgumentException rather than ignored.
        if (!(primaryKey instanceof AnnotationElementKey)) {
            throw new IllegalArgumentException
                ("primaryKey must be a AnnotationElementKey");
        }
        super.setPrimaryKey(primaryKey);
    }

    public Object clone() {
        AnnotationElementKey myClone = null;
        myClone = (AnnotationElementKey)super.clone();
        return myClone;
    }

    /*
     * Object methods
     */

    /*
     * Check for superclass equality and other class - AnnotationElementKey
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Accepts any AnnotationElementKey implementation, not just this class. The field
        // comparison is left to super.equals.
        if (other instanceof AnnotationElementKey) {
            return super.equals(other);
        } else {
            return false;
        }
    }
}

package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.AnnotationTypeDefKey;

import java.io.Serializable;

/**
 * This AnnotationTypeDefKey is a reference to a AnnotationTypeDef managed entity.
 */
public class AnnotationTypeDefKeyImpl
    extends NamedItemKeyImpl
    implements AnnotationTypeDefKey, Serializable {
    /**
     * Keys of this class are serialized. A stored key only reads back while this id matches the
     * one it was written with.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Constructs a AnnotationTypeDefKey with default values
     */
    public AnnotationTypeDefKeyImpl() {
        // Default type name passed to NamedItemKeyImpl. makePrimaryKey relies on it to build a
        // fresh key of this type.
        this("AnnotationTypeDef");
    }

    /**
     * Constructs a AnnotationTypeDefKey with the given values
     */
    public AnnotationTypeDefKeyImpl(String type) {
        super(type);
    }

    /* Get a prototype primary key of the key's type */
    public Object makePrimaryKey() {
        return new AnnotationTypeDefKeyImpl();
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

        // A null argument fails this test as well and is rejected with IllegalArgumentException.
        if (!(primaryKey instanceof AnnotationTypeDefKey)) {
            throw new IllegalArgumentException
                ("primaryKey must be a AnnotationTypeDefKey");
        }
        super.setPrimaryKey(primaryKey);
    }

    public Object clone() {
        AnnotationTypeDefKey myClone = null;
        myClone = (AnnotationTypeDefKey)super.clone();
        return myClone;
    }

    /*
     * Object methods
     */

    /*
     * Check for superclass equality and other class - AnnotationTypeDefKey
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any AnnotationTypeDefKey implementation may match. The field comparison is left to
        // super.equals.
        if (other instanceof AnnotationTypeDefKey) {
            return super.equals(other);
        } else {
            return false;
        }
    }
}

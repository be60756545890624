package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.AnnotationKey;

import java.io.Serializable;

/**
 * This AnnotationKey is a reference to a Annotation managed entity.
 */
public class AnnotationKeyImpl
    extends RootKeyImpl
    implements AnnotationKey, Serializable {
    private static final
    long serialVersionUID = 1L;


    /**
     * This class's equals does not compare these fields, and its setPrimaryKey does not copy them.
     * Only the superclass methods act on the rest of the key.
     */
    protected String adaptationId;
    protected String adaptationRelease;


    /**
     * Constructs a AnnotationKey with default values
     */
    public AnnotationKeyImpl() {
        // Default type name passed to RootKeyImpl. makePrimaryKey relies on it to build a fresh
        // key.
        this("Annotation");
    }

    /**
     * Constructs a AnnotationKey with the given values
     */
    public AnnotationKeyImpl(String type) {
        super(type);
    }

    /* Get a prototype primary key of the key's type */
    public Object makePrimaryKey() {
        return new AnnotationKeyImpl();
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

        // A null argument fails this instanceof test as well, so it throws here.
        if (!(primaryKey instanceof AnnotationKey)) {
            throw new IllegalArgumentException
                ("primaryKey must be a AnnotationKey");
        }
        super.setPrimaryKey(primaryKey);
    }

    public Object clone() {
        AnnotationKey myClone = null;
        myClone = (AnnotationKey)super.clone();
        return myClone;
    }

    /*
     * Object methods
     */

    /*
     * Check for superclass equality and other class - AnnotationKey
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any AnnotationKey implementation may compare equal. Everything beyond identity is left
        // to super.equals.
        if (other instanceof AnnotationKey) {
            return super.equals(other);
        } else {
            return false;
        }
    }

    /**
     * Check that the required methods, if any, are implemented by this key.
     * This is always true, so no exception is thrown.
     *
     * @return  always returns true
     */
    public boolean checkKeyImplemented() {
        return true;
    }

    /**
     * Returns the adaptationId for this key.
     * @return  adaptationId for this key.
     */
    public String getAdaptationId() {
        return adaptationId;
    }

    /**
     * Sets the adaptationId for this key.
     * @param newId adaptationId to set for this key.
     */
    public void setAdaptationId(final String newId) {
        this.adaptationId = newId;
    }

    /**
     * Returns the adaptationRelease for this key.
     * @return  adaptationRelease for this key.
     */
    public String getAdaptationRelease() {
        return adaptationRelease;
    }

    /**
     * Sets the adaptationRelease for this key.
     * @param newRelease adaptationRelease to set for this key.
     */
    public void setAdaptationRelease(final String newRelease) {
        this.adaptationRelease = newRelease;
    }



} // end class AnnotationKeyImpl

package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.BasicNamedItemKey;

import java.io.Serializable;

import javax.oss.ApplicationContext;

/**
 * This BasicNamedItemKey is a reference to a BasicNamedItem managed entity.
 */
public class BasicNamedItemKeyImpl
        extends AnnotatableKeyImpl
        implements BasicNamedItemKey, Serializable {

    private static final long serialVersionUID = 1L;

    /*
     * Primary key components
     */

    private String id;

    public String getId() {
        return id;
    }

    public void setId( final String newId) {
        this.id = newId;
    }


    /**
     * Constructs a BasicNamedItemKey with default values
     */
    public BasicNamedItemKeyImpl() {
        this("BasicNamedItem");
    }

    /**
     * Constructs a BasicNamedItemKey with the given values
     */
    public BasicNamedItemKeyImpl(final String type) {
        super(type);
    }

    /* Get a prototype primary key of the key's type */
    @Override
    public Object makePrimaryKey() {
        return new BasicNamedItemKeyImpl();
    }

    /**
     * Sets the primary key.
     *
     * @param primaryKey a key of the same type as this one.
     *
     * @throws IllegalArgumentException
     *         if the primaryKey is not an instance of a key of this type
     */
    @Override
    public void setPrimaryKey(final Object primaryKey)
            throws IllegalArgumentException {

        // A null argument is ignored silently and leaves the key unchanged, unlike the type check
        // below, which throws.
        if (primaryKey == null) {
            return;
        } else if (!(primaryKey instanceof BasicNamedItemKey)) {
            throw new IllegalArgumentException
                    ("primaryKey must be a BasicNamedItemKey");
        } else if (this == primaryKey) {
            // Assigning a key to itself changes nothing, so return before copying anything.
            return; // Same object
        }

        // The id is copied before the superclass copies its own fields.
        final BasicNamedItemKey newPrimaryKey = (BasicNamedItemKey) primaryKey;

        // Component fields

        this.id = newPrimaryKey.getId();

        super.setPrimaryKey(primaryKey);
    }

    /*
     * Clone
     */

    @Override
    public Object clone() {

        final Object myClone = super.clone();
        final BasicNamedItemKeyImpl aBasicNamedItemKeyClone
                = (BasicNamedItemKeyImpl) myClone;

        // A null id is not set on the copy. It stays as super.clone() left it.
        if (this.id != null) {
            aBasicNamedItemKeyClone.setId(this.id);
        }

        return aBasicNamedItemKeyClone;
    }


    /*
     * Object methods
     */

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BasicNamedItemKey)) {
            return false;
        }
        // Reads the id through getId, so any BasicNamedItemKey implementation can match. Ids are
        // compared null-safely before super.equals is called.
        final BasicNamedItemKey otherKey = (BasicNamedItemKey) other;

        // primary key component fields
        if ((this.id == null) ? otherKey.getId() != null : !this.id.equals(otherKey.getId())) return false;

        return super.equals(otherKey);
    }

    @Override
    public int hashCode() {
        // Uses only the id, which equals also requires to match, so equal keys hash alike. A null
        // id hashes to 0.
        if (this.id == null) {
            return 0;
        }
        return this.id.hashCode();
    }

    /**
     * Returns a representation of this key suitable for printing.
     *
     * @return  The string representation.
     */
    @Override
    public String toString() {
        final ApplicationContext applicationContext = getApplicationContext();
        final String applicationDN = getApplicationDN();
        // For example, with no context, DN "dn1", id "x1" and the default type, this gives
        // "[unknown context]|dn1|x1 - BasicNamedItem".
        return (applicationContext == null ? "[unknown context]" : applicationContext.getURL())
            + "|"
            + applicationDN
            + "|"
            + id
            + " - "
            + this.type;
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
}

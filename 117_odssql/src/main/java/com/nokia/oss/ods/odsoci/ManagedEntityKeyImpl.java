/*
 * Holds the four key parts in fields that subclasses and setters can change. Equality is checked
 * against any ManagedEntityKey through its getters, and hashCode mixes only the primary key and
 * type, which equal keys always share.
 */
package com.nokia.oss.ods.odsoci;

import javax.oss.ApplicationContext;
import javax.oss.ManagedEntityKey;

/**
 * Base of the managed entity keys: application context, application DN, type and primary key.
 * Two keys are equal when all four are.
 */
public abstract class ManagedEntityKeyImpl implements ManagedEntityKey {

    private static final long serialVersionUID = 1L;

    protected ApplicationContext applicationContext;

    protected String applicationDN;

    protected String type;

    protected Object primaryKey;

    public ManagedEntityKeyImpl() {
    }

    public ManagedEntityKeyImpl(ApplicationContext applicationContext, String applicationDN, String type,
            Object primaryKey) {
        this.applicationContext = applicationContext;
        this.applicationDN = applicationDN;
        this.type = type;
        this.primaryKey = primaryKey;
    }

    public ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    public String getApplicationDN() {
        return applicationDN;
    }

    public void setApplicationDN(String applicationDN) {
        this.applicationDN = applicationDN;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Object primaryKey) {
        this.primaryKey = primaryKey;
    }

    /**
     * Object.clone copies the fields one by one, so the copy shares the context and primary key
     * objects; a CloneNotSupportedException becomes an IllegalStateException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManagedEntityKey)) {
            return false;
        }
        ManagedEntityKey key = (ManagedEntityKey) other;
        // The primary key is read through getPrimaryKey here and in hashCode and toString, so a
        // subclass that overrides that getter decides what is compared.
        return same(applicationContext, key.getApplicationContext())
                && same(applicationDN, key.getApplicationDN())
                && same(type, key.getType())
                && same(getPrimaryKey(), key.getPrimaryKey());
    }

    public int hashCode() {
        Object pk = getPrimaryKey();
        // For example, primary key 42 and type "T" give 42 ^ 84, which is 126; a null part counts
        // as 0.
        return (pk == null ? 0 : pk.hashCode()) ^ (type == null ? 0 : type.hashCode());
    }

    public String toString() {
        // For example, no context, DN "dn", type "T" and key 7 give "[unknown context]|dn|T|7"; a
        // null DN or type prints as "null".
        return (applicationContext == null ? "[unknown context]" : applicationContext.getURL()) + "|"
                + applicationDN + "|" + type + "|" + getPrimaryKey();
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}

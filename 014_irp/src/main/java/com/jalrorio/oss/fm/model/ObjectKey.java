package com.jalrorio.oss.fm.model;

import java.io.Serializable;

/**
 * Key of a managed object: its global id and its distinguished name. Two keys are equal when
 * both parts are equal, so keys can be used in maps and sets.
 */
public class ObjectKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long id;
    private final String dn;

    public ObjectKey(long id, String dn) {
        this.id = id;
        this.dn = dn;
    }

    public long getId() {
        return id;
    }

    public String getDN() {
        return dn;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        ObjectKey other = (ObjectKey) obj;
        return id == other.id && (dn == null ? other.dn == null : dn.equals(other.dn));
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(id) + (dn == null ? 0 : dn.hashCode());
    }

    @Override
    public String toString() {
        return "ObjectKey [id=" + id + ", dn=" + dn + "]";
    }
}

/*
 * A serializable value naming one object by a numeric id, a name and a distinguished name, with
 * equality and hashing over all three fields.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.alairp.Named;

import java.util.Objects;

/**
 * An object that an alarm refers to, by id, name and distinguished name.
 */
public class NamedImpl implements Named {

    private static final long serialVersionUID = 1L;

    private long id;

    private String name;

    private String dn;

    public NamedImpl() {
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDN(String dn) {
        this.dn = dn;
    }

    public String getDN() {
        return dn;
    }

    /**
     * Object.clone gives a field-by-field copy. A CloneNotSupportedException is rethrown
     * unchecked, so callers need no catch.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public boolean equals(Object obj) {
        // An exact class match is required, so a NamedImpl never equals a subclass instance with
        // the same fields. This keeps equals symmetric with the subclass override.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        NamedImpl other = (NamedImpl) obj;
        return id == other.id && Objects.equals(name, other.name) && Objects.equals(dn, other.dn);
    }

    /**
     * Hashes the same three fields that equals compares, so equal values hash alike.
     */
    public int hashCode() {
        return Objects.hash(id, name, dn);
    }

    public String toString() {
        return "NamedImpl [id=" + id + ", name=" + name + ", dn=" + dn + "]";
    }
}

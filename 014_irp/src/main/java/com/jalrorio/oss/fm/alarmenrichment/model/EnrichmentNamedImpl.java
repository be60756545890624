/*
 * Mutable pair of DN and name. Equality and hash code use both fields, so renaming an instance
 * held in a HashSet or used as a HashMap key leaves it in the wrong bucket. getClone copies both
 * fields into a new instance.
 */
package com.jalrorio.oss.fm.alarmenrichment.model;

import java.util.Objects;

public class EnrichmentNamedImpl implements EnrichmentNamed {

    private static final long serialVersionUID = 1L;

    private String dn;
    private String name;

    /**
     * The entry for an object that was not found: no DN, no name. A new instance on every call, as
     * callers fill it in.
     */
    public static EnrichmentNamedImpl getDefault() {
        return new EnrichmentNamedImpl();
    }

    @Override
    public String getDn() {
        return dn;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public EnrichmentNamed getClone() {
        EnrichmentNamedImpl clone = new EnrichmentNamedImpl();
        clone.setDn(dn);
        clone.setName(name);
        return clone;
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing exact classes means a location entry never equals a plain entry with the same
        // DN and name, which keeps equals symmetric with the subclass.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        EnrichmentNamedImpl other = (EnrichmentNamedImpl) obj;
        return Objects.equals(dn, other.dn) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dn, name);
    }

    @Override
    public String toString() {
        return "EnrichmentNamed[dn=" + dn + ", name=" + name + "]";
    }
}

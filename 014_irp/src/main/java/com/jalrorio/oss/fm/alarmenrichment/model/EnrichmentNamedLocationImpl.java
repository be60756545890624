/*
 * Site entry that adds address and priority to DN and name; its getClone, equals, hashCode and
 * toString all cover the two extra fields. Its static getDefault hides the parent's, so the class
 * named in the call decides whether a location or a plain entry is made.
 */
package com.jalrorio.oss.fm.alarmenrichment.model;

import java.util.Objects;

public class EnrichmentNamedLocationImpl extends EnrichmentNamedImpl implements EnrichmentNamedLocation {

    private static final long serialVersionUID = 1L;

    private String address;
    private Integer priority;

    /** The entry for a site that was not found; a new instance on every call. */
    public static EnrichmentNamedLocationImpl getDefault() {
        return new EnrichmentNamedLocationImpl();
    }

    @Override
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    @Override
    public EnrichmentNamed getClone() {
        EnrichmentNamedLocationImpl clone = new EnrichmentNamedLocationImpl();
        clone.setDn(getDn());
        clone.setName(getName());
        clone.setAddress(address);
        clone.setPriority(priority);
        return clone;
    }

    @Override
    public boolean equals(Object obj) {
        // The casts run only after super.equals has confirmed that obj has exactly this class, so
        // they cannot fail.
        return super.equals(obj) && Objects.equals(address, ((EnrichmentNamedLocationImpl) obj).address)
                && Objects.equals(priority, ((EnrichmentNamedLocationImpl) obj).priority);
    }

    @Override
    public int hashCode() {
        // Mixes the parent's hash with the extra fields, so objects that are equal here hash
        // alike.
        return Objects.hash(super.hashCode(), address, priority);
    }

    @Override
    public String toString() {
        return "EnrichmentNamedLocation[dn=" + getDn() + ", name=" + getName() + ", address=" + address
                + ", priority=" + priority + "]";
    }
}

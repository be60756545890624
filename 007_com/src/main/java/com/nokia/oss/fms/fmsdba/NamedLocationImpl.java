/*
 * Extends the id, name and distinguished-name value with an address and a nullable Integer
 * priority, and takes both into equality, hashing and the text form.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.alairp.NamedLocation;

import java.util.Objects;

/**
 * A named place (a site), with its address and priority.
 */
public class NamedLocationImpl extends NamedImpl implements NamedLocation {

    private static final long serialVersionUID = 1L;

    private String address;

    private Integer priority;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getPriority() {
        return priority;
    }

    public boolean equals(Object obj) {
        // The parent's exact-class check runs first, and && stops there on a mismatch. The cast is
        // therefore reached only when obj has this object's class, and Objects.equals copes with a
        // null address or priority.
        return super.equals(obj) && Objects.equals(address, ((NamedLocationImpl) obj).address)
                && Objects.equals(priority, ((NamedLocationImpl) obj).priority);
    }

    public int hashCode() {
        // Folds the parent's hash together with the two added fields, matching what equals
        // compares.
        return Objects.hash(super.hashCode(), address, priority);
    }

    public String toString() {
        return "NamedLocationImpl [" + super.toString() + ", address=" + address + ", priority=" + priority + "]";
    }
}

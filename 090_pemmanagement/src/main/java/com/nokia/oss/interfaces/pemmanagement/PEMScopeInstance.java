package com.nokia.oss.interfaces.pemmanagement;

import java.io.Serializable;

/**
 * An instance of PEMScopeInstance represents a single scope instance in a managed 
 * PEM domain. 
 *
 *
 */
public class PEMScopeInstance implements Serializable {
    /**
	 * class UID for serialization and RMI functionality.
	 */
	private static final long serialVersionUID = 1L;
	/**
     * scope instance identifier.
     */
    private String identifier;
    /**
     * scope instance unique identifying display-name.
     */
    private String displayName;

    /**
     * Constructs an empty ScopeInstance instance with the identifier and displayname.
     */
    public PEMScopeInstance(String identifier, String displayName) {
        // Neither value is checked here. A null identifier makes equals and hashCode throw
        // NullPointerException.
        this.identifier = identifier;
        this.displayName = displayName;
    }
    /**
     * returns displayName.
     * @return scope instance display name
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * returns instance identifier.
     * @return scope instance identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * overrides java.lang.Object#equals - The contract of this method is therefore to
     * compare instances brought as argument and returns true if both the instances are
     * for same scope.
     * @param object class of which the instance the has to be compared to.
     * @return boolean true if both instances are for the same scope.
     */
    public boolean equals(final Object object) {
        boolean eq = false;
        // Accepts this class and any subclass, so a PEMScopeInstanceDetails can equal a plain
        // PEMScopeInstance.
        if ((object != null)
            && PEMScopeInstance.class.isAssignableFrom(object.getClass())
            && PEMScopeInstance.class.isInstance(object)) {

            PEMScopeInstance reference = (PEMScopeInstance) object;
            // Only the identifier decides equality; displayName is ignored.
            if (this.identifier.equals(reference.identifier)) {
                eq = true;
            }
        }
        return eq;
    }

    /**
     * overrides java.lang.Object#hashCode - The contract of this method is therefore to
     * return the hash code for instance of this class.
     * @return hashcode for this class
     */
    public int hashCode() {
        // Hashes the same field that equals compares, so equal instances always hash alike.
        return identifier.hashCode();
    }

    /**
     * overrides java.lang.Object#toString - The contract of this method is therefore to
     * return the string representation of this class
     * @return string representation of this instance.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PEMScopeInstance [");
        sb.append("identifier=");
        sb.append(identifier);
        sb.append(", displayName=");
        sb.append(displayName);
        sb.append("]");
        return sb.toString();
    }
}

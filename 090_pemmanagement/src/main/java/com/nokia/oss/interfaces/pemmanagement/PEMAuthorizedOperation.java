/*
 * Describes one authorized operation by name, classification, a scope-dependence flag and the
 * names in allowedMOClasses. Equality and hashing use the name alone. Two operations with the same
 * name but a different classification, flag or class list therefore count as one, for example in a
 * HashSet.
 */
package com.nokia.oss.interfaces.pemmanagement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class PEMAuthorizedOperation implements Serializable {
    private static final long serialVersionUID = 1L;
    private String ruiAuthOperationName;
    private String ruiClassification;
    private boolean ruiIsScopeDependent;
    private Collection<String> ruiAllowedMOClasses;
    private PEMPresentationData presentation;

    public PEMAuthorizedOperation(String name, String classification, boolean isScopeDependent, Collection<String> allowedMOClasses) {
        this.ruiAuthOperationName = name;
        this.ruiClassification = classification;
        this.ruiIsScopeDependent = isScopeDependent;
        // A null argument becomes an empty list. Unlike PEMAuthorizationObject.getOperations,
        // getAllowedMOClasses hands back this same collection, so a caller's changes show up here.
        this.ruiAllowedMOClasses = allowedMOClasses != null ? allowedMOClasses : new ArrayList();
    }

    public Collection<String> getAllowedMOClasses() {
        return this.ruiAllowedMOClasses;
    }

    public String getName() {
        return this.ruiAuthOperationName;
    }

    public String getClassification() {
        return this.ruiClassification;
    }

    public PEMPresentationData getPresentation() {
        return this.presentation;
    }

    public void setPresentation(PEMPresentationData presentation) {
        this.presentation = presentation;
    }

    public boolean isScopeDependent() {
        return this.ruiIsScopeDependent;
    }

    public boolean equals(Object object) {
        boolean retValue = false;
        if (object != null && object instanceof PEMAuthorizedOperation) {
            PEMAuthorizedOperation other = (PEMAuthorizedOperation)object;
            // Compares names only, and requires this object's name to be non-null.
            if (this.ruiAuthOperationName.equals(other.ruiAuthOperationName)) {
                retValue = true;
            }
        }

        return retValue;
    }

    public int hashCode() {
        // Uses the same scheme as PEMAuthorizationObject: class hash XOR name length, so names of
        // equal length get the same hash.
        return this.getClass().hashCode() ^ this.ruiAuthOperationName.length();
    }

    public String toString() {
        return new String(this.ruiAuthOperationName + ":" + this.ruiClassification + ":" + this.ruiIsScopeDependent + ":" + this.ruiAllowedMOClasses);
    }
}

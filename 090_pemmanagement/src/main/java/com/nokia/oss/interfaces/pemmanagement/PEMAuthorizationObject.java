/*
 * Describes one authorizable object of an neType, either plain or a stereotype variant carrying an
 * extra stereotype value, with its authorized operations and an optional min/max authorization
 * value range. Which constructor is called fixes whether it is a stereotype. The four constructors
 * differ only in that flag and in whether the range is given or left at -1. getType derives the
 * permission kind from the operations and the range. equals compares neType and objectName, plus
 * the stereotype value for stereotypes, but never the operations or the range.
 */
package com.nokia.oss.interfaces.pemmanagement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PEMAuthorizationObject implements Serializable {
    static final long serialVersionUID = -8283906357985132876L;
    private String neType = null;
    private String objectName = null;
    private String stereoTypeValue;
    private Collection<PEMAuthorizedOperation> operations = null;
    private boolean isStereoType;
    /**
     * A value of -1 in both bounds means no range was given, and getType relies on that pairing.
     */
    private int myAuthMinValue;
    private int myAuthMaxValue;
    private PEMPresentationData presentation;

    public PEMAuthorizationObject(String neType, String objectName, Collection<PEMAuthorizedOperation> operations) {
        this.objectName = objectName;
        this.operations = operations;
        this.neType = neType;
        this.isStereoType = false;
        this.stereoTypeValue = null;
        // A null operations argument becomes an empty list, so later size() and copy calls never
        // meet null. This replaces the value assigned a few lines earlier.
        this.operations = operations != null ? operations : new ArrayList();
        this.myAuthMaxValue = -1;
        this.myAuthMinValue = -1;
    }

    /**
     * Sets isStereoType to true whatever stereoTypeValue is passed in.
     */
    public PEMAuthorizationObject(String neType, String objectName, String stereoTypeValue, Collection<PEMAuthorizedOperation> operations) {
        this.objectName = objectName;
        this.operations = operations;
        this.neType = neType;
        this.stereoTypeValue = stereoTypeValue;
        this.isStereoType = true;
        this.operations = operations != null ? operations : new ArrayList();
        this.myAuthMaxValue = -1;
        this.myAuthMinValue = -1;
    }

    /**
     * The bounds are stored as given, with no check that the minimum is below the maximum.
     */
    public PEMAuthorizationObject(String neType, String objectName, Collection<PEMAuthorizedOperation> operations, int authMinValue, int authMaxValue) {
        this.objectName = objectName;
        this.operations = operations;
        this.neType = neType;
        this.isStereoType = false;
        this.stereoTypeValue = null;
        this.operations = operations != null ? operations : new ArrayList();
        this.myAuthMaxValue = authMaxValue;
        this.myAuthMinValue = authMinValue;
    }

    public PEMAuthorizationObject(String neType, String objectName, String stereoTypeValue, Collection<PEMAuthorizedOperation> operations, int authMinValue, int authMaxValue) {
        this.objectName = objectName;
        this.operations = operations;
        this.neType = neType;
        this.stereoTypeValue = stereoTypeValue;
        this.isStereoType = true;
        this.operations = operations != null ? operations : new ArrayList();
        this.myAuthMaxValue = authMaxValue;
        this.myAuthMinValue = authMinValue;
    }

    public String getObjectName() {
        return this.objectName;
    }

    public String getStereoTypeValue() {
        return this.stereoTypeValue;
    }

    public List<PEMAuthorizedOperation> getOperations() {
        // Returns a fresh ArrayList, so callers can change the list without affecting this object.
        // The operation objects themselves are shared, not copied.
        return new ArrayList(this.operations);
    }

    public String getNEType() {
        return this.neType;
    }

    public boolean isStereoTypeValue() {
        return this.isStereoType;
    }

    public boolean equals(Object object) {
        boolean retValue = false;
        if (object != null && object instanceof PEMAuthorizationObject) {
            PEMAuthorizationObject other = (PEMAuthorizationObject)object;
            // A stereotype and a plain object are never equal, even when neType and objectName
            // match.
            if (this.isStereoType == other.isStereoType) {
                if (this.isStereoType) {
                    // Dereferences this object's neType, objectName and stereoTypeValue directly,
                    // so those must be non-null on this side.
                    if (this.neType.equals(other.neType) && this.objectName.equals(other.objectName) && this.stereoTypeValue.equals(other.stereoTypeValue)) {
                        retValue = true;
                    }
                } else if (this.neType.equals(other.neType) && this.objectName.equals(other.objectName)) {
                    retValue = true;
                }
            }
        }

        return retValue;
    }

    public int hashCode() {
        // Mixes only the class hash with the objectName length, which equal objects share. For
        // example, names "abc" and "xyz" both give length 3 and so get the same hash.
        return this.getClass().hashCode() ^ this.objectName.length();
    }

    public String toString() {
        return this.isStereoType ? new String(this.neType + ":" + this.objectName + ":" + this.stereoTypeValue + ":" + this.operations.toString()) : new String(this.neType + ":" + this.objectName + ":" + this.operations.toString());
    }

    public int getAuthMaxValue() {
        return this.myAuthMaxValue;
    }

    public int getAuthMinValue() {
        return this.myAuthMinValue;
    }

    /**
     * The setters change the range after construction and can move getType between OPERATION and
     * AUTH_VALUE.
     */
    public void setAuthMaxValue(int aMaxValue) {
        this.myAuthMaxValue = aMaxValue;
    }

    public void setAuthMinValue(int aMinValue) {
        this.myAuthMinValue = aMinValue;
    }

    public PEMPermissionType getType() {
        // Any operations make the type OPERATION. With none, -1/-1 gives OPERATION, min 0 with max
        // 10 gives AUTH_VALUE, and so does min -1 with max 10, since only both bounds at -1 count
        // as unset.
        if (this.operations.size() > 0) {
            return PEMPermissionType.OPERATION;
        } else {
            return this.myAuthMinValue == -1 && this.myAuthMaxValue == -1 ? PEMPermissionType.OPERATION : PEMPermissionType.AUTH_VALUE;
        }
    }

    public PEMPresentationData getPresentation() {
        return this.presentation;
    }

    public void setPresentation(PEMPresentationData presentation) {
        this.presentation = presentation;
    }
}

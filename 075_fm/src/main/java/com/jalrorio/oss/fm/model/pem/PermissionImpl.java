/*
 * Immutable permission that pairs an object name with an operation name. Equality accepts any
 * Permission implementation whose two names are equal, null names included. The hash is computed
 * from the same two fields, so equal instances hash alike.
 */
package com.jalrorio.oss.fm.model.pem;

/**
 * Permission given by its object name and operation name.
 */
public class PermissionImpl implements Permission {

    private static final long serialVersionUID = 1L;

    private final String objectName;
    private final String operationName;

    public PermissionImpl(String objectName, String operationName) {
        this.objectName = objectName;
        this.operationName = operationName;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getOperationName() {
        return operationName;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null.
        if (!(obj instanceof Permission)) {
            return false;
        }
        Permission other = (Permission) obj;
        return java.util.Objects.equals(objectName, other.getObjectName())
                && java.util.Objects.equals(operationName, other.getOperationName());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(objectName, operationName);
    }

    @Override
    public String toString() {
        // For example, object "Alarm" with operation "read" gives "Alarm/read", and a null name
        // prints as "null".
        return objectName + "/" + operationName;
    }
}

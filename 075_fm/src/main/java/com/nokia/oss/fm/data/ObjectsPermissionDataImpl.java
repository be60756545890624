/*
 * Mutable holder for a permission check result, keeping two maps from object id to string, one for
 * authorized and one for unauthorized objects; the constructor and setters store the maps as
 * given, and toString prints both.
 */
package com.nokia.oss.fm.data;

import java.util.Map;

public class ObjectsPermissionDataImpl implements ObjectsPermissionData {

    private static final long serialVersionUID = 1L;
    private Map<Long, String> authorizedObjects;
    private Map<Long, String> unAuthorizedObjects;

    /**
     * The maps are stored by reference, so later changes by the caller show through the getters;
     * null is accepted and prints as "null" in toString.
     */
    public ObjectsPermissionDataImpl(Map<Long, String> authorizedObjects, Map<Long, String> unAuthorizedObjects) {
        this.authorizedObjects = authorizedObjects;
        this.unAuthorizedObjects = unAuthorizedObjects;
    }

    public Map<Long, String> getAuthorizedObjects() {
        return authorizedObjects;
    }

    public void setAuthorizedObjects(Map<Long, String> authorizedObjects) {
        this.authorizedObjects = authorizedObjects;
    }

    public Map<Long, String> getUnAuthorizedObjects() {
        return unAuthorizedObjects;
    }

    public void setUnAuthorizedObjects(Map<Long, String> unAuthorizedObjects) {
        this.unAuthorizedObjects = unAuthorizedObjects;
    }

    @Override
    public String toString() {
        StringBuilder stringBuffer = new StringBuilder("ObjectsPermission Data = [ ");
        stringBuffer.append("Authorizedobjects:").append(authorizedObjects).append(" :: ");
        stringBuffer.append("UnauthorisedObjects:").append(unAuthorizedObjects).append(" ]");
        return stringBuffer.toString();
    }
}

/*
 * Result of a permission check: object ids with their strings, split into authorized and
 * unauthorized maps.
 */
package com.nokia.oss.fm.data;

import java.io.Serializable;
import java.util.Map;

public interface ObjectsPermissionData extends Serializable {

    public Map<Long, String> getAuthorizedObjects();

    public Map<Long, String> getUnAuthorizedObjects();
}

package com.nokia.oss.fm.ejb.interfaces;

import com.nokia.oss.fm.data.ObjectsPermissionData;
import com.nokia.oss.fm.ejb.exception.ObjectScopeAuthorizationException;
import com.jalrorio.oss.fm.model.pem.Permission;

import java.util.Map;

import javax.ejb.Remote;

/**
 * Remote view. Parameters and the result are passed by value, so the maps and the result must be
 * serializable.
 */
@Remote
public interface ObjectScopeAuthorizerRemote {

    /**
     * Fixed JNDI name under which clients look up the remote view.
     */
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.ObjectScopeAuthorizerRemote";

    /**
     *
     * @param username - user name
     * @param permissionRequested - Permission requested for the object
     * @param objects - Map of objectId and corresponding alarms DN
     * @return ObjectsPermissionData
     * @throws ObjectScopeAuthorizationException
     */
    ObjectsPermissionData checkPermissionForObjects(String username, Permission permissionRequested,
            Map<Long, String> objects)
            throws ObjectScopeAuthorizationException;
}

package com.nokia.oss.fm.ejb;

import com.jalrorio.oss.fm.model.pem.Permission;
import com.nokia.oss.fm.data.ObjectsPermissionData;
import com.nokia.oss.fm.data.ObjectsPermissionDataImpl;
import com.nokia.oss.fm.ejb.exception.ObjectScopeAuthorizationException;
import com.nokia.oss.fm.ejb.interfaces.ObjectScopeAuthorizerRemote;
import com.nokia.oss.interfaces.pem.PEMAuthorizationQuery;
import com.nokia.oss.interfaces.pem.PEMAuthorizationQueryHome;
import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.interfaces.pem.PEMScope;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * The FM services' object scope authorizer bean: an object is authorized when the user holds the
 * permission in a scope that covers it, as the PEM authorization query service tells. The GLOBAL
 * maintenance region covers every object; the maintenance regions of single objects come from the FM
 * topology, and no FM topology is uploaded in this process, so no other scope covers an object here.
 */
public class ObjectScopeAuthorizerBean implements ObjectScopeAuthorizerRemote {

    private static final String PEM_QUERY = "cell/persistent/SM.PEMAuthorizationQuery";

    public ObjectsPermissionData checkPermissionForObjects(String username, Permission permissionRequested,
            Map<Long, String> objects) throws ObjectScopeAuthorizationException {
        boolean global;
        try {
            PEMAuthorizationQuery query = ((PEMAuthorizationQueryHome) PortableRemoteObject.narrow(
                    new InitialContext().lookup(PEM_QUERY), PEMAuthorizationQueryHome.class)).create();
            global = query.getScopesForUserAndPermissions(username, Collections.singleton(new PEMPermission(
                    permissionRequested.getObjectName(), permissionRequested.getOperationName())))
                    .contains(new PEMScope("GLOBAL", "maintenanceRegion"));
        } catch (Exception e) {
            throw new ObjectScopeAuthorizationException("the scopes of " + username + " could not be read", e);
        }
        Map<Long, String> none = new HashMap<Long, String>();
        return global ? new ObjectsPermissionDataImpl(new HashMap<Long, String>(objects), none)
                : new ObjectsPermissionDataImpl(none, new HashMap<Long, String>(objects));
    }
}

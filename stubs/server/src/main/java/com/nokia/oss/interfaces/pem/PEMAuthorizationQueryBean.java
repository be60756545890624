// Stand-in for the server's PEM authorization query service (cell/persistent/SM.PEMAuthorizationQuery), run by the container stand-in.
package com.nokia.oss.interfaces.pem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Answers from the authorization data of the stand-in server (server.Permissions: the permissions file
 * that the system property {@value #PERMISSIONS} names, e.g. the permissions.properties that the stand-in
 * server serves, with what the management bean's stand-in changed). A user holds the permissions of its
 * line {@code user = object/operation, ...} and of its groups' roles outside any scope, and in a scope
 * those of its line {@code user@scopeType/scope = ...} and of its groups' roles that the scope is attached
 * to. What is not granted is refused; without the property nothing is granted.
 */
public class PEMAuthorizationQueryBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    public static final String PERMISSIONS = server.Permissions.PERMISSIONS;

    public void ejbCreate() {
    }

    public boolean checkPermission(String username, PEMPermission permission) {
        return getUsersPermissions(username).contains(permission);
    }

    public boolean checkPermission(String username, PEMPermission permission, PEMScope scope) {
        return getUsersPermissions(username, scope).contains(permission);
    }

    public Collection<PEMPermission> getUsersPermissions(String username) {
        return permissions(server.Permissions.get().held(username, null));
    }

    public Collection<PEMPermission> getUsersPermissions(String username, PEMScope scope) {
        return permissions(server.Permissions.get().held(username, server.Permissions.scopeKey(scope.getScopeType(), scope.getScope())));
    }

    public Map<PEMScope, Collection<PEMPermission>> getScopedPermissions(String username, Collection<PEMScope> scopeList,
            Collection<PEMPermission> expectedPermissions) {
        Map<PEMScope, Collection<PEMPermission>> scoped = new HashMap<PEMScope, Collection<PEMPermission>>();
        for (PEMScope scope : scopeList) {
            Collection<PEMPermission> held = getUsersPermissions(username, scope);
            held.retainAll(expectedPermissions);
            scoped.put(scope, held);
        }
        return scoped;
    }

    /** The scopes in which the user holds any of the permissions. */
    public Collection<PEMScope> getScopesForUserAndPermissions(String username, Collection<PEMPermission> expectedPermissions) {
        Collection<PEMScope> scopes = new ArrayList<PEMScope>();
        for (String entry : server.Permissions.get().scopesOf(username)) {
            int slash = entry.indexOf('/');
            PEMScope scope = new PEMScope(entry.substring(slash + 1), entry.substring(0, slash));
            Collection<PEMPermission> held = getUsersPermissions(username, scope);
            held.retainAll(expectedPermissions);
            if (!held.isEmpty()) {
                scopes.add(scope);
            }
        }
        return scopes;
    }

    public Map<PEMPermission, Boolean> checkPermissions(String username, Collection<PEMPermission> expectedPermissions) {
        Map<PEMPermission, Boolean> checked = new LinkedHashMap<PEMPermission, Boolean>();
        for (PEMPermission permission : expectedPermissions) {
            checked.put(permission, checkPermission(username, permission));
        }
        return checked;
    }

    /** The permissions of object/operation entries. */
    private static Collection<PEMPermission> permissions(Collection<String> entries) {
        Collection<PEMPermission> permissions = new ArrayList<PEMPermission>();
        for (String entry : entries) {
            int slash = entry.indexOf('/');
            if (slash > 0) {
                permissions.add(new PEMPermission(entry.substring(0, slash), entry.substring(slash + 1)));
            }
        }
        return permissions;
    }

    public void setSessionContext(SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}

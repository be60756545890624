// Stand-in for the server's PEM authorization query service (cell/persistent/SM.PEMAuthorizationQuery), run by the container stand-in.
package com.nokia.oss.interfaces.pem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Answers from the settings file that the system property {@value #PERMISSIONS} names (a URL, e.g.
 * the permissions.properties that the stand-in server serves). A line {@code user = object/operation, ...}
 * lists the permissions that the user holds outside any scope, a line
 * {@code user@scopeType/scope = object/operation, ...} those held in that scope. What the file does not
 * grant is refused; without the property nothing is granted.
 */
public class PEMAuthorizationQueryBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    public static final String PERMISSIONS = "pem.permissions.url";

    private final Properties granted = new Properties();

    public void ejbCreate() {
        granted.putAll(permissionsFile());
    }

    /** The settings file that {@value #PERMISSIONS} names; empty without the property. */
    public static Properties permissionsFile() {
        return server.Settings.read(PERMISSIONS);
    }

    public boolean checkPermission(String username, PEMPermission permission) {
        return getUsersPermissions(username).contains(permission);
    }

    public boolean checkPermission(String username, PEMPermission permission, PEMScope scope) {
        return getUsersPermissions(username, scope).contains(permission);
    }

    public Collection<PEMPermission> getUsersPermissions(String username) {
        return permissions(granted.getProperty(username));
    }

    public Collection<PEMPermission> getUsersPermissions(String username, PEMScope scope) {
        return permissions(granted.getProperty(username + "@" + scope.getScopeType() + "/" + scope.getScope()));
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
        for (String key : granted.stringPropertyNames()) {
            int slash = key.indexOf('/');
            if (key.startsWith(username + "@") && slash > 0) {
                PEMScope scope = new PEMScope(key.substring(slash + 1), key.substring(username.length() + 1, slash));
                Collection<PEMPermission> held = getUsersPermissions(username, scope);
                held.retainAll(expectedPermissions);
                if (!held.isEmpty()) {
                    scopes.add(scope);
                }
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

    /** object/operation entries, separated by commas. */
    private static Collection<PEMPermission> permissions(String line) {
        Collection<PEMPermission> permissions = new ArrayList<PEMPermission>();
        if (line != null) {
            for (String entry : line.split(",")) {
                int slash = entry.indexOf('/');
                if (slash > 0) {
                    permissions.add(new PEMPermission(entry.substring(0, slash).trim(), entry.substring(slash + 1).trim()));
                }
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

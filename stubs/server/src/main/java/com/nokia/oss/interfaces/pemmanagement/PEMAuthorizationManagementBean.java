// Stand-in for the server's PEM authorization management service (cell/persistent/SM.PEMAuthorizationManagement), run by the container stand-in.
package com.nokia.oss.interfaces.pemmanagement;

import com.nokia.oss.interfaces.pem.PEMApplicationException;
import com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException;
import com.nokia.oss.interfaces.pem.PEMScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import server.Network;
import server.Permissions;

/**
 * Answers from and changes the authorization data of the stand-in server (server.Permissions: the
 * permissions file that the system property {@value server.Permissions#PERMISSIONS} names, the one that
 * the query service's stand-in answers from): roles with their permissions, groups with their roles,
 * the permission domains with their authorization objects, and the scopes attached to a group's role.
 * The scopes of the network are the objects of the network file (server.Network, by their global ids):
 * maintenance regions (those the permissions file names) with the objects under them, parent elements
 * (objects with children) with their children; the network view scopes are the permissions file's.
 */
public class PEMAuthorizationManagementBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    private static final String REGION = "maintenanceRegion";
    private static final String PARENT = "parentElement";
    private static final String VIEW = "networkView";

    public void ejbCreate() {
    }

    public Collection<PEMGroup> getAllGroups() {
        Permissions data = Permissions.get();
        synchronized (data) {
            return groups(data.groups.keySet());
        }
    }

    public Collection<PEMGroup> getGroupsForUser(String userName) {
        return groups(Permissions.get().groupsOf(userName));
    }

    public Collection<PEMGroup> getGroupsForRole(String roleName) throws PEMObjectDoesNotExistException {
        Permissions data = Permissions.get();
        synchronized (data) {
            role(data, roleName);
            List<String> names = new ArrayList<String>();
            for (Map.Entry<String, Set<String>> group : data.groupRoles.entrySet()) {
                if (group.getValue().contains(roleName) && data.groups.containsKey(group.getKey())) {
                    names.add(group.getKey());
                }
            }
            return groups(names);
        }
    }

    /** The groups of the names, each with its place in the file as its gid. */
    private static Collection<PEMGroup> groups(Collection<String> names) {
        Permissions data = Permissions.get();
        synchronized (data) {
            List<String> all = new ArrayList<String>(data.groups.keySet());
            Collection<PEMGroup> groups = new ArrayList<PEMGroup>();
            for (String name : names) {
                groups.add(new PEMGroup(name, all.indexOf(name) + 1, data.powerGroups.contains(name), false, false));
            }
            return groups;
        }
    }

    /** Gives the group the roles; those it holds already stay (the Group Explorer sends all the roles it selects). */
    public void addRolesToGroup(PEMAuditProfileDTO auditProfile, String groupName, Collection<String> roleNames)
            throws PEMObjectDoesNotExistException {
        Permissions data = Permissions.get();
        synchronized (data) {
            Set<String> roles = groupRoles(data, groupName);
            for (String role : roleNames) {
                role(data, role);
            }
            roles.addAll(roleNames);
        }
    }

    public void removeRolesFromGroup(PEMAuditProfileDTO auditProfile, String groupName, Collection<String> roleNames)
            throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException {
        Permissions data = Permissions.get();
        synchronized (data) {
            Set<String> roles = groupRoles(data, groupName);
            for (String role : roleNames) {
                if (!roles.contains(role)) {
                    throw new PEMObjectNotAttachedException("Role " + role + " is not a role of group " + groupName);
                }
            }
            roles.removeAll(roleNames);
            for (String role : roleNames) {
                data.scopes.remove(groupName + "/" + role);
            }
        }
    }

    public PEMRole createRole(PEMAuditProfileDTO auditProfile, String roleName, String description, String category)
            throws PEMObjectAlreadyExistsException {
        Permissions data = Permissions.get();
        synchronized (data) {
            if (data.roles.containsKey(roleName)) {
                throw new PEMObjectAlreadyExistsException("Role " + roleName + " already exists");
            }
            data.roles.put(roleName, new Permissions.Role(roleName, description, category));
            return role(data.roles.get(roleName));
        }
    }

    public PEMRole duplicateRole(PEMAuditProfileDTO auditProfile, String sourceRoleName, String newRoleName, String description,
            String category) throws PEMObjectDoesNotExistException, PEMObjectAlreadyExistsException {
        Permissions data = Permissions.get();
        synchronized (data) {
            Permissions.Role source = role(data, sourceRoleName);
            PEMRole role = createRole(auditProfile, newRoleName, description, category);
            data.roles.get(newRoleName).permissions.addAll(source.permissions);
            return role;
        }
    }

    public void deleteRole(PEMAuditProfileDTO auditProfile, Collection<String> roleNames) throws PEMObjectDoesNotExistException {
        Permissions data = Permissions.get();
        synchronized (data) {
            for (String roleName : roleNames) {
                role(data, roleName);
            }
            for (String roleName : roleNames) {
                data.roles.remove(roleName);
                for (Map.Entry<String, Set<String>> group : data.groupRoles.entrySet()) {
                    group.getValue().remove(roleName);
                    data.scopes.remove(group.getKey() + "/" + roleName);
                }
            }
        }
    }

    public Collection<PEMRole> getAllRoles() {
        Permissions data = Permissions.get();
        synchronized (data) {
            Collection<PEMRole> roles = new ArrayList<PEMRole>();
            for (Permissions.Role role : data.roles.values()) {
                roles.add(role(role));
            }
            return roles;
        }
    }

    public Collection<PEMRole> getRolesForGroup(String groupName) throws PEMObjectDoesNotExistException {
        Permissions data = Permissions.get();
        synchronized (data) {
            Collection<PEMRole> roles = new ArrayList<PEMRole>();
            for (String role : groupRoles(data, groupName)) {
                if (data.roles.containsKey(role)) {
                    roles.add(role(data.roles.get(role)));
                }
            }
            return roles;
        }
    }

    /** Every role here is a customized one: it may be changed and deleted. */
    private static PEMRole role(Permissions.Role role) {
        PEMRole pemRole = new PEMRole(role.name, true);
        pemRole.setPresentation(new PEMPresentationData(role.name, role.presentation, role.description, null, PEMPresentationData.ROLE));
        return pemRole;
    }

    /** A role's presentation (shown name) and description. */
    public void updatePresentationData(PEMPresentationData presentationData) throws PEMApplicationException {
        Permissions data = Permissions.get();
        synchronized (data) {
            Permissions.Role role = data.roles.get(presentationData.getId());
            if (role == null) {
                throw new PEMApplicationException("Role " + presentationData.getId() + " does not exist");
            }
            role.presentation = presentationData.getPresentation();
            role.description = presentationData.getDescription();
        }
    }

    public Collection<PEMSystemPermission> getPermissionsForRole(String roleName) throws PEMObjectDoesNotExistException {
        Permissions data = Permissions.get();
        synchronized (data) {
            return systemPermissions(role(data, roleName).permissions, null);
        }
    }

    public Collection<PEMSystemPermission> getPermissionsForUser(String userName) {
        return systemPermissions(Permissions.get().held(userName, null), null);
    }

    public Collection<PEMSystemPermission> getPermissionsForUser(String userName, String permissionDomain) {
        return systemPermissions(Permissions.get().held(userName, null), permissionDomain);
    }

    public void grantPermissionForRole(PEMAuditProfileDTO auditProfile, String roleName, Collection<PEMSystemPermission> permissions)
            throws PEMObjectDoesNotExistException, PEMObjectAlreadyExistsException {
        Permissions data = Permissions.get();
        synchronized (data) {
            Permissions.Role role = role(data, roleName);
            for (PEMSystemPermission permission : permissions) {
                if (role.permissions.contains(permission.getObjectName() + "/" + permission.getOperationName())) {
                    throw new PEMObjectAlreadyExistsException("Role " + roleName + " already holds " + permission);
                }
            }
            for (PEMSystemPermission permission : permissions) {
                role.permissions.add(permission.getObjectName() + "/" + permission.getOperationName());
            }
        }
    }

    public void revokePermissionFromRole(PEMAuditProfileDTO auditProfile, String roleName, Collection<PEMSystemPermission> permissions)
            throws PEMObjectDoesNotExistException {
        Permissions data = Permissions.get();
        synchronized (data) {
            Permissions.Role role = role(data, roleName);
            for (PEMSystemPermission permission : permissions) {
                role.permissions.remove(permission.getObjectName() + "/" + permission.getOperationName());
            }
        }
    }

    /** The permissions of object/operation entries, of one domain or (null) of all, as the domains' objects give them. */
    private static Collection<PEMSystemPermission> systemPermissions(Collection<String> entries, String permissionDomain) {
        Collection<PEMSystemPermission> permissions = new ArrayList<PEMSystemPermission>();
        for (String domain : getDomains()) {
            if (permissionDomain == null || permissionDomain.equals(domain)) {
                for (PEMAuthorizationObject object : authorizationObjects(domain)) {
                    for (PEMAuthorizedOperation operation : object.getOperations()) {
                        if (entries.contains(object.getObjectName() + "/" + operation.getName())) {
                            permissions.add(new PEMSystemPermission(object, operation, domain));
                        }
                    }
                }
            }
        }
        return permissions;
    }

    public Collection<String> getAllPermissionDomains() {
        return getDomains();
    }

    private static List<String> getDomains() {
        Permissions data = Permissions.get();
        synchronized (data) {
            return new ArrayList<String>(data.domains.keySet());
        }
    }

    public Collection<PEMAuthorizationObject> getAllAuthorizationObjects(String permissionDomain) throws PEMObjectDoesNotExistException {
        if (!getDomains().contains(permissionDomain)) {
            throw new PEMObjectDoesNotExistException("Permission domain " + permissionDomain + " does not exist");
        }
        return authorizationObjects(permissionDomain);
    }

    /** The objects of a domain's object/operation entries, each with its operations, presented by their names. */
    private static List<PEMAuthorizationObject> authorizationObjects(String domain) {
        Map<String, List<PEMAuthorizedOperation>> operations = new LinkedHashMap<String, List<PEMAuthorizedOperation>>();
        Permissions data = Permissions.get();
        synchronized (data) {
            for (String entry : data.domains.get(domain)) {
                int slash = entry.indexOf('/');
                PEMAuthorizedOperation operation = new PEMAuthorizedOperation(entry.substring(slash + 1), null, false, null);
                operation.setPresentation(new PEMPresentationData(operation.getName(), operation.getName(), "", domain,
                        PEMPresentationData.AUTHORIZEDOPERATION));
                operations.computeIfAbsent(entry.substring(0, slash), o -> new ArrayList<PEMAuthorizedOperation>()).add(operation);
            }
        }
        List<PEMAuthorizationObject> objects = new ArrayList<PEMAuthorizationObject>();
        for (Map.Entry<String, List<PEMAuthorizedOperation>> object : operations.entrySet()) {
            PEMAuthorizationObject authorizationObject = new PEMAuthorizationObject(domain, object.getKey(), object.getValue());
            authorizationObject.setPresentation(new PEMPresentationData(object.getKey(), object.getKey(), "", domain,
                    PEMPresentationData.AUTHORIZEDOBJECT));
            objects.add(authorizationObject);
        }
        return objects;
    }

    public void attachScope(PEMAuditProfileDTO auditProfile, String groupName, String roleName, Collection<PEMScope> scopes)
            throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException {
        Permissions data = Permissions.get();
        synchronized (data) {
            Set<String> attached = attached(data, groupName, roleName);
            for (PEMScope scope : scopes) {
                attached.add(Permissions.scopeKey(scope.getScopeType(), scope.getScope()));
            }
        }
    }

    public void detachScope(PEMAuditProfileDTO auditProfile, String groupName, String roleName, Collection<?> scopes)
            throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException {
        Permissions data = Permissions.get();
        synchronized (data) {
            Set<String> attached = attached(data, groupName, roleName);
            for (Object scope : scopes) {
                attached.remove(Permissions.scopeKey(((PEMScope) scope).getScopeType(), ((PEMScope) scope).getScope()));
            }
        }
    }

    /** The scopes attached to the group's role, by their ACL attributes: region, instance (network view) or NE access. */
    public Collection<PEMScopeAttributes> getAttachedScopesAttributes(String groupName, String roleName)
            throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException {
        Permissions data = Permissions.get();
        synchronized (data) {
            Collection<PEMScopeAttributes> attributes = new ArrayList<PEMScopeAttributes>();
            for (String entry : attached(data, groupName, roleName)) {
                int slash = entry.indexOf('/');
                String type = entry.substring(0, slash);
                String acl = REGION.equals(type) ? "ruiRegionAccess" : VIEW.equals(type) ? "ruiInstanceAccess" : "ruiNEAccess";
                attributes.add(new PEMScopeAttributes(entry.substring(slash + 1), acl, type));
            }
            return attributes;
        }
    }

    /** The scopes attached to the group's role (kept in the data). */
    private static Set<String> attached(Permissions data, String groupName, String roleName)
            throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException {
        role(data, roleName);
        if (!groupRoles(data, groupName).contains(roleName)) {
            throw new PEMObjectNotAttachedException("Role " + roleName + " is not a role of group " + groupName);
        }
        return data.scopes.computeIfAbsent(groupName + "/" + roleName, k -> new LinkedHashSet<String>());
    }

    private static Permissions.Role role(Permissions data, String roleName) throws PEMObjectDoesNotExistException {
        Permissions.Role role = data.roles.get(roleName);
        if (role == null) {
            throw new PEMObjectDoesNotExistException("Role " + roleName + " does not exist");
        }
        return role;
    }

    private static Set<String> groupRoles(Permissions data, String groupName) throws PEMObjectDoesNotExistException {
        if (!data.groups.containsKey(groupName)) {
            throw new PEMObjectDoesNotExistException("Group " + groupName + " does not exist");
        }
        return data.groupRoles.computeIfAbsent(groupName, k -> new LinkedHashSet<String>());
    }

    /**
     * The scopes of a type: maintenance regions, parent elements (objects with children), the objects
     * under a parent element (networkElement-parentElement) or network views.
     */
    public Collection<PEMScopeInstance> getScopes(String scopeType) {
        Collection<PEMScopeInstance> scopes = new ArrayList<PEMScopeInstance>();
        if (VIEW.equals(scopeType)) {
            Permissions data = Permissions.get();
            synchronized (data) {
                for (Map.Entry<String, String[]> view : data.views.entrySet()) {
                    scopes.add(new PEMScopeInstance(view.getKey(), view.getValue()[0]));
                }
            }
            return scopes;
        }
        Network network = Network.get();
        for (Network.ManagedObject object : network.objects()) {
            boolean parent = !network.children(object.dn).isEmpty();
            if (REGION.equals(scopeType) ? Permissions.get().regions.contains(object.dn)
                    : PARENT.equals(scopeType) ? parent : object.parent != null) {
                scopes.add(new PEMScopeInstance(Long.toString(Permissions.gid(object)), object.name));
            }
        }
        return scopes;
    }

    /** The objects under a maintenance region, the children of a parent element or the views of a network view folder. */
    public Collection<PEMScopeInstance> getChildScopes(PEMScope scope) {
        Collection<PEMScopeInstance> children = new ArrayList<PEMScopeInstance>();
        if (VIEW.equals(scope.getScopeType())) {
            Permissions data = Permissions.get();
            synchronized (data) {
                for (Map.Entry<String, String[]> view : data.views.entrySet()) {
                    if (view.getValue()[1].equals(scope.getScope())) {
                        children.add(new PEMScopeInstance(view.getKey(), view.getValue()[0]));
                    }
                }
            }
            return children;
        }
        Network.ManagedObject object = object(scope.getScope());
        if (object != null) {
            for (Network.ManagedObject child : Network.get().objects()) {
                if (PARENT.equals(scope.getScopeType()) ? object.dn.equals(child.parent) : child.dn.startsWith(object.dn + "/")) {
                    children.add(new PEMScopeInstance(Long.toString(Permissions.gid(child)),
                            PARENT.equals(scope.getScopeType()) ? object.name + "/" + child.name : child.name));
                }
            }
        }
        return children;
    }

    /**
     * A network view's folder (0 at the top), an object's parent element for parent element types, else
     * the maintenance region that the object is in; a scope of no value where there is none.
     */
    public PEMScope getParentScope(PEMScope scope) {
        if (VIEW.equals(scope.getScopeType())) {
            Permissions data = Permissions.get();
            synchronized (data) {
                String[] view = data.views.get(scope.getScope());
                return new PEMScope(view == null ? "0" : view[1], VIEW);
            }
        }
        Network.ManagedObject object = object(scope.getScope());
        if (scope.getScopeType().endsWith(PARENT)) {
            Network.ManagedObject parent = object == null || object.parent == null ? null : Network.get().object(object.parent);
            return new PEMScope(parent == null ? null : Long.toString(Permissions.gid(parent)), PARENT);
        }
        for (String region : Permissions.get().regions) {
            Network.ManagedObject regionObject = Network.get().object(region);
            if (object != null && regionObject != null && object.dn.startsWith(region + "/")) {
                return new PEMScope(Long.toString(Permissions.gid(regionObject)), REGION);
            }
        }
        return new PEMScope(null, REGION);
    }

    /** The scopes of each type with their parents' ids. */
    public Map<String, PEMScopeInstanceDetails> getScopeDetails(String scopeType) {
        Map<String, PEMScopeInstanceDetails> details = new LinkedHashMap<String, PEMScopeInstanceDetails>();
        for (PEMScopeInstance scope : getScopes(scopeType)) {
            details.put(scope.getIdentifier(), new PEMScopeInstanceDetails(scope.getIdentifier(), scope.getDisplayName(),
                    getParentScope(new PEMScope(scope.getIdentifier(), scopeType)).getScope()));
        }
        return details;
    }

    /** The objects of the global ids, by id; ids of no object are left out. */
    public Map<String, PEMScopeInstance> getScopeInstances(Collection<Long> scopeIds) {
        Map<String, PEMScopeInstance> instances = new LinkedHashMap<String, PEMScopeInstance>();
        for (Long id : scopeIds) {
            Network.ManagedObject object = Permissions.object(id);
            if (object != null) {
                instances.put(id.toString(), new PEMScopeInstance(id.toString(), object.name));
            }
        }
        return instances;
    }

    /** The object of a global id's text; null where it names none. */
    private static Network.ManagedObject object(String gid) {
        try {
            return gid == null ? null : Permissions.object(Long.parseLong(gid));
        } catch (NumberFormatException e) {
            return null;
        }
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

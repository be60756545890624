/*
 * Declares the remote business interface of an authorization-management session bean, through
 * which clients manage groups, roles, users, system permissions, scopes, presentation data and
 * neType credential profiles. Clients obtain an instance from
 * PEMAuthorizationManagementHome.create() and call it over RMI, so every method here declares
 * RemoteException next to its checked domain exceptions. Role, permission and scope changes take a
 * PEMAuditProfileDTO first, naming who acted and from where. Group creation and deletion, group
 * membership and credential association take none. Arguments and results cross the remote boundary
 * by value, so their types have to stay serializable.
 */
package com.nokia.oss.interfaces.pemmanagement;

import com.nokia.oss.interfaces.pem.PEMApplicationException;
import com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException;
import com.nokia.oss.interfaces.pem.PEMScope;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

public interface PEMAuthorizationManagement extends EJBObject {
   /**
    * Takes no audit profile, unlike createRole, even though both create a named object and both
    * declare PEMObjectAlreadyExistsException.
    */
   PEMGroup createGroup(String groupName) throws PEMObjectAlreadyExistsException, RemoteException;

   void deleteGroup(String groupName) throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException, RemoteException;

   Collection<PEMGroup> getAllGroups() throws RemoteException;

   /**
    * The custom-only listings getAllCustomGroups and getAllCustomRoles exist on this remote
    * interface but not on PEMAuthorizationManagementLocal, so local callers cannot reach them.
    */
   Collection<PEMGroup> getAllCustomGroups() throws RemoteException;

   Collection<PEMGroup> getGroupsForUser(String userName) throws PEMObjectDoesNotExistException, RemoteException;

   Collection<PEMGroup> getGroupsForRole(String roleName) throws PEMObjectDoesNotExistException, RemoteException;

   /**
    * The second overload is the same call plus a PEMScope. Both declare
    * PEMObjectAlreadyAttachedException alongside PEMObjectDoesNotExistException for the group and
    * role names passed in.
    */
   void addRolesToGroup(PEMAuditProfileDTO auditProfile, String groupName, Collection<String> roleNames) throws PEMObjectDoesNotExistException, PEMObjectAlreadyAttachedException, RemoteException;

   void addRolesToGroup(PEMAuditProfileDTO auditProfile, String groupName, Collection<String> roleNames, PEMScope scope) throws PEMObjectDoesNotExistException, PEMObjectAlreadyAttachedException, RemoteException;

   /**
    * Unlike addRolesToGroup, removal also declares PEMObjectIsReadOnlyException and
    * PEMObjectNotAttachedException.
    */
   void removeRolesFromGroup(PEMAuditProfileDTO auditProfile, String groupName, Collection<String> roleNames) throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException, PEMObjectNotAttachedException, RemoteException;

   PEMRole createRole(PEMAuditProfileDTO auditProfile, String roleName) throws PEMObjectAlreadyExistsException, RemoteException;

   PEMRole createRole(PEMAuditProfileDTO auditProfile, String roleName, String description, String category) throws PEMObjectAlreadyExistsException, RemoteException;

   void deleteRole(PEMAuditProfileDTO auditProfile, String roleName) throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException, RemoteException;

   Collection<PEMRole> getAllRoles() throws RemoteException;

   Collection<PEMRole> getAllCustomRoles() throws RemoteException;

   Collection<PEMRole> getRolesForGroup(String groupName) throws PEMObjectDoesNotExistException, RemoteException;

   /**
    * The three-argument form returns nothing. A caller that needs the new PEMRole must use the
    * five-argument form, which also sets description and category.
    */
   void duplicateRole(PEMAuditProfileDTO auditProfile, String sourceRoleName, String newRoleName) throws PEMObjectDoesNotExistException, PEMObjectAlreadyExistsException, RemoteException;

   PEMRole duplicateRole(PEMAuditProfileDTO auditProfile, String sourceRoleName, String newRoleName, String description, String category) throws PEMObjectDoesNotExistException, PEMObjectAlreadyExistsException, RemoteException;

   Collection<PEMSystemPermission> getPermissionsForRole(String roleName) throws PEMObjectDoesNotExistException, RemoteException;

   /**
    * The second overload adds a permissionDomain string and otherwise has the same signature and
    * exceptions.
    */
   Collection<PEMSystemPermission> getPermissionsForUser(String userName) throws PEMObjectDoesNotExistException, RemoteException;

   Collection<PEMSystemPermission> getPermissionsForUser(String userName, String permissionDomain) throws PEMObjectDoesNotExistException, RemoteException;

   void grantPermissionForRole(PEMAuditProfileDTO auditProfile, String roleName, Collection<PEMSystemPermission> permissions) throws PEMObjectDoesNotExistException, PEMObjectAlreadyExistsException, RemoteException;

   void revokePermissionFromRole(PEMAuditProfileDTO auditProfile, String roleName, Collection<PEMSystemPermission> permissions) throws PEMObjectDoesNotExistException, RemoteException;

   Collection<PEMUser> getAllUsers() throws RemoteException;

   Collection<PEMUser> getUsersForGroup(String groupName) throws PEMObjectDoesNotExistException, RemoteException;

   /**
    * Membership changes take plain user-name strings and no audit profile. Only the removal
    * declares PEMObjectIsReadOnlyException.
    */
   void addUsersToGroup(String groupName, Collection<String> userNames) throws PEMObjectDoesNotExistException, PEMObjectAlreadyAttachedException, RemoteException;

   void removeUsersFromGroup(String groupName, Collection<String> userNames) throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException, RemoteException;

   /**
    * attachScope accepts only PEMScope elements, while detachScope takes Collection<?>, so the
    * compiler checks no element type on the detach side.
    */
   void attachScope(PEMAuditProfileDTO auditProfile, String groupName, String roleName, Collection<PEMScope> scopes) throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException, PEMObjectIsReadOnlyException, RemoteException;

   void detachScope(PEMAuditProfileDTO auditProfile, String groupName, String roleName, Collection<?> scopes) throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException, PEMObjectIsReadOnlyException, RemoteException;

   /**
    * Both scope queries are addressed by a group and role pair and declare
    * PEMObjectNotAttachedException as well as PEMObjectDoesNotExistException.
    */
   Collection<PEMScope> getAttachedScopes(String groupName, String roleName) throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException, RemoteException;

   Collection<PEMScopeAttributes> getAttachedScopesAttributes(String groupName, String roleName) throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException, RemoteException;

   Collection<String> getAllPermissionDomains() throws RemoteException;

   Collection<PEMAuthorizationObject> getAllAuthorizationObjects(String permissionDomain) throws RemoteException, PEMObjectDoesNotExistException;

   /**
    * getChildScopes and getScopes return PEMScopeInstance objects while getParentScope returns a
    * PEMScope, so walking down and back up yields different types.
    */
   Collection<PEMScopeInstance> getChildScopes(PEMScope scope) throws RemoteException;

   PEMScope getParentScope(PEMScope scope) throws RemoteException;

   Collection<PEMScopeInstance> getScopes(String scopeType) throws RemoteException;

   /**
    * Bulk overloads of deleteRole and deleteGroup. As with the single-name forms, only the role
    * deletion takes an audit profile.
    */
   void deleteRole(PEMAuditProfileDTO auditProfile, Collection<String> roleNames) throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException, RemoteException;

   void deleteGroup(Collection<String> groupNames) throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException, RemoteException;

   /**
    * The four presentation-data methods declare PEMApplicationException here, while their local
    * counterparts declare no checked exception.
    */
   void savePresentationData(PEMPresentationData presentationData) throws RemoteException, PEMApplicationException;

   /**
    * Takes a PEMPresentationData argument and returns a PEMPresentationData result.
    */
   PEMPresentationData getPresentationData(PEMPresentationData presentationData) throws RemoteException, PEMApplicationException;

   void updatePresentationData(PEMPresentationData presentationData) throws RemoteException, PEMApplicationException;

   void removePresentationData(PEMPresentationData presentationData) throws RemoteException, PEMApplicationException;

   String getProfile(String neType, String userName, PEMScope scope) throws RemoteException, PEMObjectDoesNotExistException;

   /**
    * Association binds one group name, while revokeNECredentialsFromGroup takes a List of group
    * names for the same neType, profile and scope.
    */
   void associateNECredentialsToGroup(String groupName, String neType, String profile, PEMScope scope) throws RemoteException, PEMObjectDoesNotExistException, PEMObjectAlreadyAttachedException, PEMObjectNotAttachedException, PEMObjectIsReadOnlyException;

   void revokeNECredentialsFromGroup(List<String> groupNames, String neType, String profile, PEMScope scope) throws RemoteException, PEMObjectDoesNotExistException, PEMObjectAlreadyAttachedException, PEMObjectNotAttachedException, PEMObjectIsReadOnlyException;

   Collection<String> getAssociatedGroups(String neType, String profile, PEMScope scope) throws RemoteException, PEMObjectDoesNotExistException, PEMObjectAlreadyAttachedException, PEMObjectNotAttachedException, PEMObjectIsReadOnlyException;

   /**
    * Results are keyed by String although the requested ids are Long values.
    */
   Map<String, PEMScopeInstance> getScopeInstances(Collection<Long> scopeIds) throws RemoteException;

   Map<String, PEMScopeInstanceDetails> getScopeDetails(String scopeType) throws RemoteException;
}

/*
 * Declares the in-container view of the authorization-management session bean, used by code that
 * runs in the same EJB container instead of going over RMI. It mirrors PEMAuthorizationManagement
 * without RemoteException, and instances come from PEMAuthorizationManagementLocalHome.create().
 * Under EJB local semantics, arguments and results are passed by reference. A caller that changes
 * a collection or audit profile after the call therefore shares that object with the bean. The
 * method sets are not identical: getAllCustomGroups and getAllCustomRoles are absent here, and the
 * presentation-data methods declare no checked exception.
 */
package com.nokia.oss.interfaces.pemmanagement;

import com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException;
import com.nokia.oss.interfaces.pem.PEMScope;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBLocalObject;

public interface PEMAuthorizationManagementLocal extends EJBLocalObject {
   /**
    * When a method is added to either interface, whether the other needs it has to be decided
    * separately, since the two are kept in step only by hand.
    */
   PEMGroup createGroup(String groupName) throws PEMObjectAlreadyExistsException;

   void deleteGroup(String groupName) throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException;

   /**
    * No custom-only group listing exists here, unlike the remote interface.
    */
   Collection<PEMGroup> getAllGroups();

   Collection<PEMGroup> getGroupsForUser(String userName) throws PEMObjectDoesNotExistException;

   Collection<PEMGroup> getGroupsForRole(String roleName) throws PEMObjectDoesNotExistException;

   /**
    * The second overload adds a PEMScope. Both declare PEMObjectAlreadyAttachedException.
    */
   void addRolesToGroup(PEMAuditProfileDTO auditProfile, String groupName, Collection<String> roleNames) throws PEMObjectDoesNotExistException, PEMObjectAlreadyAttachedException;

   void addRolesToGroup(PEMAuditProfileDTO auditProfile, String groupName, Collection<String> roleNames, PEMScope scope) throws PEMObjectDoesNotExistException, PEMObjectAlreadyAttachedException;

   /**
    * Declares read-only and not-attached exceptions that addRolesToGroup does not.
    */
   void removeRolesFromGroup(PEMAuditProfileDTO auditProfile, String groupName, Collection<String> roleNames) throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException, PEMObjectNotAttachedException;

   /**
    * Unlike createGroup, role creation takes an audit profile. The four-argument overload also
    * sets description and category.
    */
   PEMRole createRole(PEMAuditProfileDTO auditProfile, String roleName) throws PEMObjectAlreadyExistsException;

   PEMRole createRole(PEMAuditProfileDTO auditProfile, String roleName, String description, String category) throws PEMObjectAlreadyExistsException;

   void deleteRole(PEMAuditProfileDTO auditProfile, String roleName) throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException;

   /**
    * No custom-only role listing exists here, unlike the remote interface.
    */
   Collection<PEMRole> getAllRoles();

   Collection<PEMRole> getRolesForGroup(String groupName) throws PEMObjectDoesNotExistException;

   /**
    * Returns nothing. The five-argument overload returns the new PEMRole.
    */
   void duplicateRole(PEMAuditProfileDTO auditProfile, String sourceRoleName, String newRoleName) throws PEMObjectDoesNotExistException, PEMObjectAlreadyExistsException;

   PEMRole duplicateRole(PEMAuditProfileDTO auditProfile, String sourceRoleName, String newRoleName, String description, String category) throws PEMObjectDoesNotExistException, PEMObjectAlreadyExistsException;

   Collection<PEMSystemPermission> getPermissionsForRole(String roleName) throws PEMObjectDoesNotExistException;

   /**
    * The second overload narrows the query with a permissionDomain string.
    */
   Collection<PEMSystemPermission> getPermissionsForUser(String userName) throws PEMObjectDoesNotExistException;

   Collection<PEMSystemPermission> getPermissionsForUser(String userName, String permissionDomain) throws PEMObjectDoesNotExistException;

   /**
    * Grant declares PEMObjectAlreadyExistsException, while revoke declares only
    * PEMObjectDoesNotExistException.
    */
   void grantPermissionForRole(PEMAuditProfileDTO auditProfile, String roleName, Collection<PEMSystemPermission> permissions) throws PEMObjectDoesNotExistException, PEMObjectAlreadyExistsException;

   void revokePermissionFromRole(PEMAuditProfileDTO auditProfile, String roleName, Collection<PEMSystemPermission> permissions) throws PEMObjectDoesNotExistException;

   Collection<PEMUser> getAllUsers();

   Collection<PEMUser> getUsersForGroup(String groupName) throws PEMObjectDoesNotExistException;

   /**
    * Group membership changes take no audit profile.
    */
   void addUsersToGroup(String groupName, Collection<String> userNames) throws PEMObjectDoesNotExistException, PEMObjectAlreadyAttachedException;

   void removeUsersFromGroup(String groupName, Collection<String> userNames) throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException;

   /**
    * attachScope is typed to PEMScope elements, while detachScope accepts Collection<?>.
    */
   void attachScope(PEMAuditProfileDTO auditProfile, String groupName, String roleName, Collection<PEMScope> scopes) throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException, PEMObjectIsReadOnlyException;

   void detachScope(PEMAuditProfileDTO auditProfile, String groupName, String roleName, Collection<?> scopes) throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException, PEMObjectIsReadOnlyException;

   /**
    * Both scope queries need an existing group and role pair and declare
    * PEMObjectNotAttachedException.
    */
   Collection<PEMScope> getAttachedScopes(String groupName, String roleName) throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException;

   Collection<PEMScopeAttributes> getAttachedScopesAttributes(String groupName, String roleName) throws PEMObjectDoesNotExistException, PEMObjectNotAttachedException;

   Collection<String> getAllPermissionDomains();

   Collection<PEMAuthorizationObject> getAllAuthorizationObjects(String permissionDomain) throws PEMObjectDoesNotExistException;

   /**
    * getScopes and getChildScopes return PEMScopeInstance collections, while getParentScope
    * returns a single PEMScope.
    */
   Collection<PEMScopeInstance> getScopes(String scopeType);

   PEMScope getParentScope(PEMScope scope);

   Collection<PEMScopeInstance> getChildScopes(PEMScope scope);

   /**
    * Bulk deletes. Only the role variant carries an audit profile.
    */
   void deleteRole(PEMAuditProfileDTO auditProfile, Collection<String> roleNames) throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException;

   void deleteGroup(Collection<String> groupNames) throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException;

   /**
    * These declare no checked exception, unlike their remote versions, so any failure reaches
    * local callers only as an unchecked exception.
    */
   void savePresentationData(PEMPresentationData presentationData);

   PEMPresentationData getPresentationData(PEMPresentationData presentationData);

   void updatePresentationData(PEMPresentationData presentationData);

   void removePresentationData(PEMPresentationData presentationData);

   /**
    * Looks up a profile string for an neType, user and scope, and declares
    * PEMObjectDoesNotExistException.
    */
   String getProfile(String neType, String userName, PEMScope scope) throws PEMObjectDoesNotExistException;

   void associateNECredentialsToGroup(String groupName, String neType, String profile, PEMScope scope) throws PEMObjectDoesNotExistException, PEMObjectAlreadyAttachedException, PEMObjectNotAttachedException, PEMObjectIsReadOnlyException;

   /**
    * Revocation accepts a List of group names, while association takes a single group.
    */
   void revokeNECredentialsFromGroup(List<String> groupNames, String neType, String profile, PEMScope scope) throws PEMObjectDoesNotExistException, PEMObjectAlreadyAttachedException, PEMObjectNotAttachedException, PEMObjectIsReadOnlyException;

   Collection<String> getAssociatedGroups(String neType, String profile, PEMScope scope) throws PEMObjectDoesNotExistException, PEMObjectAlreadyAttachedException, PEMObjectNotAttachedException, PEMObjectIsReadOnlyException;

   /**
    * Keyed by String even though the ids passed in are Long values.
    */
   Map<String, PEMScopeInstance> getScopeInstances(Collection<Long> scopeIds);

   Map<String, PEMScopeInstanceDetails> getScopeDetails(String scopeType);
}

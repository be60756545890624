/*
 * Answers authorization questions for the desktop user named by the netbeans.appuser system
 * property. It matches an action's object and operation names against permissions fetched through
 * PEMAccess. Three lazily filled caches limit remote calls: the global permission list, scope
 * permissions keyed by "scope/scopeType", and the user's groups. No cache is ever cleared, so
 * later server-side changes are not picked up by this instance. Scoped checks grant everything to
 * power-group members first, and remote failures surface as RuntimeException.
 */
package com.nokia.oss.descor.coraut.authorizer;

import com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException;
import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.interfaces.pem.PEMScope;
import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.logging.Logger;

public class DefaultAuthorizer implements Authorizer, com.nokia.oss.interfaces.uimodule.authorization.Authorizer{

    /**
     * Null until first use; after the first fetch it is never null again, because a null reply is
     * replaced by an empty list.
     */
    private Collection<PEMPermission> permissions = null;
    /**
     * Keyed by getCacheKey: scope "net1" with type "region" gives "net1/region". A failed fetch
     * caches an empty list, so later checks of that scope deny without another remote call.
     */
    private HashMap<String, Collection<PEMPermission>> scopePermissionCache = new HashMap<String, Collection<PEMPermission>>();

    private final Logger logger = Logger.getLogger(this.getClass().getName());
    private final PEMAccess pemAccess;
    /**
     * Keyed by the desktop user name and filled by getGroupsFromPEM on the first admin check.
     */
    private HashMap<String, Collection<PEMGroup>> groupCache = new HashMap<String, Collection<PEMGroup>>();

    public DefaultAuthorizer() {
        this(new PEMAccess());
    }

    public DefaultAuthorizer(PEMAccess pemAccess) {
        super();
        this.pemAccess = pemAccess;
    }

    /**
     * Ignores scopes and admin status and decides only from the global permission list, so a
     * power-group member without a matching permission is denied here.
     */
    public boolean authorize(AuthorizableAction authAction) {

        logger.finest("Authenticating " + authAction.getClass().getName());

        return isActionAllowedInPermissions(authAction, getUserPermissions());
    }

    /**
     * Admins pass before the scope type is inspected. An empty scope type denies without any
     * remote call, and a null scopeType makes equals throw NullPointerException.
     */
    public boolean authorize(AuthorizableAction actionToAuthorize, String scope, String scopeType) {

        if (isAdmin())
            return true;
        if (scopeType.equals(""))
            return false;
        return checkPermissionsFromScope(actionToAuthorize, scope, scopeType);
    }

    /**
     * A scope counts as existing only if the user holds at least one permission in it, so a scope
     * where this user has nothing reports false; lookups share the scope cache with authorize.
     */
    public boolean scopeExists(String scopeName, String scopeType) {
        return !getPermissionsInScope(scopeName, scopeType).isEmpty();
    }

    /**
     * Wraps the action's object/operation pair as a one-element permission list and asks PEM for
     * the user's scopes that carry it. Checked PEM exceptions are rethrown unchecked, and nothing
     * here is cached.
     */
    public Collection<PEMScope> getScopes(AuthorizableAction authorizableAction) {
        
        try {
            final Collection<PEMPermission> pemPermissions = new ArrayList<PEMPermission>(1);
            pemPermissions.add(new PEMPermission(authorizableAction.getObjectName(), authorizableAction.getOperationName()));

            logger.fine("Retrieving user scope. Start time.");
            final Collection<PEMScope> pemScope = pemAccess.getUserScope(getDesktopUserName(), pemPermissions);
            logger.fine("Retrieving user scope. End time.");
            
            return pemScope;
        }catch (PEMObjectDoesNotExistException e) {
            throw new RuntimeException(e);
        }catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
    
    private boolean isActionAllowedInPermissions(AuthorizableAction authAction,
            Collection<PEMPermission> permissions) {
        for (PEMPermission permission : permissions) {
            if (objectNameAndOperationMatches(authAction, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both names must match exactly and case-sensitively; a null object or operation name in the
     * permission throws NullPointerException.
     */
    private boolean objectNameAndOperationMatches(AuthorizableAction authAction, PEMPermission permission) {
        return permission.getObjectName().equals(authAction.getObjectName())
                && permission.getOperationName().equals(authAction.getOperationName());
    }

    private boolean checkPermissionsFromScope(AuthorizableAction actionToAuthorize, String scope, String scopeType) {
        return isActionAllowedInPermissions(actionToAuthorize, getPermissionsInScope(scope, scopeType));
    }

    protected boolean isAdmin() {
        return isUserBelongingToPowerGroup();
    }

    /**
     * Membership in any single power group is enough. Groups are cached per user after the first
     * fetch, and any failure, including a remote one, is rethrown as RuntimeException.
     */
    private boolean isUserBelongingToPowerGroup() {
        try {
            Collection<PEMGroup> groups = null;

            if (groupCache.containsKey(getDesktopUserName()))
                groups = groupCache.get(getDesktopUserName());
            else
                groups = getGroupsFromPEM(getDesktopUserName());

            for (PEMGroup group : groups)
                if (group.isPowerGroup())
                    return true;
            return false;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Synchronized so only one thread at a time can test and fill the global permission cache.
     */
    protected synchronized Collection<PEMPermission> getUserPermissions() {
        if (permissionsNotInCache())
            retrievePermissionsFromPEM();
        return permissions;
    }

    private void retrievePermissionsFromPEM() {

        try {
            permissions = pemAccess.getUsersPermissions(getDesktopUserName());
        } catch (Exception e) {//unchecked exception
            throw new RuntimeException(e);
        }
        // PEM returning null means the user has no permissions; storing an empty list marks the
        // cache as filled so the next call does not ask again.
        if (permissionsNotInCache()) {
            logger.info("Permissions were null, after PEM call, considering that user has no permissions.");
            permissions = new ArrayList<PEMPermission>();
        }
    }

    private boolean permissionsNotInCache() {
        return permissions == null;
    }

    /**
     * Returns null when the property is unset, and that null is then passed to PEM and used inside
     * cache keys.
     */
    protected String getDesktopUserName() {
        return System.getProperty("netbeans.appuser");
    }

    private Collection<PEMPermission> getPermissionsInScope(String scope, String scopeType) {
        if (existsInCache(getCacheKey(scope, scopeType)))
            return getPermissionsFromCache(getCacheKey(scope, scopeType));
        return getPermissionsFromPEM(scope, scopeType);
    }

    private Collection<PEMPermission> getPermissionsFromPEM(String scope, String scopeType) {
        PEMScope scopeObject = new PEMScope(scope, scopeType);

        try {
            Collection<PEMPermission> permission_collection = pemAccess.getUsersPermissions(getDesktopUserName(),
                    scopeObject);
            if (permission_collection == null)
                permission_collection = new ArrayList<PEMPermission>();

            scopePermissionCache.put(getCacheKey(scope, scopeType), permission_collection);
            return permission_collection;
        } catch (Exception e) {
            // The empty entry is cached before throwing, so this call fails but later checks of
            // the same scope deny quietly.
            scopePermissionCache.put(getCacheKey(scope, scopeType), new ArrayList<PEMPermission>());
            throw new RuntimeException(
                    "Failure in getting permissions in this scope. Considering that user has no permissions", e);
        }

    }

    private Collection<PEMPermission> getPermissionsFromCache(String key) {
        return scopePermissionCache.get(key);
    }

    private boolean existsInCache(String key) {
        return scopePermissionCache.containsKey(key);
    }

    private String getCacheKey(String scope, String scopeType) {
        return scope + "/" + scopeType;
    }

    @SuppressWarnings("unused")
    private void removeDuplicates(Collection collection) {
        HashSet hs = new HashSet(collection);
        collection.clear();
        collection.addAll(hs);
    }                                 
    
    private Collection<PEMGroup> getGroupsFromPEM(String user) {

        try {
            
            final Collection<PEMGroup> pemGroups = pemAccess.getGroupsForUser(user);
            // The result is cached under getDesktopUserName(), which is the same value
            // isUserBelongingToPowerGroup passes in as user.
            groupCache.put(getDesktopUserName(), pemGroups);
            
            return pemGroups;
        
        } catch (Exception e) {
            throw new RuntimeException("Failure in getting groups for desktop user", e);
        }
    }

    @Override
    public boolean isAdminUser() {
        return isAdmin();
    }
}

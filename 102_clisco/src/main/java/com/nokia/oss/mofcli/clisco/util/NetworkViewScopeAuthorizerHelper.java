package com.nokia.oss.mofcli.clisco.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.clisco.auth.NetworkViewPermission;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class for helping NetworkViewScope Authorizations
 *
 */
public class NetworkViewScopeAuthorizerHelper {

    private static final String SCOPE_TYPE_GLOBAL = "GLOBAL";
    private static final String VIEW_PRIMARY_KEY="primaryKey";
    
    private static final Logger LOGGER = Logger.getLogger(NetworkViewScopeAuthorizerHelper.class.getName());
    
    /**
     * Checks whether the auth action is authorized for the given network view entity.
     * @param authAction
     * @param entity
     * @return
     */
    public boolean isOperationAuthorized(final AuthorizableAction authAction,final DomainEntity entity){
       // The entity must be non-null and carry a primaryKey attribute.
       boolean isAuthorized = checkPermissions(authAction,entity);
       LOGGER.log(Level.FINEST," Operation authorized for View Id : {0}  is {1} ", new Object[]{entity.getAttributeValue(VIEW_PRIMARY_KEY), isAuthorized});
       return isAuthorized;
    }
    
    public String getNetworkViewId(final DomainEntity entity){
        // The primaryKey's string form is the cache key. A missing key throws
        // NullPointerException.
        return entity.getAttributeValue(VIEW_PRIMARY_KEY).toString();
    }
    
    public boolean isPermissionExists(final List<PEMPermission> permissions){
        return !isPermissionEmpty(permissions);
    }
    
    private boolean isPermissionEmpty(final List<PEMPermission> permissions){
        return permissions == null ||  permissions.isEmpty() ;
    }

    /**
     * Admin users pass without consulting the cache. Everyone else is checked against the
     * permissions cached under the id "GLOBAL".
     */
    public boolean hasGlobalScope(final AuthorizableAction authAction,final Authorizer authorizer){
        boolean hasScope =false;
        if(authorizer!=null && authorizer.isAdminUser()){
            hasScope = true;
        }else{
            // With a null entity, an empty GLOBAL list sends the parent walk a null entity, which
            // yields false.
            hasScope = isOperationAllowed(authAction,
                    NetworkViewPermission.getInstance().getPermission(SCOPE_TYPE_GLOBAL),
                    null);
        }
        return hasScope;
    }
    
    /**
     * Compares the permission with operation to be performed to decide whether the authaction is authorized or not.
     * The permission type contains view permission and read permission then read permission needs to be changed as
     * view permission instead of read permission.
     * @param authAction
     * @param permissions
     * @param entity
     * @return
     */
    private boolean isOperationAllowed(final AuthorizableAction authAction,final List<PEMPermission> permissions, final DomainEntity entity) {
        boolean isOperationAllowed = false;
        // Parents decide only when the view has no permissions of its own. A non-empty list
        // without a match denies without consulting parents.
        if(isPermissionExists(permissions)){
            for(final PEMPermission permission: permissions ){
               LOGGER.log(Level.FINEST,"Compare for Authorization Action {0} with the permisssion {1} ", new Object[]{authAction.getOperationName(),permission});
                if(compareObjectNameAndOperationName(authAction,permission)){
                    isOperationAllowed = true;
                    break;
                }
            }
        } else{
            isOperationAllowed = checkParentPermission(authAction,entity);
        }
        return isOperationAllowed;
    }
    
    /**
     * Compares object name and operation name between authAction and permission object
     * @param authAction
     * @param permission
     * @return
     */
    private boolean compareObjectNameAndOperationName(final AuthorizableAction authAction,final PEMPermission permission){
    	// Side effect before comparing: a "read" action becomes "view" once a "view" permission on
    	// the same object is seen. The change persists for later entries and for the caller.
    	final boolean sameObject = permission.getObjectName().equals(authAction.getObjectName());
    	if(sameObject){
    	    updateViewPermission(authAction, permission);
    	}
        // Object and operation names must both match exactly, case-sensitively.
        return sameObject
        && permission.getOperationName().equals(authAction.getOperationName());
    }
    
    void updateViewPermission(final AuthorizableAction authAction, final PEMPermission permission){
    	  if(containsViewPerm(permission) && containsReadPerm(authAction)){
              authAction.setOperationName("view"); 
          }
    	  // Logs on every call, whether or not the operation was changed.
    	  LOGGER.log(Level.FINEST,"Updated Authorization Action {0} to  'view' permission to visualize in the explorer {0} ", authAction.getOperationName());
    }
    
    private boolean containsReadPerm(final AuthorizableAction authAction){
        return authAction.getOperationName().equals("read");
    }
    
    private boolean containsViewPerm(final PEMPermission permission){
        return permission.getOperationName().equals("view");
    }
    
    /**
     * Checks all the permissons including parent for the view and the auth action passed
     * @param authAction
     * @param entity
     * @return
     */
    private boolean checkPermissions(final AuthorizableAction authAction,final DomainEntity entity ){
        boolean hasPerm = false;
        final String networkViewId = getNetworkViewId(entity);
        LOGGER.log(Level.FINEST," Retrive permission for view Id {0} ",entity.getAttributeValue(VIEW_PRIMARY_KEY));
        hasPerm = isOperationAllowed(authAction,NetworkViewPermission.getInstance().getPermission(networkViewId),entity);        
        return hasPerm;
    }
    
    /**
     * Navigate through the parent node and checks if there is an permission for performing the auth action.
     * @param authAction
     * @param entity
     * @return
     */
    private boolean checkParentPermission(final AuthorizableAction authAction, final DomainEntity entity){
        // A new handler is built per call and bound to this helper, so its lookups share the same
        // view-id rules.
        final  NetworkViewParentPermissionHandler parentPermHandler = new NetworkViewParentPermissionHandler(this);
        return parentPermHandler.isParentHasPermission(authAction, entity);
        
    }
}

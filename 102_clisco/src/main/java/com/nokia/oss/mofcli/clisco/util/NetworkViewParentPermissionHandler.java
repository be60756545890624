/*
 * Decides whether an action on a domain entity is allowed by permissions inherited from its
 * ancestors, following the chain of parentFolder attributes. Each ancestor's permissions come from
 * the shared NetworkViewPermission cache, keyed by the id the helper derives from the entity's
 * primaryKey. A non-view entity climbs one ancestor at a time until one grants the operation. A
 * network view uses the permissions of its nearest ancestor that has any.
 */
package com.nokia.oss.mofcli.clisco.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.clisco.auth.NetworkViewPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class for handling permission for parent folders of network view 
 *
 */
public class NetworkViewParentPermissionHandler {
	private final String VIEW_PARENT_FOLDER = "parentFolder";
	private final NetworkViewScopeAuthorizerHelper networkViewScopeAuthorizerHelper;
	
	
	private static final String VIEW_IMPLEMENTATION_TYPE_ATTRIBUTE = "implementationType";
	private static final String VIEW_IMPLEMENTATION_VALUE ="viewvalue";
	private static final Logger LOGGER = Logger.getLogger(NetworkViewParentPermissionHandler.class.getName());
	
	public NetworkViewParentPermissionHandler(final NetworkViewScopeAuthorizerHelper networkViewScopeAuthorizerHelperVal){
		networkViewScopeAuthorizerHelper=networkViewScopeAuthorizerHelperVal;
	}
	
	
	 public boolean isParentHasPermission(final AuthorizableAction authAction,final DomainEntity entity){
		 boolean parentHasPermission = checkParentPermission(entity,authAction);
        return   (parentHasPermission);
	 }
	 
	
	
	 /**
	     * Checks if the parent has the permission for performing the auth action.
	     * This is a recursive method which capable of navigating through all the parent tree until it found view.
	     * @param entity
	     * @param authAction
	     * @return
	     */
	    private boolean checkParentPermission(final DomainEntity entity, final AuthorizableAction authAction ) {
	        // Example for entity E in folder F in folder R: F's permissions are checked first; if
	        // they lack the operation, the method recurses on F, which checks R. The result is
	        // false once a node has no parent.
	        boolean parentHasPermission = false;
	        final DomainEntity parentNode = getParentNode(entity);
	        // A network view ends the recursion here; its answer depends only on the nearest
	        // ancestor that holds permissions.
	        if(isNetworkView(entity)){
	            final List<PEMPermission> inheritedViewPermission = getInheritedViewPermission(parentNode);
	            // If those inherited permissions include "view", the result is false and no
	            // operation names are compared.
	            if(hasViewPermission(inheritedViewPermission)){
	            	parentHasPermission = false;
	            }
	            else{
	            	parentHasPermission =  compareOperationName(inheritedViewPermission, authAction);;
	            }
	        }else{
	            if(parentNode!=null){
	                LOGGER.log(Level.FINEST," Fetch permission for {0} ",parentNode.getAttributeValue(VIEW_PARENT_FOLDER));
	                final String parentViewId = networkViewScopeAuthorizerHelper.getNetworkViewId(parentNode);
	                if(hasPermissions(parentViewId,authAction )){
	                    parentHasPermission = true;
	                } else if (checkParentPermission(parentNode,authAction)) {
	                    parentHasPermission = true;
	                } 
	            }         
	        }
	        return  parentHasPermission;
	    }
	    /**
	     * True if permission to view the network view exists
	     * @param permissions
	     * @return
	     */
	    boolean hasViewPermission(final List<PEMPermission> permissions) {
	       boolean hasViewPermission = false;
	       // A null list would throw here; the caller passes the result of
	       // getInheritedViewPermission, which is never null.
	       for(final PEMPermission pemPermission : permissions){
	            if(pemPermission.getOperationName().equals("view")){
	                hasViewPermission = true;
	                break;
	            }
	       }          
	       return  hasViewPermission;
	    }
	    /**
	     * Get the inherited view permission from parent view
	     * @param parentNode
	     * @return
	     */
	    List<PEMPermission> getInheritedViewPermission(final DomainEntity parentNode) {
	        List<PEMPermission> permissions = new ArrayList<PEMPermission>();
	        if(parentNode != null){
	        	final String parentViewId = networkViewScopeAuthorizerHelper.getNetworkViewId(parentNode);
	            // Takes this ancestor's own permissions, and moves one level higher when they are
	            // null or empty. Reaching a node with no parent returns the empty list created
	            // above.
	            permissions = getNetworkViewPermissionInstance().getPermission(parentViewId);
	            if(!networkViewScopeAuthorizerHelper.isPermissionExists(permissions)){
	              permissions =  getInheritedViewPermission(getParentNode(parentNode));
	            }
	         }
	        
	        return permissions;
	      
	    }
	    NetworkViewPermission getNetworkViewPermissionInstance(){
	    	return NetworkViewPermission.getInstance();
	    }
	    private boolean isNetworkView(final DomainEntity entity) {
	        boolean isView = false; 
	        if(entity != null){
	            final String implementationType = (String) entity.getAttributeValue(VIEW_IMPLEMENTATION_TYPE_ATTRIBUTE);
	            // The implementationType attribute must be a non-null String. The test is a
	            // case-insensitive substring match, so any value containing "viewvalue" counts.
	            isView = implementationType.toLowerCase().contains(VIEW_IMPLEMENTATION_VALUE);
	        }
	        return isView;
	    }
	    private boolean  hasPermissions(final String networkViewId,final AuthorizableAction authAction ) {        
	        final List<PEMPermission> permissions =getNetworkViewPermissionInstance().getPermission(networkViewId);
	        LOGGER.log(Level.FINEST," Permission  for viewId {0} are {1} ", new Object[]{networkViewId,permissions});
	        return compareOperationName(permissions,authAction );
	    }
	    
	    private boolean compareOperationName(final List<PEMPermission> permissions, final AuthorizableAction authAction){
	        boolean permissionExists = false;
	        if(networkViewScopeAuthorizerHelper.isPermissionExists(permissions)){
	            for(final PEMPermission pemPermission: permissions ){
	            	// Runs before each comparison, so a "view" entry turns a "read" action into
	            	// "view" on the caller's action object, and that same entry then matches. Only
	            	// operation names are compared, not object names; null or empty permissions
	            	// give false.
	            	networkViewScopeAuthorizerHelper.updateViewPermission( authAction,pemPermission);
	                if(pemPermission.getOperationName().equals(authAction.getOperationName())){
	                    permissionExists = true;
	                    break;
	                }
	            }
	        }
	        return permissionExists;
	    }
	        
	    
	    private DomainEntity getParentNode(final DomainEntity node) {
	        DomainEntity parentNode=null;
	        if(node != null){
	            // The attribute is expected to hold a DomainEntity; a null node or a missing
	            // attribute yields null, which ends the climbs above.
	            parentNode =(DomainEntity) node.getAttributeValue(VIEW_PARENT_FOLDER);

	        }               
	        return parentNode;
	    }
}

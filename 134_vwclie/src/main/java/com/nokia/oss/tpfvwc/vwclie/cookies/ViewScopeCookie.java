/*
 * Answers read, create, modify and delete permission questions for TPFVWC_View entities held in
 * registry nodes. Each check wraps the operation name in an authorizable action for the
 * NetworkView object. The user's global scope for that operation is looked up once through the
 * default Authorizer and cached per cookie instance; only when it is absent is the specific entity
 * checked. Nodes that are not registry nodes, or hold another entity type, are rejected with an
 * exception, while launch checks are always granted.
 */
package com.nokia.oss.tpfvwc.vwclie.cookies;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.clisco.util.NetworkViewScopeAuthorizerHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.nodes.Node;
import org.openide.util.Lookup;

/**
 * This is the implementation of the ScopeCookie for the TPF View Client UI node.
 * This implementation handles the global scope checks.
 * 
 *
 */
public class ViewScopeCookie implements ScopeCookie, Node.Cookie {

    private static final String READ = "read";
    private static final String CREATE = "create";
    private static final String DELETE = "delete";
    private static final String MODIFY = "modify";
    private Logger LOGGER = Logger.getLogger(ViewScopeCookie.class.getName());
    /**
     * Maps an operation name to its cached global-scope result. An entry, once stored, is never
     * refreshed for the lifetime of this cookie, so later changes to the user's rights are not
     * seen.
     */
    private final Map<String, Boolean> globalScopeByOperation = new HashMap<String, Boolean>();

    /**
     * Action whose object name is fixed to NetworkView and whose operation name is set per check.
     * It is an inner, non-static class, so each instance belongs to a cookie.
     */
    public class MyAuthorizableViewAction implements AuthorizableAction {
        private static final String NETWORK_VIEW = "NetworkView";

        /** operation name */
        private String myOperationName;

        public String getObjectName() {
            return NETWORK_VIEW;
        }

        public String getOperationName() {
            return myOperationName;
        }

        public void setObjectName(String objectName) {
            throw new UnsupportedOperationException();
        }

        /**
         * Unlike the object name, the operation name is mutable, so one action type can carry any
         * of the four operations.
         */
        public void setOperationName(String opName) {
            this.myOperationName = opName;
        }
    }

    // isEditAllowed, isReadAllowed, isCreateAllowed and isDeleteAllowed are convenient calls
    // that delegate to isOperationAllowed.
    @Override
    public boolean isEditAllowed(Node node) {
        return isOperationAllowed(node, MODIFY);
    }

    @Override
    public boolean isDeleteAllowed(Node node) {
        return isOperationAllowed(node, DELETE);
    }

    @Override
    public boolean isCreateAllowed(Node node) {
        return isOperationAllowed(node, CREATE);
    }

    public boolean isReadAllowed(Node node) {
        return isOperationAllowed(node, READ);
    }

    /**
     * Throws IllegalArgumentException for a null or non-view entity before any authorization work
     * is done, so callers must pass only view nodes.
     */
    protected boolean isOperationAllowed(Node node, String operationName) {

        DomainEntity domainEntity = getDomainEntity(node);

        if (domainEntity == null
                || !("TPFVWC_View".equals(domainEntity.getTypeId()))) {
            LOGGER.log(Level.SEVERE, " Either the domain entity is null or it is not a TPFVWC_View object. ");
            throw new IllegalArgumentException("Not a TPFVWC_View object");

        }

        boolean isAuthorized = false;

        MyAuthorizableViewAction action = new MyAuthorizableViewAction();
        action.setOperationName(operationName);

        NetworkViewScopeAuthorizerHelper viewScopeHelper = new NetworkViewScopeAuthorizerHelper();

        // the global scope is checked once per operation and then cached
        Boolean globalScope = globalScopeByOperation.get(operationName);
        // The first call for an operation, for example delete, runs checkGlobalScope and stores
        // the answer. Later delete checks reuse it even for other entities.
        if (null == globalScope) {
            globalScope = checkGlobalScope(action);
            globalScopeByOperation.put(operationName, globalScope);
        }


        // Global scope grants the operation on every view; otherwise the helper decides for this
        // particular entity.
        isAuthorized = globalScope ? true : viewScopeHelper.isOperationAuthorized(action, domainEntity);
        return isAuthorized;

    }

    /**
     * check for global scope
     * @param action
     * @return
     */
    public boolean checkGlobalScope(MyAuthorizableViewAction action) {

        // Resolves the Authorizer from the default lookup on each uncached call and asks the
        // helper whether the user has global scope for the action's operation.
        boolean globalScope = false;
        Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
        NetworkViewScopeAuthorizerHelper viewScopeHelper = new NetworkViewScopeAuthorizerHelper();
        globalScope = viewScopeHelper.hasGlobalScope(action, authorizer);
        return globalScope;
    }

    // Returns the DomainEntity of the passed node, or null if it is not a ServiceRegistryNode.
    protected DomainEntity getDomainEntity(Node node) {
        DomainEntity domainEntity = null;
        if (node instanceof ServiceRegistryNode) {
            domainEntity = ((ServiceRegistryNode) node).getDomainEntity();
        }
        return domainEntity;
    }

	/**
	 * Launch requests are granted for any node, operation and object, without the type check
	 * applied to the other operations.
	 */
	public boolean isLaunchAllowed(Node node, String authOperation, String authObject) {
		return true;
	}
}

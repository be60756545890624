/*
 * Decides whether a network view entity may be edited by asking the ScopeCookie of a registry node
 * built around it, and allows every individual property. It names itself to the authorization
 * layer as the modify operation on NetworkView.
 */
package com.nokia.oss.tpfvwc.vwclie.cookies;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.cookies.EditCookie;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.clisco.util.NetworkViewScopeAuthorizerHelper;

import org.openide.nodes.Node;
import org.openide.util.Lookup;

public class ViewEditCookie implements EditCookie, Node.Cookie, AuthorizableAction {

    public ViewEditCookie() {

    }

    /**
     * A new node is created on each call, and the result is false when that node carries no
     * ScopeCookie.
     */
    public boolean isEditAllowed(DomainEntity domainEntity) {
    	ServiceRegistryNode serviceRegistryNode = getServiceRegistryNode(domainEntity);
    	return isScopePresent(serviceRegistryNode);
	}

	/**
	 * Protected so a subclass can substitute the node that is checked.
	 */
	protected ServiceRegistryNode getServiceRegistryNode( DomainEntity domainEntity) {
		return new ServiceRegistryNode(domainEntity);
	}

	/**
     * checks if the scope is present or not and returns boolean value
     */
    private boolean isScopePresent(Node serviceRegistryNode){
    	boolean isScopePresent = false;
    	if(null != serviceRegistryNode){
    		ScopeCookie scopeCookie = serviceRegistryNode.getCookie(ScopeCookie.class);
   		    // Any cookie found decides alone; a missing cookie means no edit rights.
   		    isScopePresent = (null != scopeCookie)? scopeCookie.isEditAllowed(serviceRegistryNode):false;
    	}
    	return isScopePresent;
    }

    /**
     * Always true: no property-level restriction is applied, so access is decided entirely by
     * isEditAllowed.
     */
    public boolean isSpecificPropertyEnabled(DomainEntity entity, String nameOfProperty) {
        return true;
    }

    public String getObjectName() {
        return "NetworkView";
    }

    public String getOperationName() {
        return "modify";
    }

     /**
      * Both names are fixed, and both setters throw without a message.
      */
     public void setObjectName(String name) {
        throw new UnsupportedOperationException();
    }

    public void setOperationName(String name) {
        throw new UnsupportedOperationException();
    }

    /**
     * Checks global scope for modify on NetworkView through the helper and the Authorizer from the
     * default lookup.
     */
    boolean authorizeAction() {
        //get Authorizer objects from Lookup
        Authorizer authorizer=Lookup.getDefault().lookup(Authorizer.class);
         //uses the AuthorizerHelper to check the scope of the right object
        return new NetworkViewScopeAuthorizerHelper().hasGlobalScope(this,authorizer);
    }
}

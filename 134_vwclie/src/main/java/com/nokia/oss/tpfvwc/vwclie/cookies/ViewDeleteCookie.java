/*
 * Decides whether a network view entity may be deleted by wrapping it in a registry node and
 * asking that node's scope cookie. It describes itself to the authorization layer as the delete
 * operation on the NetworkView object.
 */
package com.nokia.oss.tpfvwc.vwclie.cookies;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.cookies.DeleteCookie;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.clisco.util.NetworkViewScopeAuthorizerHelper;

import org.openide.nodes.Node;
import org.openide.util.Lookup;

public class ViewDeleteCookie implements DeleteCookie, Node.Cookie,
		AuthorizableAction {

	public String getObjectName() {
		return "NetworkView";
	}

	public String getOperationName() {
		return "delete";
	}

	/**
	 * Builds a fresh node for the entity on each call, so the answer comes from whatever
	 * ScopeCookie that node exposes at that moment.
	 */
	public boolean isDeleteAllowed(DomainEntity domainEntity) {
		ServiceRegistryNode serviceRegistryNode = getServiceRegistryNode(domainEntity);
		return isScopePresent(serviceRegistryNode);
	}

	/**
	 * Protected so that a subclass can supply a different node for the entity.
	 */
	protected ServiceRegistryNode getServiceRegistryNode(
			DomainEntity domainEntity) {
		return new ServiceRegistryNode(domainEntity);
	}

	/**
	 * The object and operation names are fixed, so setting either always throws.
	 */
	public void setObjectName(String name) {
		throw new UnsupportedOperationException("name=" + name);
	}

	public void setOperationName(String name) {
		throw new UnsupportedOperationException("name=" + name);
	}

	/**
	 * checks if the scope is present or not and returns boolean value
	 */
	private boolean isScopePresent(Node serviceRegistryNode) {
		// A null node, or a node without a ScopeCookie, gives false, so deletion is denied unless
		// a scope cookie explicitly allows it.
		boolean isScopePresent = false;
		if (null != serviceRegistryNode) {
			ScopeCookie scopeCookie = serviceRegistryNode.getCookie(ScopeCookie.class);
			isScopePresent = (null != scopeCookie) ? scopeCookie.isDeleteAllowed(serviceRegistryNode) : false;
		}
		return isScopePresent;
	}

	/**
	 * Asks the helper whether the user has global scope for delete on NetworkView, using the
	 * Authorizer found in the default lookup.
	 */
	boolean authorizeAction() {
		// get Authorizer objects from Lookup
		Authorizer authorizer = Lookup.getDefault().lookup(
				Authorizer.class);
		// uses the AuthorizerHelper to check the scope of the right object
		return new NetworkViewScopeAuthorizerHelper().hasGlobalScope(this,
				authorizer);
	}
}

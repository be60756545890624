package com.nokia.oss.tpfvwc.vwclie.cookies;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.cookies.RenameCookie;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.clisco.util.NetworkViewScopeAuthorizerHelper;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class ViewRenameCookie implements RenameCookie, Node.Cookie,
		AuthorizableAction {
	public static final String PARENT_FOLDER = "parentFolder";

	/**
	 * Rename permission reuses the ScopeCookie edit check, so it follows the "modify" rights
	 * rather than a separate rename right.
	 */
	public boolean isRenameAllowed(DomainEntity domainEntity) {
		ServiceRegistryNode serviceRegistryNode = createServiceRegistryNode(domainEntity);
		return isScopePresent(serviceRegistryNode);
	}

	ServiceRegistryNode createServiceRegistryNode(DomainEntity domainEntity) {
		return new ServiceRegistryNode(domainEntity);
	}

	Authorizer getAuthorizer() {
		return Lookup.getDefault().lookup(Authorizer.class);
	}

	/**
	 * checks if the scope is present or not and returns boolean value
	 */
	boolean isScopePresent(Node serviceRegistryNode) {
		ScopeCookie scopeCookie = serviceRegistryNode
				.getCookie(ScopeCookie.class);
		return (null != scopeCookie) ? scopeCookie
				.isEditAllowed(serviceRegistryNode) : false;
	}

	public void rename(DomainEntity domainEntity, String newFullName)
			throws AgentException {

		// Trimming happens before validation, so an all-blank name such as "   " becomes empty and
		// is rejected.
		if (newFullName != null) {
			newFullName = newFullName.trim();
		}
		try {
			renameDomainEntity(domainEntity, newFullName);
		} catch (EntityDeletedException ede) {
			notifyMessage(ede);
		}
	}

	void renameDomainEntity(DomainEntity domainEntity, String newFullName)
			throws EntityDeletedException, AgentException {
		// not a valid name if it is null or is empty string
		if ((newFullName == null) || newFullName.length() == 0) {
			Object args[] = { domainEntity.getDisplayName() };
			String message = NbBundle.getMessage(ViewRenameCookie.class,
					"ViewRenameCookie.NameEmpty", args); // NOI18N
			AgentException e = new AgentException(message);
			// The message is attached to the exception before it is thrown, so the error manager
			// can show it to the user.
			ErrorManager.getDefault().annotate(e, message);
			throw e;
		}
		// check if scope is present, else return since there is no need for call to
		// update
		if (isRenameAllowed(domainEntity)) {
			update(domainEntity, newFullName);
		}
	}

	void notifyMessage(Exception ede) {
		ErrorManager.getDefault().notify(ErrorManager.WARNING, ede);
	}

	/**
	 * The new name is written to a pinned modifiable clone, and the clone is passed to the model.
	 */
	void update(DomainEntity domainEntity, String newFullName)
			throws EntityDeletedException, AgentException {
		DomainEntity clone = null;
		Pin pin = null;
		try {
			DomainModel model = DomainModel.getDefault();

			clone = domainEntity.getModifiableClone();
			pin = clone.pin();

			// set the new target name on a deep copy of the domain object
			Aspect dataAspect = clone.getAspect("TPFVWC_ViewDataAspect",
					pin);
			dataAspect.setAttributeValue("name", newFullName);

			// update the attribute on the domain entity
			model.updateEntity(clone);

		} finally {
			// Unpinning runs even if the update throws. If pin() itself failed, pin is null and
			// nothing is unpinned.
			if ((clone != null) && (pin != null)) {
				clone.unpin(pin);
			}
		}
	}

	public String getObjectName() {
		return "NetworkView";
	}

	public String getOperationName() {
		return "modify";
	}

	public void setObjectName(String name) {
		throw new UnsupportedOperationException("name=" + name);
	}

	public void setOperationName(String name) {
		throw new UnsupportedOperationException("name=" + name);
	}

	boolean authorizeAction() {
		// get Authorizer objects from Lookup
		Authorizer authorizer = Lookup.getDefault().lookup(
				Authorizer.class);
		// uses the AuthorizerHelper to check the scope of the right object
		return new NetworkViewScopeAuthorizerHelper().hasGlobalScope(this,
				authorizer);
	}
}

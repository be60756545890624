/*
 * Menu action that lets the user edit a static working set selected in the Service Registry view.
 * The action is enabled only when exactly one node is selected, the user is authorized, and the
 * working set agent reports the node's working set as static. Authorization comes from two static
 * flags, set once when the class loads by asking the default-lookup Authorizer. The first flag
 * covers managing all working sets. The second covers updating one and holds only for the owner.
 * performAction opens the StaticWSEditTool for the node's domain entity, or reuses the one already
 * open, and brings it to the front.
 */
package com.nokia.oss.tpftpt.tptmos.serreg;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.client.agent.WorkingSetEntityAgent;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmos.staticworkingset.StaticWSEditTool;
import com.nokia.oss.tpftpt.tptmos.staticworkingset.StaticWSModel;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Menu action to edit or update the existing static working set in
 * Service Registry
 * 
 */

public class EditWorkingSetAction extends O2MLNodeAction implements
		AuthorizableAction {

	private static final Logger LOGGER = Logger
			.getLogger(EditWorkingSetAction.class.getName());

	/**
	 * Set when the class loads from the ManageAllWsetAuthorizer check. When true, the user may
	 * edit any working set regardless of owner.
	 */
	private static boolean isManageAllOperationAuthorized = false;

	/**
	 * Set when the class loads by authorizing an instance of this action, which supplies the
	 * object and operation names below. It counts only together with ownership.
	 */
	private static boolean isUpdateAuthorized = false;

	private static final String OBJECT = "NASDA_WS";

	private static final String OPERATION = "UpdateWorkingSet";

	static {
		// If no Authorizer is registered, both flags stay false and the action is never enabled
		// unless the package-private setters at the end change them.
		Authorizer auth = getAuthorizer();
		if (auth != null) {

			isManageAllOperationAuthorized = isManageAllWsetAuthorized(auth);
			isUpdateAuthorized = auth.authorize(new EditWorkingSetAction());

		}
	}

	/**
	 * For example, with manage-all false and update true, the action is enabled only when the
	 * node's owner equals the current user name.
	 */
	private static boolean isAuthorized(final Node node) {
		return (isManageAllOperationAuthorized || (isUpdateAuthorized && (isWorkingSetOwner(node))));
	}

	private static boolean isManageAllWsetAuthorized(final Authorizer auth) {
		return auth.authorize(new ManageAllWsetAuthorizer());
	}

	private static boolean isWorkingSetOwner(final Node node) {
		// The owner attribute's equals is called with the String from the netbeans.appuser system
		// property, so the match is true only when the owner value is an equal String.
		return ((getAttributeValue(node)).equals(getUserName()));
	}

	private static Object getAttributeValue(final Node node) {
		return ((ServiceRegistryNode) node).getDomainEntity().getAttributeValue("owner");
	}

	private static String getUserName() {
		return System.getProperty("netbeans.appuser");
	}

	/**
	 * Each context gets its own instance, so the selection in one lookup does not leak into
	 * another.
	 */
	public final Action createContextAwareInstance(final Lookup context) {
		EditWorkingSetAction action = new EditWorkingSetAction();

		action.setContext(context);
		return action;
	}

	public HelpCtx getHelpCtx() {
		return new HelpCtx("mofdesktop,Editing a working set");
	}

	public String getName() {
		return NbBundle.getMessage(EditWorkingSetAction.class,
				"EditWorkingSetAction.Label");
	}

	/**
	 * Delegates to isEnabled so both entry points apply the same three checks.
	 */
	protected boolean enable(final Node[] nodes) {
		return isEnabled(nodes);
	}

	/* This method is being overridden to enable the menu action */
	protected boolean isEnabled(final Node[] nodes) {
		boolean enabled = false;
		// The single-selection test runs first, so nodes[0] is never read for an empty array. The
		// agent lookup in isStaticWorkingSet only runs once the cheaper authorization check has
		// passed.
		if (isSingleSelection(nodes) && isAuthorized(nodes[0])
				&& isStaticWorkingSet(nodes[0])) {
			enabled = true;
		}
		return enabled;
	}

	private boolean isSingleSelection(final Node[] nodes) {
		return nodes.length == 1;
	}

	private String getDistinguishedName(final DomainEntity objDomEntity) {
		return (String) objDomEntity.getAttributeValue("distinguishedName");
	}

	/**
	 * Asks the WorkingSetEntityAgent, by the entity's distinguishedName attribute, whether the
	 * working set is static. A failed lookup or agent error is logged at SEVERE and yields false,
	 * which leaves the menu item disabled.
	 */
	private boolean isStaticWorkingSet(final Node node) {
		boolean isStaticWS = false;
		try {
			WorkingSetEntityAgent agent = (WorkingSetEntityAgent) AgentLookup
					.getDefault().lookup("WorkingSetEntityAgent");

			isStaticWS = agent.isStaticWorkingSet(getDistinguishedName(getDomainEntity(node)));

		} catch (LookupException e) {
			isStaticWS = false;
			logException("WorkingSetEntityAgent AgentLookup failed. Reason: ",
					e);
		} catch (AgentException e) {
			isStaticWS = false;
			logException(
					"WorkingSetEntityAgent Agent failed to initialized. Reason: ",
					e);
		}

		return isStaticWS;
	}

	private void logException(final String exceptionMsg, final Exception e) {
		LOGGER.log(Level.SEVERE, exceptionMsg, e);
	}

	private DomainEntity getDomainEntity(final Node node) {
		ServiceRegistryNode serviceRegistryNode = (ServiceRegistryNode) node;
		return serviceRegistryNode.getDomainEntity();
	}

	/**
	 * The domain type is looked up by name in the default DomainModel each time this is called.
	 */
	protected DomainEntityType getType() {
		return DomainModel.getDefault().lookupDomainType(
				"MOFCLI_MofObject");
	}

	/**
	 * Only the first key element is used, parsed as the gid. For example, {"42"} gives a MofKey
	 * for clazz with gid 42. Long.parseLong throws NumberFormatException for non-numeric text.
	 */
	protected DomainEntityKey makeKey(final ClassDef clazz,
			final String[] key) {
		long gid = Long.parseLong(key[0]);
		return new MofKey(clazz, gid);
	}

	protected void performAction(final Node[] nodes) {
		DomainEntity ws = ((ServiceRegistryNode) nodes[0]).getDomainEntity();

		// A tool already open for this entity is reused. A new model and tool are created and
		// opened only when find returns null.
		StaticWSEditTool searchTool = StaticWSEditTool.find(ws);

		if (searchTool == null) {
			StaticWSModel wsModel = new StaticWSModel();
			wsModel.setDomainEntity(ws);
			searchTool = new StaticWSEditTool(wsModel);
			searchTool.open();

		}
		// Runs for both the found and the new tool, so repeating the action just brings the
		// existing window forward.
		searchTool.requestVisible();
		searchTool.requestActive();
	}

	protected static Authorizer getAuthorizer() {
		return Lookup.getDefault().lookup(Authorizer.class);
	}

	/**
	 * The object and operation names are fixed constants, so both setters reject changes.
	 */
	public void setObjectName(String arg0) {
		throw new UnsupportedOperationException();
	}

	public void setOperationName(String arg0) {
		throw new UnsupportedOperationException();
	}

	public String getObjectName() {
		return OBJECT;
	}

	public String getOperationName() {
		return OPERATION;
	}

	/**
	 * Package-private setters that overwrite the flags computed when the class loaded.
	 */
	static void setManageAllOperationAuthorization(
			final boolean isManageAllOperationAuthorized) {
		EditWorkingSetAction.isManageAllOperationAuthorized = isManageAllOperationAuthorized;
	}

	static void setUpdateAuthorization(final boolean isUpdateAuthorized) {
		EditWorkingSetAction.isUpdateAuthorized = isUpdateAuthorized;
	}

}

/*
 * Shared base for the alarm menu actions: it decides when the menu item is enabled, checks the
 * user's scope on each alarm's sending object, and passes the chosen alarms to the subclass's
 * updateEntity. performAction hands the selected nodes to an AbstractAlarmActionRun on the default
 * RequestProcessor, so the work runs off the calling thread. That runnable calls back into
 * isOperationNotPerformed, scopeCheck, displayMessageAsNotification and
 * sendAlarmsWithPermissionsForOperation. Subclasses supply checkPermission,
 * isOperationNotPerformed and updateEntity. getAlarmOperationName picks the operation from the
 * concrete class and so selects both the notification keys and the operation name used for bulk
 * requests.
 */
package com.nokia.oss.monfmc.fmclie.actions;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.monfmc.fmclie.agent.AgentIllegalArgumentException;
import com.nokia.oss.monfmc.fmclie.cookies.FMScopeCookie;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.model.SenderAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.RequestProcessor;

/**
 *This is an abstract class.Provides the basic functionality for the Acknowledge/Unacknowledge/Cancel alarm actions
 */
public abstract class AbstractAlarmAction extends O2MLNodeAction {
	private static final long serialVersionUID = 1L;
	/**
	 * Last notification text built by displayMessageAsNotification; each call overwrites it.
	 */
	private String message = null;
	/**
	 * Set as a side effect of each getMonAspectFromAlarmModelObject call, so it holds the aspect
	 * of the alarm inspected most recently.
	 */
	private MonitoringAspect monAspect = null;
	private final static Logger LOGGER = Logger
			.getLogger(AbstractAlarmAction.class.getName());

	protected MonitoringAspect getMonAspectFromAlarmModelObject(DomainEntity dek, Pin pin)
			throws EntityDeletedException, AgentException {
		// The aspect is fetched under the caller's pin, and the caller remains responsible for
		// releasing that pin.
		monAspect = (MonitoringAspect) dek
				.getAspect("MONFMC_MonitoringAspect", pin);
		return monAspect;
	}

	/**
	 * This method enable the menu only if selected alarm is not performed i.e.
	 * Acknowledge/Unacknowledge/Cancel and user has permission for
	 * Acknowledge/Unacknowledge/ Cancel operation.
	 */
	@Override
	protected boolean enable(Node[] nodes) {
		boolean menuEnable = false;
		// Permission is checked first. With several nodes selected, the item is enabled without
		// inspecting them, and the per-alarm filtering is left to the background run.
		if ((nodes.length > 0) && (checkPermission())) {
			if (nodes.length == 1) {
				try {
					// A single selection must be a ServiceRegistryNode whose alarm still lacks
					// this operation. Any model, lookup, agent or deletion failure is only logged
					// and leaves the item disabled.
					if (isNodeInstanceOfServiceRegistryNode(nodes)) {
						ServiceRegistryNode srNode = (ServiceRegistryNode) nodes[0];
						DomainEntity dek = srNode.getDomainEntity();
						if (isOperationNotPerformed(dek)) {
							menuEnable = true;
						}
					}
				} catch (ModelException e) {
					log(Level.FINE, "Model Exception occured.", e);
				} catch (LookupException e) {
					log(Level.FINE, "Server side lookup failed", e);
				} catch (AgentException e) {
					log(Level.FINE, "Agent Exception occured", e);
				} catch (EntityDeletedException e) {
					log(Level.FINE, "Object/Entity is deleted.", e);
				}
			} else {
				menuEnable = true;
			}
		}
		return menuEnable;
	}
	
	/**
	 * log messages in loger level
	 */
	protected void log(Level level, String message, Exception e) {
		LOGGER.log(level, message, e);
	}

	protected boolean isNodeInstanceOfServiceRegistryNode(Node[] nodes) {
		return (nodes[0] instanceof ServiceRegistryNode);
	}

	@Override
	public void setContext(Lookup context) {
		super.setContext(context);
	}

	/**
	 * EntityDeletedException yields false quietly. Any other failure, including a
	 * ClassCastException for a node that is not a ServiceRegistryNode, is reported and also yields
	 * false.
	 */
	protected boolean scopeCheck(Node node, Map keyMap) {
		ServiceRegistryNode srNode;
		boolean scopeCheck = false;
		try {
			srNode = (ServiceRegistryNode) node;
			DomainEntity dek = srNode.getDomainEntity();
			scopeCheck = scopeCheck(dek, keyMap);
		} catch (EntityDeletedException e) {
			return false;
		} catch (Exception e) {
			ClientLogger.notifyError(e);
			return false;
		}
		return scopeCheck;
	}
	
	/**
	 * Displays a notification for the alarm operation
	 */
	protected void displayMessageAsNotification(String msgType) {
		// Builds the key as a prefix plus msgType, e.g. an AcknowledgeAction with msgType
		// noScopeMsg reads AcknowledgeAction.noScopeMsg. Any operation other than Acknowledgement
		// or Unacknowledgement falls to the CancelAction keys.
		if (getAlarmOperationName().equals("Unacknowledgement")) {
			message = getMessage("UnAcknowledgeAction." + msgType);
		} else if (getAlarmOperationName().equals("Acknowledgement")) {
			message = getMessage("AcknowledgeAction." + msgType);
		} else {
			message = getMessage("CancelAction." + msgType);
		}
		displayNotification(message);
	}

	protected String getMessage(String msgType) {
		// Keys are always looked up with AbstractAlarmAction.class, whatever the concrete subclass
		// is.
		return PropertiesHandler.getMessage(AbstractAlarmAction.class, msgType);
	}

	/**
	 * performs alarm operation as per tryAck/tryUnack/tryCancel
	 * 
	 */
	@Override
	public void performAction(final Node[] nodeArray) {
		// Posting returns at once. The scope checks, the update and any notification then happen
		// on a RequestProcessor worker thread.
		Runnable runnable = new AbstractAlarmActionRun(nodeArray, this);
		RequestProcessor.getDefault().post(runnable);
	}

	public abstract boolean isOperationNotPerformed(DomainEntity dek)
			throws ModelException, LookupException, AgentException,
			EntityDeletedException;

	/**
	 * 
	 * @param nodesWithScopeList
	 *            List of Nodes for which operation is allowed.
	 */
	protected void sendAlarmsWithPermissionsForOperation(
			final List<Node> nodesWithScopeList) {
		// Every node's entity goes into one MONFMC_Alarm EntitySet, so the subclass updates them
		// all in a single updateEntity call. An empty list skips the update entirely.
		Node[] scopeNodes = new Node[nodesWithScopeList.size()];
		try {
			Node[] nodes = nodesWithScopeList.toArray(scopeNodes);
			if (nodes.length > 0) {
				EntityCollection references = getEntitySet();
				for (Node node : nodes) {
					DomainEntity dek = getDomainEntityFromNode(node);
					references.add(dek);
				}
				updateEntity(references);
			}
		} catch (AgentIllegalArgumentException e) {
			// Both handlers report through getException, so any failure, from a cast to the
			// commit, ends as one error notification naming this action.
			getException(e);
		} catch (Exception e) {
			getException(e);
		}

	}

	EntitySet getEntitySet() {
		return new EntitySet("MONFMC_Alarm");
	}

	public DomainEntity getDomainEntityFromNode(final Node node) {
		if (node instanceof ServiceRegistryNode) {
			ServiceRegistryNode serviceRegistryNode = (ServiceRegistryNode) node;
			return serviceRegistryNode.getDomainEntity();
		}
		// A node that is neither kind of node fails this cast with a ClassCastException.
		AlarmServiceRegistryNode alarmServiceRegistryNode = (AlarmServiceRegistryNode) node;
		return alarmServiceRegistryNode.getDomainEntity();
	}

	private void getException(Exception e) {
		// Wraps the cause in an AgentException carrying the localized ActionFailed text, with the
		// action name and the cause as arguments, and hands it to ClientLogger.
		String details = PropertiesHandler.getMessage(getClass(),
				"AbstractAlarmAction.ActionFailed");
		Object[] args = { this.getName(), e };
		Exception exception = new AgentException(details, args, e);
		ClientLogger.notifyError(exception, 16);
	}

	public abstract void updateEntity(EntityCollection entities)
			throws ModelException, LookupException, AgentException,
			EntityDeletedException;

	protected abstract boolean checkPermission();

	/**
	 * Checks if the user has scope on the sender of the alarm, if present.
	 * Results are cached in keyMap by alarming object GID.
	 */
	public boolean scopeCheck(DomainEntity dek, Map keyMap)
			throws ModelException, LookupException, AgentException,
			EntityDeletedException {
		// Starting at true means an alarm without a sender aspect passes the scope check.
		boolean scopeCheck = true;
		Pin pin = dek.pin();
		try {
			if (dek.isAspectSupported("MONFMC_SenderAspect")) {
				SenderAspect senderAspect = (SenderAspect) dek.getAspect(
						"MONFMC_SenderAspect", pin);
				DomainEntity alarmingObj = senderAspect.getSender();
				// Within one keyMap, alarms raised by the same alarming object share one scope
				// decision. For example, with ten alarms from two objects, only two FMScopeCookie
				// checks run and the other eight are map hits.
				String gid = senderAspect.getAlarmingObjectGID();
				if (null != keyMap) {
					if (keyMap.containsKey(gid)) {
						scopeCheck = (Boolean) keyMap.get(gid);
					} else {
						scopeCheck = isAlarmOperationAllowed(alarmingObj);
						keyMap.put(gid, Boolean.valueOf(scopeCheck));
					}
				}
			}
		} finally {
			// The pin taken above is released even when the aspect lookup or the scope check
			// throws.
			ClientUtilities.releaseEntity(dek, pin);
		}
		return scopeCheck;
	}

	protected ServiceRegistryNode getServiceRegistryNode(Node node) {
		return (ServiceRegistryNode) node;
	}

	/**
	 * Check for scope permission.
	 * 
	 * @param de
	 *            DomainEntity
	 * @return boolean true if this operation/user has a scope capable on the
	 *         DomainEntity, otherwise false.
	 */
	private boolean isAlarmOperationAllowed(DomainEntity de) {
		FMScopeCookie scopeCookie = createNewFMScopeCookie();
		return scopeCookie.isAlarmOperationAllowed(de);
	}

	FMScopeCookie createNewFMScopeCookie() {
		return new FMScopeCookie();
	}

	protected void displayNotification(String message) {
		// Shown as a warning dialog through the global DialogDisplayer.
		NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.WARNING_MESSAGE);
		DialogDisplayer.getDefault().notify(descriptor);

	}

	protected Authorizer lookupAuthorizer() {
		return Lookup.getDefault().lookup(
				Authorizer.class);
	}

	public String getAlarmOperationName() {
		String opName = "";
		// Any action that is neither an AcknowledgeAction nor an UnAcknowledgeAction is treated as
		// Cancel. These strings serve both as message-key selectors and as the operation name sent
		// with bulk requests.
		if (this instanceof AcknowledgeAction) {
			opName = "Acknowledgement";
		} else if (this instanceof UnAcknowledgeAction) {
			opName = "Unacknowledgement";
		} else {
			opName = "Cancel";
		}
		return opName;
	}

}

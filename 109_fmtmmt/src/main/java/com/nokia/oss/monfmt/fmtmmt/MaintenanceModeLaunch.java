package com.nokia.oss.monfmt.fmtmmt;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.client.model.CommonAspect;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.types.MaintenanceModes;
import com.nokia.oss.mofcli.client.utility.FMClassDefFinder;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/**
 * {@code MaintenanceModeLaunch} internally creates a java class for performing the maintenance activity
 * according to the action command. It also validates whether the action
 * would be enabled or disabled based on the maintenance mode attribute of the entity.
 */
public class MaintenanceModeLaunch extends ApplicationLaunchAction implements HelpCtx.Provider, AuthorizableAction {

	protected static final String RESUME_MONITORING_HELP = "mondtools,Resume Monitoring Help"; // NOI18N
	protected static final String SET_SUBTREE_UNDER_MAINTENANCE_HELP = "mondtools,Set Subtree Under Maintenance Help"; // NOI18N
	protected static final String SET_OBJECT_UNDER_MAINTENANCE_HELP = "mondtools,Set Object Under Maintenance Help"; // NOI18N

	private static final long serialVersionUID = 1L;
	private String actionCommand;

	// Get a logger
	private static final Logger log = Logger.getLogger(MaintenanceModeLaunch.class.getName());

	/**
	 * Creates an action based on the current action command and then calls the method
	 * performAction() of class ActivateMM, ActivateRecMM or DeactivateMM.
	 * 
	 * @param nodes
	 *            The set of objects making up the selection
	 */
	protected void performAction(Node[] nodes) {

		actionCommand = this.getActionCommand();
		try {
			// Only the first node supplies the entity used for parsing, but the whole selection is
			// passed to the action.
			if (nodes.length >= 1 && nodes[0] instanceof ServiceRegistryNode) {
				ServiceRegistryNode node = (ServiceRegistryNode) nodes[0];
				DomainEntity domainEntity = getDomainEntity(node);

				if (null != domainEntity) {
					Pin pin = domainEntity.pin();
					// att parser replace the $, property and other special tags to java expression
					actionCommand = AttributeParserFactory.getDefault().parse(actionCommand, domainEntity);
					domainEntity.unpin(pin);
				}
			} else {
				// For an empty selection or a non-registry node, the command is parsed without an
				// entity.
				DomainEntity domainEntity = null;
				// att parser replace the $, property and other special tags to java expression
				actionCommand = AttributeParserFactory.getDefault().parse(actionCommand, domainEntity);
			}

			// To call the java class method.
			MaintenanceModeAction myAction = getActionClass(actionCommand);

			// A command that maps to no action class makes getActionClass return null, so nothing
			// runs.
			if (myAction instanceof ActivateMM) {
				((ActivateMM) myAction).performAction(nodes);
			} else if (myAction instanceof ActivateRecMM) {
				((ActivateRecMM) myAction).performAction(nodes);
			} else if (myAction instanceof DeactivateMM) {
				((DeactivateMM) myAction).performAction(nodes);
			}
		} catch (Exception exe) {
			// Failures are logged only at FINE, so the action ends without any visible result.
			log.fine(exe.getMessage());
		}
	}

	/**
	 * Returns Display name.
	 *
	 * @return display name in String format.
	 */
	public String getName() {
		return this.getDisplayName();
	}

	/**
	 * Validates whether actions have to be enabled or not. Sets TRUE if Object/Sub-tree Under Maintenance should be
	 * enabled for maintenance mode OFF, Resume Monitoring should be enabled for
	 * maintenance mode ON ROOT and maintenance mode ON CHILD ELEMENT. Otherwise FALSE.
	 * 
	 * @param nodeArray
	 *            The set of objects whose action is to be enabled
	 * @return boolean value.
	 */
	protected boolean enable(Node[] nodeArray) {
		boolean enableValue;
		boolean IsValid = false;

		DomainEntity entity = null;
		if ((null != nodeArray) && (nodeArray.length >= 1)) {
			try {
				// The entity is resolved only for a single ServiceRegistryNode, so a multi-node
				// selection leaves it null and the action ends up disabled at the else branch
				// below.
				if (nodeArray.length == 1 && nodeArray[0] instanceof ServiceRegistryNode) {
					ServiceRegistryNode node = (ServiceRegistryNode) nodeArray[0];
					entity = getDomainEntity(node);
				}

				// The command is validated against the entity before the aspect checks, including
				// when the entity is null.
				IsValid = validateEntity(entity);
				if (!IsValid) {
					return false;
				}

				if (entity != null) {
					if (!entity.isAspectSupported("MaintenanceModeAttributes")) { // NOI18N
						return false;
					}
					enableValue = true;

					// Extract the specific MaintenanceModeAttributes aspect from the domain entity
					// and finally unpin the maintained entity.
					Pin pin = entity.pin();
					Aspect fmAspect = entity.getAspect("MaintenanceModeAttributes", pin); // NOI18N
					CommonAspect aspect = (CommonAspect) entity.getAspect("CommonAspect", pin);
					// The aspects are read while pinned; fmAspect and aspect are still used after
					// the unpin.
					entity.unpin(pin);

					// disabling action for particular object class
					final String[] metaModelClasses = { "MR", "MRC", "SITE", "SITEC" }; // NOI18N
					final String adaptationId = entity.getKey().getO2mlKey().getAdaptationId(); // NOI18N
					// Under this adaptation, objects of the listed classes never get the action,
					// whatever their maintenance mode.
					for (int i = 0; i < metaModelClasses.length; i++) {
						if (adaptationId.equals("com.jalrorio.netact.nasda.common")
								&& getObjectClassAbbreviationFromAspect(aspect).equals(metaModelClasses[i])) {
							return false;
						}
					}

					// Extract current maintained object and compare with
					// corresponding maintenance mode enum to check whether action is to be enabled
					// or disabled.
					final MaintenanceModes.Mode mode = (MaintenanceModes.Mode) fmAspect
							.getAttributeValue("maintenanceMode"); // NOI18N
					// The raw command is reloaded here, so a value parsed earlier by performAction
					// is not reused.
					actionCommand = this.getActionCommand();

					MaintenanceModeAction myAction = getActionClass(actionCommand);

					// With OFF, every command except DeactivateMM stays enabled, including one
					// that maps to no action class.
					if (MaintenanceModes.OFF.equals(mode)) {
						if (myAction instanceof DeactivateMM) {
							enableValue = false; // Disable resume monitoring
						}
						return enableValue;
					}

					// Sub-tree Under Maintenance stays enabled for non-OFF modes other than these
					// three.
					if ((myAction instanceof ActivateRecMM)
							&& (MaintenanceModes.ON_ROOT.equals(mode) || MaintenanceModes.ON_CHILD.equals(mode) || MaintenanceModes.ON_CHILD_ELEMENT
									.equals(mode))) {
						enableValue = false; // Disable Sub-tree Under Maintenance for ON ROOT, ON CHILD elements
					}

					// Object Under Maintenance is disabled for every mode except OFF, which has
					// already returned above.
					if (myAction instanceof ActivateMM) { // Disable Object Under Maintenance for ON ROOT, ON CHILD
															// elements
						enableValue = false;
					}

					// Resume Monitoring is disabled only for ON_CHILD; it stays enabled for
					// ON_ROOT, ON_CHILD_ELEMENT and any other non-OFF mode.
					if (myAction instanceof DeactivateMM && MaintenanceModes.ON_CHILD.equals(mode)) {
						enableValue = false;
					}
				} else {
					return false;
				}
			} catch (final IllegalArgumentException ignore) {
				logSevereException(ignore);
				return false;
			} catch (final Exception e) {
				logSevereException(e);
				return false;
			}
		} else {
			enableValue = false; // Disable maintenance if no objects are selected
		}
		return enableValue;
	}

	protected void logSevereException(final Exception e) {
		log.log(Level.SEVERE, "Exception Occured" + e.getMessage(), e);
	}

	protected boolean validateEntity(DomainEntity entity) {
		return AttributeParserFactory.getDefault().validate(getActionCommand(), entity);
	}

	protected String getObjectClassAbbreviationFromAspect(final CommonAspect aspect) {
		return aspect.getClassDef().getObjectClassAbbreviation();
	}

	/*
	 * When called from service registry the node instance is of type ServiceRegistryNode. When select Set
	 * maintenance/Resume Monitoring the DomainEntity from the ServiceRegistryNode object is fetched.
	 * 
	 * @param node
	 */

	protected DomainEntity getDomainEntity(ServiceRegistryNode node) {
		MofKey mofKey = null;
		DomainEntity domainEntity;
		try {
			// The node's own entity is used only to read dn and gid; a new MOFCLI_MofObject entity
			// is built from them.
			domainEntity = node.getDomainEntity();
			String dn;
			long gid;
			dn = domainEntity.getAttributeValue("CommonAspect", "distinguishedName").toString().trim();
			gid = (Long) domainEntity.getAttributeValue("CommonAspect", "gid");
			mofKey = new MofKey(getClassDef(gid, dn), gid, dn);
		} catch (final EntityDeletedException e) {
			logSevereException(e);
		} catch (final AgentException e) {
			logSevereException(e);
		}
		// If the entity was deleted or the agent failed, this is still called with a null key.
		return DomainEntity.instance("MOFCLI_MofObject", mofKey); // NOI18N
	}

	protected ClassDef getClassDef(Long gid, String dn) {
		ClassDef classDef = null;

		try {
			classDef = createFmClassDefFinder().getClassDef(gid, dn);
		} catch (final AgentException e) {
			logSevereException(e);
		}

		// Null when the lookup fails; the MofKey is then built with a null class definition.
		return classDef;
	}

	/**
	 * A new finder is created on each lookup; overriding this changes the finder that getClassDef
	 * uses.
	 */
	protected FMClassDefFinder createFmClassDefFinder() {
		return new FMClassDefFinder();
	}

	/**
	 * Returns the maintenanceModeAction class based on the actionCommand.
	 * 
	 * @param command
	 * @return maintenanceModeAction
	 */
	protected MaintenanceModeAction getActionClass(String command) {

		MaintenanceModeAction myAction = null;

		// Matching is exact and case-sensitive; null, empty or unknown commands yield null.
		if (command != null) {
			if (!command.equalsIgnoreCase("")) {
				if (command.equals("activateMaMo")) {
					myAction = new ActivateMM();
				} else if (command.equals("activateSubtreeMaMo")) {
					myAction = new ActivateRecMM();
				} else if (command.equals("deactivateMaMo")) {
					myAction = new DeactivateMM();
				}
			}
		}
		return myAction;
	}

	/**
	 * Returns managed object as the object name for security authorization.
	 * 
	 * @return name in String format.
	 */
	@Override
	public String getObjectName() {
		return "FM_ManagedObject"; // NOI18N
	}

	/**
	 * Returns AlarmSyncandMaintenance as the operation name for security authorization.
	 * 
	 * @return name in String format.
	 */
	public String getOperationName() {
		return "AlarmSyncandMaintenance"; // NOI18N
	}

	/**
	 * The authorization names are fixed, so both setters always throw.
	 */
	public void setObjectName(String arg0) {
		throw new UnsupportedOperationException();
	}

	public void setOperationName(String arg0) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isMultipleSelectionSingleLaunch() {
		// The whole selection is launched once, and performAction receives every selected node.
		return true;
	}

	@Override
	public HelpCtx getHelpCtx() {
		actionCommand = this.getActionCommand();
		MaintenanceModeAction myAction = getActionClass(actionCommand);
		if (myAction instanceof ActivateMM) {
			return new HelpCtx(SET_OBJECT_UNDER_MAINTENANCE_HELP);
		} else if (myAction instanceof ActivateRecMM) {
			return new HelpCtx(SET_SUBTREE_UNDER_MAINTENANCE_HELP);
		}
		// Every command other than the two activations, including an unrecognized one, gets the
		// Resume Monitoring help.
		return new HelpCtx(RESUME_MONITORING_HELP);

	}
}

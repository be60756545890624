/*
 * Context-menu action that is enabled only for a single selected service registry node whose alarm
 * base aspect reports it as correlating. When run, it opens a desktop alarm view filtered to the
 * alarms correlated with the alarm currently selected in the active desktop controller. enable
 * caches the node and its domain entity in fields, while performAction takes the alarm from the
 * controller's selection model instead. Errors are logged through the tool logger rather than
 * thrown.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.monfmc.fmclie.model.AlarmBaseAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.CorrelationEventFilter;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/**
 * 
 * This Action is used to display popup menu entry "Show Correlated Alarms From
 * Alarm List".
 */
public class ShowCorrelatedAlarmsAction extends SRNodeAction implements HelpCtx.Provider {
	/**
	 * Last node that passed the type and count checks in enable; null until enable has accepted
	 * such a node.
	 */
	ServiceRegistryNode srNode = null;

	/**
	 * Domain entity of srNode, fetched in the same enable call.
	 */
	DomainEntity de = null;

	/**
	 * Returns true only for exactly one ServiceRegistryNode whose entity is correlating; for
	 * example, two selected nodes or one node of another type give false without touching the
	 * fields.
	 */
	protected boolean enable(Node[] nodes) throws EntityDeletedException {
		if (nodes.length == 0) {
			return false;
		}

		if (!(nodes[0] instanceof ServiceRegistryNode) || nodes.length > 1) {
			return false;
		}

		srNode = (ServiceRegistryNode) nodes[0];
		de = srNode.getDomainEntity();

		try {
			// The entity's pin is passed along when looking up the aspect registered as
			// MONFMC_AlarmBaseAspect.
			Pin entityPin = de.pin();
			AlarmBaseAspect ba = (AlarmBaseAspect) de.getAspect(
					"MONFMC_AlarmBaseAspect", entityPin);
        	if (!ba.isCorrelating()) {
        		return false;
        	}
		} catch (AgentException ex) {
			ToolLogger.notifyError(ex);
			return false;
		}

		return true;
	}

	@Override
	protected void performAction(Node[] nodes) {
		try {
			// Only the first node's type is checked; the alarm itself comes from the active
			// controller's selection, not from nodes.
			if (nodes[0] instanceof ServiceRegistryNode) {
				CorrelationEventFilter filter = (CorrelationEventFilter) EventFilterUtil
						.makeEventFilter(CorrelationEventFilter.class);
				// When there is no active controller or selection, the NotSelectedException is
				// caught below and reported.
				AlarmModelObject modelObject = ((AlarmModelObject) DesktopController
						.getActiveController().getSelectionModel()
						.getSelectedObject());
				DomainEntity correlationAlarm = modelObject.getDomainEntity();
				filter
						.setCorrelatedAlarmsForCorrelatingAlarm(correlationAlarm);
				DesktopView view = DesktopView.instance(filter);
				view.open();
			}

		} catch (NotSelectedException e) {
			notifyErrorToClient(e);
		} catch (EventListException e) {
			notifyErrorToClient(e);
		}
	}

	/**
	 * Single reporting point for both caught exception types; overriding it changes how failures
	 * reach the user.
	 */
	protected void notifyErrorToClient(Exception e) {
		ToolLogger.notifyError(e);
	}

	/**
	 * We will just take the Menu title from the properties file.
	 * 
	 */
	public String getName() {
		return PropertiesHandler
				.getMessage(
						this.getClass(),
						"ShowCorrelatedAlarmsAction.ShowCorrelatedAlarmsActionTitle");
	}

	@Override
	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Show Correlated Alarms From Alarm List");
	}
}

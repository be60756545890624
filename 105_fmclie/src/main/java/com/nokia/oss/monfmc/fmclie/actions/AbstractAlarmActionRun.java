/*
 * Runs one alarm operation over a selection on a background thread, as posted by
 * AbstractAlarmAction.performAction. A selection at or above the bulk limit is turned into alarm
 * keys and handed to AlarmOperationHelper with the operation name and time, and per-alarm checks
 * are skipped. A smaller selection is filtered to alarms that still need the operation and are
 * within the user's scope. A notification explains any alarms left out, and the remaining nodes go
 * back to the action's sendAlarmsWithPermissionsForOperation.
 */
package com.nokia.oss.monfmc.fmclie.actions;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.monfmc.fmclie.bulkalarms.AlarmOperationHelper;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.util.BulkOperationLimitPreferenceReader;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.nodes.Node;

class AbstractAlarmActionRun implements Runnable {
	private final static Logger LOGGER = Logger
			.getLogger(AbstractAlarmActionRun.class.getName());
	private Node[] nodeArray;
	/**
	 * Holds the last message kind chosen by generateMessageToDisplay.
	 */
	private String msgType = null;
	private AbstractAlarmAction alarmAction;

	public AbstractAlarmActionRun(final Node[] nodeArray,
			final AbstractAlarmAction alarmAction) {
		super();
		this.nodeArray = nodeArray;
		this.alarmAction = alarmAction;
	}

	@Override
	public void run() {
		try {
			// With a limit of 100, for example, selecting exactly 100 alarms already takes the
			// bulk path. Any exception here is only logged at FINE level, so the user sees
			// nothing.
			if (nodeArray.length >= getMaxAlarmsFromPreference()) {
				sendAlarmsInfoToPipe(nodeArray);
			} else {
				List<Node> nodesWithScope = checkOperationPerformedGetAlarmsWithScope();
				if (nodesWithScope.size() > 0) {
					alarmAction.sendAlarmsWithPermissionsForOperation(nodesWithScope);
				}
			}
		} catch (Exception e) {
			log(Level.FINE, "Exception occured in run.", e);
		}
	}

	private void sendAlarmsInfoToPipe(final Node[] selectedAlarms) {
		// The HashSet collapses keys that are equal, so each distinct key is sent once.
		Collection<AlarmKey> alarmKeys = new HashSet<AlarmKey>();
		for (Node alarm : selectedAlarms) {
			DomainEntity de = alarmAction.getDomainEntityFromNode(alarm);
			alarmKeys.add((AlarmKey) de.getKey());
		}
		// The timestamp is taken once, so every alarm in the request carries the same operation
		// time.
		Date operationTime = new Timestamp(System.currentTimeMillis());
		getHelper().sendAlarmsInfoToPipe(alarmKeys,
				alarmAction.getAlarmOperationName(), operationTime);
	}

	AlarmOperationHelper getHelper() {
		return new AlarmOperationHelper();
	}

	/**
	 * Returns the nodes which has scope on alarm operation and adds them into
	 * the list.
	 * 
	 * @return non-empty list if user has scope on at least one node of selected
	 *         input nodes
	 * 
	 */
	protected List<Node> checkOperationPerformedGetAlarmsWithScope() {
		ArrayList<Node> nodesWithScope = new ArrayList<Node>();
		// A fresh map per run caches scope decisions by alarming-object GID for this selection
		// only.
		HashMap keyMap = new HashMap();
		int operationAlreadyPerformedAlarms = 0;
		try {
			for (Node node : nodeArray) {
				DomainEntity dek = alarmAction.getDomainEntityFromNode(node);
				// Alarms that already carry the operation are counted, not scope-checked. If any
				// check throws, the loop stops, no message is shown and only the nodes gathered so
				// far are returned.
				if (alarmAction.isOperationNotPerformed(dek)) {
					if (alarmAction.scopeCheck(dek, keyMap)) {
						nodesWithScope.add(node);
					}
				} else {
					operationAlreadyPerformedAlarms += 1;
				}
			}
			generateMessageToDisplay(operationAlreadyPerformedAlarms,
					nodesWithScope.size());
		} catch (ModelException e) {
			log(Level.FINE, "ModelException occured.", e);
		} catch (LookupException e) {
			log(Level.FINE, "Lookup for the Domain Entity Failed.", e);
		} catch (AgentException e) {
			log(Level.FINE, "AgentException occured.", e);
		} catch (EntityDeletedException e) {
			log(Level.FINE, "Entity is deleted.", e);
		}
		return nodesWithScope;
	}

	protected ServiceRegistryNode getServiceRegistryNode(Node node) {
		return (ServiceRegistryNode) node;
	}

	/**
	 * Generate message to be displayed in the GUI for alarm operation.
	 * 
	 * @param countOperationPerformedAlarms
	 *            number of nodes on which the operation was already performed.
	 * @param nodeWithScope
	 *            number of nodes on which the user has scope.
	 */
	protected void generateMessageToDisplay(int countOperationPerformedAlarms,
			int nodeWithScope) {
		// For example, with 5 selected and 2 already done, 3 remain: 0 in scope gives noScopeMsg,
		// 1 or 2 give msg, and 3 give no message. All 5 done gives alreadyPerformed, which is
		// tested first because nodeWithScope is then also 0.
		int countOperationNotPerformed = nodeArray.length
				- countOperationPerformedAlarms;
		if (countOperationPerformedAlarms == nodeArray.length) {
			msgType = "alreadyPerformed";
			alarmAction.displayMessageAsNotification(msgType);
		} else if (nodeWithScope == 0) {
			msgType = "noScopeMsg";
			alarmAction.displayMessageAsNotification(msgType);
		} else if (nodeWithScope != countOperationNotPerformed) {
			msgType = "msg";
			alarmAction.displayMessageAsNotification(msgType);
		}
	}

	/**
	 * log messages in loger level
	 */
	protected void log(Level level, String message, Exception e) {
		LOGGER.log(level, message, e);
	}

	int getMaxAlarmsFromPreference() {
		return BulkOperationLimitPreferenceReader.getBulkOperationLimit();
	}

}

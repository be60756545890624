/*
 * Models a suppress-alarm action: suppressing alarms, suppression entries, do and undo command
 * sets, an optional grouping, alarms to create, and four flags for acknowledging, unacknowledging
 * and cancelling suppressed alarms. getValues flattens this state into a six-slot string array. It
 * takes only the first suppressing alarm, the first suppressed alarm of the first suppression and
 * the first alarm to create. Suppressions are kept in a LinkedHashSet, so insertion order decides
 * which one counts as first.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCommandSet;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDoUndoAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppression;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppressionSet;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RuleSuppressionSetImpl extends RuleActionImpl implements
		RuleSuppressionSet, RuleDoUndoAction {
	private List<String> mySuppressingAlarms = null;
	private List<String> myCreateNewAlarms = null;
	private Set<RuleSuppression> mySuppressions = null;
	private RuleCommandSet myDos = null;
	private RuleCommandSet myUndos = null;
	private String groupingTypes = null;
	private boolean autoAcknowledgeSuppressedAlarm;
	private boolean unAcknowledgeSuppressedAlarmsOnCancel;
	private boolean acknowledgeSuppressedAlarm;
	private boolean cancelSuppressedAlarm;
	private static final String CANCEL_SUPPRESSED_ALARM_STR = "Cancel suppressed events when suppressing event is canceled";

	private static final long serialVersionUID = 1L;

	/**
	 * Only the do-command set is marked to correlate; the undo set keeps its default. All
	 * collections start empty, so getValues fails until a suppressing alarm and a suppression
	 * holding a suppressed alarm are added.
	 */
	public RuleSuppressionSetImpl() {
		super("suppressAlarm");
		mySuppressingAlarms = new ArrayList<String>();
		mySuppressions = new LinkedHashSet<RuleSuppression>();
		myDos = new RuleCommandSetImpl();
		myDos.setCorrelate(true);
		myUndos = new RuleCommandSetImpl();
		myCreateNewAlarms = new ArrayList<String>();
	}

	public RuleCommandSet getDos() {
		return myDos;
	}

	public List<String> getSuppressingAlarms() {
		return mySuppressingAlarms;
	}

	public Set<RuleSuppression> getSuppressions() {
		return mySuppressions;
	}

	public RuleCommandSet getUndos() {
		return myUndos;
	}

	public void setDos(RuleCommandSet commands) {
		myDos = commands;
	}

	public void setSuppressingAlarms(List<String> list) {
		mySuppressingAlarms = list;
	}

	public void setSuppressions(Set<RuleSuppression> set) {
		mySuppressions = set;
	}

	public void setUndos(RuleCommandSet commands) {
		myUndos = commands;
	}

	/**
	 * The set drops an entry equal to one it already holds. RuleSuppressionImpl defines no equals,
	 * so distinct instances are all kept and only the same instance added twice is dropped.
	 */
	public void addSuppression(RuleSuppression suppression) {
		mySuppressions.add(suppression);
	}

	/**
	 * Always returns null; the display data is available through getValues.
	 */
	@Deprecated
	public String getDisplayAttributes() {
		return null;
	}

	@Deprecated
	public void setAttributesFromString(String parameterString) {

	}

	/**
	 * Returns, in order: suppressing alarm, suppressed alarm, group, alarm to create, acknowledge
	 * text and cancel text; the last four may be null. Throws IndexOutOfBoundsException or
	 * NoSuchElementException when either of the first two sources is empty.
	 */
	public String[] getValues() {
		String createAlarm = null;
		String cancelSupStr = null;
		String acknowledgeAlarmStr = null;
		// A null or empty create list leaves the fourth slot null.
		if(getCreateAlarm() != null && !getCreateAlarm().isEmpty()) {
			createAlarm = getCreateAlarm().get(0);
		}
		// Cancelling takes precedence: if both cancel-related flags are set, only the cancel text
		// is reported and the unacknowledge flag has no effect here.
		if(getCancelSuppressedAlarms()) {
			cancelSupStr = RuleSuppressionSetImpl.CANCEL_SUPPRESSED_ALARM_STR;
		} else if(getUnAcknowledgeSuppressedAlarmsOnCancel()) {
			// Derives the text from the constant by replacing "Cancel" with "Unacknowledge",
			// giving "Unacknowledge suppressed events when suppressing event is canceled". replace
			// changes every match, but only the leading word matches because "canceled" is
			// lowercase.
			cancelSupStr = RuleSuppressionSetImpl.CANCEL_SUPPRESSED_ALARM_STR.replace("Cancel", "Unacknowledge");			
		}
		
		// Acknowledging on acknowledgement wins over auto-acknowledge when both flags are set;
		// with neither set the slot stays null.
		if (getAcknowledgeSuppressedAlarm()) {
			acknowledgeAlarmStr = "Acknowledge suppressed events when suppressing event is acknowledged";
		} else if (getAutoAcknowledgeSuppressedAlarm()) {
			acknowledgeAlarmStr = "Acknowledge suppressed events when suppression happens";
		}		
		
		return new String[] { getSuppressingAlarms().get(0),
				getSuppressions().iterator().next().getSuppressedAlarms()
						.get(0), getGroup(), createAlarm, acknowledgeAlarmStr, cancelSupStr };
	}

	public void setGroup(String group) {
		groupingTypes = group;
	}

	public String getGroup() {
		return groupingTypes;
	}

	public void setCreateAlarm(List<String> list) {
		myCreateNewAlarms = list;
	}

	public List<String> getCreateAlarm() {
		return myCreateNewAlarms;
	}

	public void setCancelSuppressedAlarms(boolean value) {
		cancelSuppressedAlarm = value;
	}

	public boolean getCancelSuppressedAlarms() {
		return cancelSuppressedAlarm;
	}

	public boolean getAutoAcknowledgeSuppressedAlarm() {
		return autoAcknowledgeSuppressedAlarm;
	}

	public boolean getUnAcknowledgeSuppressedAlarmsOnCancel() {
		return unAcknowledgeSuppressedAlarmsOnCancel;
	}
	
	public void setAcknowledgeSuppressedAlarm(boolean value) {
		acknowledgeSuppressedAlarm = value;		
	}

	public void setAutoAcknowledgeSuppressedAlarm(boolean value) {
		autoAcknowledgeSuppressedAlarm = value;
	}

	public void setUnAcknowledgeSuppressedAlarmsOnCancel(boolean value) {
		unAcknowledgeSuppressedAlarmsOnCancel = value;
	}	
	
	public boolean getAcknowledgeSuppressedAlarm() {
		return acknowledgeSuppressedAlarm;
	}

}

/*
 * Converts a delayed auto-clear rule action to a localized display sentence and back again.
 * getDisplayString fills five template arguments: one alarm, three numbers and a UI group name.
 * Parsing matches the text against a regular expression built from that same template through
 * RulesHelper, and converts the group back to its stored form. It then fills a new rule object
 * only when the five values pass validation. The index constants fix where each value sits in both
 * directions.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleDelayedAutoClearEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDelayedAutoClearEvent;
import com.nokia.oss.rulgui.rulcli.util.GroupTypeHandler;
import com.nokia.oss.rulgui.rulcli.util.NullValueValidator;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;

/**
 *This class is used to generate/parse the display string for the DelayedAutoClear action type
 *   
 */
public class DelayedAutoClearActionVisitor implements RuleActionVisitor {
	/**
	 * These positions must follow the placeholder order of the "ruleAction.delayedAutoClearAlarm"
	 * template, since the same arrays feed formatting and come back from parsing.
	 */
	private static final int NUMBER_OF_CONTROLS = 5;
	private static final String EMPTY = "";

	private static final int ALARM_CRITERIA_INDEX = 0;
	private static final int THRESHOLD_COUNT_INDEX = 1;
	private static final int VERIFICATION_TIME_INDEX = 2;
	private static final int SETTLING_TIME_INDEX = 3;
	private static final int GROUP_TYPE_INDEX = 4;
	
	@Override
	public RuleAction getRuleActionFromString(final String displayText) {
		RuleDelayedAutoClearEventImpl ruleDelayedAutoClearEvent = new RuleDelayedAutoClearEventImpl();
		if (!(NullValueValidator.isNull(displayText) || isEmpty(displayText))) {

			constructDelayedAutoClearEvent(displayText, ruleDelayedAutoClearEvent);
		}
		return ruleDelayedAutoClearEvent;
	}

	@Override
	public String getDisplayString(final RuleAction ruleAction) {
		// Requires at least one delayed auto-clear alarm, since get(0) on an empty list throws
		// IndexOutOfBoundsException. The stored group is converted to its UI name for display.
		RuleDelayedAutoClearEvent ruleDelayedAutoClearEvent = (RuleDelayedAutoClearEvent) ruleAction;

		String[] delayedAutoClearControlValues = new String[NUMBER_OF_CONTROLS];

		delayedAutoClearControlValues[ALARM_CRITERIA_INDEX] = cleanName(ruleDelayedAutoClearEvent.getDelayedAutoClearAlarms().get(0));
		delayedAutoClearControlValues[THRESHOLD_COUNT_INDEX] = String.valueOf(ruleDelayedAutoClearEvent.getThresholdCount());
		delayedAutoClearControlValues[VERIFICATION_TIME_INDEX] = String.valueOf(ruleDelayedAutoClearEvent.getVerificationTime());
		delayedAutoClearControlValues[SETTLING_TIME_INDEX] = String.valueOf(ruleDelayedAutoClearEvent.getSettlingTime());
		delayedAutoClearControlValues[GROUP_TYPE_INDEX] = GroupTypeHandler.getUISupportedGroupName(ruleDelayedAutoClearEvent.getGroup());

		return PropertiesHandler.getMessage(RuleActionVisitor.class, "ruleAction.delayedAutoClearAlarm", delayedAutoClearControlValues);
	}

	@Override
	public String[] getRuleActionValues(String displayText){
		return getUpdatedXMLGroupType(displayText);
	}

	private RuleDelayedAutoClearEvent constructDelayedAutoClearEvent(String displayText,
			RuleDelayedAutoClearEventImpl ruleDelayedAutoClearEvent) {
		String[] delayedAutoClearValues = getRuleActionValues(displayText);
		// Fields are set only when isValidValue accepts the array for five controls; otherwise the
		// object keeps its defaults.
		if (NullValueValidator.isValidValue(delayedAutoClearValues, NUMBER_OF_CONTROLS)) {
			populateDelayedAutoClearEvent(ruleDelayedAutoClearEvent, delayedAutoClearValues);
		}
		return ruleDelayedAutoClearEvent;
	}

	private void populateDelayedAutoClearEvent(RuleDelayedAutoClearEventImpl ruleDelayedAutoClearEvent,
			String[] delayedAutoClearValues) {
		ArrayList<String> alarms = new ArrayList<String>();
		alarms.add(delayedAutoClearValues[ALARM_CRITERIA_INDEX]);
		ruleDelayedAutoClearEvent.setDelayedAutoClearAlarms(alarms);
		// Integer.parseInt throws NumberFormatException for a non-integer or out-of-range value
		// such as one above Integer.MAX_VALUE. Nothing here catches it, so it reaches the caller
		// of getRuleActionFromString.
		ruleDelayedAutoClearEvent.setThresholdCount(Integer.parseInt(delayedAutoClearValues[THRESHOLD_COUNT_INDEX]));
		ruleDelayedAutoClearEvent.setVerificationTime(Integer.parseInt(delayedAutoClearValues[VERIFICATION_TIME_INDEX]));
		ruleDelayedAutoClearEvent.setSettlingTime(Integer.parseInt(delayedAutoClearValues[SETTLING_TIME_INDEX]));
		ruleDelayedAutoClearEvent.setGroup(delayedAutoClearValues[GROUP_TYPE_INDEX]);
	}

	/**
	 * Placeholder patterns in template order: alarm, threshold count, verification time, settling
	 * time, group.
	 */
	private String getRegExpression() {
		return RulesHelper.getRegExpression("ruleAction.delayedAutoClearAlarm", 
				new String[]{"([A-Z]+)", "([0-9]+)", "([0-9]+)", "([0-9]+)",
				GroupTypeHandler.getUISupportedGroupingRegExp()});
	}
	
	/**
	 * Reverses getDisplayString: the group slot is converted from the UI label back to the stored
	 * group name.
	 */
	private String[] getUpdatedXMLGroupType(String displayText){
		String[] ruleValues = RulesHelper.getRuleActionValues(displayText, getRegExpression());
		ruleValues[GROUP_TYPE_INDEX] = GroupTypeHandler.getXMLSupportedGroupName(ruleValues[GROUP_TYPE_INDEX]);
		return ruleValues;
	}

	private String cleanName(final String alarmVariable) {
		return alarmVariable.replaceFirst("A", "");
	}

	private boolean isEmpty(String value) {
		return EMPTY.equals(value);
	}

	@Override
	public String getHelpId() {
		return RuleEditorHelpID.DELAYED_AUTO_CLEAR_HELPID.getValue();
	}
}

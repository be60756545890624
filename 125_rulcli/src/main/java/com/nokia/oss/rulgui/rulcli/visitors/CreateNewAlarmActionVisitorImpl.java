/*
 * Converts a create-new-alarm rule action to a localized display sentence and back again.
 * getDisplayString fills one of two message templates, one with a cancel time and one without, and
 * then appends optional acknowledge and cancel texts. getRuleActionValues takes the text apart
 * into six slots. It strips the optional texts first, then matches the sentence against regular
 * expressions built from the same two templates. getRuleActionFromString turns those slots back
 * into a new rule object. Grouping is stored on rule objects as fixed English names and shown as
 * localized labels.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCreateNewAlarmImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCreateNewAlarm;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 *	The CreateNewAlarmActionVisitorImpl class is used to generate/parse the display string for
 *  the CreateNewAlarm action type 
 *   
 */
public class CreateNewAlarmActionVisitorImpl implements RuleActionVisitor {
	/**
	 * Localized option texts. getDisplayString appends them to the sentence, and parsing compares
	 * slots 4 and 5 against these same constants.
	 */
	private static final String acknowledgeGroupStr =PropertiesHandler.getMessage(RuleActionVisitor.class, "AckGroupCounted");
	private static final String cancelGroupStr = PropertiesHandler.getMessage(RuleActionVisitor.class, "CancelGroupCounted");
	private static final String cancelCorrelatedEventsStr = PropertiesHandler.getMessage(RuleActionVisitor.class, "CancelCounted");
	private static final String unAckCorrelatedOnCancelStr = PropertiesHandler.getMessage(RuleActionVisitor.class, "UnackCountedOnCancel");
	
	/**
	 * Static fields initialize in textual order, so cancelGroupStr must stay declared above these
	 * two fields or getDisplayStrCancelGroup would read null. Each result is the cancel-group text
	 * followed by the specific option text.
	 */
	private static final String cancelCountedEventsStr = getDisplayStrCancelGroup(cancelCorrelatedEventsStr);
	private static final String unackCountedEventsOnCancelStr =getDisplayStrCancelGroup(unAckCorrelatedOnCancelStr); 
	
	/**
	 * Localized labels for the four grouping modes. Rule objects hold fixed English names such as
	 * "Single MO,Single AN", and both directions map between the two forms.
	 */
	private static final String strGroupSS= PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupSS");
	private static final String strGroupSM= PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupSM");
	private static final String strGroupMM= PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupMM");
	private static final String strGroupMS= PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupMS");
	
	private static String getDisplayStrCancelGroup(final String str){
		StringBuilder cancelGroup = new StringBuilder(cancelGroupStr);
		return cancelGroup.append(str).toString();
	}
	
	
	/**
	 * Built once at class load from the message templates. They rely on the grouping label fields
	 * above already being set, so they must stay declared after them.
	 */
	private static final String regExprCancel = getRegExpCancel();
	private static final String regExprNotCancel = getRegExpNotCancel();
	

	/**
	 * Returns null unless there is at least one new alarm definition, at least one triggering
	 * alarm and a non-null group; only the first entry of each list is shown.
	 */
	public String getDisplayString(final RuleAction ruleAction) {
		RuleCreateNewAlarm ruleCount = (RuleCreateNewAlarm) ruleAction;

		String createdAlarm = null;
		String causeAlarm = null;
		String time = String.valueOf(ruleCount.getCancelTimeSeconds());
		String groupSelected = ruleCount.getGroup();

		StringBuffer displayText = null;

		if (ruleCount.getNewAlarmDefinitions().size() != 0
				&& ruleCount.getTriggeringAlarms().size() != 0
				&& groupSelected != null) {
			createdAlarm = cleanName(ruleCount.getNewAlarmDefinitions().get(0));
			causeAlarm = cleanName(ruleCount.getTriggeringAlarms().get(0));

			// The group may arrive as the stored English name or as the already localized label;
			// any other value passes through unchanged into the sentence.
			if (groupSelected.equals("Single MO,Single AN")
					|| groupSelected.equals(strGroupSS)) {
				groupSelected = strGroupSS;
			} else if (groupSelected.equals("Single MO,Multiple AN")
					|| groupSelected.equals(strGroupSM)) {
				groupSelected = strGroupSM;
			} else if (groupSelected.equals("Multiple MO,Single AN")
					|| groupSelected.equals(strGroupMS)) {
				groupSelected = strGroupMS;
			} else if (groupSelected.equals("Multiple MO,Multiple AN")
					|| groupSelected.equals(strGroupMM)) {
				groupSelected = strGroupMM;
			}

			// time is never null here because String.valueOf always yields text. A cancel time of
			// 0 selects the three-argument template, while 30 selects CountRuleCancel with "30" as
			// its third argument.
			if (time != null && !time.equals("0")) {
				
				String[] values = new String[] { createdAlarm,
						causeAlarm, time, groupSelected };

				displayText = new StringBuffer(PropertiesHandler.getMessage(RuleActionVisitor.class, "ruleAction.CountRuleCancel", values));
				
			} else {
				
				displayText = new StringBuffer(
						PropertiesHandler.getMessage(RuleActionVisitor.class, "ruleAction.CountRuleNotCancel", createdAlarm,
								causeAlarm, groupSelected));
			}
			if (ruleCount.getAutoAcknowledgeCountedAlarm()) {
				displayText.append(acknowledgeGroupStr);

			}

			// Cancelling and unacknowledging on cancel are exclusive in the text; if both flags
			// are set only the cancel text is appended, so parsing it back yields only the cancel
			// flag.
			if (ruleCount.getCancelCountedAlarms()) {
				displayText.append( cancelCountedEventsStr);
			} else if (ruleCount
					.getUnAcknowledgeCountedAlarmsOnCancel()) {
				displayText.append(unackCountedEventsOnCancelStr);
			}
			return displayText.toString();
		}
		return null;
	}

	/**
	 * Always returns a new action object, left at its defaults for null or empty text. An
	 * IllegalArgumentException, which includes a NumberFormatException from parseInt, is logged
	 * and swallowed, so the caller gets a partly filled object; any other exception is logged and
	 * rethrown.
	 */
	public RuleAction getRuleActionFromString(final String displayText) throws Exception {
		RuleAction ruleAction = (RuleAction) new RuleCreateNewAlarmImpl();
		try {
			if (displayText != null && !displayText.equals("")) {
				
				final String[] createNewVals= getRuleActionValues(displayText);
				String createdAlarm = createNewVals[0];
				String causeAlarm = createNewVals[1];
				String time = createNewVals[2];
				String groupSelected = createNewVals[3];
				String ackCounted = createNewVals[4];
				String cancelCounted = createNewVals[5];

				if (cancelCounted != null
						&& cancelCounted.equals(cancelCorrelatedEventsStr)) {
					((RuleCreateNewAlarm) ruleAction).setCancelCountedAlarms(true);
				} else if (cancelCounted != null
						&& cancelCounted.equals(unAckCorrelatedOnCancelStr)) {
					((RuleCreateNewAlarm) ruleAction).setUnAcknowledgeCountedAlarmsOnCancel(true);
				}

				if (ackCounted != null && ackCounted.equals(acknowledgeGroupStr)) {
					((RuleCreateNewAlarm) ruleAction)
							.setAutoAcknowledgeCountedAlarm(true);
				}

				if (groupSelected != null && !groupSelected.equals("")) {
					((RuleCreateNewAlarm) ruleAction).setGroup(groupSelected);
				}

				// time is null when the template without a time matched, and it then maps to a
				// cancel time of 0.
				if (time != null && !time.equals("0")) {
					((RuleCreateNewAlarm) ruleAction).setCancelTimeSeconds(Integer
							.parseInt(time));
				} else {
					((RuleCreateNewAlarm) ruleAction).setCancelTimeSeconds(0);
				}

				if (causeAlarm != null && !causeAlarm.equals("")) {
					((RuleCreateNewAlarm) ruleAction).getTriggeringAlarms().add(causeAlarm);
				}

				if (createdAlarm != null && !createdAlarm.equals("")) {
					((RuleCreateNewAlarm) ruleAction).getNewAlarmDefinitions().add(createdAlarm);
				}

			}
		} catch (IllegalArgumentException ie) {
			getLogger().log(Level.SEVERE,"IllegalArgumentException : " + ie.getMessage());
		} catch (Exception exc) {
			getLogger().log(Level.SEVERE,"Exception : " + exc.getMessage());
			throw exc;
		}

		return ruleAction;
	}
	
	/**
	 * Returns null for null or empty text. Otherwise it returns six slots: created alarm,
	 * triggering alarm, time, the group's stored English name, acknowledge text and cancel option
	 * text, with unmatched slots left null. Throws IllegalArgumentException when the remaining
	 * text matches neither template.
	 */
	public String[] getRuleActionValues(String displayText){
		String[] theValues = null;
		
		String finalDisplayText = displayText;
		if (finalDisplayText != null && !finalDisplayText.equals("")) {
			
			theValues= new String[6];
			// Option texts are removed first because the templates describe only the main
			// sentence, and the match below would fail while they are still present.
			if (finalDisplayText.indexOf(cancelCountedEventsStr) != -1) {
					theValues[5]=cancelCorrelatedEventsStr;
					finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(cancelCountedEventsStr), "");
			} else if (finalDisplayText.indexOf(unackCountedEventsOnCancelStr) != -1) {
					theValues[5]=unAckCorrelatedOnCancelStr;
					finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(unackCountedEventsOnCancelStr), "");
			}
			if (finalDisplayText.indexOf(acknowledgeGroupStr) != -1) {
						theValues[4]=acknowledgeGroupStr;
						finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(acknowledgeGroupStr), "");
			}
			

			String[] regExpArr = null;
			boolean matches = false;

			if (finalDisplayText.matches(regExprCancel)) {
				// Splitting the pattern on its own placeholder texts yields the template's literal
				// fragments. Removing each fragment from the text leaves only the alarm names, the
				// time and the group label, separated by spaces.
				regExpArr = regExprCancel.split(" \\Q([A-Z]+)\\E" + "| \\Q([0-9]+)\\E| " + "\\Q"
						+ getGroupingRegExp() + "\\E");
				matches = true;
			} else if (finalDisplayText.matches(regExprNotCancel)) {
				regExpArr = regExprNotCancel.split(" \\Q([A-Z]+)\\E" + "| \\Q" + getGroupingRegExp()
						+ "\\E");
				matches = true;
			}

			if (!matches) {
				getLogger().log(Level.SEVERE,"Pattern mismatch.\nPattern =" + regExprCancel + "|" + regExprNotCancel);
				getLogger().log(Level.SEVERE,"Text =" + finalDisplayText);

				throw new IllegalArgumentException("Invalid Text");
			} else {
				for (String toBeDeleted : regExpArr) {
					finalDisplayText = finalDisplayText.replaceFirst(toBeDeleted, "");
				}
			}

			// Only the first grouping label found is mapped back. Text with no label leaves slot 3
			// null, which getRuleActionFromString then skips.
			if (finalDisplayText.indexOf(strGroupSS) != -1) {
				theValues[3] = "Single MO,Single AN";
				finalDisplayText = finalDisplayText.replaceAll(strGroupSS, "");
			} else {
				if (finalDisplayText.indexOf(strGroupSM) != -1) {
					theValues[3] = "Single MO,Multiple AN";
					finalDisplayText = finalDisplayText.replaceAll(strGroupSM, "");
				} else {
					if (finalDisplayText.indexOf(strGroupMM) != -1) {
						theValues[3] = "Multiple MO,Multiple AN";
						finalDisplayText = finalDisplayText.replaceAll(strGroupMM, "");
					} else {
						if (finalDisplayText.indexOf(strGroupMS) != -1) {
							theValues[3] = "Multiple MO,Single AN";
							finalDisplayText = finalDisplayText.replaceAll(strGroupMS, "");
						}
					}
				}
			}

			// Example: the remainder "X  Y 30 " becomes "X Y 30", giving "AX", "AY" and "30".
			// Without a time only two tokens remain and slot 2 stays null. The added "A" reverses
			// cleanName.
			finalDisplayText = finalDisplayText.replaceAll("[ ]+", " ");
			finalDisplayText = finalDisplayText.trim();

			String[] values = finalDisplayText.split(" ");
			theValues[0] = "A" + values[0];
			theValues[1] = "A" + values[1];
			if (values.length == 3) {
				theValues[2] = values[2];
			}

		}
		return theValues;
	}

	public static String getRegExpCancel() {
		
		return RulesHelper.getRegExpression("ruleAction.CountRuleCancel", 
				new String[]{"([A-Z]+)", "([A-Z]+)", "([0-9]+)", getGroupingRegExp()});
		
	}

	public static String getRegExpNotCancel() {
		
		return RulesHelper.getRegExpression("ruleAction.CountRuleNotCancel",
				new String[]{"([A-Z]+)", "([A-Z]+)", getGroupingRegExp()});
		
	}
	
	/**
	 * Each label is an optional group in a fixed order, so the pattern also accepts no label, or
	 * several labels in sequence.
	 */
	private static String getGroupingRegExp(){
		StringBuilder groupBuf= new StringBuilder("") ;
		groupBuf.append("(");
		groupBuf.append(strGroupSS);
		groupBuf.append(")?");
		groupBuf.append("(");
		groupBuf.append(strGroupSM);
		groupBuf.append(")?");
		groupBuf.append("(");
		groupBuf.append(strGroupMM);
		groupBuf.append(")?");
		groupBuf.append("(");
		groupBuf.append(strGroupMS);
		groupBuf.append(")?");
		
		return groupBuf.toString();
	}

	/**
	 * Removes the first "A" wherever it occurs, for example "A123" becomes "123".
	 */
	private String cleanName(final String alarmVariable) {
		return alarmVariable.replaceFirst("A", "");
	}

	private static final Logger getLogger() {
		return Logger.getLogger("com.nokia.oss.rulgui");
	}
	
	@Override
	public String getHelpId() {
		return RuleEditorHelpID.CREATE_NEW_ALARM_HELPID.getValue();
	}
}

package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleTriggerRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleTriggerRuleAction;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * This is the Visitor Pattern implementation for the Triggering Action.
 * It contains the Strategy to get the Display value for the Action. It also
 * contains the Strategy to Parse the Action from the Rule Summary string
 * entered by the user.
 */
public class TriggeringActionVisitorImpl implements RuleActionVisitor {

    /**
     * These display texts are loaded once from the bundle. convertToXMLValue compares parsed text
     * against exactly these strings.
     */
    private static final String NEW_TRIGGER_ALARM_UI_DISPLAY_VALUE = PropertiesHandler.
            getMessage(RuleActionVisitor.class, "NewTriggerAlarm");
    private static final String CLEAR_TRIGGER_ALARM_UI_DISPLAY_VALUE = PropertiesHandler.
            getMessage(RuleActionVisitor.class, "ClearTriggerAlarm");
    private static final String NEW_OR_CLEAR_TRIGGER_ALARM_UI_DISPLAY_VALUE = PropertiesHandler.
            getMessage(RuleActionVisitor.class, "NewOrClearTriggerAlarm");
    private static final String EMPTY = "";
    /**
     * Indices into the values array. They match placeholders {0} to {3} of "ruleAction.Trigger"
     * and the capture-group order in getRegExpression.
     */
    private static final int ALARM_CRITERIA_INDEX = 0;
    private static final int COMMAND_INDEX = 1;
    private static final int MAX_PROCESS_INDEX = 2;
    private static final int TRIGGER_NOTIFICATION_TYPE = 3;
    private static final int TRIGGER_CONTROLS_LENGTH = 4;
    /**
     *  Character class meant to match any text: every character is either a digit or a non-digit,
     *  a word or a non-word character, a space or a non-space character.
     */
    private static final String TEXT_REGULAR_EXPRESSION = "([\\\\d\\\\D\\\\w\\\\W\\\\s\\\\S]+)";


    /**
     * This method displays a triggering action at the GUI.
     * @param ruleAction represents a object to be displayed at GUI.
     */
    @Override
    public String getDisplayString(RuleAction ruleAction) {
        RuleTriggerRuleAction triggerRule = (RuleTriggerRuleAction) ruleAction;
        // Only the first new alarm definition is displayed.
        String alarm = triggerRule.getNewAlarmDefinitions().get(ALARM_CRITERIA_INDEX);
        String command = triggerRule.getExecuteCommand();
        String maxProcess = convertValue(triggerRule.getMaxNumOfProcess());
        String triggerAlarmNotification = convertToUIValue(triggerRule.getTriggerAlarmNotification());
        StringBuilder displayText = new StringBuilder(getDisplayString(new String[]{
                alarm,
                command,
                maxProcess,
                triggerAlarmNotification
        }));
        return displayText.toString();
    }


    /**
     * This method builds the display string of a triggering action from its values.
     * @param ruleValues alarm, command, maximum number of processes and notification type
     */
    public String getDisplayString(String[] ruleValues) {
        StringBuilder displayText = new StringBuilder(getTriggerActionBasicString(ruleValues));
        return displayText.toString();
    }

    private String getTriggerActionBasicString(String[] ruleValues) {
        // This changes the caller's array in place: the alarm loses its first "A", and a blank
        // process count becomes "1".
        ruleValues[ALARM_CRITERIA_INDEX] = cleanName(ruleValues[ALARM_CRITERIA_INDEX]);
        if (ruleValues[MAX_PROCESS_INDEX].equals(EMPTY)) {
            ruleValues[MAX_PROCESS_INDEX] = "1";
        }
        return PropertiesHandler.
                getMessage(RuleActionVisitor.class, "ruleAction.Trigger", ruleValues);
    }

    /**
     * This method set the required fields from the entered string value by the user.
     * If string is null or Blank, an action with no values set is returned.
     * Otherwise only valid data is entertained based on the regular expression setup.
     */
    @Override
    public RuleAction getRuleActionFromString(String displayText) throws Exception {
        RuleTriggerRuleAction triggerRule = new RuleTriggerRuleActionImpl();
        // Null or blank text returns an action with no values set.
        if (isNull(displayText) || displayText.equals("")) {
            return triggerRule;
        }
        try {
            // Each field is set only when its parsed value is non-null and non-blank. Otherwise it
            // keeps the default of RuleTriggerRuleActionImpl.
            String[] triggerValues = getRuleActionValues(displayText);
            if (isValidValue(triggerValues[ALARM_CRITERIA_INDEX])) {
                ArrayList<String> alarms = new ArrayList<String>();
                alarms.add(triggerValues[ALARM_CRITERIA_INDEX]);
                triggerRule.setNewAlarmDefinition(alarms);
            }
            if (isValidValue(triggerValues[COMMAND_INDEX])) {
                triggerRule.setExecuteCommand(triggerValues[COMMAND_INDEX]);
            }
            if (isValidValue(triggerValues[MAX_PROCESS_INDEX])) {
                // A non-numeric count throws NumberFormatException, an IllegalArgumentException.
                // It is logged below, and the action keeps only the fields set before it.
                triggerRule.setMaxNumOfProcess(Integer.parseInt(triggerValues[MAX_PROCESS_INDEX]));
            }
            if (isValidValue(triggerValues[TRIGGER_NOTIFICATION_TYPE])) {
                triggerRule.setTriggerAlarmNotification(convertToXMLValue(triggerValues[TRIGGER_NOTIFICATION_TYPE]));
            }
        } catch (IllegalArgumentException ie) {
            getLogger().log(Level.SEVERE, "IllegalArgumentException : " + ie.getMessage());
        } catch (Exception exc) {
            getLogger().log(Level.SEVERE, "Exception : " + exc.getMessage());
            throw exc;
        }
        return triggerRule;
    }

    @Override
    public String[] getRuleActionValues(String displayText) {
        // Blank text yields four nulls, which isValidValue treats as absent.
        String[] ruleValues = new String[4];
        if (isNull(displayText) || displayText.equals("")) {
            return ruleValues;
        }
        ruleValues = RulesHelper.getRuleActionValues(displayText, getRegExpression());
        return ruleValues;
    }

    private String convertValue(int value) {
        return String.valueOf(value);
    }

    /**
     * This is a helper method which converts the actual display string to regular expression.
     * ********* IMPORTANT *********************
     * If any new Display strings are defined their corresponding regExp should be added here.
     * *****************************************
     */
    public static String getRegExpression() {
        // Capture groups in placeholder order: alarm letters, command text, process count,
        // notification text.
        return RulesHelper.getRegExpression("ruleAction.Trigger",
                new String[]{"([A-Z]+)",
                        TEXT_REGULAR_EXPRESSION,
                        "([0-9]+)",
                        TEXT_REGULAR_EXPRESSION});
    }

    //**********************************************************************************************
    //********************** Supporting methods to do some frequent tasks **********************
    //**********************************************************************************************

    /*
     * Cleans the leading alphabet only for display
     */
    private String cleanName(String alarmVariable) {
        return alarmVariable.replaceFirst("A", "");
    }

    /**
     * Returns the Logger object
     */
    private Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }

    private boolean isNull(Object object) {
        return object == null;
    }

    private boolean isValidValue(String value) {
        return (!isNull(value) && (!EMPTY.equals(value)));
    }

    private String convertToUIValue(String value) {
        String uiDisplayValue = null;
        // Any value other than NEW_OR_CLEAR or CLEAR, including null, is shown as the new-alarm
        // text.
        if ("NEW_OR_CLEAR".equals(value)) uiDisplayValue = NEW_OR_CLEAR_TRIGGER_ALARM_UI_DISPLAY_VALUE;
        else if ("CLEAR".equals(value)) uiDisplayValue = CLEAR_TRIGGER_ALARM_UI_DISPLAY_VALUE;
        else uiDisplayValue = NEW_TRIGGER_ALARM_UI_DISPLAY_VALUE;
        return uiDisplayValue;

    }

    private String convertToXMLValue(String value) {
        String xmlDisplayValue = null;
        // Inverse of convertToUIValue. Any text not matching a display value, including null, maps
        // to "NEW".
        if (NEW_OR_CLEAR_TRIGGER_ALARM_UI_DISPLAY_VALUE.equals(value)) xmlDisplayValue = "NEW_OR_CLEAR";
        else if (CLEAR_TRIGGER_ALARM_UI_DISPLAY_VALUE.equals(value)) xmlDisplayValue = "CLEAR";
        else xmlDisplayValue = "NEW";
        return xmlDisplayValue;
    }

    @Override
    public String getHelpId() {
        return RuleEditorHelpID.TRIGGERING_HELPID.getValue();
    }
}

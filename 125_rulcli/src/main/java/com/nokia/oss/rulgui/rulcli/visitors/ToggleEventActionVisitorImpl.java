/*
 * Converts a toggle-event rule action to and from the text shown in the rule editor.
 * getDisplayString fills the "ruleAction.Toggle" message with the first toggling alarm, the
 * frequency and the entry and exit times. getRuleActionFromString works the other way: it uses
 * getRuleActionValues, which matches the text against the pattern built by getRegExpression, to
 * fill a new toggle event. An IllegalArgumentException during parsing is logged and swallowed, so
 * the caller gets back an action holding whatever fields were set before the failure; any other
 * exception is logged and rethrown.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleToggleEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleToggleEvent;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ToggleEventActionVisitorImpl implements RuleActionVisitor {

    private static final String regExprText = getRegExpression();

    public ToggleEventActionVisitorImpl() {
    }

    /*
     * ToggleEvent getDisplayString implementation.
     */
    @Override
    public String getDisplayString(RuleAction ruleAction) {
        RuleToggleEvent toggleRule = (RuleToggleEvent) ruleAction;
        // Only the first toggling alarm is shown; List.get(0) throws if the alarm list is empty.
        String alarm = toggleRule.getTogglingAlarms().get(0);
        String toggleFrequency = String.valueOf(toggleRule.getFrequency());
        String entryTime = String.valueOf(toggleRule.getToggleStateEntryTime());
        String exitTime = String.valueOf(toggleRule.getToggleStateExitTime());

        // The order here (alarm, frequency, entry time, exit time) is the same order in which
        // getRegExpression lists its patterns.
        String[] paramArr = new String[]{
                cleanName(alarm),
                toggleFrequency,
                entryTime,
                exitTime};

        String displayText = PropertiesHandler.getMessage(RuleActionVisitor.class,
                "ruleAction.Toggle",
                paramArr);

        return displayText;
    }

    /*
     * ToggleEvent getRuleActionFromString implementation.
     * If string is null or Blank, returns an action with no values set.
     * When it is not null or blank, it entertains only valid data based on regExp setup for the action.
     */
    @Override
    public RuleAction getRuleActionFromString(String displayText) throws Exception {
        RuleToggleEvent toggleRule = new RuleToggleEventImpl();
        // A null or empty text skips parsing entirely and yields a toggle event with no values
        // set.
        if ((displayText != null) && !displayText.equals("")) {
            try {
                String[] toggleVals = getRuleActionValues(displayText);
                if ((toggleVals != null) && (toggleVals[0] != null) && (toggleVals[2] != null) && (toggleVals[3] != null)) {
                    ArrayList<String> alarms = new ArrayList<String>();
                    alarms.add(toggleVals[0]);
                    toggleRule.setTogglingAlarms(alarms);
                    // A NumberFormatException from parseInt is an IllegalArgumentException, so it
                    // is caught below, and the alarm list set just above stays on the returned
                    // action.
                    toggleRule.setFrequency(Integer.parseInt(toggleVals[1]));
                    toggleRule.setToggleStateEntryTime(Integer.parseInt(toggleVals[2]));
                    toggleRule.setToggleStateExitTime(Integer.parseInt(toggleVals[3]));
                }
            } catch (IllegalArgumentException ie) {
                // Not rethrown, so the partly filled or empty action is still returned to the
                // caller.
                getLogger().log(Level.SEVERE, "IllegalArgumentException : " + ie.getMessage());
            } catch (Exception exc) {
                getLogger().log(Level.SEVERE, "Exception : " + exc.getMessage());
                throw exc;
            }
        }
        return toggleRule;

    }

    @Override
    public String[] getRuleActionValues(String displayText) {
        return (RulesHelper.getRuleActionValues(displayText, getRegExpression()));
    }

    //**********************************************************************************************
    //********************** Supporting methods to do some frequent tasks **********************
    //**********************************************************************************************

    /*
     * Cleans the leading alphabet only for display
     */
    private String cleanName(String alarmVariable) {
        // Removes only the first "A" found anywhere in the name, so "A12" becomes "12"; a null
        // alarm throws here.
        return alarmVariable.replaceFirst("A", "");
    }


    public static String getRegExpression() {
        // The alarm is matched as a run of capital letters and the three numbers as runs of
        // digits, so a signed or negative number does not match.
        return RulesHelper.getRegExpression("ruleAction.Toggle",
                new String[]{
                        "([A-Z]+)",
                        "([0-9]+)",
                        "([0-9]+)",
                        "([0-9]+)"
                }
        );
    }

    /**
     * Returns the Logger object
     */
    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }

    @Override
    public String getHelpId() {
        return RuleEditorHelpID.TOGGLE_HELPID.getValue();
    }
}

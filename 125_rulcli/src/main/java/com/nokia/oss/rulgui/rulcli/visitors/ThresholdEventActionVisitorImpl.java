/*
 * Converts a threshold rule action, made of an alarm, a count and a time, to its display sentence
 * and back. Display fills a message template with the first alarm, minus its first 'A', and the
 * two numbers. Parsing matches the text against a pattern from the same template through
 * RulesHelper and parses both numbers as ints.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleThresholdEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleThresholdEvent;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ThresholdEventActionVisitorImpl
    implements RuleActionVisitor {

    public String getDisplayString(RuleAction ruleAction) {
        RuleThresholdEvent thresholdRule = (RuleThresholdEvent)ruleAction;


        // Only the first threshold alarm is displayed.
        String alarm = thresholdRule.getThresholdAlarms().get(0);
        String thresholdCount = String.valueOf(thresholdRule.getThresholdCount());
        String thresholdTime = String.valueOf(thresholdRule.getThresholdTime());

        String[] paramArr = new String[] {cleanName(alarm), thresholdCount,
            thresholdTime};
        return PropertiesHandler.getMessage(RuleActionVisitor.class,
                "ruleAction.Threshold",
                paramArr);
    }

    public RuleAction getRuleActionFromString(String displayText) throws
        Exception {

        RuleThresholdEventImpl impl = new RuleThresholdEventImpl();

	//if displayText is empty return emply impl object.
	if (displayText != null  && !displayText.equals("")) {
	    try {
		String []thresholdVals = getRuleActionValues(displayText);

		//Only fill the object when the alarm and time values are present,
		//otherwise an empty object is returned.
		if(thresholdVals != null && thresholdVals[0] != null
                   && thresholdVals[2] != null) {
		    ArrayList<String> alarms = new ArrayList<String>();
		    alarms.add(thresholdVals[0]);
		    impl.setThresholdAlarms(alarms);

		    // Digits-only slots can still overflow int: a count such as '99999999999' makes
		    // parseInt throw NumberFormatException, a subclass of IllegalArgumentException, which
		    // is logged below and leaves the object with the alarm set but no count.
		    impl.setThresholdCount(
			    Integer.parseInt(thresholdVals[1]));
		    impl.setThresholdTime(
			    Integer.parseInt(thresholdVals[2]));
		}
	    }
	    catch (IllegalArgumentException ie) {
		// IllegalArgumentException is logged and not rethrown; any other exception is rethrown
		// after logging.
		getLogger().log(Level.SEVERE, "IllegalArgumentException : " +
			ie.getMessage());
	    }
	    catch (Exception exc) {
		getLogger().log(Level.SEVERE, "Exception : " +
			exc.getMessage());
		throw exc;
	    }
	}
        return (RuleAction)impl;
    }

    public String[] getRuleActionValues(String displayText) {
	return RulesHelper.getRuleActionValues(displayText, getRegExpression());
    }

    private static String getRegExpression()
    {
	// The alarm slot takes uppercase letters; the count and time slots each take one or more
	// digits.
	return RulesHelper.getRegExpression("ruleAction.Threshold",
		new String[] {"([A-Z]+)", "([0-9]+)", "([0-9]+)"});
    }

    private String cleanName(String alarmVariable) {
        return alarmVariable.replaceFirst("A", "");
    }

    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }

    public String getHelpId() {
        return RuleEditorHelpID.THRESHOLD_HELPID.getValue();
    }
}

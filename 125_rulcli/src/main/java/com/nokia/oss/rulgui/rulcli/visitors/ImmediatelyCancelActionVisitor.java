/*
 * Converts an immediate-cancel rule action, which names one alarm, to and from display text.
 * RulesHelper supplies the pattern, built from the ruleAction.ImmediateCancel template, and
 * extracts the values.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleImmediatelyCancelAlarmImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleImmediatelyCancelAlarm;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImmediatelyCancelActionVisitor implements RuleActionVisitor {

	public String getDisplayString(RuleAction ruleAction) {
		RuleImmediatelyCancelAlarm discardRule = (RuleImmediatelyCancelAlarm)ruleAction;
		// Only the first alarm is shown, with its first letter A removed by cleanName; an empty
		// list throws IndexOutOfBoundsException to the caller.
		String alarm = discardRule.getAlarms().get(0);
		return PropertiesHandler.getMessage(RuleActionVisitor.class,"ruleAction.ImmediateCancel",cleanName(alarm));
	}

	public RuleAction getRuleActionFromString(String aStr) throws Exception 
	{
		RuleImmediatelyCancelAlarmImpl impl = new RuleImmediatelyCancelAlarmImpl();
		String displayText = aStr;
		// Null or empty text returns a new action with no alarms set.
		if(displayText!=null && (!displayText.equals("")))
		{
			try
			{
				String[] immedCancelVals = getRuleActionValues(displayText );
				// The alarm is set only when the first extracted value is non-empty.
				if(immedCancelVals[0] != null && (!immedCancelVals[0].equals("")))
				{
					ArrayList<String> alarms = new ArrayList<String>();
					alarms.add(immedCancelVals[0]);
					((RuleImmediatelyCancelAlarm) impl).setAlarms(alarms);
				}
			}catch(IllegalArgumentException ie)
			{
				getLogger().log(Level.SEVERE, "IllegalArgumentException : " + ie.getMessage()); 
			}catch(Exception exc)
			{
				getLogger().log(Level.SEVERE, "Exception : " + exc.getMessage());
				throw exc;
			}
			return impl;

		}
		return impl;
	}

	public String[] getRuleActionValues(String displayText )
	{
		return RulesHelper.getRuleActionValues(displayText,getRegExpression());
	}

	private static String getRegExpression()
	{
		// The single placeholder is filled with an uppercase group for the alarm.
		return RulesHelper.getRegExpression("ruleAction.ImmediateCancel",
				new String[]{"([A-Z]+)"});
	}

	private String cleanName(String  alarmVariable) {
		return alarmVariable.replaceFirst("A", "");
	}

	private static final Logger getLogger()	{
		return Logger.getLogger("com.nokia.oss.rulgui");
	}

	public String getHelpId() {
		return RuleEditorHelpID.IMMEDIATELY_CANCEL_HELPID.getValue();
	}


}

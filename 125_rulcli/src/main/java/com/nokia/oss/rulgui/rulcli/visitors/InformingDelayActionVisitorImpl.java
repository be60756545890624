/*
 * Converts an informing-delay rule action, holding one alarm and a delay in seconds, to and from
 * display text. Both directions use the ruleAction.InfoDelay template, and RulesHelper supplies
 * the pattern and extracts the two values.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleInformingDelayImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleInformingDelay;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InformingDelayActionVisitorImpl implements RuleActionVisitor{

	public String getDisplayString(RuleAction ruleAction) {
		RuleInformingDelay infoDelayRule = (RuleInformingDelay)ruleAction;
		String alarm = infoDelayRule.getDelayedAlarms().get(0);
		// The delay is turned into text by string concatenation, so a delay of 30 fills the second
		// placeholder as "30".
		String seconds = infoDelayRule.getDelaySeconds()+"";
		return PropertiesHandler.getMessage(RuleActionVisitor.class,"ruleAction.InfoDelay",cleanName(alarm),seconds);
	}

	public RuleAction getRuleActionFromString(String aStr) throws Exception 
	{
		RuleInformingDelayImpl impl = new RuleInformingDelayImpl();
		String displayText = aStr;
		// Null or empty text returns a new action with neither alarm nor delay set.
		if(displayText!=null && (!displayText.equals("")))
		{
			try
			{
				String[] infoVals = getRuleActionValues(displayText );
				if(infoVals[0] != null && (!infoVals[0].equals("")))
				{
					ArrayList<String> alarms = new ArrayList<String>();
					alarms.add(infoVals[0]);
					((RuleInformingDelay) impl).setDelayedAlarms(alarms);
				}
				// Integer.parseInt rejects digit strings beyond int range, for example 3000000000.
				// Its NumberFormatException is an IllegalArgumentException, so the first catch
				// logs it and the action is returned with the alarm but no delay.
				if(infoVals[1] != null && (!infoVals[1].equals("")))
				{
					((RuleInformingDelay) impl).setDelaySeconds(Integer.parseInt(infoVals[1]));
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

	public static String getRegExpression()
	{
		// The first placeholder is filled with an uppercase alarm group and the second with one or
		// more digits for the seconds.
		return RulesHelper.getRegExpression("ruleAction.InfoDelay",
				new String[]{"([A-Z]+)","([0-9]+)"});
	}

	private String cleanName(String  alarmVariable) {
		return alarmVariable.replaceFirst("A", "");
	}
	private static final Logger getLogger()	{
		return Logger.getLogger("com.nokia.oss.rulgui");
	}

	public String getHelpId() {
		return RuleEditorHelpID.INFORMING_DELAY_HELPID.getValue();
	}

}

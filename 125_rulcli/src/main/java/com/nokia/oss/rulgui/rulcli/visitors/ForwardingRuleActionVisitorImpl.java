/*
 * Converts a forwarding rule action to and from its one-line display text, built from a bundle
 * template filled with the alarm name and a run of target labels. getDisplayString fills the
 * template from the action's alarms, targets and forward id. getRuleActionFromString reverses this
 * through getRuleActionValues, which validates the text against the pattern from getRegExpression.
 * It then strips the labels and the template's fixed text to recover the values. The label strings
 * are loaded once and shared by both directions and by the pattern.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleForwardingRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleForwardingRuleAction;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ForwardingRuleActionVisitorImpl implements RuleActionVisitor {

	private static final String strForwardToUI = PropertiesHandler.getMessage(RuleActionVisitor.class,"ForwardTo.UI");
	private static final String strForwardToDB = PropertiesHandler.getMessage(RuleActionVisitor.class,"ForwardTo.DB");
	private static final String strForwardToACS = PropertiesHandler.getMessage(RuleActionVisitor.class,"ForwardTo.ACS");
	private static final String strForwardToNMI = PropertiesHandler.getMessage(RuleActionVisitor.class,"ForwardTo.NMI");
	/**
	 * Must stay below the four labels, since static initializers run in textual order and
	 * getTargetsRegExp reads those labels.
	 */
	private static final String regExpText = getRegExpression();

	public String getDisplayString(RuleAction ruleAction) {
		RuleForwardingRuleAction forwardAction = (RuleForwardingRuleAction)ruleAction;
		String displayText = null;

		try
		{
			//get the alarms to be forwarded
			List<String> alarms = forwardAction.getForwardAlarms();
			// Only the first alarm is shown, minus its first letter A, so ABC displays as BC. An
			// empty list throws IndexOutOfBoundsException, which is logged and leaves the result
			// null.
			String alarmVar = cleanName(alarms.get(0));

			//get the targets to which the alarms need to be forwarded
			String forwardTarget = forwardAction.getForwardTargets() ;
			StringBuffer targetBuf = new StringBuffer(""); 


			// Each target adds only its own label. replaceAll removes every occurrence of the
			// token, so a token repeated in the target string still shows its label once.
			if(forwardTarget.indexOf("UserInterface")!= -1)
			{
				targetBuf.append(strForwardToUI);
				forwardTarget = forwardTarget.replaceAll("UserInterface", "");
			}
			if(forwardTarget.indexOf("Database")!= -1)
			{
				targetBuf.append(strForwardToDB);
				forwardTarget = forwardTarget.replaceAll("Database", "");
			}
			if(forwardTarget.indexOf("AlarmCorrelationServer")!= -1)
			{
				targetBuf.append(strForwardToACS);
				forwardTarget = forwardTarget.replaceAll("AlarmCorrelationServer", "");
			}

			if(forwardTarget.indexOf("NMIFilter")!= -1)
			{
				// The NMI label is followed by the id only when the id is all digits and not
				// exactly 0; "0", empty, null or non-digit text shows the label alone.
				String forwardId = forwardAction.getForwardIds() ;
				if(forwardId == null || forwardId.equals("") || forwardId.equals("0") || (!forwardId.matches("[0-9]+") ) )
				{
					forwardId = "";
				}
				targetBuf.append(PropertiesHandler.getMessage(RuleActionVisitor.class,"ForwardTo.NMI"));
				targetBuf.append(forwardId);
			}


			displayText = PropertiesHandler.getMessage(RuleActionVisitor.class,"ruleAction.ForwardTo"
					,alarmVar,targetBuf );
		} catch(Exception e)
		{
			// A NullPointerException, such as from null targets, is logged and rethrown; any other
			// exception is only logged and null is returned.
			if(e instanceof NullPointerException)
			{
				getLogger().log(Level.SEVERE, "NullPointerException : " + e.getMessage());
				throw (NullPointerException) e;
			}
			else
			{
				getLogger().log(Level.SEVERE, "Exception : " + e.getMessage());
			}
		}
		return displayText;
	}

	public RuleAction getRuleActionFromString(String displayText)  throws Exception 
	{
		RuleAction action = null;

		// A new action is filled from the parsed values; any exception is logged and rethrown, so
		// no partly filled action is returned.
		RuleForwardingRuleAction forwardAction = new RuleForwardingRuleActionImpl();
		try
		{
			// A text that fails the pattern raises IllegalArgumentException, which is logged and
			// rethrown to the caller.
			String[] theValues = getRuleActionValues(displayText);

			ArrayList<String> alarms = new ArrayList<String>();
			// Slot 0 is the alarm with A restored, or null if no all-uppercase piece was found; it
			// is added either way.
			alarms.add(theValues[0]);
			forwardAction.setForwardAlarms(alarms);

			// Present targets are joined with spaces in the order UI, DB, ACS, NMI and trimmed, so
			// DB plus ACS becomes "Database AlarmCorrelationServer".
			StringBuffer forwardTarget = new StringBuffer("");
			if(theValues[1] != null && theValues[1].equals("UserInterface") )
			{
				forwardTarget.append(theValues[1]);
				forwardTarget.append(" ");
			}
			if(theValues[2] != null && theValues[2].equals("Database") )
			{
				forwardTarget.append(theValues[2]);
				forwardTarget.append(" ");
			}
			if(theValues[3] != null && theValues[3].equals("AlarmCorrelationServer"))
			{
				forwardTarget.append(theValues[3]);
				forwardTarget.append(" ");
			}
			if(theValues[4] != null &&  theValues[4].equals("NMIFilter"))
			{
				forwardTarget.append(theValues[4]);
				forwardTarget.append(" ");
			}
			forwardAction.setForwardTargets(forwardTarget.toString().trim());
			// The forward id is set only when slot 5 is all digits.
			if(theValues[5]!= null && theValues[5].matches("[0-9]+") )
			{
				forwardAction.setForwardIds(theValues[5]);
			}
		}
		catch(IllegalArgumentException ie)
		{
			getLogger().log(Level.SEVERE, "IllegalArgumentException : " + ie.getMessage()); 
			throw ie;
		}
		catch(Exception exc)
		{
			getLogger().log(Level.SEVERE, "Exception : " + exc.getMessage()); 
			throw exc;
		}

		action = forwardAction;
		return action;
	}

	public String[] getRuleActionValues(String displayText )
	{
		String finalDisplayText = displayText;
		// Slots hold alarm, UserInterface, Database, AlarmCorrelationServer, NMIFilter and forward
		// id. Null or empty text returns all six as null.
		String[] theValues = {null,null,null,null,null,null};

		if(finalDisplayText!=null && !(finalDisplayText.equals("") ) )
		{
			boolean matches = finalDisplayText.matches(regExpText);

			// "<Not Set>" is accepted without fitting the pattern.
			if("<Not Set>".equals(displayText) )
			{
				matches = true;
			}

			if(!matches)
			{
				getLogger().log(Level.SEVERE, "Pattern mismatch\nInvalid Text =" + finalDisplayText); 
				getLogger().log(Level.SEVERE, "Pattern =" + regExpText); 
				throw new IllegalArgumentException("Invalid Text");
			}
			else
			{
				//find the target values
				//based on the string remove it from the displayText
				if(finalDisplayText.indexOf(strForwardToUI) != -1)
				{
					theValues[1] = "UserInterface";//indicate the presence 
					finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(strForwardToUI), ""); 
				}
				if(finalDisplayText.indexOf(strForwardToDB) != -1)
				{
					// Unlike the filtering parser, the DB label marks only Database, because here
					// each target has its own label.
					theValues[2] = "Database";
					finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(strForwardToDB), ""); 
				}
				if(finalDisplayText.indexOf(strForwardToACS) != -1)
				{
					theValues[3] = "AlarmCorrelationServer";
					finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(strForwardToACS), ""); 
				}
				if(finalDisplayText.indexOf(strForwardToNMI) != -1)
				{
					theValues[4] = "NMIFilter";
					finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(strForwardToNMI), ""); 
				}

				//replace the fixed message text around the placeholders with a separator
				String bundleText = PropertiesHandler.getMessage(RuleActionVisitor.class,"ruleAction.ForwardTo"
						);
				// The template's fixed text pieces around {0} and {1} are each replaced once by
				// xxxx, so splitting on xxxx leaves the alarm letters and id digits as separate
				// values.
				String[] toBeDeletedArr = bundleText.split("\\Q{0}\\E|\\Q{1}\\E");
				String replText = "xxxx";
				for (String toBeDeleted : toBeDeletedArr) 
				{
					finalDisplayText = finalDisplayText.replaceFirst(RulesHelper.prefixSpecialCharacter(toBeDeleted), replText); 
				}
				String[] values = finalDisplayText.split(replText);
				String forwardId = "0";
				for (String value : values) 
				{
					// All-uppercase pieces become the alarm and all-digit pieces the id, with
					// later matches overwriting earlier ones; other pieces are ignored.
					if(value.matches("[A-Z]+") )
					{
						theValues[0] = "A" + value;
					}
					else if(value.matches("[0-9]+") )
					{
						forwardId = value;
						theValues[5]= forwardId;
					}
				}
			}
		}
		return theValues;
	}

	public static String getRegExpression()
	{
		return RulesHelper.getRegExpression("ruleAction.ForwardTo",
				new String[]{"([A-Z]+)",getTargetsRegExp()});
	}

	private static String getTargetsRegExp()
	{
		// The labels form optional groups in the fixed order UI, DB, ACS, NMI, followed by
		// optional id digits; targets written in another order fail the match.
		StringBuilder targetBuf = new StringBuilder("");
		targetBuf.append("(");
		targetBuf.append(RulesHelper.prefixSpecialCharacter(strForwardToUI));
		targetBuf.append(")?");
		targetBuf.append("(");
		targetBuf.append(RulesHelper.prefixSpecialCharacter(strForwardToDB));
		targetBuf.append(")?");
		targetBuf.append("(");
		targetBuf.append(RulesHelper.prefixSpecialCharacter(strForwardToACS));
		targetBuf.append(")?");
		targetBuf.append("(");
		targetBuf.append(RulesHelper.prefixSpecialCharacter(strForwardToNMI));
		targetBuf.append(")?");
		targetBuf.append("(");
		targetBuf.append(RulesHelper.prefixSpecialCharacter("[0-9]*"));
		targetBuf.append(")?");
		return targetBuf.toString();
	}

	private String cleanName(String  alarmVariable) {

		return alarmVariable.replaceFirst("A", "");

	}

	private static final Logger getLogger()	{
		return Logger.getLogger("com.nokia.oss.rulgui");
	}

	public String getHelpId() {
		return RuleEditorHelpID.FORWARDING_ALARM_HELPID.getValue();
	}

}

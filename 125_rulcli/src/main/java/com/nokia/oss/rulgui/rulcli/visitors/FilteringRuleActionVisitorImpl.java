/*
 * Converts a filtering rule action to and from its one-line display text: a message-bundle
 * template filled with the alarm name and a run of target labels. getDisplayString reads the
 * action's alarms, targets and filter id and fills the template. getRuleActionFromString reverses
 * this through getRuleActionValues. That method checks the text against the pattern from
 * getRegExpression, then strips the labels and the template's fixed text to recover the values.
 * Both directions share the four label strings loaded once when the class is initialized, and the
 * pattern built from them.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleFilteringRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleFilteringRuleAction;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FilteringRuleActionVisitorImpl implements RuleActionVisitor {

	/**
	 * The labels are read from the bundle once and serve both to build display text and to find
	 * targets in it when parsing.
	 */
	private static final String strFilterFrmUI = PropertiesHandler.getMessage(RuleActionVisitor.class,"FilterFrom.UI");
	private static final String strFilterFrmDB = PropertiesHandler.getMessage(RuleActionVisitor.class,"FilterFrom.DB");
	private static final String strFilterFrmACS = PropertiesHandler.getMessage(RuleActionVisitor.class,"FilterFrom.ACS");
	private static final String strFilterFrmNMI = PropertiesHandler.getMessage(RuleActionVisitor.class,"FilterFrom.NMI");
	/**
	 * Static initializers run in textual order, so this must stay below the four labels:
	 * getTargetsRegExp reads them and would see null if this moved above them.
	 */
	private static final String regExpText = getRegExpression();
	

	public String getDisplayString(RuleAction ruleAction) {
		RuleFilteringRuleAction filterAction = (RuleFilteringRuleAction)ruleAction;
		String displayText = null;

		try
		{
			//get the alarms to be filtered
			List<String> alarms = filterAction.getFilteredAlarms();
			// Only the first alarm is shown, and cleanName drops its first letter A, so ABC
			// displays as BC and parsing prepends A again. An empty list throws
			// IndexOutOfBoundsException, which the catch below logs, leaving the result null.
			String alarmVar = cleanName(alarms.get(0));

			//get the targets from which the alarms need to be filtered
			String filterTarget = filterAction.getFilteredTargets() ;
			StringBuffer targetBuf = new StringBuffer("");


			// A Database target shows both the UI and DB labels, and every UserInterface token is
			// then removed so the next check cannot add the UI label twice; "UserInterface
			// Database" yields the UI label then the DB label, once each.
			if(filterTarget.indexOf("Database")!= -1)
			{
				targetBuf.append(strFilterFrmUI);
				targetBuf.append(strFilterFrmDB);

				//remove from target the destinations already processed
				filterTarget = filterTarget.replaceAll("UserInterface", "");
				filterTarget = filterTarget.replaceFirst("Database", "");

			}
			if(filterTarget.indexOf("UserInterface")!= -1)
			{
				targetBuf.append(strFilterFrmUI);

				//remove from target the destinations already processed
				filterTarget = filterTarget.replaceFirst("UserInterface", "");

			}
			if(filterTarget.indexOf("AlarmCorrelationServer")!= -1)
			{
				targetBuf.append(strFilterFrmACS);

				//remove from target the destinations already processed
				filterTarget = filterTarget.replaceFirst("AlarmCorrelationServer", "");
			}
			// The NMI label is followed by the filter id only when the id is all digits and not
			// exactly 0; null, empty, "0" or "1a" give the label alone, while "12" gives the label
			// then 12.
			if(filterTarget.indexOf("NMIFilter")!= -1)
			{
				String filterId = filterAction.getFilterIds() ;
				if(filterId == null || filterId.equals("") || filterId.equals("0") || (!filterId.matches("[0-9]+") ) )
				{
					filterId = "";
				}
				targetBuf.append(PropertiesHandler.getMessage(RuleActionVisitor.class,"FilterFrom.NMI"));
				targetBuf.append(filterId);
			}

			displayText = PropertiesHandler.getMessage(RuleActionVisitor.class,"ruleAction.filterFrom"
					,alarmVar,targetBuf );
		}catch(Exception e)
		{
			// A NullPointerException, for instance from a null target string, is logged and
			// rethrown; any other exception is only logged and the method returns null.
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
		// A new action is filled from the parsed values; any exception from parsing or the setters
		// is logged and rethrown, so no partly filled action reaches the caller.
		RuleFilteringRuleAction filterAction = new RuleFilteringRuleActionImpl();
		try
		{
			// A text that fails the pattern raises IllegalArgumentException, which is logged and
			// rethrown to the caller.
			String[] theValues = getRuleActionValues(displayText);

			ArrayList<String> alarms = new ArrayList<String>();
			// Slot 0 is the alarm with A restored; it is null when no all-uppercase piece was
			// found, and even then it becomes the list's single entry.
			alarms.add(theValues[0]);
			//set the alarms to be filtered
			filterAction.setFilteredAlarms(alarms );

			// Targets are joined with single spaces in the fixed order UI, DB, ACS, NMI and then
			// trimmed, so UI plus NMI becomes "UserInterface NMIFilter".
			StringBuffer filterTarget = new StringBuffer("");
			if(theValues[1] != null && theValues[1].equals("UserInterface") )
			{
				filterTarget.append(theValues[1]);
				filterTarget.append(" ");
			}
			if(theValues[2] != null && theValues[2].equals("Database") )
			{
				filterTarget.append(theValues[2]);
				filterTarget.append(" ");
			}
			if(theValues[3] != null && theValues[3].equals("AlarmCorrelationServer") )
			{
				filterTarget.append(theValues[3]);
				filterTarget.append(" ");
			}
			if(theValues[4] != null &&  theValues[4].equals("NMIFilter") )
			{
				filterTarget.append(theValues[4]);
				filterTarget.append(" ");
			}
			//set the targets from which the alarms need to be filtered
			filterAction.setFilteredTargets(filterTarget.toString().trim() );

			// The id is set only for an all-digit value; otherwise setFilterIds is not called.
			if(theValues[5]!= null && theValues[5].matches("[0-9]+") )
			{
				filterAction.setFilterIds(theValues[5]);
			}

		}catch(IllegalArgumentException ie)
		{
			getLogger().log(Level.SEVERE, "IllegalArgumentException : " + ie.getMessage()); 
			throw ie;
		}catch(Exception exc)
		{
			getLogger().log(Level.SEVERE, "Exception : " + exc.getMessage()); 
			throw exc;
		}
		action = filterAction;
		return action;
	}

	public String[] getRuleActionValues(String displayText )
	{
		String finalDisplayText = displayText;
		// Six slots: alarm, UserInterface, Database, AlarmCorrelationServer, NMIFilter and filter
		// id. A slot stays null when its value is absent, and all stay null for null or empty
		// text.
		String[] theValues = {null,null,null,null,null,null};

		if(finalDisplayText!=null && !(finalDisplayText.equals("") ) )
		{
			boolean matches = finalDisplayText.matches(regExpText);
			// "<Not Set>" is accepted even though it does not fit the pattern, and then goes
			// through the same stripping as other text.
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
				if(finalDisplayText.indexOf(strFilterFrmUI) != -1)
				{
					theValues[1] = "UserInterface";//indicate the presence 
					finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(strFilterFrmUI), ""); 
				}
				if(finalDisplayText.indexOf(strFilterFrmDB) != -1)
				{
					// Finding the DB label marks UserInterface as well, matching getDisplayString,
					// where a Database target always brings the UI label.
					theValues[1] = "UserInterface";
					theValues[2] = "Database";
					finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(strFilterFrmDB), ""); 
				}
				if(finalDisplayText.indexOf(strFilterFrmACS) != -1)
				{
					theValues[3] = "AlarmCorrelationServer";
					finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(strFilterFrmACS), ""); 
				}
				if(finalDisplayText.indexOf(strFilterFrmNMI) != -1)
				{
					theValues[4] = "NMIFilter";
					finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(strFilterFrmNMI), ""); 
				}

				//replace the fixed message text around the placeholders with a separator
				String bundleText = PropertiesHandler.getMessage(RuleActionVisitor.class,"ruleAction.filterFrom"
						);
				// Splitting the template on {0} and {1} yields its fixed text pieces. Each piece
				// is replaced once by xxxx, and splitting on xxxx then leaves the alarm letters
				// and the id digits as separate values.
				String[] toBeDeletedArr = bundleText.split("\\Q{0}\\E|\\Q{1}\\E");
				String replText = "xxxx";

				for (String toBeDeleted : toBeDeletedArr) 
				{
					finalDisplayText = finalDisplayText.replaceFirst(RulesHelper.prefixSpecialCharacter(toBeDeleted), replText); 
				}
				String[] values = finalDisplayText.split(replText);
				String filterId = "0";
				for (String value : values) 
				{
					// An all-uppercase piece is taken as the alarm and an all-digit piece as the
					// NMI id. Other pieces, such as empty ones, are ignored, and a later match
					// overwrites an earlier one.
					if(value.matches("[A-Z]+") )
					{
						theValues[0] = "A" + value;
					}
					else if(value.matches("[0-9]+") )
					{
						//filterId represents the numeric NMI filter id
						filterId = value;
						theValues[5]= filterId;
					}
				}
			}
		}
		return theValues;
	}

	public static String getRegExpression()
	{
		// The template's first placeholder becomes an uppercase alarm group and the second becomes
		// the target groups.
		return RulesHelper.getRegExpression("ruleAction.filterFrom", new String[]{"([A-Z]+)",getTargetsRegExp()});
	}

	private static String getTargetsRegExp()
	{
		// Each label becomes an optional group in the fixed order UI, DB, ACS, NMI, followed by
		// optional id digits, so text listing targets in another order fails the pattern.
		StringBuilder targetBuf = new StringBuilder("");
		targetBuf.append("(");
		targetBuf.append(RulesHelper.prefixSpecialCharacter(strFilterFrmUI));
		targetBuf.append(")?");
		targetBuf.append("(");
		targetBuf.append(RulesHelper.prefixSpecialCharacter(strFilterFrmDB));
		targetBuf.append(")?");
		targetBuf.append("(");
		targetBuf.append(RulesHelper.prefixSpecialCharacter(strFilterFrmACS));
		targetBuf.append(")?");
		targetBuf.append("(");
		targetBuf.append(RulesHelper.prefixSpecialCharacter(strFilterFrmNMI));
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
		return RuleEditorHelpID.FILTERING_ALARM_HELPID.getValue();
	}

}

/*
 * Converts a suppression rule action into the one-line text shown to users, and parses such text
 * back into a new suppression object. getDisplayString fills a message template with the
 * suppressing alarm, the suppressed alarms and the grouping phrase. It then appends optional
 * create-new, acknowledge and cancel phrases. getRuleActionValues reverses this: it strips the
 * acknowledge and cancel phrases, checks the rest against patterns built once from the same
 * templates, deletes the templates' fixed text and splits what remains into alarm names.
 * getRuleActionFromString copies that six-slot array into a RuleSuppressionSetImpl, so both
 * directions must keep using the same message strings and patterns.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleSuppressionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleSuppressionSetImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppression;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppressionSet;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SuppressionActionVisitorImpl implements RuleActionVisitor {
    /**
     * Message strings are read once when the class loads; static fields initialise in textual
     * order, so any field built from another must stay declared below it.
     */
    private static final String acknowledgeGroupStr =
            PropertiesHandler.getMessage(RuleActionVisitor.class,"AckGroupSuppressed");

    private static final String cancelGroupStr =
            PropertiesHandler.getMessage(RuleActionVisitor.class,"CancelGroupSuppressed");

    private static final String cancelCorrelatedEventsStr =
            PropertiesHandler.getMessage(RuleActionVisitor.class,"CancelSuppressed");

    private static final String unAckCorrelatedOnCancelStr =
            PropertiesHandler.getMessage(RuleActionVisitor.class,"UnackSuppressedOnCancel");
    
    /**
     * Built from cancelGroupStr, so it must stay below that field. These combined phrases are
     * exactly what getDispStrCancelGroup appends, which lets the parser find and strip them whole.
     */
    private static final String cancelSuppressedEventsStr = getDisplayStrCancelGroup(cancelCorrelatedEventsStr); 
    private static final String unackSuppressedEventsOnCancelStr = getDisplayStrCancelGroup(unAckCorrelatedOnCancelStr); 

    private static final String strGroupSS = 
		PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupSS");

    private static final String strGroupSM = 
		PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupSM");
    
    
    /**
     * These patterns read strGroupSS and strGroupSM through getGroupingRegExp, so they must stay
     * below those fields or they would be built from null values.
     */
    private static final String regExprText = getRegExpression();
    private static final String suppressRegExp = getSuppressionRegExp();
    private static final String createNewRegExp = getCreateAlarmRegExp();

    private static String getDisplayStrCancelGroup(String str)
    {
	StringBuilder cancelGroup = new StringBuilder(SuppressionActionVisitorImpl.cancelGroupStr);
	return cancelGroup.append(str).toString();
    }

    /**
     * Returns the acknowledge phrase when auto-acknowledge is set, otherwise null so the caller
     * appends nothing.
     */
    private StringBuilder getDispStrAckGroup(RuleSuppressionSet ruleSuppression)
    {
	StringBuilder returnStr = null; 
	if(ruleSuppression.getAutoAcknowledgeSuppressedAlarm())
	{
	    returnStr = new StringBuilder(SuppressionActionVisitorImpl.acknowledgeGroupStr);
	}
	return returnStr;
    }

    /**
     * Returns the cancel-group prefix followed by one cancel phrase, or null when neither flag is
     * set; when both flags are true only the cancel phrase is used, which is also the branch the
     * parser checks first.
     */
    private StringBuilder getDispStrCancelGroup(RuleSuppressionSet ruleSuppression)
    {
	StringBuilder returnStr = null;
	StringBuilder cancelGroup = new StringBuilder(SuppressionActionVisitorImpl.cancelGroupStr);
	if(ruleSuppression.getCancelSuppressedAlarms())
	{
	    returnStr = cancelGroup.append(SuppressionActionVisitorImpl.cancelCorrelatedEventsStr);
	}
	else if(ruleSuppression.getUnAcknowledgeSuppressedAlarmsOnCancel())
	{
	    returnStr = cancelGroup.append(SuppressionActionVisitorImpl.unAckCorrelatedOnCancelStr);
	}
	return returnStr;
    }

    
    /**
     * Output order is main sentence, optional create-new phrase, acknowledge phrase, cancel
     * phrase; getRuleActionValues needs the acknowledge and cancel phrases to appear verbatim.
     */
    public String getDisplayString(RuleAction ruleAction) {
        RuleSuppressionSet ruleSuppSet= (RuleSuppressionSet) ruleAction;
        String suppressingAlarm = null;
        String suppressedAlarm = null;
        String groupSelected = null;
	String createNewText = "" ;
        StringBuilder displayText = null;

	//get the supressing-alarms corresponding to root-rule
        suppressingAlarm = cleanName(ruleSuppSet.getSuppressingAlarms().get(0));
        
        // get suppressed-Alarms
        Set<RuleSuppression> suppressedRules = ruleSuppSet.getSuppressions();
        // Only the first suppressed alarm of each suppression is shown, in the set's iteration
        // order, separated by single spaces.
        StringBuffer suppressedAlarmBuf = new StringBuffer("");
        for (RuleSuppression suppressedRule : suppressedRules) {
            suppressedAlarmBuf.append(cleanName(suppressedRule.getSuppressedAlarms().get(0)));
            suppressedAlarmBuf.append(" ");
        }
        suppressedAlarm = suppressedAlarmBuf.toString().trim();
        
        //get group parameter for suppression
        if (ruleSuppSet.getGroup() != null) {
            // Only these two stored group values map to a display phrase; any other value, or no
            // group, passes null for the template's grouping slot.
            if (ruleSuppSet.getGroup().equals("Single MO,Single AN"))  {
                groupSelected = strGroupSS;
            }
            else if (ruleSuppSet.getGroup().equals("Single MO,Multiple AN")) {
                groupSelected = strGroupSM;
            }
        }

	//creating display text for root rule.
	displayText = new StringBuilder();
	displayText.append(PropertiesHandler.getMessage(
		    RuleActionVisitor.class,"ruleAction.Supperssion", suppressingAlarm, suppressedAlarm, 
		    groupSelected));

	
	//create new event for root rule
	if (ruleSuppSet.getCreateAlarm() != null &&
		ruleSuppSet.getCreateAlarm().size() != 0) {
	    // Only the first create-alarm entry is displayed.
	    createNewText = PropertiesHandler.getMessage(
		    RuleActionVisitor.class,"ruleAction.CreateNewEvent", 
		    cleanName(ruleSuppSet.getCreateAlarm().get(0)));
	    displayText.append(createNewText);
	}

	//get acknowledge group display string for root rule.
	StringBuilder temp1 = getDispStrAckGroup(ruleSuppSet);
	if(temp1 != null)
	{
	    displayText.append(temp1);
	}
	
	//get cancel group display string for root rule.
	StringBuilder temp2 = getDispStrCancelGroup(ruleSuppSet);
	if(temp2 != null)
	{
	    displayText.append(temp2);
	}
        return displayText.toString();
    }

    public RuleAction getRuleActionFromString(String displayText)
        throws Exception {

        // Returned with nothing set when the text is null or empty, or when parsing fails with
        // IllegalArgumentException before any setter runs.
        RuleSuppressionSetImpl impl = new RuleSuppressionSetImpl();

	//if displayText is empty return emply impl object.
	if (displayText != null && !displayText.equals("")) {
	    try {
		// Slots: 0 suppressing alarm, 1 space-separated suppressed alarms, 2 group key, 3 created
		// alarm, 4 acknowledge phrase, 5 bare cancel phrase; slots not found stay null.
		String returnedValues[] = getRuleActionValues(displayText);

		String suppressingAlarm  = returnedValues[0];
		String suppressedAlarm   = returnedValues[1];
		String groupSelected     = returnedValues[2];
		String createdAlarm      = returnedValues[3];
		String ackSupprsed       = returnedValues[4];
		String cancelSupprsed	 = returnedValues[5];

		//set AutoAcknowledge Suppressed Alarm
		if(ackSupprsed != null && ackSupprsed.equals(acknowledgeGroupStr))
		{
		    impl.setAutoAcknowledgeSuppressedAlarm(true);
		}


		//Set cancel emum
		if(cancelSupprsed != null && cancelSupprsed.equals(cancelCorrelatedEventsStr))
		{
		    impl.setCancelSuppressedAlarms(true);
		}
		else if(cancelSupprsed != null && cancelSupprsed.equals(unAckCorrelatedOnCancelStr))
		{
		    impl.setUnAcknowledgeSuppressedAlarmsOnCancel(true);
		}


		//Set the vales to suppressionAction
		if (suppressingAlarm != null && !suppressingAlarm.equals("")) {
		    impl.getSuppressingAlarms().add(suppressingAlarm);
		}

		if (suppressedAlarm != null && !suppressedAlarm.equals("")) {
		    // Each name becomes its own RuleSuppressionImpl, so 'AC AD' yields two suppressions.
		    for (String oneSuppressed : suppressedAlarm.split(" ")) {
			RuleSuppressionImpl implSuppType = new RuleSuppressionImpl(oneSuppressed);
			impl.getSuppressions().add(implSuppType);
		    }
		}

		if (groupSelected != null && !groupSelected.equals("")) {
		    // The group is stored as the raw key, such as 'Single MO,Single AN', not as the
		    // display phrase.
		    impl.setGroup(groupSelected);
		}

		if (createdAlarm != null && !createdAlarm.equals("")) {
		    List<String> createdAlarms = new ArrayList<String>();
		    createdAlarms.add(createdAlarm);
		    impl.setCreateAlarm(createdAlarms);
		} else {
		    // Without a created alarm the list is set to null rather than to an empty list.
		    impl.setCreateAlarm(null);
		}
	    }
	    catch (IllegalArgumentException ie) {
		// An IllegalArgumentException, such as the pattern mismatch from getRuleActionValues, is
		// logged and not rethrown, so the caller receives the object as filled so far.
		getLogger().log(Level.SEVERE, "IllegalArgumentException : " +
			ie.getMessage());
	    }
	    catch (Exception exc) {
		getLogger().log(Level.SEVERE, "Exception : " +
			exc.getMessage());
		// Any other exception is logged and then passed on to the caller.
		throw exc;
	    }
	}
	return (RuleAction) impl;
    }

    public String[] getRuleActionValues(String displayText) {
	
	//return inmedaiately if null.
	String finalDisplayText = displayText;
	// Null or empty text yields null rather than an array.
	if(finalDisplayText == null || finalDisplayText.equals("")) {
	    return null;
	}
        final int ALARM_CRITERIA_INDEX  = 0;
        final int SECOND_ALARM_INDEX    = 1;
        final int GROUPING_INDEX        = 2;
        final int CREATEALARM_INDEX     = 3;
        final int ACK_SUPPRSED_INDEX    = 4;
        final int CANCEL_SUPPRSED_INDEX = 5;
	//Now getting the value corresponding to each index in an array.
	String theValues[] = new String[6];

	//replacing autoAcknowledge Group.
	if( finalDisplayText.indexOf(acknowledgeGroupStr) != -1)
	{
	    // Acknowledge and cancel phrases are recorded and removed first because the main pattern
	    // does not contain them; prefixSpecialCharacter is applied because replaceAll reads its
	    // first argument as a regex.
	    theValues[ACK_SUPPRSED_INDEX] = acknowledgeGroupStr;
	    finalDisplayText= finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(acknowledgeGroupStr), "");
	}

	//replacing cancel ALl group
	if( finalDisplayText.indexOf(cancelSuppressedEventsStr) != -1)
	{
	    // Slot 5 gets the bare cancel phrase, not the combined one, so getRuleActionFromString can
	    // compare it with cancelCorrelatedEventsStr.
	    theValues[CANCEL_SUPPRSED_INDEX] = cancelCorrelatedEventsStr;
	    finalDisplayText= finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(cancelSuppressedEventsStr), "");
	}
	//or replacing unAcnknowledge ALl group
	else if( finalDisplayText.indexOf(unackSuppressedEventsOnCancelStr) != -1)
	{
	    theValues[CANCEL_SUPPRSED_INDEX] = unAckCorrelatedOnCancelStr;
	    finalDisplayText= finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(unackSuppressedEventsOnCancelStr), "");
	}
	
	// After stripping, the text must match the suppression pattern plus an optional create-new
	// part, or IllegalArgumentException is thrown.
	boolean matches = finalDisplayText.matches(regExprText);
	if(matches) {
	    // Without the create-new part the text matches the suppression pattern alone.
	    boolean hasCreate = !finalDisplayText.matches(suppressRegExp);

	    //Now replacing things which need to be deleted out of expression
	    //one by one. This helps avoid error due to regular expressions.
	    
	    //first replacing static text of string
	    String regExpArr[] = 
		suppressRegExp.split(" \\Q([A-Z]+(?: [A-Z]+)*)\\E| \\Q([A-Z]+)\\E| \\Q" + getGroupingRegExp() + "\\E");
	    // regExpArr holds the fixed pieces of the suppression pattern, cut at its three
	    // placeholders, so the split strings must equal the placeholders used in
	    // getSuppressionRegExp; each piece is removed once with replaceFirst, leaving alarm names
	    // and the grouping phrase.
	    for( String toBeDeleted : regExpArr ) {
		finalDisplayText = finalDisplayText.replaceFirst(toBeDeleted, "");
	    }
	    regExpArr = 
		createNewRegExp.split(" \\Q([A-Z]+)\\E");
	    // The create-new pattern's fixed pieces are removed the same way, whether or not a
	    // create-new part was found.
	    for( String toBeDeleted : regExpArr ) {
		finalDisplayText = finalDisplayText.replaceFirst(toBeDeleted, "");
	    }

	    //Now grouping is excluded from regular expression. Getting individual
	    //grouping criteria here.
	    if(finalDisplayText.indexOf(strGroupSS) != -1) {
		// Slot 2 gets the stored key, not the phrase, so it can go straight to setGroup.
		theValues[GROUPING_INDEX] = "Single MO,Single AN";
		finalDisplayText= finalDisplayText.replaceAll(strGroupSS, "");
	    } else if(finalDisplayText.indexOf(strGroupSM) != -1) {
		theValues[GROUPING_INDEX] = "Single MO,Multiple AN";
		finalDisplayText = finalDisplayText.replaceAll(strGroupSM, "");
	    }

	    //Now as all static text has been excluded from expression, only variables
	    //are left in the text. Just splitting text on the basis of space and
	    //putting the variables back in respective places in the array.
	    finalDisplayText = finalDisplayText.replaceAll("[ ]+", " ");
	    finalDisplayText = finalDisplayText.trim();
	    // Tokens are alarm names without their leading 'A'. With hasCreate and tokens B C D E the
	    // result is suppressing AB, suppressed 'AC AD', created AE; without it suppressed is 'AC
	    // AD AE'. At least two tokens are needed because alarms[1] is always read.
	    String alarms[] = finalDisplayText.split(" ");

	    theValues[ALARM_CRITERIA_INDEX] = "A" + alarms[0];
	    int lastSuppressed = hasCreate ? alarms.length - 2 : alarms.length - 1;
	    StringBuilder suppressedBuf = new StringBuilder("A" + alarms[1]);
	    for(int i = 2; i <= lastSuppressed; i++) {
		suppressedBuf.append(" A").append(alarms[i]);
	    }
	    theValues[SECOND_ALARM_INDEX] = suppressedBuf.toString();
	    if(hasCreate) {
		theValues[CREATEALARM_INDEX] = "A" + alarms[alarms.length - 1];
	    }

	    return theValues;
	}
	else {
	    getLogger().log(Level.SEVERE, "Pattern mismatch." +
		    "\nPattern =" + regExprText);
	    getLogger().log(Level.SEVERE, "Text =" + finalDisplayText);
	    throw new IllegalArgumentException("Invalid Text");
	}
    }

    
    /**
     * Suppression pattern followed by an optional create-new group, so one match covers both forms
     * of the text.
     */
    private static String getRegExpression()
    {
	return getSuppressionRegExp() + "(" +
	    getCreateAlarmRegExp() + ")?";
    }

    /**
     * The placeholders fill the template's suppressing, suppressed and grouping slots; the
     * suppressed slot accepts several uppercase names separated by single spaces. Every '$' is
     * removed from the generated pattern.
     */
    private static String getSuppressionRegExp() 
    {
	return RulesHelper.getRegExpression(
		"ruleAction.Supperssion", 
		new String[] { 
		    "([A-Z]+)",
		    "([A-Z]+(?: [A-Z]+)*)",
		    getGroupingRegExp()
		}
		)
	    .replace("$", ""); 
    }

    private static String getCreateAlarmRegExp()
    {
	return RulesHelper.getRegExpression(
		"ruleAction.CreateNewEvent", 
		new String[] { 
		    "([A-Z]+)"
		}
		)
	    .replace("$", ""); 
    }

    /**
     * Both grouping phrases, escaped and each optional, so text with either phrase or with neither
     * still matches.
     */
    private static String getGroupingRegExp()
    {
	StringBuilder groupBuf = new StringBuilder("");
	//creating regular expression for grouping
	groupBuf.append("(");
	groupBuf.append(RulesHelper.prefixSpecialCharacter(strGroupSS));
	groupBuf.append(")?");
	groupBuf.append("(");
	groupBuf.append(RulesHelper.prefixSpecialCharacter(strGroupSM));
	groupBuf.append(")?");
	return groupBuf.toString();
    }

    /**
     * Drops the first 'A' anywhere in the name, so 'AB' becomes 'B'; the parser puts an 'A' back
     * in front of each token.
     */
    private String cleanName(String alarmVariable) {
        return alarmVariable.replaceFirst("A", "");
    }

    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }

    public String getHelpId() {
        return RuleEditorHelpID.SUPPRESSION_HELPID.getValue();
    }
}

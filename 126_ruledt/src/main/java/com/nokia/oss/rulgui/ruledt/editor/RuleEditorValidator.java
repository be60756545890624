/*
 * Checks a rule from the rule editor before it is saved. The constructor copies the rule's
 * relation groups, alarm definitions, actions, schedules and used alarm variables into fields.
 * Each public check then walks one or more of those collections and throws an AgentException with
 * a localized message from the editor's bundle when it finds a problem, mostly stopping at the
 * first one. findInconsistentRelations instead returns its warnings as a string, and
 * cleanCountRule also writes cancel times into the rule. A check can be used only when the
 * constructor filled every field it reads.
 */
package com.nokia.oss.rulgui.ruledt.editor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCreateNewAlarmImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleEmailFwdRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleFilteringRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleForwardingRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleSuppressionSetImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleThresholdEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleToggleEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmRelation;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCreateNewAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleFilteringRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleForwardingRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleIdRange;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleNegatableString;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSchedule;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStringOrRegExp;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleThresholdEvent;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleToggleEvent;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.propertyEditor.AlarmForwardPropertyEditor;
import com.nokia.oss.rulgui.ruledt.validator.RelativeAlarmTimeValidator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.openide.ErrorManager;

/**
 * Holds references to the rule's collections rather than to the rule itself. Every check method
 * reads these fields afresh, so checks can be called in any order. The exceptions are
 * findInconsistentAlarms, which shrinks the used-variable list, and cleanCountRule, which changes
 * count conditions.
 */
public class RuleEditorValidator {
	
	/**
	 * Parse and number-format failures are logged here at SEVERE, while progress and skip messages
	 * go through getLogger(), which uses a different logger name.
	 */
	private Logger toolLogger = Logger.getLogger("com.nokia.oss.acgui");
	
	/**
	 * Pattern for the start and stop date schedule entries, so a stored value such as "2030-12-31"
	 * parses to midnight of that day.
	 */
	private static final String SIMPLE_DATE_FORMAT = "yyyy-MM-dd";
	/**
	 * Bundle key shared by every date/time ordering error in the schedule checks, so the user sees
	 * one message for all of those cases.
	 */
	private static final String INCONSISTENT_DATE_ERROR = "inconsistentDatesSaveError";
	/**
	 * Size of the array filled in checkPropertiesForRegExp, one slot per text property that may
	 * hold a regular expression; the switch there has one case for each index 0 to 23.
	 */
	private static final int MAX_REG_EXP = 24;

	/**
	 * The relation groups of the rule
	 */
	private Set relationsGroupSet;
	
	/**
	 * The given Alarms
	 */
	private Set definedAlarmSet;

	/**
	 * The already defined actions
	 */
	private Set<RuleAction> definedActionsSet;
	
	/**
	 * The already defined schedules
	 */
	private Set definedSchedules;
	
	/**
	 * List of used alarm variables
	 */
	private List undefinedAlarmVariables;
	
	/**
	 * Constructor
	 * 
	 * @param rule
	 *            Rule to be validated by this Validator
	 */
	public RuleEditorValidator(Rule rule) {
		// Each of the four collections is read in its own try block, so a rule part that is
		// missing or whose getter throws leaves only that field null while the others still load.
		try{
			// Both the container and its set must be non-null before the set is kept; otherwise
			// the field stays null and only a FINE message is logged.
			if(rule.getRelations() != null && rule.getRelations().getRelationsGroupSet() != null) {
				relationsGroupSet = rule.getRelations().getRelationsGroupSet();
			} else {
				if(getLogger().isLoggable(Level.FINE)) {
					getLogger().fine("Relations not defined for the rule\n");
				}
			}
		} catch (Exception e) {
			if(getLogger().isLoggable(Level.INFO)) {
				getLogger().info("Relations not defined for the rule\n" + e);
			}
		}

		try{
			// Alarm definitions feed most checks; when absent, definedAlarmSet stays null and any
			// check that iterates it cannot run on this instance.
			if(rule.getAlarms() != null && rule.getAlarms().getAlarmSet() != null) {
				definedAlarmSet = rule.getAlarms().getAlarmSet();
			} else {
				if(getLogger().isLoggable(Level.FINE)) {
					getLogger().fine("Alarms not defined for the rule\n");
				}
			}
		} catch (Exception e) {
			if(getLogger().isLoggable(Level.INFO)) {
				getLogger().info("Alarms not defined for the rule\n" + e);
			}
		}

		try{
			// The action set is the one collection read through a typed field;
			// checkRelativeAlarmTimeProperty relies on that for its for-each loop.
			if(rule.getActions() != null && rule.getActions().getActionSet() != null) {
				definedActionsSet = rule.getActions().getActionSet();
			} else {
				if(getLogger().isLoggable(Level.FINE)) {
					getLogger().fine("Actions not defined for the rule\n");
				}
			}
		} catch (Exception e) {
			if(getLogger().isLoggable(Level.INFO)) {
				getLogger().info("Actions not defined for the rule\n" + e);
			}
		}
		
		try{
			// Schedule entries are read only by findInconsistentDates and
			// findInconsistentSchedules.
			if(rule.getSchedulings() != null && rule.getSchedulings().getSchedulingSet() != null) {
				definedSchedules = rule.getSchedulings().getSchedulingSet();				
			} else {
				if(getLogger().isLoggable(Level.INFO)) {
					getLogger().fine("Relations not defined for the rule\n");
				}
			}
		} catch (Exception e) {
			if(getLogger().isLoggable(Level.INFO)) {
				getLogger().info("Schedulings not defined for the rule\n" + e);
			}
		}		
		
		// Read outside any try block. findInconsistentAlarms removes entries from whatever list is
		// held here, so a second call on the same validator sees the reduced list.
		undefinedAlarmVariables = rule.getUsedAlarmVariables();
	}

	/**
	 * Leaves every collection field null, so only methods that work purely on their arguments,
	 * such as checkDuplicateAlarms or checkAlarmRange, can be used on an instance built this way.
	 */
	public RuleEditorValidator() {

	}
	
	/**
	 * Finds duplicate alarms in the rule    
     * @throws AgentException 
	 */
	public void findDuplicateAlarms()   throws AgentException {
		
		// Each relation group can map alarms in up to five places: its MO relation, each alarm
		// relation, its order, its time window and its count condition. Every mapping list is
		// checked on its own, and the first list with a repeated alarm throws.
		List myAlarms = null;
		
		Iterator groupIterator = relationsGroupSet.iterator();
		RuleRelationGroup myRelationGroup = null;
		while (groupIterator.hasNext()) {
			
			myRelationGroup = (RuleRelationGroup) groupIterator.next();
			// Check MO Relation
			if (myRelationGroup.getMORelation() != null) {
				myAlarms = myRelationGroup.getMORelation().getAlarmMapping();
				checkDuplicateAlarms(myAlarms);
			}
			// CheckAlarmRelation
			
			if ( myRelationGroup.getAlarmRelationSet().size() > 0 ) {
				
				Iterator relationIterator = myRelationGroup.getAlarmRelationSet().iterator();
				// Gives typed access to the raw iterator so the loop can take RuleAlarmRelation
				// values without a cast.
				Iterator<RuleAlarmRelation> alarmRelationIterator = relationIterator;
				RuleAlarmRelation anAlarmRelation;
				
				while (alarmRelationIterator.hasNext()) {
					anAlarmRelation = alarmRelationIterator.next();
					myAlarms = anAlarmRelation.getAlarmMapping();
					checkDuplicateAlarms(myAlarms);
				}
			}
			
			// Check Order
			if (myRelationGroup.getOrder() != null) {
				myAlarms = myRelationGroup.getOrder().getAlarmMapping();
				checkDuplicateAlarms(myAlarms);
			}
			
			// Check TimeWindow
			if (myRelationGroup.getTimeWindow() != null) {
				myAlarms = myRelationGroup.getTimeWindow().getAlarmMapping();
				checkDuplicateAlarms(myAlarms);
			}
			
			// Check CountCondition
			if (myRelationGroup.getCountCondition() != null) {
				myAlarms = myRelationGroup.getCountCondition().getAlarmMapping();
				checkDuplicateAlarms(myAlarms);
			}
			
		}
	}

	/**
	 * Protected and driven only by its argument, so it also works on a validator made with the
	 * no-argument constructor.
	 */
	protected void checkDuplicateAlarms(List myAlarms)  throws AgentException{
		
		// HashSet.add returns false for an element already present. That element is recorded in
		// duplicates, so a value that appears three times is still reported once.
		Set unique = new HashSet();
		Set duplicates = new HashSet();
		int i;
	
		// The loop has no braces. It covers only the following if statement, and the size test on
		// duplicates runs once after the whole list has been scanned.
		for (i = 0; i < myAlarms.size();i++)
			
		if (unique.add(myAlarms.get(i)) == false)
			duplicates.add(myAlarms.get(i));
		if (duplicates.size() > 0) {

			// HashSet order is unspecified, so names may appear in a different order than in the
			// list. For example, duplicates {A1, A3} print as "[A1, A3]", the first replace gives
			// "[1, A3]" and the second gives "[1, 3]".
			String duplicateAlarms = duplicates.toString();
			duplicateAlarms = duplicateAlarms.replaceFirst("A", "");
			duplicateAlarms = duplicateAlarms.replaceAll(", A", ", ");

			throw agentException("duplicateEventError", duplicateAlarms);
		}
	}
	
	public void findInconsistentAlarmProperties() throws AgentException{
		
		// An alarm is reported when its property set is null or empty, or when one of its entries
		// is null or reported empty by isAlarmPropertiesNull.
		Iterator alarmIterator = definedAlarmSet.iterator();
		StringBuffer returnStringBuf = new StringBuffer();
		
		while(alarmIterator.hasNext()) {
			
			RuleAlarm currentAlarm = (RuleAlarm) alarmIterator.next();
			Set propertySet = currentAlarm.getAlarmPropertySet();
			
			if(null != propertySet && !(propertySet.isEmpty())) {
				
				Iterator iter = propertySet.iterator();
				
				while(iter.hasNext()) {
					
					RuleAlarmProperties rap = (RuleAlarmProperties)iter.next();
					
					if(rap == null) {
						// Variables are appended with no separator. An alarm with several empty
						// entries is appended once per empty entry.
						returnStringBuf.append(currentAlarm.getAlarmVariable());
					}
					else if(rap.isAlarmPropertiesNull(rap)) {
						returnStringBuf.append(currentAlarm.getAlarmVariable());
					}
				}
			}
			else {
				returnStringBuf.append(currentAlarm.getAlarmVariable());
			}
		}
		
		String alarmsWithoutProperties = returnStringBuf.toString();
				
		if(!(alarmsWithoutProperties.equals(""))) {
			  
			// Only the first 'A' of the joined text is removed. For alarms A1 and A2 the buffer
			// "A1A2" becomes "1A2".
			alarmsWithoutProperties = alarmsWithoutProperties.replaceFirst("A", "");
			throw agentException("noAlarmPropertiesDefinedSaveError", alarmsWithoutProperties);
		}
	}
	
	public void findInconsistentAlarmNumber() throws AgentException
	{
		// Each alarm's alarm-number values are split on commas, and each token is checked as a
		// range or as a single number. The first alarm with any bad token throws, listing all of
		// that alarm's bad tokens.
		Iterator definedIterator = definedAlarmSet.iterator();
		
		String currentAlarmVariable = null;
		StringBuffer inConsistentAlarmVariable= new StringBuffer();
		
		while( definedIterator.hasNext() ) {
			
			RuleAlarm currentAlarm = (RuleAlarm)definedIterator.next();
			currentAlarmVariable = currentAlarm.getAlarmVariable();
			
			Set alarmPropertySet = currentAlarm.getAlarmPropertySet();
			// The property set is iterated without a null check here, so every alarm must carry a
			// set when this check runs.
			Iterator alarmPropertyIterator = alarmPropertySet.iterator();
			boolean found = false;
			boolean isFound = false;
			StringBuffer alarmRangeBuf = new StringBuffer(",");
			
			while ( alarmPropertyIterator.hasNext() ) {
				
				RuleAlarmProperties alarmProperties = (RuleAlarmProperties)
				alarmPropertyIterator.next();
				RuleIdRange alarmNumber = alarmProperties.getAlarmNumber();
				
				if ( alarmNumber != null ) {
					StringTokenizer tokenizer = new StringTokenizer(alarmNumber.getValue(), ",");
					
					while ( tokenizer.hasMoreTokens() ) {
						// isFound is reset for every token, while found stays true once any token
						// of this alarm has failed.
						isFound = false;
						
						String alarmTokens = tokenizer.nextToken();
						// A token containing '-' is treated as a range. Its untrimmed text is what
						// appears in the message, while single values are trimmed before parsing.
						if (alarmTokens.indexOf('-') != -1) { 
							isFound = checkAlarmRange(alarmTokens);
						}
						else { //Only one value
							isFound = checkAlarmNumber(alarmTokens.trim());
						}
						if (isFound) {
							found = found || isFound;
							alarmRangeBuf.append(",");
							alarmRangeBuf.append(alarmTokens);
						}
					}
				}
			}
			 
			if ( found ) {
				String alarmRange = alarmRangeBuf.toString().replaceAll(",,", "");
				inConsistentAlarmVariable.append(" \n ");
				inConsistentAlarmVariable.append(currentAlarmVariable.replaceFirst("A",""));
				inConsistentAlarmVariable.append(" : [ ");
				inConsistentAlarmVariable.append(alarmRange);
				inConsistentAlarmVariable.append(" ] ");
				// For alarm variable "A7" with bad token "0-x", the parameter reads " \n 7 : [ 0-x
				// ] ".
				throw agentException("inconsistentRangeAlarmNumberSaveError", inConsistentAlarmVariable);
			}
		} 
	}
	
	/**
	 * Returns true when the range is bad, in keeping with checkAlarmNumber. For example, "3-7" and
	 * "3-3" pass, while "7-3", "5-" and "1-2-3" fail.
	 */
	protected boolean checkAlarmRange(String value) {
		// A token with two or more '-', such as "1-2-3", is an inconsistent range
		boolean isInconsistent = value.indexOf('-') != value.lastIndexOf('-');
		
		// Because tokens with more than one '-' are already marked bad and skip the loop, at most
		// two tokens are read and count stays within the two-slot array.
		StringTokenizer tokenizer = new StringTokenizer(value, "-");
		String[] alarmNumber = new String[2]; 
		int count = 0;
		
		// Stops at the first bound that checkAlarmNumber rejects, such as "-x" or a negative
		// value.
		while (!isInconsistent && tokenizer.hasMoreTokens()) {
			alarmNumber[count] = tokenizer.nextToken();
			isInconsistent = isInconsistent || 
				checkAlarmNumber (alarmNumber[count++].trim());
		}
		
		// StringTokenizer drops empty tokens, so "5-" or "-5" fills only slot 0. The null test on
		// slot 1 then marks the range bad before any parsing.
		try {
			// A range with a missing bound is inconsistent
			isInconsistent = isInconsistent || alarmNumber[0] == null || alarmNumber[1] == null ||
				(Integer.parseInt(alarmNumber[0].trim()) > Integer.parseInt(alarmNumber[1].trim()));
		} catch ( NumberFormatException e ) {
			isInconsistent = true;
		} 		  
		
		return isInconsistent;
	}
	
	/**
	 * Returns true when the value is bad. Parsing as a long lets a value such as "3000000000" be
	 * rejected as above Integer.MAX_VALUE instead of failing to parse; "-1" is rejected as
	 * negative and "42" passes.
	 */
	private boolean checkAlarmNumber( String value ) {
		boolean isInconsistent = false;
		try {
			long alarmNumber = Long.parseLong(value);
			if ((alarmNumber < 0) || (alarmNumber > Integer.MAX_VALUE)) {
				isInconsistent = true;
			} 
		} catch ( NumberFormatException ex ) {
			// Text that is not a number at all, including an empty token, is logged at SEVERE and
			// reported as bad.
			toolLogger.log(Level.SEVERE,ex.getMessage());
			isInconsistent = true;
		}
		return isInconsistent;
	}
			   
	/**
	 * Builds a warning per relation group, checked in order: time window, count condition, MO
	 * relation, alarm relations, order. Each group adds at most one warning, from the first
	 * condition that holds.
	 */
	public String findInconsistentRelations()
	{
		StringBuilder warningMessage = new StringBuilder();
		
		Iterator relationIterator = relationsGroupSet.iterator();
		
		while( relationIterator.hasNext() ) 
		{
			RuleRelationGroup relation = (RuleRelationGroup) relationIterator.next();
		
			// The else-if chain tests both parts of each condition. A group whose time window is
			// paired only with suppress or create-new actions moves on to the count-condition
			// test, and so on down the chain.
			if( null != relation.getTimeWindow() && isActionOtherThanSuppAndCreateNewDefined() ) 
			{
			    // Warnings are concatenated without a separator, and the same text can repeat once
			    // per matching group.
			    warningMessage.append(PropertiesHandler.getMessage(RuleEditorTool.class, "TimeWindowWarning"));
			}
				
			else if( null != relation.getCountCondition() && isActionOtherThanCreateNewDefined() ) 
			{
			    warningMessage.append(PropertiesHandler.getMessage(RuleEditorTool.class,"CountCondidtionWarning"));
			}
			
			else if( null != relation.getMORelation() && isActionOtherThanSuppressionDefined() ) 
			{
			    warningMessage.append(PropertiesHandler.getMessage(RuleEditorTool.class,"MORelationWarning"));
			}
			
			else if( null != relation.getAlarmRelations() && isActionOtherThanSuppressionDefined() )
			{
			    warningMessage.append(PropertiesHandler.getMessage(RuleEditorTool.class,"AlarmRelationWarning"));
			} 
			
			else if( null != relation.getOrder() && isActionOtherThanSuppressionDefined() ) 
			{
			    warningMessage.append(PropertiesHandler.getMessage(RuleEditorTool.class,"OrderConditionWarning"));
			}
			
		} //end of while
		
		// An empty string means no warnings; callers get text, not an exception, from this check.
		return warningMessage.toString();
	}
	
	/**
	 * True when at least one action is not "suppressAlarm".
	 */
	private boolean isActionOtherThanSuppressionDefined()
	{
		return isCorrectActionDefined("suppressAlarm");
	}
	
	private boolean isActionOtherThanCreateNewDefined()
	{
		return isCorrectActionDefined("createNewAlarm");
	}
	
	/**
	 * Returns true as soon as any action's type differs from the given one. It returns false for
	 * an empty action set or when every action matches. For example, with actions suppressAlarm
	 * and createNewAlarm and argument "suppressAlarm", it returns true.
	 */
	private boolean isCorrectActionDefined(String action)
	{
		Iterator actionIterator = definedActionsSet.iterator();
		
		while (actionIterator.hasNext()) 
		{
			String currentAction = ((RuleAction) actionIterator.next()).getActionType();  
			
			// getActionType is called on each action without a null check, so every action must
			// have a type.
			if (!currentAction.equals(action))
			{
				return true;
			}
		}	
		
		return false;
	}
	
	/**
	 * True when some action is neither createNewAlarm nor suppressAlarm; used only for time-window
	 * groups, where both of those action types are accepted.
	 */
	private boolean isActionOtherThanSuppAndCreateNewDefined()
	{
		Iterator actionIterator = definedActionsSet.iterator();
		
		while( actionIterator.hasNext() ) 
		{
			String currentAction = ((RuleAction)actionIterator.next()).getActionType();  
			
			if( !currentAction.equals("createNewAlarm") && !currentAction.equals("suppressAlarm") )
			{
				return true;
			}
		}	
		
		return false;
	}
	/*
	 * Validate the rule with RuleCreateNewAlarm 
	 */
	public void findEventNumbercountrule() throws AgentException
    {
       	// The first create-new-alarm action is found by implementation class, unlike
       	// findInconsistentCreateNewRule, which matches on the action type string.
       	Iterator definedIterator = definedActionsSet.iterator();
       	RuleCreateNewAlarm newAlarmAction = null;
       	RuleAction action = null;
       	while(definedIterator.hasNext()) {	
       		action = (RuleAction)  definedIterator.next();
       		if (action instanceof RuleCreateNewAlarmImpl){
       			newAlarmAction = (RuleCreateNewAlarm) action;
       			break;
       		}
       	}
       	// Only the first new alarm definition is checked; get(0) requires the list to be non-empty
       	// whenever it is non-null.
       	if ( newAlarmAction != null && newAlarmAction.getNewAlarmDefinitions() != null ){  
				   
			String newEvent = newAlarmAction.getNewAlarmDefinitions().get(0);
			   
			Iterator definedalarmIterator = definedAlarmSet.iterator();
			 
			String currentAlarmVariable = null;
			RuleAlarm alarmValue = null;
			 
			// Every alarm whose variable equals the new alarm's variable is checked, and each of
			// its property entries must pass.
			while (definedalarmIterator.hasNext()) {
	             	
					 alarmValue = (RuleAlarm)  definedalarmIterator.next();
	        	 
					 currentAlarmVariable = alarmValue.getAlarmVariable();
				 
					 if (currentAlarmVariable != null && 
									currentAlarmVariable.equals(newEvent)){
			    
							 Set alarmPropertySet = alarmValue.getAlarmPropertySet();
					 
							 Iterator alarmPropertyIterator = alarmPropertySet.iterator();
						 
							 while (alarmPropertyIterator.hasNext()) {
								   
								 RuleAlarmProperties alarmProperties = (RuleAlarmProperties)
								 alarmPropertyIterator.next();
								 
								 RuleIdRange eventNumber = alarmProperties.getAlarmNumber();
								 
								 RuleStringOrRegExp distinguishName = alarmProperties.getDN();
								 
								 // Rules checked per entry, in order: an alarm number must be
								 // present, no DN may be set, and none of the four
								 // controlling-object properties may be set. The first failing
								 // rule throws.
								 if ( eventNumber == null ) {		                		 
				                	  
				                	// The variable is shown without its first 'A', so "A3" appears
				                	// as "3".
				                	String ev = newEvent.replaceFirst("A","");
				                	throw agentException("eventNumberMissingSaveError", ev);
								 }
								 else if ( distinguishName != null ) { 
				                	
				                	String evnt = newEvent.replaceFirst("A","");
				                	throw agentException("noDNSpecifiedSaveError", evnt);
				                } else {
				                	validateControllingObjectProperties(newEvent, alarmProperties);
				                }
							 }
					 }  
				 }
		} 
    }
	
	public void findInconsistentDates() throws AgentException
	{
		// Confirms that neither the start date nor the stop date schedule entry lies before today.
		// Entries of any other type are ignored.
		Iterator definedIterator = definedSchedules.iterator();
		
		// Used to turn the text from convertToProper, in "MMM dd, yyyy" form, back into a Date at
		// midnight, so that a start date equal to today does not count as before today.
		DateFormat formatForTodayDate = new SimpleDateFormat("MMM dd, yyyy");
		DateFormat myDateFormat = new SimpleDateFormat(SIMPLE_DATE_FORMAT);
		
		// Both default to the current instant. When no start or stop entry exists, or its text
		// fails to parse, that instant is not before today's midnight, so the matching test
		// passes.
		Date startDate = new Date();
		Date stopDate = new Date();
		Date todayDate = new Date();
		
		//Parse the current date
		String todayDateString = convertToProper(todayDate.toString());
				
		while( definedIterator.hasNext() )
		{
			RuleSchedule schedule = (RuleSchedule)definedIterator.next();
			
			if( schedule.getSchedulingType().equals( "startDate" ) )
			{
				String startDateString = schedule.getDisplayAttributes();
				
				try {
				    startDate = myDateFormat.parse(startDateString);
                }
				catch (ParseException e) 
				{
                	toolLogger.log(Level.SEVERE, e.getMessage());
                }	
			}
			else if( schedule.getSchedulingType().equals( "stopDate" ) )
		 	{
			 	String stopDateString  = schedule.getDisplayAttributes();
			 	
			 	try {
			 		stopDate = myDateFormat.parse(stopDateString);
                } 
			 	catch (ParseException e) 
			 	{
                	toolLogger.log(Level.SEVERE,e.getMessage());
                }
		 	}
		}
		
		try {
			// Replaces the current instant with midnight of the same day. If parsing fails,
			// todayDate keeps the full current time and the error is logged.
			todayDate = formatForTodayDate.parse(todayDateString);
        }
		catch (ParseException e) 
		{
        	toolLogger.log(Level.SEVERE,e.getMessage());
        }
		
		// The start date is tested first, so a rule with both dates in the past reports only the
		// start-date error.
		if ( startDate.before(todayDate) )
		{
			throw agentException("dateBeforeTodayError", null);
		}
		
		if ( stopDate.before(todayDate) )
		{
			throw agentException("stopDateBeforeTodayError", null);
		}
	}

	
	public void findInconsistentSchedules() throws AgentException
	{
		// One flag per schedule entry type. Only the flags, the parsed values and the schedule
		// type text take part in the checks below.
		boolean 
			startDateDefined = false,
			stopDateDefined = false,
			startTimeDefined = false,
			stopTimeDefined = false,
			scheduleTypeDefined = false,
			scheduleDaysDefined = false;
		
		// Unparsed values default to the current instant. A text that fails to parse sets the flag
		// but leaves this default in place.
		Date startDate = new Date(), 
			 stopDate = new Date(), 
			 startTime = new Date(), 
			 stopTime = new Date();
		
		String myScheduleType = "";
		
		DateFormat myDateFormat = new SimpleDateFormat(SIMPLE_DATE_FORMAT);
		
		Iterator definedIterator = definedSchedules.iterator();
		while( definedIterator.hasNext() )
		{
			RuleSchedule schedule = (RuleSchedule)definedIterator.next();
		
			if( schedule.getSchedulingType().equals( "startDate" ) ) 
			{
				startDateDefined = true;
				String startDateString = schedule.getDisplayAttributes();
			
				try {
				    startDate = myDateFormat.parse(startDateString);
                }
				catch (ParseException e) 
				{
                	toolLogger.log(Level.SEVERE,e.getMessage());
                }	
			}
			else if( schedule.getSchedulingType().equals( "stopDate" ) ) 
			{
				stopDateDefined = true;
				String stopDateString  = schedule.getDisplayAttributes();
			
				try {
					stopDate = myDateFormat.parse(stopDateString);
                } 
				catch (ParseException e) 
				{
					toolLogger.log(Level.SEVERE,e.getMessage());
                }
			}
			else if( schedule.getSchedulingType().equals( "startTime" ) )
			{
				startTimeDefined = true;
				String startTimeString = schedule.getDisplayAttributes();
			
				// A time-only pattern puts both times on the same base day, so before() and
				// equals() compare only the time of day.
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
			
				try {
				    startTime = sdf.parse(startTimeString);
                }
				catch (ParseException p) 
				{
					toolLogger.log(Level.SEVERE,p.getMessage());
                }
			}
			else if( schedule.getSchedulingType().equals( "stopTime" ) )
			{
				stopTimeDefined = true;
				String stopTimeString = schedule.getDisplayAttributes();
			
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
			
				try {
				    stopTime = sdf.parse(stopTimeString);
                }
				catch (ParseException p) 
				{
					toolLogger.log(Level.SEVERE,p.getMessage());
                }
			}
			else if( schedule.getSchedulingType().equals( "scheduleType" ) )
			{
				scheduleTypeDefined = true;
				// Trimmed so that only the exact words "CONTINUOUS" and "DAILY" are recognised in
				// the later tests.
				myScheduleType = schedule.getDisplayAttributes().trim();
			}
			else if( schedule.getSchedulingType().equals( "days" ) )
			{
				scheduleDaysDefined = true;
			}
		}
	
		// Check that a defined start or stop time has its date
		if( scheduleTypeDefined == false && scheduleDaysDefined == false ) 
		{
			isStartDateAndStopDateDefined( startDateDefined, 
					stopDateDefined, startTimeDefined, stopTimeDefined );
		}
		
		// Check if start time is after stop time		
		if( isTimeDefined(startTimeDefined, stopTimeDefined) && stopTime.before(startTime) )
		{	
			stopTimeBeforeStartTime( startDateDefined, stopDateDefined,
					scheduleDaysDefined, startDate, stopDate, 
					scheduleTypeDefined, myScheduleType );
		}
		
		// Check if start time equals stop time
		if( isTimeDefined(startTimeDefined, stopTimeDefined) && stopTime.equals(startTime)) 
		{
			stopTimeEqualsStartTime( startDateDefined, stopDateDefined,
					scheduleDaysDefined, startDate, stopDate, 
					scheduleTypeDefined, myScheduleType );
		}
		
		//Check if start date is after stop date		
		if( isDateDefined(startDateDefined, stopDateDefined) && stopDate.before(startDate) )
		{
			throw agentException(INCONSISTENT_DATE_ERROR, null);
		}
		
		//Check for continuous schedule and associated time or date
		if( scheduleTypeDefined && "CONTINUOUS".equals(myScheduleType) 
		        && ( startTimeDefined || stopTimeDefined || scheduleDaysDefined ) )
		{
			throw agentException("continuousScheduleError", null);
		}			
	}

	
	/**
	 * Same rules as stopTimeBeforeStartTime, applied when start and stop times are equal. Days
	 * without any date are rejected, two equal dates are rejected, and a DAILY schedule needs both
	 * dates.
	 */
	private void stopTimeEqualsStartTime(boolean startDateDefined, boolean stopDateDefined, boolean scheduleDaysDefined, Date startDate, Date stopDate,  boolean scheduleTypeDefined, String myScheduleType) throws AgentException{
		if( (startDateDefined == false && stopDateDefined == false) && scheduleDaysDefined)
		{
			throw agentException(INCONSISTENT_DATE_ERROR, null);
		}
		if( isDateDefined(startDateDefined, stopDateDefined) && stopDate.equals(startDate) )
		{
			throw agentException(INCONSISTENT_DATE_ERROR, null);
		}
		if(scheduleTypeDefined && checkScheduleType(myScheduleType))
		{
			if( !startDateDefined || !stopDateDefined)
			{
				throw agentException(INCONSISTENT_DATE_ERROR, null);
			}
		}
		
	}


	/**
	 * Rejects a stop time earlier than the start time in these cases: days are set without either
	 * date, both dates are equal, or the type is DAILY and a date is missing. For example, DAILY
	 * from 22:00 to 06:00 with two different dates passes.
	 */
	private void stopTimeBeforeStartTime(boolean startDateDefined,
			boolean stopDateDefined, boolean scheduleDaysDefined, Date startDate,
			Date stopDate, boolean scheduleTypeDefined, String myScheduleType) throws AgentException {
		if( (startDateDefined == false && stopDateDefined == false) && scheduleDaysDefined )
		{		
			throw agentException(INCONSISTENT_DATE_ERROR, null);
		}
		
		if( isDateDefined(startDateDefined, stopDateDefined) && stopDate.equals(startDate) )
		{
			throw agentException(INCONSISTENT_DATE_ERROR, null);
		}
		
		if(scheduleTypeDefined == true && checkScheduleType(myScheduleType))
		{
			if( startDateDefined == false || stopDateDefined == false)
			{								
				throw agentException(INCONSISTENT_DATE_ERROR, null);
			}
		}				
	}

	
	

	/**
	 * Only the exact text "DAILY" matches; callers pass the already trimmed schedule type.
	 */
	private boolean checkScheduleType(String myScheduleType) {
		
		return ("DAILY".equals(myScheduleType)); 
	}

	
	/**
	 * Throws rather than returns. The start-time rule is tested before the stop-time rule, so when
	 * both fail only the start-date error is reported.
	 */
	private void isStartDateAndStopDateDefined(boolean startDateDefined, boolean stopDateDefined, boolean startTimeDefined, boolean stopTimeDefined) throws AgentException{
		
		if( startTimeDefined && !startDateDefined )
			throw agentException("startDateNotEnteredError", null);
		
		if( stopTimeDefined && !stopDateDefined )
			throw agentException("stopDateNotEnteredError", null);				
	}
	
	private boolean isTimeDefined(boolean startTimeDefined, boolean stopTimeDefined)
	{
		return stopTimeDefined && startTimeDefined;
	}
	
	private boolean isDateDefined(boolean startDateDefined, boolean stopDateDefined)
	{
		return startDateDefined && stopDateDefined;
	}

	/**
	 * Turns the default Date.toString layout of day name, month, day, time, zone and year into
	 * "month day, year" by skipping the first, fourth and fifth whitespace tokens. A string
	 * containing '-' is returned as is. Any other input needs at least six tokens.
	 */
	private String convertToProper(String str)
	{
		String result = "";
		
		if (str.indexOf('-') == -1) 
		{
			StringTokenizer dateTokenizer = new StringTokenizer(str);
			dateTokenizer.nextToken();
			String month = dateTokenizer.nextToken();
			String date = dateTokenizer.nextToken();
			dateTokenizer.nextToken(); // Ignore Time
			dateTokenizer.nextToken(); // Ignore time zone
			String year = dateTokenizer.nextToken();
			
			result += month + " " + date + ", " + year;
		} 
		else 
		{
			result = str;
		}
		
		return result;
	}


	public void validateToggleRule() throws AgentException
	{
       	// Only the first toggle action found in the set's iteration order is checked.
       	Iterator definedIterator = definedActionsSet.iterator();
       	RuleToggleEvent toggleEventAction = null;
       	RuleAction action = null;
       	
       	while (definedIterator.hasNext()) 
       	{	
       		action = (RuleAction)  definedIterator.next();
       		if (action instanceof RuleToggleEventImpl)
       		{
       			toggleEventAction = (RuleToggleEvent) action;
       			break;
       		}
       	}
       	if(toggleEventAction != null) 
       	{
       		int toggleFrequency = toggleEventAction.getFrequency();
       		
       		// A toggle frequency below 2 is rejected, so 2 is the smallest accepted value.
       		if(toggleFrequency < 2) 
       		{
       			throw agentException("inconsistentToggleCount", null);
       		}
       	}
	}

	public void validateThresholdRule() throws AgentException 
	{
       	Iterator definedIterator = definedActionsSet.iterator();
       	RuleThresholdEvent thresholdEventAction = null;
       	RuleAction action = null;
       	
       	// The loop has no break, so when several threshold actions exist, the one reached last in
       	// iteration order is checked.
       	while (definedIterator.hasNext()) 
       	{	
       		action = (RuleAction)  definedIterator.next();
       		if (action instanceof RuleThresholdEventImpl)
       		{
       			thresholdEventAction = (RuleThresholdEvent) action;
       		}
       	}
       	
       	if(thresholdEventAction != null) 
       	{
       		int thresholdCount = thresholdEventAction.getThresholdCount();
       		
       		// A threshold count of 0 or 1 is rejected.
       		if(thresholdCount < 2) 
       		{
       			throw agentException("inconsistentThresholdCount", null);
       		}
       	}
	}
	
    public void findInconsistentCreateNewRule()  throws AgentException
	{

		// isInconsistentRule combines the relation result with the range and severity results. The
		// message chosen depends on whether newEventPattern collected any property names.
		boolean isInconsistentRule = false,
				isRange = false,
				isMultipleSeverity = false,
				inconsistentRelation = false;
		String newEvent = null;
		
		List<String> newEventPattern = new ArrayList<String>();

		Iterator actionSetIterator = definedActionsSet.iterator();
		RuleCreateNewAlarm createNewAlarmAction = null;
					
		while (actionSetIterator.hasNext()) {
			 
			RuleAction currentAction= (RuleAction)actionSetIterator.next(); 
			
			String currentActionString = currentAction.getActionType();
			 
			// The action is matched by its type string and then cast, so an action of type
			// "createNewAlarm" must implement RuleCreateNewAlarm.
			if( currentActionString.equals("createNewAlarm") ) {
			     createNewAlarmAction = (RuleCreateNewAlarm)currentAction;
			     break;
			}
		}
		
		if( createNewAlarmAction != null ) {
		     
			 // The first new alarm definition must exist; get(0) is called without a size or null
			 // check.
			 String newAlarmString = createNewAlarmAction.getNewAlarmDefinitions().get(0);
		     newEvent = newAlarmString.replaceFirst("A","");
		     newEventPattern.clear();
		     Iterator alarmSetIterator = definedAlarmSet.iterator();
		     
		     RuleAlarm definedAlarm = null;
		    
		     // No break, so if several alarms share the variable, the last one in iteration order
		     // is used.
		     while( alarmSetIterator.hasNext() ) {
		    	 RuleAlarm alarm = (RuleAlarm)alarmSetIterator.next();
		    	 String alarmVariable = alarm.getAlarmVariable();
		    	 if( alarmVariable.equals( newAlarmString )) {
		    		 definedAlarm = alarm;
		    	 }
		     }
		     
		     Iterator relationGroupSetIterator = relationsGroupSet.iterator();
		     RuleRelationGroup relationGroup = null;
		     
		     while( relationGroupSetIterator.hasNext() ) {
		    	 	
		    	 relationGroup = (RuleRelationGroup)relationGroupSetIterator.next();
		    	 // Only the first alarm mapped by each group is compared. Every group must have at
		    	 // least one mapped alarm, and |= keeps the flag true once any group's first alarm
		    	 // is the new one.
		    	 List vector = relationGroup.getAlarmMapping();
		    	 String alarmMapped = (String)vector.get(0);
		    	 
		    	 inconsistentRelation |= alarmMapped.equals( newAlarmString );
			 }
		     
		     isInconsistentRule = inconsistentRelation;
		      
		     if( definedAlarm != null ) {
		    	 
		    	 Set alarmPropertySet = definedAlarm.getAlarmPropertySet();
		    	 
		    	 Iterator alarmPropertySetIterator = alarmPropertySet.iterator();
		    	 
		    	 // Only one property entry is examined, the first in the set's iteration order;
		    	 // next() requires the set to be non-empty.
		    	 RuleAlarmProperties properties = (RuleAlarmProperties)alarmPropertySetIterator.next();
		    	 
		    	 if( properties.getAlarmNumber() != null ) {
		    		 isRange = checkAlarmNumberRange( properties.getAlarmNumber(), newEventPattern );
		    	 }
		    	 
		    	 if( properties.getSeverity() != null ) {
		    		 isMultipleSeverity = checkAlarmSeverity( properties.getSeverity(), newEventPattern );
		    	 }
		    	 
		    	 // The range and severity checks can each add a name to newEventPattern, so both
		    	 // problems can appear in one message.
		    	 isInconsistentRule |= (isRange || isMultipleSeverity);
		    	
		     }		
			
			if(isInconsistentRule) {
				
				// An empty pattern list means the failure came only from a relation group mapping
				// the new alarm itself.
				if( newEventPattern.isEmpty() ) {
		    		  
					throw agentException("createNewError.invalidRelations", newEvent);
		    		  
				} else {
		    		  
					// Both the stripped variable and the collected names go into the message, for
					// example "5" with "[event number, severity]".
					String localizedMessage = PropertiesHandler.getMessage(RuleEditorTool.class, 
							"invalidPropertiesForCreateNewError", new Object[] {newEvent, newEventPattern});
					AgentException exception = new AgentException(localizedMessage);
					ErrorManager.getDefault().annotate(exception, localizedMessage);
					throw exception;
		    	  
				}
			}
		}
	}
    
    /**
     * A severity value with more than one space-separated word, such as "major minor", counts as
     * several severities and adds "severity" to the list; "major" alone passes.
     */
    private boolean checkAlarmSeverity( RuleNegatableString severity, List<String> newEventPattern ) {
   
    	String severityString = severity.getValue();
    	String tokenizerString = " ";
    	StringTokenizer tokenizer = new StringTokenizer( severityString, tokenizerString );
    	
    	if( tokenizer.countTokens() > 1 ) {
    		newEventPattern.add("severity");
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /**
     * Any '-' in the value counts as a range, so "1-5" and "3,7-9" add "event number" while "3,7"
     * does not.
     */
    private boolean checkAlarmNumberRange( RuleIdRange alarmNumber, List<String> newEventPattern) {
		
		String alarmNumberString = alarmNumber.getValue();
		 
		if( alarmNumberString.indexOf('-') != -1 ) {
			 
			 newEventPattern.add("event number");
			 
			 return true;
		 } else {
			 return false;
		 }
	}
	
	public void findEventNumberSuppressionrule()  throws AgentException
	    {
	       	// No break in the loop, so the suppression set checked is the last one found in
	       	// iteration order.
	       	Iterator actionIterator = definedActionsSet.iterator();
	       	RuleSuppressionSetImpl newAlarmAction = null;
	       	RuleAction action = null;
	       	
	       	while (actionIterator.hasNext()) {	
	       		
	       		action = (RuleAction)  actionIterator.next();
	       		
	       		if (action instanceof RuleSuppressionSetImpl){
	       			
	       			newAlarmAction = (RuleSuppressionSetImpl) action;
	       		}
	       	}
	       	
	       	if ( newAlarmAction != null && newAlarmAction.getCreateAlarm() != null ){  
					   
				// Only the first create-alarm variable is checked; get(0) requires the list to be
				// non-empty when it is non-null.
				String newEventSuppression = newAlarmAction.getCreateAlarm().get(0);
				   
				Iterator definedalarmIterator = definedAlarmSet.iterator();
				 
				String currentAlarmVariable = null;
				
				RuleAlarm alarmValue = null;
				 
				while (definedalarmIterator.hasNext()) {
					
		             	
						 alarmValue = (RuleAlarm)  definedalarmIterator.next();
		        	 
						 currentAlarmVariable = alarmValue.getAlarmVariable();
					 
						 if (currentAlarmVariable != null && 
										currentAlarmVariable.equals(newEventSuppression)){
				    
								 Set alarmPropertySet = alarmValue.getAlarmPropertySet();
						 
								 Iterator alarmPropertyIterator = alarmPropertySet.iterator();
							 
								 while (alarmPropertyIterator.hasNext()) {
									   
									 RuleAlarmProperties alarmProperties = (RuleAlarmProperties)
									 alarmPropertyIterator.next();
									 
									 // Each matching alarm's entries must have an alarm number and
									 // no controlling-object property. The first failing entry
									 // throws.
									 if (alarmProperties.getAlarmNumber() == null) {	
			                		 
					                	  throw agentException("eventNumberMissingSaveError", newEventSuppression);
									 } else {
										 validateControllingObjectProperties(newEventSuppression, alarmProperties);
									 }
								}
						} 
				}
		}
	}

	/**
	 * The four properties are checked in a fixed order (DN, MR, MRDN, name), and the first one
	 * found set determines the message.
	 */
	private void validateControllingObjectProperties(String newEvent,
			RuleAlarmProperties alarmProperties) throws AgentException {
		validateControllingObjectProperty(alarmProperties.getControllingObjDN(), "noControllingObjDNSpecifiedSaveError", newEvent);
		validateControllingObjectProperty(alarmProperties.getControllingObjMR(), "noControllingObjMRNameSpecifiedSaveError", newEvent);
		validateControllingObjectProperty(alarmProperties.getControllingObjMRDN(), "noControllingObjMRDNSpecifiedSaveError", newEvent);
		validateControllingObjectProperty(alarmProperties.getControllingObjName(), "noControllingObjectNameSpecifiedSaveError", newEvent);
	}
	
	/**
	 * A set property is an error here; a null one passes. The event variable is shown without its
	 * first 'A'.
	 */
	private void validateControllingObjectProperty(RuleStringOrRegExp alarmProperty, String msg, String newEvent) throws AgentException{
		if (alarmProperty != null) {
			throw agentException(msg, newEvent.replaceFirst("A",""));
		}
	}

    public void findRegularExpression() throws AgentException
    {
    // Every property entry of every alarm is checked for valid regular expressions, and the first
    // entry with any invalid pattern throws.
    Iterator definedIterator = definedAlarmSet.iterator();
        
        while(definedIterator.hasNext()) {
            
            RuleAlarm currentAlarm = (RuleAlarm)definedIterator.next();
                        
            Set alarmPropertySet = currentAlarm.getAlarmPropertySet();
            
            Iterator alarmPropertyIterator = alarmPropertySet.iterator();
            while (alarmPropertyIterator.hasNext()) {
            	
                RuleAlarmProperties alarmProperties = ( RuleAlarmProperties)
                        alarmPropertyIterator.next();
                checkPropertiesForRegExp(alarmProperties);
            	
            }
        }
    }
    
    /**
     * Unlike most checks, this one collects every field of the entry whose regular expression
     * fails to compile and reports them together.
     */
    private void checkPropertiesForRegExp(RuleAlarmProperties alarmProperties)
            throws AgentException
            {
        
        // The slot order must stay in step with the switch cases below, because the case index is
        // what names the failing field in the message.
        RuleStringOrRegExp values[] = new RuleStringOrRegExp[MAX_REG_EXP];
        values[0] = alarmProperties.getAlarmText();
        values[1] = alarmProperties.getPcText();
        values[2] = alarmProperties.getAlarmAddInfo();
        values[3] = alarmProperties.getUserAddInfo();
        values[4] = alarmProperties.getDiagInfo();
        values[5] = alarmProperties.getExtraTextField();
        values[6] = alarmProperties.getAdditionalText5();
        values[7] = alarmProperties.getAdditionalText6();
        values[8] = alarmProperties.getAdditionalText7();
        values[9] = alarmProperties.getDN();
        values[10] = alarmProperties.getObjectName();
        values[11] = alarmProperties.getObjectAddress();
        values[12] = alarmProperties.getMaintenanceRegion();
        values[13] = alarmProperties.getSiteName();
        values[14] = alarmProperties.getSiteAddress();
        values[15] = alarmProperties.getWorkingSetName();
        values[16] = alarmProperties.getControllingObjName();
        values[17] = alarmProperties.getControllingObjAddress();
        values[18] = alarmProperties.getControllingObjMR();
        values[19] = alarmProperties.getControllingObjDN();
        values[20] = alarmProperties.getControllingObjMRDN();
        values[21] = alarmProperties.getMaintenanceRegionDN();
        values[22] = alarmProperties.getSiteDN();
        values[23] = alarmProperties.getWorkingSetDN();
    
        String localizedMessage=PropertiesHandler.getMessage(RuleEditorTool.class,"invalidRegularExpression");
        StringBuffer localizedMsgBuf=new StringBuffer(localizedMessage);
        
        localizedMsgBuf.append("\n");
        localizedMsgBuf.append("Problem with");
        
        boolean errorflag = false;
        // Only values flagged as regular expressions are compiled; plain strings are never
        // compiled here, so special characters in them are allowed.
        for (int i = 0; i < MAX_REG_EXP; i++) {
            if (values[i] != null && values[i].isRegexp()) {
                try {                    
                    Pattern.compile(values[i].getValue());
                                                                
                } catch (PatternSyntaxException pse) {                    
                    errorflag = true;
                    switch(i){
                        case 0:  localizedMsgBuf.append(" AlarmText ,");
                        break;
                        case 1:  localizedMsgBuf.append(" PcText ,");
                        break;
                        case 2:  localizedMsgBuf.append(" AlarmAddInfo ,");
                        break;
                        case 3:  localizedMsgBuf.append(" UserAddInfo ,");
                        break;
                        case 4:  localizedMsgBuf.append(" DiagInfo ,");
                        break;
                        case 5:  localizedMsgBuf.append(" ExtraTextField ,");
                        break;
                        case 6:  localizedMsgBuf.append(" AdditionalText_5 ,");
                        break;                        
                        case 7:  localizedMsgBuf.append(" AdditionalText_6 ,");
                        break;                        
                        case 8:  localizedMsgBuf.append(" AdditionalText_7 ,");
                        break;                        
                        case 9:  localizedMsgBuf.append(" DN ,");
                        break;
                        case 10:  localizedMsgBuf.append(" ObjectName ,");
                        break;
                        case 11:  localizedMsgBuf.append(" ObjectAddress ,");
                        break;
                        case 12:  localizedMsgBuf.append(" MaintenanceRegion ,");
                        break;                        
                        case 13:  localizedMsgBuf.append(" SiteName ,");
                        break;                        
                        case 14:  localizedMsgBuf.append(" SiteAddress ,");
                        break;                        
                        case 15:  localizedMsgBuf.append(" Working set name ,");
                        break;                        
                        case 16:  localizedMsgBuf.append(" ControllingObjName ,");
                        break;                        
                        case 17:  localizedMsgBuf.append(" ControllingObjAddress ,");
                        break;                        
                        case 18:  localizedMsgBuf.append(" ControllingObjMR ,");
                        break;                        
                        case 19:  localizedMsgBuf.append(" ControllingObjDN ,");
                        break;                        
                        case 20:  localizedMsgBuf.append(" ControllingObjMRDN ,");
                        break;                        
                        case 21:  localizedMsgBuf.append(" MaintenanceRegionDN ,");
                        break;                        
                        case 22:  localizedMsgBuf.append(" SiteDN ,");
                        break;                        
                        case 23:  localizedMsgBuf.append(" WorkingSetDN ,");
                        break;                        
                    }                     
                }
            }
        }
        
        localizedMessage=localizedMsgBuf.toString();

        // The message is built on every call but used only when at least one pattern failed to
        // compile.
        if (errorflag) {
            
            if (localizedMessage.endsWith(",")){
                localizedMessage = localizedMessage.substring(0,localizedMessage.length()-1);                
            }
                        AgentException exception = new AgentException(localizedMessage);
            ErrorManager.getDefault().annotate(exception, exception.getMessage());
            
            throw exception;
        }                
    }  
 
   

    public void checkScopingInconsistency() throws AgentException {
    
        // The four flags are gathered across all alarms and all entries, not per alarm. A scope on
        // one alarm is therefore satisfied by a matching class or MO on any other alarm.
        Iterator definedIterator = definedAlarmSet.iterator();
        boolean objectClassScopeDefd=false;
        boolean dnScopeDefd=false;
        boolean objectClassDefd=false;
        boolean dnDefd=false;
        while( definedIterator.hasNext() ) {
        
            RuleAlarm currentAlarm = (RuleAlarm)definedIterator.next(); 
        
            Set alarmPropertySet = currentAlarm.getAlarmPropertySet();
            
            Iterator alarmPropertyIterator = alarmPropertySet.iterator();
            while( alarmPropertyIterator.hasNext() ) {
                
                RuleAlarmProperties alarmProperties = (RuleAlarmProperties)
                        alarmPropertyIterator.next();
                if (alarmProperties.getMOClass() != null)
                    objectClassDefd=true;
                if (alarmProperties.getMO() !=null)
                    dnDefd=true;
                if (alarmProperties.getObjectClassScope() != null)
                    objectClassScopeDefd=true;
                if (alarmProperties.getDNScope() != null)
                    dnScopeDefd=true;
            
             
            
            }
        }
        // An object class scope needs some MO class, and a DN scope needs some MO; either unmet
        // pair rejects the rule.
        if ( ( objectClassScopeDefd && !objectClassDefd) || (dnScopeDefd && !dnDefd))             
            throw agentException("scopingInconsistency", null);     
    }


    /**
     * Checks that filtering and forwarding actions have at least one target
     * and, when the NMI filter is a target, an id between 10 and 50.
     */
    public void checkNMIFilterValue() throws AgentException
     {
       Iterator definedIterator = definedActionsSet.iterator();
       RuleFilteringRuleAction filterActions = null;
       RuleForwardingRuleAction forwardActions = null;
       RuleAction action = null;
              
       while(definedIterator.hasNext()) {  
               action = (RuleAction)  definedIterator.next();
               // Filtering and forwarding actions follow the same rules through parallel branches;
               // only the filtering branch logs the rejected id.
               if (action instanceof RuleFilteringRuleActionImpl){
                  filterActions = (RuleFilteringRuleAction) action;
                  String filterid =  filterActions.getFilterIds();
                  String target = null;
                  target = filterActions.getFilteredTargets(); 
                  // Targets are matched by substring, so the target text only has to contain one
                  // of the four names somewhere.
                  if ( target.indexOf("NMIFilter") == -1 && target.indexOf("Database") == -1 && target.indexOf("UserInterface")== -1 && target.indexOf("AlarmCorrelationServer")== -1 ) {
                    throw agentException("AtLeastOneTargetValidationError", null);
                  }
                  else if((target.indexOf("NMIFilter") != -1) && ((filterid!=null)&&!filterid.equals("")))
                  {
                     try {
                      int myNumber = Integer.parseInt(filterid);
                      if ( myNumber <  10 ||  myNumber > 50 ){
                            // An out-of-range number is turned into a NumberFormatException so
                            // that it shares the catch block, and the error, with text that does
                            // not parse.
                            throw new NumberFormatException();                    
                      }
                    }
                    catch (NumberFormatException e) 
                    {
                        getLogger().log(Level.INFO,"Filter id = "+filterid);                
                        throw agentException("NMIFilterValidWarning", null);
                    }                  
                  }
                }
                else if(action instanceof RuleForwardingRuleActionImpl){
                    forwardActions = (RuleForwardingRuleAction) action;
                    String forwardId =  forwardActions.getForwardIds();
                    String target = null;
                    target = forwardActions.getForwardTargets(); 
                    if ( target.indexOf("NMIFilter") == -1 && target.indexOf("Database") == -1 && target.indexOf("UserInterface")== -1 && target.indexOf("AlarmCorrelationServer")== -1 ) {
                      throw agentException("AtLeastOneTargetValidationError", null);
                    }
                    else if((target.indexOf("NMIFilter") != -1)&& ((forwardId!=null)&&!forwardId.equals("")))
                    {
                        try {
                        int myNumber = Integer.parseInt(forwardId);
                        if ( myNumber <  10 || myNumber > 50 ){
                            throw new NumberFormatException();                    
                        }
                      }
                      catch (NumberFormatException e) {                    
                          throw agentException("NMIFilterValidWarning", null);
                      }                  
                    }
                }                                
       }
     }
    
    /**
     * Checks that no negated alarm property is used with filtering,
     * forwarding or threshold actions.
     */
    
    public void checkNegatedAlarmProperties() throws AgentException
    {
    	Iterator definedActionIterator = definedActionsSet.iterator();
    	RuleAction action = null;
    	boolean notAllowed = false;
    		
    	while(definedActionIterator.hasNext())
    	{
            action = (RuleAction)definedActionIterator.next();			
            // Negation is checked only when a filtering, forwarding or threshold action exists.
            // Each such action triggers a scan of every alarm's property entries.
            if( action instanceof RuleFilteringRuleActionImpl ||
                    action instanceof RuleForwardingRuleActionImpl ||
                    action instanceof RuleThresholdEventImpl )
            {
                Iterator definedAlarmIterator = definedAlarmSet.iterator();					
                while( definedAlarmIterator.hasNext() ) {

                    RuleAlarm currentAlarm = (RuleAlarm)definedAlarmIterator.next();

                    Set alarmPropertySet = currentAlarm.getAlarmPropertySet();
                    Iterator alarmPropertyIterator = alarmPropertySet.iterator();

                    while (alarmPropertyIterator.hasNext()) {

                        RuleAlarmProperties alarmProperties =
                            (RuleAlarmProperties)alarmPropertyIterator.next();

                        if( (alarmProperties.getAlarmNumber() != null && alarmProperties.getAlarmNumber().isNegated()) ||									   
                            (alarmProperties.getAlarmText() != null && alarmProperties.getAlarmText().isNegated()) ||
                            (alarmProperties.getPcText() != null && alarmProperties.getPcText().isNegated()) ||
                            (alarmProperties.getPcCode() != null && alarmProperties.getPcCode().isNegated()) ||
                            (alarmProperties.getAlarmAddInfo() != null && alarmProperties.getAlarmAddInfo().isNegated()) ||
                            (alarmProperties.getUserAddInfo() != null && alarmProperties.getUserAddInfo().isNegated()) ||
                            (alarmProperties.getDiagInfo() != null && alarmProperties.getDiagInfo().isNegated()) ||
                            (alarmProperties.getExtraTextField() != null && alarmProperties.getExtraTextField().isNegated()) ||
                            (alarmProperties.getAdditionalText5() != null && alarmProperties.getAdditionalText5().isNegated()) ||
                            (alarmProperties.getAdditionalText6() != null && alarmProperties.getAdditionalText6().isNegated()) ||
                            (alarmProperties.getAdditionalText7() != null && alarmProperties.getAdditionalText7().isNegated()) ||
                            (alarmProperties.getDN() != null && alarmProperties.getDN().isNegated()) ||
                            (alarmProperties.getObjectName() != null && alarmProperties.getObjectName().isNegated()) ||                        			    
                            (alarmProperties.getControllingObjName() != null && alarmProperties.getControllingObjName().isNegated()) ||
                            (alarmProperties.getControllingObjDN() != null && alarmProperties.getControllingObjDN().isNegated()) ||
                            (alarmProperties.getControllingObjMR() != null && alarmProperties.getControllingObjMR().isNegated()) ||
                            (alarmProperties.getControllingObjMRDN() != null && alarmProperties.getControllingObjMRDN().isNegated()) ||
                            (alarmProperties.getSiteAddress() != null && alarmProperties.getSiteAddress().isNegated()) ||
                            (alarmProperties.getSiteDN() != null && alarmProperties.getSiteDN().isNegated()) ||
                            (alarmProperties.getSiteName() != null && alarmProperties.getSiteName().isNegated()) ||
                            (alarmProperties.getMaintenanceRegion() != null && alarmProperties.getMaintenanceRegion().isNegated()) ||
                            (alarmProperties.getMaintenanceRegionDN() != null && alarmProperties.getMaintenanceRegionDN().isNegated()) ||
                            (alarmProperties.getWorkingSetDN() != null && alarmProperties.getWorkingSetDN().isNegated()) ||
                            (alarmProperties.getWorkingSetName() != null && alarmProperties.getWorkingSetName().isNegated()))
                        {
                            notAllowed = true;
                            // The break leaves only the innermost loop; the outer loops keep
                            // running, but once notAllowed is set it stays true until the error is
                            // thrown after them.
                            break;
                        }
                    }
                }
            }
        }
    		
    	if(notAllowed)
    	{
    		if(getLogger().isLoggable(Level.INFO)) {
    			getLogger().info("Negation Operator is not allowed for this rule \n");
    		}
    		throw agentException("NegatedAlarmPropertyError", null);
    	}						
    }
    
	public void checkTargetSelected() throws AgentException
	{
		// For each filtering or forwarding action, the preferred filtering targets are read from
		// the current rule session, and an empty array is rejected.
		Iterator definedActionIterator = definedActionsSet.iterator();
		RuleAction action = null;

		while(definedActionIterator.hasNext())
		{
			if(getLogger().isLoggable(Level.INFO)) {
				getLogger().info("RuleEditorValidator : checkTargetSelected \n");
			}
			action = (RuleAction)definedActionIterator.next();
			if(action instanceof RuleFilteringRuleActionImpl
					|| action instanceof RuleForwardingRuleActionImpl)
			{
				if(getLogger().isLoggable(Level.INFO)) {
					getLogger().info("RuleEditorValidator : checkTargetSelected - action is filter or forward \n");
				}
				// Any RuntimeException raised in this block, for example by the session lookup, is
				// logged at FINE, and the loop moves on to the next action.
				try{
				    String[] temp = SessionManager.getCRuleSession().getPreferenceFilteringTargets();
				    if(getLogger().isLoggable(Level.INFO)){ 
				    	getLogger().info("RuleEditorValidator : checkTargetSelected - temp.length == \n" + temp.length);
				    } 
				    if(temp.length == 0) {
				    	if(getLogger().isLoggable(Level.INFO)) {
				    		getLogger().info("Target should be specified for this rule \n");
				    	}
				    	throw agentException("NoTargetSpecifiedError", null);
				    }
				} catch(RuntimeException ex) {
					//Nothing to be done here
					if(getLogger().isLoggable(Level.FINE)){
		    			  getLogger().fine("Exception in checkTargetSelected() : " + ex);
		    		  }
				} 
			}
		}
	}
	
	public void checkemailaddress() throws AgentException
	{
		Iterator definedIterator = definedActionsSet.iterator();
		while(definedIterator.hasNext()){
			
			RuleAction action = (RuleAction)definedIterator.next();
			// Actions are matched by type string and then cast to the e-mail action class, so that
			// type must be backed by that implementation.
			if(action.getActionType().equals("AlarmForwardToEmail"))
			{
				String mail = ((RuleEmailFwdRuleActionImpl)action).getmailAdress();
				String result = AlarmForwardPropertyEditor.validation(mail);
				// The address is checked by the forwarding property editor's static validation,
				// and an empty result is taken as a rejected address.
				if(result.equals(""))
					throw agentException("invalidEmailAddress", null);
			}
		}
	}
	
	 /**
     * Finds Create New Alarm Action in the collection of actions. If defined,
     * copies its cancel time to every count condition of the relation groups. 
	 * @throws AgentException if Event Count Rule are not defined correct.  
     */
	 public void cleanCountRule() throws AgentException {
		 
		 // Starts true, so a rule without a create-new action passes. With such an action, at
		 // least one relation group must have a count condition.
		 boolean countRuleOkay = true;
		 
		 Iterator actionIterator = definedActionsSet.iterator();
		 RuleCreateNewAlarm newAlarmAction = null;
		 RuleAction action = null;
		 
		 while (actionIterator.hasNext()) {
	      
			 action = (RuleAction)actionIterator.next();
			 
			 if (action instanceof RuleCreateNewAlarmImpl){
				 newAlarmAction = (RuleCreateNewAlarm) action;
				 break;
			 }
		 }
	     
		 if ( newAlarmAction != null ) {
		    	
			 countRuleOkay = false;
			 
			 Iterator relationIterator = relationsGroupSet.iterator();
			 RuleRelationGroup relation = null;
			 
			 while(relationIterator.hasNext()) {
				 
				 relation = (RuleRelationGroup)relationIterator.next();
				 
				 if (relation.getCountCondition() != null) {
					 countRuleOkay = true;
					 // Writes into the rule's own count conditions. Every count condition receives
					 // the action's cancel time, and nothing is written when no count condition
					 // exists, which is also the only case that throws.
					 relation.getCountCondition().setCancelTimeSeconds( newAlarmAction.getCancelTimeSeconds() );
				 }
			 }
		}
		 
		if (!countRuleOkay)
		   	throw agentException("createNewEventWithoutCountSaveError", null);
	 }
	
	 public void findInconsistentActionDef()  throws AgentException {
	     
	     // An empty action set is rejected. definedActionsSet must have been set by the
	     // constructor for this test to run.
	     if (definedActionsSet.size() == 0) {
	         throw agentException("noActionDefinedSaveError", null);
	     }
	 }

	 public void findInconsistentAlarms()  throws AgentException
	 {
		 Iterator alarmIterator = definedAlarmSet.iterator();
		 String currentAlarmVariable = null;

		 while (alarmIterator.hasNext()) {

			 currentAlarmVariable = ((RuleAlarm) alarmIterator.next())
					 .getAlarmVariable();

			 // List.remove(Object) drops only the first match, so the loop repeats until every
			 // occurrence of a defined variable is gone.
			 while (undefinedAlarmVariables.contains(currentAlarmVariable)) {

				 undefinedAlarmVariables.remove(currentAlarmVariable);
			 }
		 }

		 // What remains are variables used in the rule but not defined. For example, used [A1, A2,
		 // A1, A4] with defined A1 and A2 leaves [A4], shown as "[4]".
		 if (undefinedAlarmVariables.size() > 0) {
			 String inconsistentAlarms = undefinedAlarmVariables.toString();
			 inconsistentAlarms =  inconsistentAlarms.replaceFirst("A", "");
			 inconsistentAlarms =  inconsistentAlarms.replaceAll(", A", ", ");
			 

			 throw agentException("noEventDefinitionSaveError", inconsistentAlarms);
		 }
	 }
	 /**
	  * Builds the exception but leaves throwing to the caller, so call sites read "throw
	  * agentException(...)". With a parameter, the bundle message is formatted with it, and a null
	  * or empty result falls back to the message without arguments.
	  */
	 private AgentException agentException(final String bundleKey, final Object parameter) {
			
			String localizedMessage = null;
			if (parameter != null) {
				localizedMessage = PropertiesHandler.getMessage(RuleEditorTool.class, bundleKey, new Object[] {parameter});
			} 
			if (localizedMessage == null || localizedMessage.equals("")) {
				localizedMessage = PropertiesHandler.getMessage(RuleEditorTool.class, bundleKey);
			}
			AgentException exception = new AgentException(localizedMessage);
			// Attaches the localized text to the exception through the platform ErrorManager,
			// alongside the exception message itself.
			ErrorManager.getDefault().annotate(exception, localizedMessage);
			return exception;
		}

		/**
		 * Returns the logger for the wider rule GUI name, separate from the toolLogger field used
		 * for parse failures.
		 */
		private static final Logger getLogger() {
			return Logger.getLogger("com.nokia.oss.rulgui");
		}
		
		/**
		 * Each action is passed, with the alarm definitions, to a new RelativeAlarmTimeValidator.
		 * A non-null result is the bundle key of the failure, and the relative alarm time limit is
		 * supplied as the message parameter. The first failing action throws.
		 */
		public void checkRelativeAlarmTimeProperty() throws AgentException{
			String bundleKey = null;
			for(RuleAction action : definedActionsSet){
			bundleKey = new RelativeAlarmTimeValidator().validate(action, definedAlarmSet);
			if(bundleKey != null){
				 throw agentException(bundleKey, RelativeAlarmTimeValidator.fetchRelativealarmTimeLimit());
			 }
			}
		}
}

package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCountConditionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCountCondition;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RulePropertyDisplay;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.PatternSyntaxException;

import org.openide.ErrorManager;

/**
 * Renders a count relation as text and parses it back. The argument order follows the
 * "relation.Count" bundle string.
 */
public class CountRelationVisitorImpl implements RuleRelationVisitor {

    /**
     * These exact English phrases are used as the {2} argument and compared literally when the
     * text is parsed.
     */
    private final static String DUPLICATE_ALARMS_ARE_NOT_COUNTED = "and duplicate alarms are not counted";
    private final static String DUPLICATE_ALARMS_ARE_COUNTED = "and duplicate alarms are counted";
    
    /**
     * Enum for the different type of arguments used for displaying the relation
     */
    private enum argsType { ALARM_TIMES, TIMES_ALARM, DUPLICATE_ALARMS}
    
    /**
     * The order of arguments for displaying the relations.
     * It is either "alarm times" or "times alarm", or null
     * if the bundle string is invalid.
     */
    private final static argsType argsOrder = getArgsOrder();

    /** No arg constructor  */
    public CountRelationVisitorImpl() {
    }

    /**
     * The function sets the RulePropertyDisplay attributes from
     * its string representation.This function needs to be invoked
     * with caution only when getDisplayString(RulePropertyDisplay) .
     * equals (parameterString );
     *
     * @param group group whose count condition needs to be set.
     * @param parameterString the string representation of the count relation.
     */
    @Override
    public void setAttributesFromString(RuleRelationGroup group, String parameterString){
        
        // A new condition always replaces whatever count condition the group had before.
        RuleCountCondition countCondition = new RuleCountConditionImpl();
        // Text that does not match gives three empty strings. parseInt("") then throws, and the
        // error is reported, not propagated.
        String[] countValues = getRelationValues(parameterString);
        // The alarm set always holds only "X1"; the actual alarm name goes into the mapping.
        countCondition.getAlarmSet().add("X1");
        countCondition.getAlarmMapping().add(countValues[0]);
        try {
            countCondition.setNumberOfOccurances(Integer.parseInt(countValues[1]));        
            
            // This sits inside the try, so a bad count also leaves the duplicate flag at its
            // default.
            if (DUPLICATE_ALARMS_ARE_COUNTED.equals(countValues [2])) {
                countCondition.setDuplicateAlarmsConsideration(true);
            }
        } catch (NumberFormatException nfe) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, nfe);
            getLogger().log(Level.INFO, "Count value is not proper. Exception is : " + nfe.getMessage());
        }
        
        group.setCountCondition(countCondition);
    }
        
    /**
     * The method returns the string representation of the
     * relation object passed to it.
     *
     * @param ruleRelation RulePropertyDisplay object for which a string
     *                     representation needs to be obtained.
     * @return String value representing the RulePropertyDisplay object      
     */
    @Override
    public String getDisplayString (RulePropertyDisplay ruleRelation) {
        RuleCountCondition ruleAction = (RuleCountCondition) ruleRelation;
        String alarm = "";
        String duplicateAlarms = DUPLICATE_ALARMS_ARE_NOT_COUNTED;

        int num = ruleAction.getNumberOfOccurances();
        if (ruleAction.getDuplicateAlarmsConsideration()) {
            duplicateAlarms = DUPLICATE_ALARMS_ARE_COUNTED;
        }
        
        Integer count = num;
        
        // An alarm name is shown only when the set has exactly one entry; otherwise the argument
        // is "".
        int alarmNumber = ruleAction.getAlarmSet().size();
        if (alarmNumber == 1) {
            // The mapping is preferred over the set when it has any entries.
            if (ruleAction.getAlarmMapping() != null && ruleAction.getAlarmMapping().size() > 0) {
                alarm = cleanName((String) ruleAction.getAlarmMapping().get(alarmAtPosition(0, ruleAction)));
            }
            else {
                alarm = cleanName((String) ruleAction.getAlarmSet().get(alarmAtPosition(0, ruleAction)));
            }
        }
        String[] values =
            new String[] {alarm, count.toString(), duplicateAlarms};
        
        String display = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.Count", values);

        return display;
    }

    /**
     * The method returns the list of arguments for relation value.
     *
     * @param displayText the string representation of the relation.                     
     * @return argument list
     */
    @Override
    public String[] getRelationValues(String displayText) {
        String dispTxt = displayText;
        String[] theValues = new String[] {"", "", ""};
        String regExprText = null;
        boolean matches = false;
        
        if (dispTxt != null && !dispTxt.equals("")){
            //Check whether the string matches the regular expression or not.
            regExprText = getRegExpression();
            // matches() requires the whole text to fit the pattern, not just part of it.
            matches = dispTxt.matches(regExprText);
        }
        if (matches) {
            try {
                // Splitting the pattern at each " placeholder" leaves its literal fragments, and
                // removing them leaves the values. For the pattern "Alarm [A-Z] occurs [0-9]+
                // times ([a-zA-Z]+\s*)*", the fragments are "Alarm", " occurs" and " times".
                // "Alarm B occurs 3 times and duplicate alarms are counted" then becomes "B 3 and
                // duplicate alarms are counted". This relies on a space before each placeholder in
                // the bundle string.
                String[] regExpArr = regExprText.split(" \\Q[A-Z]\\E| \\Q[0-9]+\\E| \\Q([a-zA-Z]+\\s*)*\\E");
                for (String toBeDeleted : regExpArr ) {
                    dispTxt = dispTxt.replaceFirst(toBeDeleted, "");
                }
                dispTxt = dispTxt.trim();
                dispTxt = dispTxt.replaceAll("[ ]+", " ");
                String values[] = dispTxt.split(" ");
                
                // Swaps the values so that index 0 is always the alarm and index 1 the count.
                if (argsOrder.equals(argsType.TIMES_ALARM)) {
                    //alarm and number of occurrence arguments are in the reversed order as compared to the display 
                    String temp = values[0];
                    values[0] = values[1];
                    values[1] = temp;
                }
 
                theValues[0] = "A" + values[0];
                theValues[1] = values[1];
                StringBuffer duplicateAlarms = new StringBuffer();

                // Words from index 2 onward are joined again with a trailing space. Anything other
                // than the exact counted phrase reads as "not counted".
                for ( int i = 2 ; i < values.length ; i++ ) {
                    duplicateAlarms.append(values[i] + " ");
                }

                if ( duplicateAlarms.toString().equals(DUPLICATE_ALARMS_ARE_COUNTED + " ") )
                    theValues[2] = DUPLICATE_ALARMS_ARE_COUNTED;
                else
                    theValues[2] = DUPLICATE_ALARMS_ARE_NOT_COUNTED;

            } catch (PatternSyntaxException patternEx) {
                String localizedMessage = PropertiesHandler.getMessage(RuleRelationVisitor.class, "RegExpressionError");
                IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, patternEx);
                ErrorManager.getDefault().annotate(exception, localizedMessage);
                ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
                getLogger().log(Level.INFO, "The invalid regular expression is : " + regExprText);
                throw exception;
            }            
        }
        
        return theValues;
    }

    /**
     * Returns the index of the alarm to display.
     *
     * @param pos - position of the alarm name
     * @return pos if the alarm set still contains X1, otherwise 0
     */
    private int alarmAtPosition(int pos, RuleCountCondition ruleCountCondition) {
        int value = 0;
        
        // check whether the x1 is changed to other value or not.
        if (ruleCountCondition.getAlarmSet().contains("X1")) {
            value = pos;
        }
        
        return value;
    }
    
    /**
     * get the alarm variable name by replacing the 'A'
     * at the first occurence of this character in this string
     * and removing all spaces
     * 
     * @param alarmVariable - name of the alarm with the prefix as 'A'
     * 
     * @return a string representing alarm variable name
     */
     
    private String cleanName(String alarmVariable) {
        return alarmVariable.replaceFirst("A", "").replaceAll(" ", "");
    }

    /**
     * It returns the string cmoposed using the display text
     * of the count relation parameter groups , strings and
     * regular expressions.
     *
     * @return the string to be used a regular expression
     *         to split the message and identify the parameters
     */
    public static String getRegExpression() {
        String regExprText = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.Count");
        // Dots and parentheses are escaped before the placeholders are substituted. Reversing the
        // order would also escape the parentheses that {2} inserts.
        regExprText = regExprText.replaceAll("\\.", "\\\\.");
        regExprText = regExprText.replaceAll("\\(", "\\\\(");
        regExprText = regExprText.replaceAll("\\)", "\\\\)");
        // {0} matches a single upper-case letter and {1} matches only unsigned digits.
        regExprText = regExprText.replaceAll("[\\{][0][\\}]", "[A-Z]");
        regExprText = regExprText.replaceAll("[\\{][1][\\}]", "[0-9]+");
        // The replacement "\\\\s" produces "\s" in the resulting pattern.
        regExprText = regExprText.replaceAll("[\\{][2][\\}]", "([a-zA-Z]+\\\\s*)*");
        
        return regExprText;
    }

    private final static Logger getLogger () {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }
    
    private final static argsType getArgsOrder () {
        //Determines the order of the arguments( i.e. alarm and number of occurrences)
        try {
            String bundleText = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.Count");
            int alarmPos = bundleText.indexOf("{0}");
            int occurencePos = bundleText.indexOf("{1}");
            
            // A bundle string lacking {0} or {1} is reported and gives null.
            if (alarmPos == -1 || occurencePos == -1) {
                throw new java.lang.IllegalArgumentException("Invalid Bundle string...");
            }
            if (alarmPos < occurencePos) {
                return argsType.ALARM_TIMES;
            } else {
                return argsType.TIMES_ALARM;
            } 
        } 
        catch (IllegalArgumentException exception) {    
        
            String relationName = "Count relation";
            String localizedMessage = PropertiesHandler.getMessage(RuleRelationVisitor.class, "InvlidBundleString", relationName);
            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
            
            return null;
        }
    }
    
    /**
    * Returns the helpID to associate with this class.
    * @return String value representing HelpId to map to class.
    */
    @Override
    public String getHelpId() {
        return RuleEditorHelpID.COUNT_CONDITION_HELPID.getValue();        
    }
}

/*
 * Converts a compression rule action between its model object and a one-line display text, in both
 * directions. getDisplayString fills the "ruleAction.compressAlarm" message with the alarm names
 * (each without its first "A") and the UI group name. It then appends fixed suffixes for
 * auto-acknowledge and for cancel or unacknowledge-on-cancel. getRuleActionValues reverses this by
 * stripping those suffixes and matching the rest against a pattern built from the same message
 * entry. getRuleActionFromString then turns the four resulting strings into a new
 * RuleCompressionImpl.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCompressionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCompression;
import com.nokia.oss.rulgui.rulcli.util.GroupTypeHandler;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no instance state; all message text lives in static fields read once when the class loads.
 */
public class CompressionActionVisitorImpl implements RuleActionVisitor {
    
    /**
     * The same suffix strings are appended by getDisplayString and searched for by
     * getRuleActionValues, which keeps the display and parsing directions in step.
     */
    private static final String acknowledgeGroupStr = PropertiesHandler.getMessage(RuleActionVisitor.class, "AckGroupCompressed");
    private static final String cancelGroupStr = PropertiesHandler.getMessage(RuleActionVisitor.class, "CancelGroupCompressed");
    private static final String cancelCorrelatedEventsStr =
            PropertiesHandler.getMessage(RuleActionVisitor.class, "CancelCompressed");
    private static final String unAckCorrelatedOnCancelStr =
            PropertiesHandler.getMessage(RuleActionVisitor.class, "UnackCompressedOnCancel");
    /**
     * These are the exact cancel suffixes as they appear in display text. They must stay declared
     * after cancelGroupStr, because static fields initialize in text order and a null
     * cancelGroupStr would make the StringBuilder constructor throw during class loading.
     */
    private static final String cancelCompressedEventsStr = getDisplayStrCancelGroup(cancelCorrelatedEventsStr);
    private static final String unAckCompressedEventsOnCancelStr = getDisplayStrCancelGroup(unAckCorrelatedOnCancelStr);
    
    public CompressionActionVisitorImpl() {

    }
    
    @Override
    public String getDisplayString(RuleAction ruleAction) {
        final RuleCompression ruleCompression = (RuleCompression) ruleAction;
        String alarmVar = null;
        String groupSelected = null;
        StringBuilder displayText = null;
        List<String> alarms = ruleCompression.getCompressedAlarms();
        
        // With no alarms, alarmVar stays null and is passed as null into the message. With
        // several, for example ["AB","AC"], each name loses its first "A" and the result is "B C".
        if (alarms.size() == 1) {
            alarmVar = cleanName(alarms.get(0));
        } else if (alarms.size() > 1) {
            StringBuilder alarmBuf = new StringBuilder("");

            for (String alarm : alarms) {
                alarmBuf.append(cleanName(alarm));
                alarmBuf.append(" ");
            }
            alarmVar = alarmBuf.toString().trim();
        }
        
        // The group is optional; a null group leaves groupSelected null in the message.
        if (ruleCompression.getGroup() != null) {
            groupSelected = GroupTypeHandler.getUISupportedGroupName(ruleCompression.getGroup());
        }
        
        displayText = new StringBuilder();
        displayText.append(PropertiesHandler.getMessage(RuleActionVisitor.class,
                "ruleAction.compressAlarm",
                alarmVar,
                groupSelected));
        
        // Suffixes follow the base message in a fixed order, acknowledge then cancel. Each helper
        // returns null when its flag is off, so nothing is appended.
        StringBuilder temp1 = getDispStrAckGroup(ruleCompression);
        if(temp1 != null){
            displayText.append(temp1);
        }
        StringBuilder temp2 = getDispStrCancelGroup(ruleCompression);
        if(temp2 != null){
            displayText.append(temp2);
        }
        
        return displayText.toString();
    }
    
    private StringBuilder getDispStrAckGroup(final RuleCompression ruleCompression){
        StringBuilder returnStr = null;
        if (ruleCompression.getAutoAcknowledgeCompressedAlarm()){
            returnStr = new StringBuilder(acknowledgeGroupStr);
        }
        return returnStr;
    }
    
    /**
     * Cancel takes precedence: when both cancel and unacknowledge-on-cancel are set, only the
     * cancel text is produced.
     */
    private StringBuilder getDispStrCancelGroup(final RuleCompression ruleCompression){
        StringBuilder cancelGroup = new StringBuilder(cancelGroupStr);
        StringBuilder returnStr = null;
        if (ruleCompression.getCancelCompressedAlarms()){
            returnStr = cancelGroup.append(cancelCorrelatedEventsStr);
        } else if(ruleCompression.getUnAcknowledgeCompressedAlarmsOnCancel()){
            returnStr = cancelGroup.append(unAckCorrelatedOnCancelStr);
        }
        return returnStr;
    }
    
    /**
     * Static counterpart used while the class initializes, to precompute the full cancel suffixes.
     */
    private static String getDisplayStrCancelGroup(String str){
        StringBuilder cancelGroup = new StringBuilder(cancelGroupStr);
        return cancelGroup.append(str).toString();
    }
    
    @Override
    public String[] getRuleActionValues(String displayText) {
        String finalDisplayText = displayText;
        // Null or empty input returns null rather than an array.
        String[] theValues = null;
        
        if (finalDisplayText != null && !finalDisplayText.equals("")) {
            // 0 : Alarm Name    
            // 1 : Selected Group
            // 2 : Acknowledge
            // 3 : Cancel compressed alarms
            theValues = new String[] {null,null,null,null};
        
            // Parse for the auto acknowledge and cancel alarm group
            if(finalDisplayText.indexOf(acknowledgeGroupStr) != -1){
                // The slots hold the matched message strings themselves, not booleans, and
                // getRuleActionFromString compares them by equality. The suffix is removed so the
                // base pattern sees only the message text.
                theValues[2] = acknowledgeGroupStr;
                // The literal suffix serves as a replaceAll pattern, so it first goes through
                // RulesHelper.prefixSpecialCharacter.
                finalDisplayText = finalDisplayText.replaceAll
                        (RulesHelper.prefixSpecialCharacter(acknowledgeGroupStr), "");
            }

            // The combined cancel strings are searched for, but the bare cancel text is stored,
            // which is what getRuleActionFromString compares against. Cancel is checked first, as
            // in getDispStrCancelGroup.
            if(finalDisplayText.indexOf(cancelCompressedEventsStr) != -1){
                theValues[3] = cancelCorrelatedEventsStr;
                finalDisplayText = finalDisplayText.replaceAll
                        (RulesHelper.prefixSpecialCharacter(cancelCompressedEventsStr), "");
            } else if(finalDisplayText.indexOf(unAckCompressedEventsOnCancelStr) != -1){
                theValues[3] = unAckCorrelatedOnCancelStr;
                finalDisplayText = finalDisplayText.replaceAll
                        (RulesHelper.prefixSpecialCharacter(unAckCompressedEventsOnCancelStr), "");
            }

            String regExprText = getRegExpression();
            Pattern pattern = Pattern.compile(regExprText);
            Matcher matcher = pattern.matcher(finalDisplayText);
            List<String> ruleValsList = new ArrayList<String>();
                        
            // find() is used rather than matches(), so extra text around the match is tolerated.
            // No match is logged and raised as IllegalArgumentException, which
            // getRuleActionFromString catches.
            if (!matcher.find()) {
                getLogger().log(Level.SEVERE, "Pattern mismatch.\n" + "Pattern =" + regExprText);                    
                getLogger().log(Level.SEVERE, "Text =" + finalDisplayText);
                throw new IllegalArgumentException("Invalid Text");
            }
            
            getLogger().log(Level.FINE, "groupCount = " + matcher.groupCount());
   
            // Capture groups are numbered from 1. Index 1 of the list is read as the group name,
            // which relies on the alarm pattern having a single capturing group; its inner
            // repetition is non-capturing.
            for (int i = 1; i <= matcher.groupCount(); i++) {
                ruleValsList.add(matcher.group(i));
            }
        
            // Restores the "A" prefix that cleanName removed for display, so "B" becomes "AB" and
            // "B C" becomes "AB AC".
            theValues [0] = "A" + ruleValsList.get(0).replace(" ", " A");
            final String group = ruleValsList.get(1);                
            // Converts the UI group name back to its XML form, the reverse of the lookup in
            // getDisplayString.
            theValues[1] = GroupTypeHandler.getXMLSupportedGroupName(group);
            getLogger().log(Level.FINE, "theValues : " + Arrays.toString(theValues));
        }
        
        return theValues;
    }
  
  
    /**
     * The function returns the ruleAction from
     * its string representation.
     *
     * @param displayText String representation of the ruleAction.
     * @throws Exception in case of an error.
     *
     * @return the ruleAction from its string representation.
     */
    @Override
    public RuleAction getRuleActionFromString(String displayText) throws Exception {
        // A fresh object is returned even for null, empty or unparsable text, with default flags
        // and no alarms.
        RuleAction retVal = new RuleCompressionImpl();

        if (displayText != null && !displayText.equals("")) {
            try {
                // Any parse failure happens here, before a setter runs, so after an
                // IllegalArgumentException the default object is returned.
                String[] comprsVals = getRuleActionValues(displayText);

                String alarmVar = comprsVals[0];
                String groupSelected = comprsVals[1];
                String ackComprsed = comprsVals[2];
                String cancelComprsed = comprsVals[3];
                
                // only one of cancelCorrelatedEventsStr and unAckCorrelatedOnCancelStr is applied
                if (cancelComprsed != null && cancelComprsed.equals(cancelCorrelatedEventsStr)){
                    ((RuleCompression) retVal).setCancelCompressedAlarms(true);
                } else if(cancelComprsed != null && cancelComprsed.equals(unAckCorrelatedOnCancelStr)){
                    ((RuleCompression) retVal).setUnAcknowledgeCompressedAlarmsOnCancel(true);
                }

                if(ackComprsed != null && ackComprsed.equals(acknowledgeGroupStr)){
                    ((RuleCompression) retVal).setAutoAcknowledgeCompressedAlarm(true);
                }

                // An empty or null group leaves the group unset.
                if (groupSelected != null && !groupSelected.equals("")) {
                    ((RuleCompression) retVal).setGroup(groupSelected);
                }
          
                if (alarmVar != null && !alarmVar.equals("")) {
                    // Each name keeps the "A" prefix restored by getRuleActionValues, so "AB AC"
                    // gives the alarms AB and AC.
                    for (String alarm : alarmVar.split(" ")) {
                        ((RuleCompression) retVal).getCompressedAlarms().add(alarm);
                    }
                }
            } catch (IllegalArgumentException ie) {
                // Parse errors are only logged. Any other exception is logged and rethrown to the
                // caller.
                getLogger().log(Level.SEVERE, "IllegalArgumentException : " + ie.getMessage());
            } catch (Exception exc) {
                getLogger().log(Level.SEVERE, "Exception : " + exc.getMessage());
                throw exc;
            }
        } // if
       return retVal;
    } // getRuleActionFromString
  
    /**
     * It returns the string cmoposed using the display text
     * of the compress alarm action parameter groups , strings and
     * regular expressions
     *
     * @return the string to be used a regular expression
     *         to split the message and identify the parameters
     */
    public static String getRegExpression() {
        // Placeholder {0} becomes a capture of one or more space-separated names of upper-case
        // letters, and {1} becomes the regular expression for the group names.
        String regExpText = RulesHelper.getRegExpression("ruleAction.compressAlarm",
                                new String[] {"([A-Z]+(?: [A-Z]+)*)", GroupTypeHandler.getUISupportedGroupingRegExp()});
        return regExpText;
    }
  
    /**
     * get the alarm variable name by replacing the 'A'
     * at the first occurence of this character in this string
     *
     * @param alarmVariable - name of the alarm with the prefix as 'A'
     *
     * @return a string representing alarm variable name
     */
    private String cleanName(String alarmVariable) {
        // Removes the first "A" wherever it occurs; for a prefixed name such as "AB" this gives
        // "B".
        return alarmVariable.replaceFirst("A", "");
    }
  
    /**
     * returns the rule GUI logger
     *
     * @return logger
     */
    private final static Logger getLogger() {
        // Looked up by name on each call; java.util.logging returns the same registered logger for
        // that name.
        return Logger.getLogger("com.nokia.oss.rulgui");
    }
    
    /**
     * Returns the help context id associated with this visitor.
     * @return help id.
     */
    @Override
    public String getHelpId() {
        // The help context id comes from the COMPRESSION_HELPID constant.
        return RuleEditorHelpID.COMPRESSION_HELPID.getValue();
    }
}

package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAutoAckAlarmActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAutoAckAlarmAction;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Converts an auto-acknowledge action to display text and parses such text back into an action.
 */
public class AutoAckActionVisitorImpl implements RuleActionVisitor {

   /**
    * Gets the display string for given rule action
    * @param ruleAction The rule action
    * @return Display string for given rule action
    */
    @Override
    public String getDisplayString(RuleAction ruleAction) {
        // Only the first alarm is shown, so the list must hold at least one entry.
        RuleAutoAckAlarmAction autoAckRule = (RuleAutoAckAlarmAction)ruleAction;
        String alarm = autoAckRule.getAlarms().get(0);
      
        // The alarm name is shown without its "A".
        return PropertiesHandler.getMessage(RuleActionVisitor.class,
                                                          "ruleAction.AutoAck",
                                                          cleanName(alarm));
    }

   /**
    * Gets the rule action from display string
    * @param displayText display string
    * @return rule action
    * @throws Exception
    */
    @Override
    public RuleAction getRuleActionFromString(String displayText) throws Exception {
        // Returned with no alarms when the text is null or empty, does not parse to a non-empty
        // alarm, or raises IllegalArgumentException.
        RuleAction impl = new RuleAutoAckAlarmActionImpl();
        if (displayText != null && !displayText.equals("")) { // Extract and set the alarm 
            try { 
                String[] autoAckVals = getRuleActionValues(displayText);
                if (autoAckVals[0] != null && !autoAckVals[0].equals("")) {
                   ArrayList<String> alarms = new ArrayList<String>();
                   // The parsed value is stored as captured; no "A" prefix is added back.
                   alarms.add(autoAckVals[0]);
                   ((RuleAutoAckAlarmAction)impl).setAlarms(alarms);
                }
            } catch (IllegalArgumentException ie) { 
                // IllegalArgumentException is only logged, while any other exception is logged and
                // rethrown.
                getLogger().log(Level.SEVERE,"IllegalArgumentException : " + ie.getMessage());
            } catch (Exception exc) {
                getLogger().log(Level.SEVERE,"Exception : " + exc.getMessage());
                throw exc;
            }
        } 
        return impl;
    }
 
    /** Returns an array of string values from a given 
     *  string in the form of "autoAcknowledge A5".
     *  This method performs the inverse operation of getDisplayString().
     *   
     * @param displayText The display string to extract the data from
     * @return array of String values
     */
    @Override
    public String[] getRuleActionValues(String displayText) {
        return RulesHelper.getRuleActionValues(displayText,getRegExpression());
    }
    
    /** Returns a regular expression that can be used to parse the display
     *  text of the auto acknowledge action. 
     * 
     * @return String 
     */
    private static String getRegExpression() {
       // Fills placeholder {0} with a capture of one or more capital letters.
       return RulesHelper.getRegExpression("ruleAction.AutoAck",new String[] { "([A-Z]+)" });
    }

    /** Simplifies the name of the alarm variable 
     *  
     * @param alarmVariable the alarm variable name
     * @return the name without the leading "A"
     */
    private String cleanName(String alarmVariable) {
        // Removes the first "A" anywhere in the name. Unlike the relation visitor, it leaves
        // spaces in place.
        return alarmVariable.replaceFirst("A", "");
    }
  
    /** Gets the logger
     * @return Logger
     */
    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }

    /**
     * Gets the help id
     * @return Help id string value
     */
 	@Override
 	public String getHelpId() {
 		return RuleEditorHelpID.AUTO_ACK_HELPID.getValue();
 	}
}

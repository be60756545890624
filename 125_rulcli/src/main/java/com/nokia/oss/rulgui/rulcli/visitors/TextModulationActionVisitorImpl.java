/*
 * Converts a text-modulation rule action to its display sentence and back, using one message
 * template with slots for an alarm, an attribute name and the new attribute value. Parsing hands
 * the text and the pattern built from that template to RulesHelper, then copies the three
 * extracted slots into a new RuleTextModulationImpl.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleTextModulationImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleTextModulation;
import com.nokia.oss.rulgui.rulcli.util.NullValueValidator;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TextModulationActionVisitorImpl implements RuleActionVisitor {

    private static final String EMPTY = "";
    /**
     * Slot positions in the array returned by getRuleActionValues.
     */
    private static final int ALARM_CRITERIA_INDEX = 0;
    private static final int ATTRIBUTE_NAME_INDEX = 1;
    private static final int MODIFIED_ATTR_VAL_INDEX = 2;

    /**
     * Null or empty text gives an empty object; otherwise alarm and attribute name are set only
     * when non-empty, while the modified value is set even when missing, as an empty string.
     */
    public RuleAction getRuleActionFromString(String displayText)
        throws Exception {
        
        RuleTextModulationImpl impl = new RuleTextModulationImpl();
        //If displayText is empty return empty object
        if(NullValueValidator.isNull(displayText) || isEmpty(displayText)) {
            return (RuleAction)impl;
        }
        try {
            String values[] = getRuleActionValues(displayText);
            if (values[ALARM_CRITERIA_INDEX] != null && !values[ALARM_CRITERIA_INDEX].equals("")) {
                    ArrayList<String> alarms = new ArrayList<String>();
                    alarms.add(values[ALARM_CRITERIA_INDEX]);
                    impl.setModifiedAlarms(alarms);
            }
            if(values[ATTRIBUTE_NAME_INDEX] != null && !values[ATTRIBUTE_NAME_INDEX].equals("")) {
                impl.setAttributeName(values[ATTRIBUTE_NAME_INDEX]);
            }
            
            if(values[MODIFIED_ATTR_VAL_INDEX] == null || values[MODIFIED_ATTR_VAL_INDEX].equals("")){
                    values[MODIFIED_ATTR_VAL_INDEX] = EMPTY;
            }
            impl.setModifiedAttributeValue(values[MODIFIED_ATTR_VAL_INDEX]);
                    
        }
        catch (IllegalArgumentException ie) {
            // An IllegalArgumentException is logged and not rethrown, so the caller gets the
            // object as filled so far; other exceptions are rethrown after logging.
            getLogger().log(Level.SEVERE, "IllegalArgumentException : " +
                            ie.getMessage());
        }
        catch (Exception exc) {
            getLogger().log(Level.SEVERE, "Exception : " +
                            exc.getMessage());
            throw exc;
        }
        return (RuleAction)impl;
    }

    public String getDisplayString(RuleAction ruleAction) {
        RuleTextModulation textModulation = (RuleTextModulation)ruleAction;
        
        // Only the first modified alarm is shown, without its first 'A', so 'AX' shows as 'X'.
        String alarm = textModulation.getModifiedAlarms().get(0);
        String attributeName = textModulation.getAttributeName();
        String modifiedAttributeValue = textModulation.getModifiedAttributeValue();
            
        return PropertiesHandler.getMessage(RuleActionVisitor.class,
            "ruleAction.textModulationAlarm",
            cleanName(alarm), attributeName, modifiedAttributeValue);
    }

    public String[] getRuleActionValues(String displayText) {
        return RulesHelper.getRuleActionValues(displayText, getRegExpression());
    }
    
    public static String getRegExpression()
    {
        // The alarm slot takes uppercase letters and the attribute name letters, digits and
        // spaces; the value slot is the widest and may be empty.
        return RulesHelper.getRegExpression("ruleAction.textModulationAlarm", 
                                            new String[] {"([A-Z]+)", "([a-zA-Z0-9 ]+)",
                                            "([\\\\d\\\\D\\\\w\\\\W\\\\s\\\\S]*)"});
    }
    
    private String cleanName(String alarmVariable) {
        return alarmVariable.replaceFirst("A", "");
    }

    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }
    
    /**
     * Returns a boxed Boolean, which is unboxed in the null-or-empty check.
     */
    private Boolean isEmpty(String value) {
      return EMPTY.equals(value);
    }
    public String getHelpId() {
        return RuleEditorHelpID.TEXT_MODULATION_HELPID.getValue();
    }
}

/*
 * Describes an automatic-acknowledge action as a list of alarm strings, with the name
 * "AutoAckAlarm" passed to the superclass. Only getValues reads the list, taking its first entry;
 * the string-based setter and display getter do nothing.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAutoAckAlarmAction;

import java.util.ArrayList;
import java.util.List;

public class RuleAutoAckAlarmActionImpl
        extends RuleActionImpl
        implements RuleAutoAckAlarmAction {
    
    /**
     * getAlarms returns this live list, so callers that add to it change the action directly.
     */
    private List<String> myAlarms = null;
    private static final long serialVersionUID = 1L;
    
    public RuleAutoAckAlarmActionImpl() {
        super("AutoAckAlarm");
        myAlarms = new ArrayList<String>();
    }
    
    public List<String> getAlarms() {
        return myAlarms;
    }
    
    /**
     * Replaces the list reference without copying; a null list makes getValues throw
     * NullPointerException.
     */
    public void setAlarms(List<String> alarms) {
        myAlarms = alarms;
    }
    
    /**
     *  Do *nothing*.
     */
    @Deprecated
    public void setAttributesFromString(String parameterString) {
    }
    
    @Deprecated
    public String getDisplayAttributes() {
        return null;
    }


    /**
     * Returns a one-element array holding the first alarm. For alarms ["A7", "A9"] the result is
     * ["A7"]; an empty list throws IndexOutOfBoundsException.
     */
    @Override
    public String[] getValues() {                       
        return new String[] {
                this.getAlarms().get(0)};
    }
}

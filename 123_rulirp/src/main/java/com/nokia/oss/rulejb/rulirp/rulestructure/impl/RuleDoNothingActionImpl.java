/*
 * Describes an action that leaves alarms unchanged and keeps a raw list of alarm strings.
 * setAttributesFromString rebuilds that list from a sentence by removing fixed words, commas and
 * doubled spaces. It then adds an "A" prefix to each remaining token. getDisplayAttributes and
 * getValues return null.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDoNothingAction;

import java.util.ArrayList;
import java.util.List;

public class RuleDoNothingActionImpl extends RuleActionImpl implements RuleDoNothingAction {
    
    private List myAlarms = null;
    private static final long serialVersionUID = 1L;
    
    public RuleDoNothingActionImpl() {
        super("doNothingAction");
        myAlarms = new ArrayList();
    }
    
    public List getAlarms() {
        return this.myAlarms;
    }
    
    public void setAlarms(List alarms) {
        this.myAlarms = alarms;
    }
    
    /**
     * The parameter must not be null, because the first replaceFirst call would throw
     * NullPointerException.
     */
    public void setAttributesFromString(String parameterString) {
        String myParameterString = parameterString;
        // Each replaceFirst removes only the first match and takes a regular expression. "Events"
        // is tried before "Event", so the plural is removed whole.
        myParameterString = myParameterString.replaceFirst("Events", "");
        myParameterString = myParameterString.replaceFirst("Event", "");
        myParameterString = myParameterString.replaceFirst("is", "");
        myParameterString = myParameterString.replaceFirst("are", "");
        myParameterString = myParameterString.replaceFirst("left as it is.", "");
        myParameterString = myParameterString.replaceAll(",", "");
        myParameterString = myParameterString.replaceAll("  ", " ");
        // Trace for "Event 5 is left as it is.": after the removals the string is " 5  ".
        // Collapsing the double space gives " 5 ", which splits into ["", "5"].
        String[] parts = myParameterString.split(" ");
        // Replaces the list with a fresh one, so a list given earlier through setAlarms is not
        // changed.
        setAlarms(new ArrayList());
        
        // Starts at 1 because the leading space always leaves parts[0] empty; later empty tokens
        // are skipped. In the trace above, "5" becomes "A5".
        for (int pos = 1; pos <parts.length; pos++) {
            if(!parts[pos].equals(""))
                getAlarms().add("A".concat(parts[pos].toString()));
        }
    }
    
    public String getDisplayAttributes() {
        return null;
    }

    @Override
    public String[] getValues()
    {
        return null;
    }
}

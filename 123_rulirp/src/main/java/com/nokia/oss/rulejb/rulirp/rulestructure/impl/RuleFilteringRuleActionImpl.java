/*
 * Describes an action that filters alarms by holding a list of alarm names, a target string and a
 * filter id. setFilteredTargets parses raw target text, pulling any all-digit token out as the
 * filter id and keeping the rest as targets. getFilterIds therefore returns whatever the last
 * target parse or setFilterIds call stored. getValues reports only the first filtered alarm.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleFilteringRuleAction;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class RuleFilteringRuleActionImpl extends RuleActionImpl implements
        RuleFilteringRuleAction {

    private List<String> myFilteredAlarms = null;

    private String myFilteredTargets = null;

    private String myFilterId = null;

    private static final long serialVersionUID = 1L;

    /**
     * Static, so one initializeTargetTags call replaces the tags for every instance, and the array
     * is not part of an instance's serialized state.
     */
    private static String[] myTargetTags = null;

    /** Constructor */
    public RuleFilteringRuleActionImpl() {
        super("FilterAlarm"); // NOI18N
        myFilteredAlarms = new ArrayList<String>();

        myFilteredTargets = ""; // NOI18N

        myFilterId = ""; // NOI18N
    }

    public List<String> getFilteredAlarms() {
        return myFilteredAlarms;
    }

    public void setFilteredAlarms(List<String> alarms) {
        myFilteredAlarms = alarms;
    }

    public String getFilteredTargets() {
        return myFilteredTargets;
    }

    public void setFilteredTargets(String targets) {
        String myTargets = targets;
        getTraceLogger().entering(getClass().getName(), "setFilteredTargets()"); // NOI18N
        if (myTargets != null) {
            getTraceLogger().log(Level.DEBUG, "myTargets(before) =" + myTargets); // NOI18N
            String[] arrTargets = myTargets.split(" "); // NOI18N
            // numeric tokens are filter ids and are removed from the targets
            for (String target : arrTargets) {
                // With several numeric tokens the last one becomes the id; with none, the earlier
                // id is kept. Example: "hostA 42 hostB" sets the id to "42" and, after removal and
                // trim, leaves the targets "hostA  hostB" with a double space inside.
                if (target.matches("[0-9]+")) // NOI18N
                {
                    myFilterId = target;
                    myTargets = myTargets.replaceFirst(target, ""); // NOI18N
                }
            }
            myTargets = myTargets.trim();
            getTraceLogger().log(Level.DEBUG, "myTargets(after) =" + myTargets); // NOI18N
        }
        // A null input reaches here unchanged, so the stored targets become null.
        myFilteredTargets = myTargets;
    }

    public String getFilterIds() {
        return myFilterId.trim();
    }

    public void setFilterIds(String filterId) {
        // "0" is ignored and the current id is kept; a null argument throws NullPointerException
        // from equals.
        if (!filterId.equals("0")) // NOI18N
            myFilterId = filterId;
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setAttributesFromString(String parameterString) {
    }

    /**
     * @deprecated
     */
    @Deprecated
    public String getDisplayAttributes() {
        return null;
    }

    public String[] getValues() {
        return new String[] { // NOI18N
                getFilteredAlarms().get(0) };
    }

    public void initializeTargetTags(String[] myTags) {
        myTargetTags = myTags;
    }

    private static Logger getTraceLogger() {
        String componentName = "com.nokia.oss.rulejb"; // NOI18N
        return Logger.getLogger(componentName);
    }

}

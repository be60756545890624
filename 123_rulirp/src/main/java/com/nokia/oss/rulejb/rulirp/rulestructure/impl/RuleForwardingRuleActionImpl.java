/*
 * Models an alarm-forwarding action that holds the forwarded alarm names, a target string and a
 * forward id. setForwardTargets splits target text on single spaces; a token made only of digits
 * becomes the forward id and is cut from the text, and the trimmed remainder is kept as the
 * targets. setForwardIds can override the id afterwards with any value except "0". getValues
 * exposes only the first alarm.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleForwardingRuleAction;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class RuleForwardingRuleActionImpl extends RuleActionImpl implements
    RuleForwardingRuleAction
{

    private static final long serialVersionUID = -8980678079811294329L;

    private List<String> myForwardAlarms = null;

    private String myForwardTargets = null;

    private String myForwardId = null;

    /**
     * Shared by all instances because it is static; calling initializeTargetTags on any one of
     * them replaces it for the rest.
     */
    private static String[] myTargetTags = null;

    /** Constructor */
    public RuleForwardingRuleActionImpl()
    {
        super("ForwardAlarm"); // NOI18N
        myForwardAlarms = new ArrayList<String>();

        myForwardTargets = ""; // NOI18N

        myForwardId = ""; // NOI18N
    }

    public List<String> getForwardAlarms()
    {
        return myForwardAlarms;
    }

    public void setForwardAlarms(List<String> alarms)
    {
        myForwardAlarms = alarms;
    }

    public String getForwardTargets()
    {
        return myForwardTargets;
    }

    public void setForwardTargets(String targets)
    {
        String myTargets = targets;
        getTraceLogger().entering(getClass().getName(), "setForwardTargets()"); // NOI18N
        if (myTargets != null) {
            getTraceLogger().log(Level.DEBUG, "myTargets(before) =" + myTargets); // NOI18N
            String[] arrTargets = myTargets.split(" "); // NOI18N
            // numeric tokens are forward ids and are removed from the targets
            for (String target : arrTargets) {
                // Example: "12 srvA 7" records "12" and then "7", so the id ends as "7"; removing
                // both and trimming leaves "srvA". Input with no numeric token keeps the previous
                // id.
                if (target.matches("[0-9]+")) // NOI18N
                {
                    myForwardId = target;
                    myTargets = myTargets.replaceFirst(target, ""); // NOI18N
                }
            }
            myTargets = myTargets.trim();
            getTraceLogger().log(Level.DEBUG, "myTargets(after) =" + myTargets); // NOI18N
        }
        myForwardTargets = myTargets;
    }

    public String getForwardIds()
    {
        return myForwardId.trim();
    }

    public void setForwardIds(String forwardId)
    {
        // Passing "0" keeps the id already held, and a null argument throws NullPointerException
        // from equals.
        if (!forwardId.equals("0")) // NOI18N
            myForwardId = forwardId;
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setAttributesFromString(String parameterString)
    {
    }

    /**
     * @deprecated
     */
    @Deprecated
    public String getDisplayAttributes()
    {
        return null;
    }

    public String[] getValues()
    {
        // Throws IndexOutOfBoundsException when the alarm list is empty.
        return new String[] { // NOI18N
            getForwardAlarms().get(0) };
    }

    public void initializeTargetTags(String[] myTags)
    {
        myTargetTags = myTags;
    }

    private static Logger getTraceLogger()
    {
        String componentName = "com.nokia.oss.rulejb"; // NOI18N
        return Logger.getLogger(componentName);
    }

}

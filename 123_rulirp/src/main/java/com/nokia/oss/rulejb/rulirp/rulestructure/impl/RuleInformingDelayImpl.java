/*
 * Represents an action that holds back a set of alarms for a number of seconds, with a priority;
 * delay and priority stay zero until set. getValues yields the first delayed alarm and the delay
 * as text, so the list needs an entry first.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleInformingDelay;

import java.util.ArrayList;
import java.util.List;

/**
 * delays the specified alarm events by a number of seconds
 * 
 */
public class RuleInformingDelayImpl extends RuleActionImpl implements
        RuleInformingDelay {

    private static final long serialVersionUID = 1L;

    private List<String> myDelayedAlarms = null;

    private int myDelaySeconds = 0;

    private int myPriority = 0;

    public RuleInformingDelayImpl() {
        // RuleImpl recognises this type string and maps the delayed alarms onto the action's
        // relation.
        super("informingDelay"); // NOI18N
        myDelayedAlarms = new ArrayList<String>();
    }

    public List<String> getDelayedAlarms() {
        return myDelayedAlarms;
    }

    public int getDelaySeconds() {
        return myDelaySeconds;
    }

    public int getPriority() {
        return myPriority;
    }

    public void setDelayedAlarms(List<String> alarms) {
        myDelayedAlarms = alarms;
    }

    public void setDelaySeconds(int delaySeconds) {
        myDelaySeconds = delaySeconds;
    }

    public void setPriority(int priority) {
        myPriority = priority;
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
        // Priority is left out. For example, alarms [A1, A2] with a 30-second delay give ["A1",
        // "30"].
        return new String[] { getDelayedAlarms().get(0),
                String.valueOf(getDelaySeconds()) };
    }

}

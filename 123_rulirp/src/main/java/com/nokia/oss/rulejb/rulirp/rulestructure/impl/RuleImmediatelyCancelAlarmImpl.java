/*
 * Keeps the alarm names for an action that cancels alarms immediately; getValues returns only the
 * first name, so the list must not be empty when it is called.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleImmediatelyCancelAlarm;

import java.util.ArrayList;
import java.util.List;

public class RuleImmediatelyCancelAlarmImpl extends RuleActionImpl implements
        RuleImmediatelyCancelAlarm {

    private static final long serialVersionUID = 1L;

    private List<String> myAlarms = null;

    /** Constructor */
    public RuleImmediatelyCancelAlarmImpl() {
        // This is the type string RuleImpl matches when it maps these alarms onto the action's
        // relation.
        super("immediatelyCancel"); // NOI18N
        myAlarms = new ArrayList<String>();
    }

    public List<String> getAlarms() {
        return myAlarms;
    }

    public void setAlarms(List<String> alarms) {
        myAlarms = alarms;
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
        return new String[] { getAlarms().get(0) };
    }

}

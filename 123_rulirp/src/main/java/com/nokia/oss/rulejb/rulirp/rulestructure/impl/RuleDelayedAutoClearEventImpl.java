/*
 * Describes a delayed auto-clear action: alarms to clear, a threshold count, verification and
 * settling times, and a group. getValues turns these into five strings in a fixed order. The
 * string-based setter and display getter do nothing.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDelayedAutoClearEvent;

import java.util.ArrayList;
import java.util.List;

public class RuleDelayedAutoClearEventImpl extends RuleActionImpl implements
        RuleDelayedAutoClearEvent {
    private static final long serialVersionUID = -5422586490380349533L;
    /**
     * Created at field initialisation rather than in the constructor, so it is non-null unless
     * setDelayedAutoClearAlarms passes null.
     */
    private List<String> delayedAutoClearAlarms = new ArrayList<String>();
    private String group;
    private int thresholdCount;
    private int verificationTime;    
    private int settlingTime;

    public RuleDelayedAutoClearEventImpl() {
        super("delayedAutoClearAction");
    }

    /**
     * Order: first alarm, threshold, verification time, settling time, group. Example: ["A1"], 3,
     * 60, 30 and "G" give ["A1", "3", "60", "30", "G"]. An empty list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public String[] getValues() {
        return new String[] { getDelayedAutoClearAlarms().get(0),
                String.valueOf(getThresholdCount()),
                String.valueOf(getVerificationTime()),
                String.valueOf(getSettlingTime()), getGroup() };
    }

    @Override
    public List<String> getDelayedAutoClearAlarms() {
        return delayedAutoClearAlarms;
    }

    @Override
    public int getThresholdCount() {
        return thresholdCount;
    }

    @Override
    public int getVerificationTime() {
        return verificationTime;
    }

    @Override
    public int getSettlingTime() {
        return settlingTime;
    }

    @Override
    public String getGroup() {
        return group;
    }
    
    /**
     * Keeps the caller's list reference without copying.
     */
    public void setDelayedAutoClearAlarms(List<String> alarms){
        this.delayedAutoClearAlarms = alarms;
    }
    
    public void setThresholdCount(int thresholdCount){
        this.thresholdCount = thresholdCount;
    }
    
    /**
     * Both time setters store any int without a range check; unset values read as 0.
     */
    public void setVerificationTime(int seconds){
        this.verificationTime = seconds;
    }
    
    public void setSettlingTime(int seconds){
        this.settlingTime = seconds;
    }
    
    public void setGroup(String group){
        this.group = group;
    }

    /**
     * Do *nothing*.
     */
    @Override
    @Deprecated
    public void setAttributesFromString(String parameterString) {
    }

    @Deprecated
    public String getDisplayAttributes() {
        return null;
    }
}

/*
 * Describes a counting condition: alarms to count, a required number of occurrences, a cancel
 * time, and flags for negation, active-only counting and duplicate handling. It also keeps an
 * alarm-mapping list. getValues reduces the state to three strings: the first alarm, the
 * occurrence count and the duplicate flag. The other fields are reached only through their own
 * accessors.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCountCondition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RuleCountConditionImpl implements RuleCountCondition, Serializable {
    
    private List myAlarmSet = null;
    private int myNumberOfOccurances = 0;
    private int myCancelTimeSeconds = 0;
    private boolean myCountingOnlyActiveAlarms = false;
    private boolean myNegated = false;
    /**
     * Read and written through getDuplicateAlarmsConsideration and
     * setDuplicateAlarmsConsideration, which box and unbox this primitive.
     */
    private boolean myDuplciateAlarmsConsideration = false;    
    private List myAlarmMapping = null;
    private static final long serialVersionUID = 1L;
    
    
    /**
     * Both lists start empty; they are raw lists, so any element type can be stored.
     */
    public RuleCountConditionImpl() {
        myAlarmMapping = new ArrayList();
        myAlarmSet = new ArrayList();
    }
    
    /**
     * Always returns an empty string, because nothing is appended to the buffer.
     */
    @Deprecated
    public String getDisplayAttributes() {
        StringBuffer displayString = new StringBuffer();
        
        return displayString.toString();
    }
    
    /**
     * The first element is cast to String, so a non-String entry throws ClassCastException and an
     * empty list throws IndexOutOfBoundsException. Example: ["A3"], 5 and true give ["A3", "5",
     * "true"].
     */
    public String[] getValues() {       
        return new String[] {
                (String)this.getAlarmSet().get(0), 
                String.valueOf(this.getNumberOfOccurances()),
                String.valueOf(this.getDuplicateAlarmsConsideration())                
        };
    }
    
    public List getAlarmSet() {
        return this.myAlarmSet;
    }
    
    public int getCancelTimeSeconds() {
        return this.myCancelTimeSeconds;
    }
    
    /**
     * isCountingOnlyActiveAlarms and getCountingOnlyActiveAlarms both return the same field.
     */
    public boolean isCountingOnlyActiveAlarms() {
        return this.myCountingOnlyActiveAlarms;
    }
    
    public int getNumberOfOccurances() {
        return this.myNumberOfOccurances;
    }
    
    public void setAlarmSet(List list) {
        this.myAlarmSet = list;
    }
    
    public void setCancelTimeSeconds(int i) {
        this.myCancelTimeSeconds = i;
    }
    
    public void setCountingOnlyActiveAlarms(boolean b) {
        this.myCountingOnlyActiveAlarms = b;
    }
    
    public void setNumberOfOccurances(int i) {
        this.myNumberOfOccurances = i;
    }
    
    public boolean isNegated() {
        return this.myNegated;
    }
    
    public void setNegated(boolean b) {
        this.myNegated = b;
    }
    
    public boolean getCountingOnlyActiveAlarms() {
        return this.myCountingOnlyActiveAlarms;
    }
    
    public List getAlarmMapping() {
        return this.myAlarmMapping;
    }
    
    public void setAlarmMapping(List alarmMapping) {
        this.myAlarmMapping = alarmMapping;
    }

    /**
     * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setDuplicateAlarmsConsideration(Boolean value)
    {
        this.myDuplciateAlarmsConsideration = value;        
    }

    /**
     * Boxes the primitive, so the result is never null.
     */
    public Boolean getDuplicateAlarmsConsideration()
    {
        return this.myDuplciateAlarmsConsideration;
    }
}

/*
 * Holds a set of alarm entries together with a count of valid days, as a serializable bean. The
 * constructor creates an empty insertion-ordered set, and the getters and setters only read or
 * replace the two fields.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarms;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

public class RuleAlarmsImpl implements RuleAlarms,Serializable{
    
    /**
     * Starts at 0 and has no range check, so any int passed to setValidDays, including a negative
     * one, is stored as given.
     */
    private int myValidDays = 0;
    private Set myAlarmSet = null;
    private static final long serialVersionUID = 1L;
    
    public RuleAlarmsImpl() {
        // A LinkedHashSet keeps entries in the order they were added and drops duplicates, so
        // reading the set back gives first-added alarms first.
        myAlarmSet = new LinkedHashSet();
    }
    
    public Set getAlarmSet() {
        return this.myAlarmSet;
    }
    
    public int getValidDays() {
        return this.myValidDays;
    }
    
    /**
     * Stores the caller's set reference as it is, so a later change to that set shows through
     * getAlarmSet; passing null leaves the field null.
     */
    public void setAlarmSet(Set set) {
        this.myAlarmSet = set;
    }
    
    public void setValidDays(int i) {
        this.myValidDays = i;
    }
}

/*
 * Holds a schedule entry of days as a single string, passing "days" to the schedule superclass.
 * The string-based setter and display getter read and write the same field as setDays and getDays,
 * so the two access paths always agree.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDays;

public class RuleDaysImpl extends RuleScheduleImpl implements RuleDays {
    
    private static final long serialVersionUID = 1L;
    /**
     * Stays null until set; getDisplayAttributes then returns null.
     */
    private String days = null;
    
    public RuleDaysImpl() {
        super("days");
    }
    
    public String getDays() {
        return days;
    }
    
    public void setDays(String date) {
        this.days = date;
    }
    
    public String getDisplayAttributes() {
        return this.days;
    }
    
    /**
     * Stores the parameter unparsed, so getDisplayAttributes returns exactly what was passed in.
     */
    public void setAttributesFromString(String parameterString) {
        this.days = parameterString;
    }
}

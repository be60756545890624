package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStartTime;

/**
 * RuleStartTimeImpl.
 * 
 * 
 */
public class RuleStartTimeImpl extends RuleScheduleImpl implements
        RuleStartTime {

    private static final long serialVersionUID = 1L;
    /**
     * Kept as given text, with no time parsing or validation. It is null until set.
     */
    private String startTime = null;

    /**
     * Default constructor
     * 
     */
    public RuleStartTimeImpl() {
        super("startTime");
    }

    /**
     * Get start time.
     * 
     * @return String - the getStartTime value.
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * Set start time.
     * 
     * @param date
     *            the setStartTime argument
     */
    public void setStartTime(String date) {
        this.startTime = date;
    }

    /**
     * Get display attributes.
     * 
     * @return String - the getDisplayAttributes value.
     */
    public String getDisplayAttributes() {
        return this.startTime;
    }

    /**
     * Set attributes from string.
     * 
     * @param parameterString
     *            the setAttributesFromString argument
     */
    public void setAttributesFromString(String parameterString) {
        // Stored verbatim. The display attributes return this same text.
        this.startTime = parameterString;
    }
}

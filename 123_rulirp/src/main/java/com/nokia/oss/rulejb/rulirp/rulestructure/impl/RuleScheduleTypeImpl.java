package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleScheduleType;

/**
 * RuleScheduleTypeImpl.
 * 
 * 
 */
public class RuleScheduleTypeImpl extends RuleScheduleImpl implements
        RuleScheduleType {

    private static final long serialVersionUID = 1L;
    /**
     * Holds the schedule value. It is separate from the inherited kind name, which stays
     * "scheduleType".
     */
    private String scheduleType = null;

    /**
     * Constructor
     * 
     */
    public RuleScheduleTypeImpl() {
        super("scheduleType");
    }

    /**
     * Get schedule type.
     * 
     * @return String - the getScheduleType value.
     */
    public String getScheduleType() {
        return this.scheduleType;
    }

    /**
     * Set schedule type.
     * 
     * @param scheduleType
     *            the setScheduleType argument
     */
    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    /**
     * Get display attributes.
     * 
     * @return String - the getDisplayAttributes value.
     */
    public String getDisplayAttributes() {
        // Returns the value as stored, which is null until set.
        return this.scheduleType;
    }

    /**
     * Set attributes from string.
     * 
     * @param parameterString
     *            the setAttributesFromString argument
     */
    public void setAttributesFromString(String parameterString) {
        // Stored verbatim, with no parsing or validation.
        this.scheduleType = parameterString;
    }
}

/*
 * Abstract base for schedule entries that records which kind of entry an object is. The shown
 * subclasses pass names such as "startDate" or "stopDate" through the constructor, and the setter
 * can replace that name later.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSchedule;

import java.io.Serializable;

/**
 * RuleScheduleImpl.
 * 
 * 
 */
public abstract class RuleScheduleImpl implements RuleSchedule,Serializable {

    private String myScheduleType = null;
    private static final long serialVersionUID = 1L;
    
    /**
     * Constructor.
     * 
     * @param scheduleType
     */
    public RuleScheduleImpl(String scheduleType) {
        this.myScheduleType = scheduleType;
    }
    /**
     * GetSchedulingType
     * @return String
     */
    public String getSchedulingType() {
        return myScheduleType;
    }
    /**
     * SetSchedulingType
     * @param string
     */
    public void setSchedulingType(String string) {
        myScheduleType=string;
        
    }
}

/*
 * Schedule entry that writes its schedule type string unchanged as a scheduleType element.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ScheduleTypeDef extends ScheduleDef {
    
    private String myScheduleType;
    
    public ScheduleTypeDef(String scheduleType) {
        super("scheduleType");
        this.myScheduleType = scheduleType;
    }
    
    /**
     * Schedule id 5, after start date 0, stop date 1, start time 2 and stop time 3.
     */
    int getId() {
        return 5;
    }
    
    public Element getElement(Document document) {
        Element scheduleType = document.createElement("scheduleType");
        scheduleType.appendChild(document.createTextNode(myScheduleType));
        return scheduleType;
    }
}

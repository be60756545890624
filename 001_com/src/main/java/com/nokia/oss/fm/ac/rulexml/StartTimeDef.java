/*
 * Schedule entry that writes its start time string unchanged as a startTime element.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StartTimeDef extends ScheduleDef {
    
    private String myStartTime;
    
    public StartTimeDef(String startTime) {
        super("startTime");
        this.myStartTime = startTime;
    }
    
    /**
     * Schedule id 2, after start date 0 and stop date 1 and before stop time 3.
     */
    int getId() {
        return 2;
    }
    
    public Element getElement(Document document) {
        Element startTime = document.createElement("startTime");
        startTime.appendChild(document.createTextNode(myStartTime));
        return startTime;
    }
}

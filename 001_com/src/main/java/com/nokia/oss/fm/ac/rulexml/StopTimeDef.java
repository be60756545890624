/*
 * Schedule entry that writes its stop time string unchanged as a stopTime element.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StopTimeDef extends ScheduleDef {

    private String myStopTime;
    
    public StopTimeDef(String stopTime) {
        super("stopTime");
        myStopTime = stopTime;
    }
    
    /**
     * Schedule id 3, after start time 2 and before schedule type 5.
     */
    int getId() {
        return 3;
    }
    
    public Element getElement(Document document) {
        Element stopTime = document.createElement("stopTime");
        stopTime.appendChild(document.createTextNode(myStopTime));
        return stopTime;
    }
}

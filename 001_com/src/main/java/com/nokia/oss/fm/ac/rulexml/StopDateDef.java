/*
 * Schedule entry that writes its stop date string unchanged as a stopDate element.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StopDateDef extends ScheduleDef {

    private String myStopDate;
    
    public StopDateDef(String stopDate) {
        super("stopDate");
        this.myStopDate = stopDate;
    }
    
    /**
     * Schedule id 1, between start date 0 and start time 2.
     */
    int getId() {
        return 1;
    }
    
    public Element getElement(Document document) {
        Element stopDate = document.createElement("stopDate");
        stopDate.appendChild(document.createTextNode(myStopDate));
        return stopDate;
    }
}

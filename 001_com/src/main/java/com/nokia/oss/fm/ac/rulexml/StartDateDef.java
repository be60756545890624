/*
 * Schedule entry that writes its start date string unchanged as a startDate element.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StartDateDef extends ScheduleDef {

    private String myStartDate;
    
    public StartDateDef(String startDate) {
        super("startDate");
        myStartDate = startDate;
    }
    
    /**
     * Schedule id 0, the lowest among the schedule classes; the ScheduleDef comment says these ids
     * set execution order.
     */
    int getId() {
        return 0;
    }
    
    public Element getElement(Document document) {
        Element startDate = document.createElement("startDate");
        startDate.appendChild(document.createTextNode(myStartDate));
        return startDate;
    }
    
}

package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Base class for the schedule tags of a rule */

public abstract class ScheduleDef {
    
    private String myScheduleName;
    
    public ScheduleDef(String scheduleName) {
        myScheduleName = scheduleName;
    }
    
    /**
     * Subclasses return distinct IDs: StartDateDef 0, StopDateDef 1, StartTimeDef 2, StopTimeDef
     * 3, ScheduleTypeDef 5.
     */
    abstract Element getElement(Document document);
    
    /** the unique incremental ID for the class that sets the execution order
     *  of commands 
     * 
     * @return int 
     */
    abstract int getId();
    
}

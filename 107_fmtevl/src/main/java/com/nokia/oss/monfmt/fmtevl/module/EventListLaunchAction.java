/*
 * Launch action for the event list tool, keyed "EventList", whose views are built from
 * ActiveEventFilter.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.monfmt.fmtevl.model.ActiveEventFilter;

public class EventListLaunchAction extends ToolLaunchAction {

    /**
     * Constructor for the EventListLaunchAction
     */
    public EventListLaunchAction() {
        super("EventList");
    }
    
    public Class getFilterClass() {
        return ActiveEventFilter.class;
    }
}

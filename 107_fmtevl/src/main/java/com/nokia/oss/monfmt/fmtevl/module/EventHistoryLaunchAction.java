/*
 * Launch action for the event history tool, keyed "EventHistory", whose views are built from
 * HistoryEventFilter.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.monfmt.fmtevl.model.HistoryEventFilter;

public class EventHistoryLaunchAction extends ToolLaunchAction {

    /**
     * Constructor for the EventHistoryLaunchAction
     */
    public EventHistoryLaunchAction() {
        super("EventHistory");
    }
    
    public Class getFilterClass() {
        return HistoryEventFilter.class;
    }
}

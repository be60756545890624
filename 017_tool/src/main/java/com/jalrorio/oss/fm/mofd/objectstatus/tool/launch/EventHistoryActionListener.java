package com.jalrorio.oss.fm.mofd.objectstatus.tool.launch;

import com.nokia.oss.mofcli.client.agent.EventToolLaunchAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;

/**
 * The listener associated with alarm history menu items of the 
 * <i>Find In</i> menu.
 *
 */
public class EventHistoryActionListener extends AbstractEventActionListener {
    
    public EventHistoryActionListener(final String objectType, final boolean includeChildren, final ObjectStatusData dataModel) {
        super(objectType, includeChildren, dataModel);
    }

     /**
      * Selects the event history tool; the object type, children flag and data model are passed
      * through unchanged.
      */
     protected EventToolLaunchAgent.EventToolType getEventToolType() {
         return EventToolLaunchAgent.EventToolType.EVENTHISTORY;
     }
}

package com.nokia.oss.monfmt.fmthlp.tool;

import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import org.netbeans.api.bookmarks.NavigationEvent;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;

/**
 * A navigation history entry for the helpontheevent tool.
 */
public class HelpNavigationEvent implements NavigationEvent {
    private EntitySet   myEvents;
    
    HelpNavigationEvent(EntitySet events) {
        setEvents(events);
    }
    
    void setEvents(EntitySet events) {
        myEvents    = events;
    }
    
    EntitySet getEvents() {
        return myEvents;
    }
    
    /**
     * Restore the state of the helpontheevent tool.
     *  
     * @return      True, if the state was restored.
     */
    public boolean restoreState() {
        // Failures are only reported through ErrorManager. True is still returned, so callers
        // cannot tell a failed restore.
        try {
            EventHelpTool   tool    = EventHelpTool.find();
            tool.setToolInitCall(false);
            tool.setEvents(myEvents, false);
        } catch (Exception e) {
            ErrorManager    manager = ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt");
            manager.notify(ErrorManager.EXCEPTION, e);
        }
        
		return true;
    }
    
    /**
     * Get the top component associated with this navigation event.
     * 
     * @return  The top component of the event.
     */
    public TopComponent getTopComponent() {
        // Always the single tool window, whatever events this entry holds.
        return EventHelpTool.find();
    }
    
    void dispose() {
        // After dispose, restoreState hands null events to the tool.
        myEvents    = null;
    }

}

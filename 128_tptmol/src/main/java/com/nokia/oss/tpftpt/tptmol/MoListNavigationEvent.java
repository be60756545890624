package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import org.netbeans.api.bookmarks.NavigationEvent;
import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/**
 * Event for Moving forwards or backwards in the history list
 */
public class MoListNavigationEvent implements NavigationEvent {
    private MoList myList;
    private DomainEntity myWorkingSet;

    
    /**
     * Constructor
     * @param list window
     * @param workingSet filter
     */
    MoListNavigationEvent(MoList list, DomainEntity workingSet) {
        myList = list;
        myWorkingSet = workingSet;
    }

    /**
     * Gets the TopComponet
     * @return TopComponet
     */
    public TopComponent getTopComponent() {
        return myList;
    }

    /**
     * Gets the working set
     * @return the working set defining the view
     */
    public DomainEntity getWorkingSet() {
        return myWorkingSet;
    }

    /**
     * Restore table window configuration to current event.
     * @return status of the restore
     */
    public boolean restoreState() {
        // Callers always get true back; a failure while loading is reported through ErrorManager
        // with a localized message instead of being thrown, so moving through history never
        // throws.
        boolean status = true;
        try {
            // List may be disposed, in which case this event better not load anything
            if (!myList.isDisposed()) {
                // The event itself is handed to the model, not just its working set.
                myList.getModel().setWorkingSet(this);
            }
        }
        catch (Exception ex) {
            ErrorManager errMgr = ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt");
            String errMsg = NbBundle.getMessage(MoListNavigationEvent.class, "MoListNavigationEvent.NavigationFailed");
            errMgr.annotate(ex,errMsg);
            errMgr.notify(ErrorManager.EXCEPTION, ex);
        }
        return status;
    }
    
    /**
     * Class is being disposed - clean up.
     */
    void dispose() {
        // Drops the window reference so an event kept in the history list does not hold a closed
        // window; getTopComponent returns null after this.
        myList = null;
    }
}

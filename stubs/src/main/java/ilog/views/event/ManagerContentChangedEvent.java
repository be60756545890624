// Stand-in for ilog.views.event.ManagerContentChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvManager;

public class ManagerContentChangedEvent {

    public int getType() {
        return 0;
    }

    public IlvManager getManager() {
        return null;
    }

    public boolean isAdjusting() {
        return false;
    }
}

// Stand-in for ilog.views.event.ManagerExpansionEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvManager;

public class ManagerExpansionEvent {

    public IlvManager getManager() {
        return null;
    }
}

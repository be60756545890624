// Stand-in for ilog.views.event.ManagerLayerInsertedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvManager;

public class ManagerLayerInsertedEvent {

    public IlvManager getManager() {
        return null;
    }
}

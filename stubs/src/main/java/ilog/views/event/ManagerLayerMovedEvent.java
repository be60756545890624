// Stand-in for ilog.views.event.ManagerLayerMovedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvManager;

public class ManagerLayerMovedEvent {

    public IlvManager getManager() {
        return null;
    }
}

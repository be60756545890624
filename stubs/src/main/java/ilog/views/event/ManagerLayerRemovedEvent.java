// Stand-in for ilog.views.event.ManagerLayerRemovedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvManager;

public class ManagerLayerRemovedEvent {

    public IlvManager getManager() {
        return null;
    }
}

// Stand-in for ilog.views.event.ManagerLayerEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvManager;

public class ManagerLayerEvent {

    public IlvManager getManager() {
        return null;
    }
}

// Stand-in for ilog.views.event.ManagerViewsChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvManagerView;

public class ManagerViewsChangedEvent {

    public int getType() {
        return 0;
    }

    public IlvManagerView getManagerView() {
        return null;
    }
}

// Stand-in for ilog.views.event.InteractorChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvManagerView;

public class InteractorChangedEvent {

    public Object getOldValue() {
        return null;
    }

    public Object getNewValue() {
        return null;
    }

    public IlvManagerView getManagerView() {
        return null;
    }
}

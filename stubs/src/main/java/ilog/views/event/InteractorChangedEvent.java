// Stand-in for ilog.views.event.InteractorChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvManagerView;

public class InteractorChangedEvent extends java.util.EventObject {

    private final Object oldValue;

    private final Object newValue;

    public InteractorChangedEvent(IlvManagerView view, Object oldValue, Object newValue) {
        super(view);
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    public IlvManagerView getManagerView() {
        return (IlvManagerView) getSource();
    }
}

// Stand-in for ilog.views.event.ObjectInsertedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

public class ObjectInsertedEvent extends ilog.views.event.ManagerContentChangedEvent {

    public ilog.views.IlvGraphic getGraphicObject() {
        return null;
    }

    public Object getLayer() {
        return null;
    }
}

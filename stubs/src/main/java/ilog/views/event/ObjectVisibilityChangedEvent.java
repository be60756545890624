// Stand-in for ilog.views.event.ObjectVisibilityChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

public class ObjectVisibilityChangedEvent extends ilog.views.event.ManagerContentChangedEvent {

    public ilog.views.IlvGraphic getGraphicObject() {
        return null;
    }

    public boolean isObjectVisible() {
        return false;
    }
}

// Stand-in for ilog.views.event.ObjectBBoxChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

public class ObjectBBoxChangedEvent extends ilog.views.event.ManagerContentChangedEvent {

    public ilog.views.IlvGraphic getGraphicObject() {
        return null;
    }
}

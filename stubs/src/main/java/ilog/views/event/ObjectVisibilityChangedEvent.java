// Stand-in for ilog.views.event.ObjectVisibilityChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

public class ObjectVisibilityChangedEvent extends ilog.views.event.ManagerContentChangedEvent {

    private final IlvGraphic graphic;

    public ObjectVisibilityChangedEvent(IlvManager manager, IlvGraphic graphic) {
        super(manager, OBJECT_VISIBILITY_CHANGED);
        this.graphic = graphic;
    }

    public IlvGraphic getGraphicObject() {
        return graphic;
    }

    public boolean isObjectVisible() {
        return graphic.isVisible();
    }
}

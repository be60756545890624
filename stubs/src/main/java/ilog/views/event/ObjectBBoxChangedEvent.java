// Stand-in for ilog.views.event.ObjectBBoxChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

public class ObjectBBoxChangedEvent extends ilog.views.event.ManagerContentChangedEvent {

    private final IlvGraphic graphic;

    public ObjectBBoxChangedEvent(IlvManager manager, IlvGraphic graphic) {
        super(manager, OBJECT_BBOX_CHANGED);
        this.graphic = graphic;
    }

    public IlvGraphic getGraphicObject() {
        return graphic;
    }
}

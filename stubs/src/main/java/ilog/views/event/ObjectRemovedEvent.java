// Stand-in for ilog.views.event.ObjectRemovedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;

public class ObjectRemovedEvent extends ilog.views.event.ManagerContentChangedEvent {

    private final IlvGraphic graphic;

    private final IlvManagerLayer layer;

    public ObjectRemovedEvent(IlvManager manager, IlvGraphic graphic, IlvManagerLayer layer) {
        super(manager, 2);
        this.graphic = graphic;
        this.layer = layer;
    }

    public IlvGraphic getGraphicObject() {
        return graphic;
    }

    public IlvManagerLayer getLayer() {
        return layer;
    }
}

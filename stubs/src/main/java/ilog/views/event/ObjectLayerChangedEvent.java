// Stand-in for ilog.views.event.ObjectLayerChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;

public class ObjectLayerChangedEvent extends ilog.views.event.ManagerContentChangedEvent {

    private final IlvGraphic graphic;

    private final IlvManagerLayer oldLayer;

    private final IlvManagerLayer newLayer;

    public ObjectLayerChangedEvent(IlvManager manager, IlvGraphic graphic, IlvManagerLayer oldLayer, IlvManagerLayer newLayer) {
        super(manager, OBJECT_LAYER_CHANGED);
        this.graphic = graphic;
        this.oldLayer = oldLayer;
        this.newLayer = newLayer;
    }

    public IlvGraphic getGraphicObject() {
        return graphic;
    }

    public IlvManagerLayer getOldLayer() {
        return oldLayer;
    }

    public IlvManagerLayer getNewLayer() {
        return newLayer;
    }
}

/*
 * Bundles a graphic change of one object, with the graphic manager and graphic involved, into a
 * single event whose fields are set once.
 */
package ilog.tgo.model;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;

import java.util.EventObject;

public class IltGraphicChangedEvent extends EventObject {
    private IltObject object;

    private IltGraphicManager manager;

    private IltGraphic graphic;

    public IltGraphicChangedEvent(IltObject object,
			    IltGraphicManager manager, IltGraphic graphic) {
        // EventObject rejects a null source with IllegalArgumentException, so object must be
        // non-null; getSource and getObject then return it.
        super(object);
        this.object = object;
        this.manager = manager;
        this.graphic = graphic;
    }

    public IltObject getObject() {
        return object;
    }

    public IltGraphicManager getManager() {
        return manager;
    }

    public IltGraphic getGraphic() {
        return graphic;
    }
}

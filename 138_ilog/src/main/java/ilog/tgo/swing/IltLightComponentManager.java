package ilog.tgo.swing;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;

import java.awt.Image;

/**
 * A component manager that creates {@link IltLightComponentGraphic} objects.
 * This <code>GraphicManager</code> doesn't keep the pointers on the
 * graphic objects it creates.
 *
 */
class IltLightComponentManager extends IltComponentManager {

    public IltLightComponentManager()
    {
        // The manager does not retain the graphic objects it creates.
        setKeepGraphicObjects(false);
    }

    public boolean areChildrenComputedAutomatically() {
        // Children are not computed automatically for these graphics.
        return false;
    }

    public IltGraphic createGraphic(IltObject modelObject) {
        IltLightComponentGraphic graphic =
            new IltLightComponentGraphic(modelObject, this);
        graphic.initManager(this);
        return graphic;
    }

    public Image getImage(IltObject modelObject)
    {
        IltLightComponentGraphic graphic = (IltLightComponentGraphic)
            modelObject.getGraphicNotNull(this);
        // A new image is drawn on every call; nothing is cached here.
        return graphic.createImage();
    }

}

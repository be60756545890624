package ilog.tgo.composite.internal;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;

import java.awt.Graphics;

/**
 * A selection object that remains invisible upon selection. 
 */
public class IltcInvisibleSelection extends IlvSelection {

    /**
     * Constructs an invisible selection object for the passed in object.
     */
    public IltcInvisibleSelection(IlvGraphic object) {
        super(object);
    }

    /**
     * Overrides the base method to have no visual effect.
     */
    public void draw(Graphics g, IlvTransformer t) {
    }

    /**
     * Returns the bounding box of the selected object.
     */
    public IlvRect boundingBox(IlvTransformer t) {
        // Reports the selected object's own box even though nothing is drawn.
        return getObject().boundingBox(t);
    }

    /**
     * Overrides the base method so that no point is contained.
     */
    public boolean contains(IlvPoint p, IlvPoint ptmp, IlvTransformer t) {
        // The selection is never hit, so picking reaches the object itself.
        return false;
    }
}

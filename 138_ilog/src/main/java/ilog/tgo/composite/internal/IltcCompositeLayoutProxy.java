package ilog.tgo.composite.internal;

import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;

/**
 * Internal use only. A proxy that forwards position-related methods of {@link IlvGraphic} to a <code>IltcCompositeGraphic</code>.
 * 
 */
public class IltcCompositeLayoutProxy extends IlvGraphic implements IltcAuxiliaryIlvGraphic {

    IltcCompositeGraphic graphic;

    /**
     * Creates a new proxy that forwards position-related methods to <code>composite</code>.
     * @param composite the composite graphic represented by this proxy
     */
    public IltcCompositeLayoutProxy(IltcCompositeGraphic composite) {
        super();
        this.graphic = composite;
    }

    @Override
    public IltcCompositeGraphic getGraphic() {
        return graphic;
    }

    /**
     * Returns null.
     * @return null
     */
    @Override
    public IlvGraphic copy() {
        return null;
    }

    @Override
    public void draw(Graphics g, IlvTransformer t) {
    }

    @Override
    public IlvRect boundingBox(IlvTransformer t) {
        // After dispose, graphic is null and an empty box is returned.
        return (graphic != null) ? graphic.layoutProxyBoundingBox(t, true) : new IlvRect();
    }

    @Override
    public void applyTransform(IlvTransformer t) {
        // A null or exact identity transformer is skipped, so it causes no update of the
        // composite.
        if (t == null || (t.getx0() == 0.0 && t.gety0() == 0.0 && t.getx11() == 1.0 && t.getx12() == 0.0 && t.getx21() == 0.0 && t.getx22() == 1.0)) {
            // null or identity
            return;
        }
        // A NaN translation raises an Error instead of moving the composite to NaN.
        if (Double.isNaN(t.getx0()) || Double.isNaN(t.gety0())) {
            // a NaN translation means the layout algorithm failed
            throw new Error("layout algorithm passed invalid Ilv" + t);
        }
        graphic.layoutProxyApplyTransform(t);
    }

    @Override
    public boolean contains(IlvPoint p, IlvPoint epsilon, IlvTransformer t) {
        // Always false, so this proxy is never picked by a hit test.
        return false;
    }

    @Override
    public String toString() {
        return super.toString() + ((graphic instanceof IltCompositeGraphic) ? " belonging to " + IltObject.FromGraphic((IltCompositeGraphic) graphic) : "");
    }

    public void dispose() {
        // Drops the reference to the composite. Later calls see graphic as null.
        graphic = null;
    }
}

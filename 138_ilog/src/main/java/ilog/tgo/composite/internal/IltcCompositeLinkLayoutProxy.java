package ilog.tgo.composite.internal;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvPolylineLinkImage;

import java.awt.Graphics;

/**
 * Internal use only. A proxy that forwards position-related methods of {@link IlvGraphic} to a <code>IltcCompositeGraphic</code>, in the coordinates as seen by the layout engine.
 * 
 */
public class IltcCompositeLinkLayoutProxy extends IlvPolylineLinkImage implements IltcAuxiliaryIlvGraphic {

    IltcCompositeGraphic graphic;

    /**
     * Creates a new proxy that forwards position-related methods to <code>graphic</code>.
     * @param graphic the link graphic represented by this proxy
     * @param f the origin graphic
     * @param t the destination graphic
     */
    public IltcCompositeLinkLayoutProxy(IltcCompositeGraphic graphic, IltcCompositeGraphic f, IltcCompositeGraphic t) {
        // The link ends are the layout proxies of the end composites, so the layout sees the link
        // attached to them. f and t must be non-null.
        super(f.getLayoutProxy(), t.getLayoutProxy(), false, null);
        this.graphic = graphic;
    }

    /**
     * Returns the 'real' graphic of the layout link proxy.
     * @return the 'real' graphic of the layout link proxy
     */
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
        return graphic.layoutProxyBoundingBox(t, true);
    }

    @Override
    public void applyTransform(IlvTransformer t) {
        // LAYOUT marks the move as coming from the layout engine, unlike the USER source of the
        // interactive proxy.
        graphic.applyTransform(t, IlpPositionSource.LAYOUT);
    }

    @Override
    public boolean contains(IlvPoint p, IlvPoint epsilon, IlvTransformer t) {
        // Always false, so the proxy is never picked by a hit test.
        return false;
    }

    @Override
    public boolean zoomable() {
        return true;
    }

    public IlvPoint[] getLinkPointsInternal() {
        // Passing null returns the points without any transformer applied.
        return getLinkPoints(null);
    }

    public void setLinkPointsInternal(IlvPoint n1, IlvPoint n2, IlvPoint pts[], int npts, int delta) {
        // The intermediate points are set first, because the last index used for n2 depends on the
        // point count after this call. A null end point leaves that end unmoved.
        setIntermediateLinkPoints(pts, npts, delta);
        if (n1 != null) {
            movePoint(0, n1.x, n1.y, null);
        }
        if (n2 != null) {
            movePoint(getPointsCardinal() - 1, n2.x, n2.y, null);
        }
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

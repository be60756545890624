/*
 * Represents a subnetwork element whose geometry comes from a separate JViews graphic stored in
 * the JViewsGraphic setting. initMiscResources caches that graphic in _ilvgraphic and
 * initShapeResources then reads its bounding box, so misc resources must be initialized first;
 * since the setting defaults to null, the methods that use _ilvgraphic throw NullPointerException
 * when it is unset. getRect, resizeRect and linkConnectionRect all take their rectangle from the
 * JViews graphic's bounding box, and the inner Graphic draws nothing itself but reports that box
 * under the manager's zoom transformer.
 */
package ilog.tgo.graphic.internal.base;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;

public class IltSubNetworkBase extends IltBaseElement {

    /**
     * Filled from the ShapeInManager setting in initShapeResources and returned by getCenterPoint.
     */
    protected IlvPoint _centerPoint;
    protected IlvGraphic _ilvgraphic;

    public static IltGraphicSetting CenterPoint;
    public static IltGraphicSetting JViewsGraphic;

    static {
        Trace.BeginInit(IltSubNetworkBase.class);

        CenterPoint = new IltGraphicSetting(
                "IltSubNetworkBase.CenterPoint", //$NON-NLS-1$
                new IltGraphicSettingDefault() {
                    @Override
                    public Object computeDefault(IltCompositeGraphic IlvGraphic) {
                        // Returns a new point on each call rather than a shared instance.
                        return new IlvPoint(0, 0);
                    }
                });
        JViewsGraphic = new IltGraphicSetting(
                "IltSubNetworkBase.JViewsGraphic", //$NON-NLS-1$
                new IltGraphicSettingDefault() {
                    @Override
                    public Object computeDefault(IltCompositeGraphic IlvGraphic) {
                        return null;
                    }
                });

        IltUncollectable.Register(IltSubNetworkBase.class);
        Trace.EndInit(IltSubNetworkBase.class);
    }

    @Override
    public void initMiscResources() {
        super.initMiscResources();
        // Null when the graphic has no JViewsGraphic setting.
        _ilvgraphic = (IlvGraphic) getRoot().getGraphicSetting(JViewsGraphic);
    }

    @Override
    public void initShapeResources() {
        super.initShapeResources();

        IltCompositeGraphic graphic = getRoot();
        _centerPoint = (IlvPoint) graphic
                .getGraphicSetting(IltBaseElement.ShapeInManager);

        // The untransformed bounding box of the JViews graphic becomes the element rectangle.
        _rect = _ilvgraphic.boundingBox(null);

        invalidateBoundingBox();
    }

    /**
     * Returns the center point of this object.
     * 
     * @return The center point of this object.
     */
    public IlvPoint getCenterPoint() {
        return _centerPoint;
    }

    /**
     * Resets the rectangle to the bounding box of the JViews graphic; the
     * given size is ignored.
     */
    public void resizeRect(float width, float height) {
        _rect = _ilvgraphic.boundingBox();
        // _rect changed, so the cached bounding box has to be rebuilt.
        invalidateBoundingBox();
    }

    @Override
    public IlvGraphic createGraphic() {
        return new Graphic();
    }

    protected class Graphic extends IltBaseElement.Graphic {
        protected Graphic() {
            super();
        }

        @Override
        public void draw(Graphics g, IlvTransformer t) {
        }

        /**
         * Returns the bounding box of the <b>JViewsGraphic</b>, taking the
         * zoom transformer into account.
         */
        @Override
        public IlvRect boundingBox(IlvTransformer t, IlvRect rect,
                boolean resize) {
            // Zoom transformer of the manager that holds the root graphic.
            IlvTransformer zt = IltSubNetworkBase.this.getRoot()._getManager()._getZoomTransformer(); // zoomtransformer

            if (zt != null) { // we have zoom
                // Composes on a clone so the manager's zoom transformer itself is left untouched.
                IlvTransformer n = (IlvTransformer) zt.clone();
                if (t != null)
                    n.compose(t);
                // Without zoom, t is used as given, possibly null.
                t = n;
            }

            // The rect and resize arguments are ignored; the result is always the JViews graphic's
            // box under the combined transformer.
            return IltSubNetworkBase.this._ilvgraphic.boundingBox(t);
        }

        /**
         * Does nothing.
         */
        @Override
        public boolean contains(IlvPoint p, IlvPoint p2, IlvTransformer t) {
            // Always false, so a point test never reports a hit on this graphic.
            return false;
        }
    }

    public IltSubNetworkBase(IltcGraphicElementAggregate IltcGraphicElementAggregate) {
        super(IltcGraphicElementAggregate);
    }

    @Override
    public IlvRect linkConnectionRect() {
        // Starts from the untransformed box, then maps it through the zoom transformer when one is
        // set.
        IlvRect rect = _ilvgraphic.boundingBox(null);
        IlvTransformer zt = getRoot()._getManager()._getZoomTransformer();
        if (zt != null)
            zt.apply(rect);
        return rect;
    }

    /**
     * Returns the bounding box of the JViews graphic.
     */
    @Override
    public IlvRect getRect() {
        // Recomputed from the JViews graphic on every call instead of returning _rect.
        return _ilvgraphic.boundingBox(null);
    }

    public static void ForceInit(IltForceClassInit init) {
    }
}

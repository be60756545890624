/*
 * Represents one layer's slice of a composite graphic as a single IlvGraphic, reaching only those
 * composite elements whose _mlayer is this part's layer and forwarding drawing, hit testing and
 * traversal to them. Drawing, bounding box and hit tests first fold the composite manager's
 * inverse zoom transformer into the transformer they are given. As a graphic bag it only forwards
 * redraw requests to its own owner. Adding, removing, moving, reshaping, renaming and name lookup
 * throw Error, and getObjects is empty. _setBoundingBox must be called before any bounding box
 * query, since boundingBoxInternal clones the stored rectangle.
 */
package ilog.tgo.composite.internal;

import ilog.cpl.graphic.views.internal.IlpCallObject;
import ilog.cpl.graphic.views.internal.IlpViewsUtilities;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.IltcLayer;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvRegion;
import ilog.views.IlvTransformer;
import ilog.views.internal.impl.IlvEmptyGraphicEnumeration;

import java.awt.Graphics;

public class IltcCompositePart extends IlvGraphic
                               implements IlvGraphicBag,
                                          IltcAuxiliaryIlvGraphic
{
    /**
     * Composite whose elements this part shows; every traversal below goes through its apply or
     * call.
     */
    IltcCompositeGraphic graphic;
    /**
     * Filter layer: an element belongs to this part only when its _mlayer is this same instance,
     * compared by reference.
     */
    IltcLayer layer;
    /**
     * Stored box read by boundingBoxInternal, which clones it and therefore needs it set first.
     */
    IlvRect boundingRect;

    public void initPaletteResources() {}

    public IltcCompositePart(IltcCompositeGraphic graphic, IltcLayer layer)
    {
        this.graphic = graphic;
        this.layer = layer;
    }

    public final IltcLayer getMacroLayer()
    {
        return layer;
    }

    public IltcCompositeGraphic getGraphic()
    {
        return graphic;
    }

    /**
     * Visits the composite's elements through a wrapper that runs action only on elements of this
     * part's layer, so elements of other layers are skipped.
     */
    public void apply(IltcApplyToElement action)
    {
        graphic.apply(new IltcApplyToElement () {
                public void apply(IltcGraphicElement elt)
                {
                    if (elt._mlayer == layer)
                        action.apply(elt);
                }
            });
    }

    /**
     * Same filter as above, but action receives each matching element's underlying IlvGraphic
     * together with arg.
     */
    public void apply(final IlvApplyObject action, final Object arg)
    {
        graphic.apply(new IltcApplyToElement () {
                public void apply(IltcGraphicElement elt)
                {
                    if (elt._mlayer == layer)
                        action.apply(elt.getGraphic(), arg);
                }
            });
    }

    /**
     * The wrapper yields null for elements of other layers; how the per-element results become one
     * return value is decided by graphic.call.
     */
    public Object call(final IltcCallOnElement action)
    {
        return graphic.call(new IltcCallOnElement () {
                public Object call(IltcGraphicElement elt)
                {
                    Object ret = null;
                    if (elt._mlayer == layer)
                        ret = action.call(elt);
                    return ret;
                }
            });
    }

    public Object call(final IlpCallObject action)
    {
        return graphic.call(new IltcCallOnElement () {
                public Object call(IltcGraphicElement elt)
                {
                    Object ret = null;
                    if (elt._mlayer == layer)
                        ret = action.call(elt.getGraphic());
                    return ret;
                }
            });
    }

    @Override
    public IlvGraphic copy()
    {
        return null;
    }

    /**
     * When the manager has an inverse zoom transformer, a clone of it is composed with t so the
     * manager's own transformer is never changed by compose; with a null t the clone is used
     * alone, and with no inverse zoom t is passed on unchanged.
     */
    @Override
    public void draw(Graphics g,
                     IlvTransformer t)
    {
        IlvTransformer t2 = graphic._getManager()._getInverseZoomTransformer();
        if (t2 != null) {
            t2 = (IlvTransformer)t2.clone();
            if (t != null) {
                t2.compose(t);
            }
            t = t2;
        }
        drawInternal(g, t);
    }

    /**
     * An element is drawn only if it is on this layer and isVisible accepts the final transformer,
     * so elements hidden at the current scale are skipped.
     */
    protected void drawInternal(final Graphics g,
                                final IlvTransformer t)
    {
        graphic.apply(new IltcApplyToElement () {
                public void apply(IltcGraphicElement elt)
                {
                    if (elt._mlayer == layer &&
                        elt.isVisible(t)) {
                        elt.getGraphic().draw(g, t);
                    }
                }
            });
    }

    public final void _setBoundingBox(IlvRect r)
    {
        boundingRect = r;
    }

    public final IlvRect _getBoundingBox()
    {
        return boundingRect;
    }

    /**
     * The manager helper folds the inverse zoom into t before the stored rectangle is transformed,
     * matching the transformer used by draw.
     */
    @Override
    public IlvRect boundingBox(IlvTransformer t)
    {
        IltcCompositeManager compositeManager = graphic._getManager();
        t = compositeManager.composeInverseZoomTransformerWith(t);

        return boundingBoxInternal(t);
    }

    /**
     * Works on a copy so callers can change the result without altering boundingRect; a null t
     * yields an untransformed copy.
     */
    protected IlvRect boundingBoxInternal(IlvTransformer t)
    {
        IlvRect rect = (IlvRect)boundingRect.clone();
        if (t != null) {
            t.apply(rect);
        }
        return rect;
    }

    @Override
    public void applyTransform(IlvTransformer t)
    {
        throw new Error("programming error - ilog.tgo.composite.IltcCompositePart cannot applyTransform");
    }

    /**
     * True when some visible element of this layer contains the point, because the wrapper returns
     * the element itself as a non-null hit.
     */
    @Override
    public boolean contains(final IlvPoint p,
                            final IlvPoint s,
                            IlvTransformer t)
    {
        IltcCompositeManager compositeManager = graphic._getManager();
        if (compositeManager._getZoomTransformer() != null) {
            // Maps a copy of p through the zoom transformer so the caller's point is left
            // untouched, while t gets the inverse zoom folded in.
            IlvPoint p_clone = (IlvPoint)p.clone();
            compositeManager._getZoomTransformer().apply(p_clone);
            t = compositeManager.composeInverseZoomTransformerWith(t);

            final IlvTransformer transformer = t;
            final IlvPoint zoomedPoint = p_clone;
            return graphic.call(new IltcCallOnElement () {
                    public Object call(IltcGraphicElement elt)
                    {
                        Object ret = null;
                        if (elt._mlayer == layer &&
                            elt.isVisible(transformer) &&
                            elt.getGraphic().contains(zoomedPoint, s, transformer))
                            ret = elt;
                        return ret;
                    }
                }) != null;
        } else {
            // Without a zoom transformer both p and t are used exactly as given.
            final IlvTransformer transformer = t;
            return graphic.call(new IltcCallOnElement () {
                    public Object call(IltcGraphicElement elt)
                    {
                        Object ret = null;
                        if (elt._mlayer == layer &&
                            elt.isVisible(transformer) &&
                            elt.getGraphic().contains(p, s, transformer))
                            ret = elt;
                        return ret;
                    }
                }) != null;
        }
    }

    // disallow IlvGraphic adding

    @Override
    public void addObject(IlvGraphic obj,
                          boolean avoidDuplication)
    {
        throw new Error("ilog.tgo.composite.IltcCompositePart.addObject called");
    }

    @Override
    public void removeObject(IlvGraphic obj,
                             boolean keepxys)
    {
        throw new Error("ilog.tgo.composite.IltcCompositePart.removeObject called");
    }

    /**
     * Redraws the area of obj in the owner bag: obj's untransformed box is mapped through the
     * inverse zoom and sent as a region. It locks on the owner's tree lock when the owner is an
     * IlvManager, else on the owner itself, and does nothing without an owner or a composite
     * manager.
     */
    @Override
    public void reDrawObj(IlvGraphic obj)
    {
        IlvGraphicBag owner = ((IlvGraphic)this).getGraphicBag();
        if (owner != null) {
            Object treelock = owner instanceof IlvManager
                ? ((IlvManager)owner).getTreeLock() : owner;
            synchronized(treelock) {
                IltcCompositeManager compositeManager
                    = graphic._getManager();
                if (compositeManager != null) {
                    IlvRect rect = obj.boundingBox(null);
                    IlvTransformer zoom
                        = compositeManager._getInverseZoomTransformer();
                    if (zoom != null) zoom.apply(rect);
                    IlvRegion r = new IlvRegion();
                    r.add(rect);
                    owner.reDrawRegion(r);
                }
            }
        }
    }

    /**
     * Passed to the owner unchanged, so r must already be in the owner's coordinates.
     */
    @Override
    public void reDrawRegion(IlvRegion r)
    {
        IlvGraphicBag owner = ((IlvGraphic)this).getGraphicBag();
        if (owner != null) {
            owner.reDrawRegion(r);
        }
    }

    @Override
    public void reshapeObject(IlvGraphic obj,
                              IlvRect rect,
                              boolean avoidDuplication)
    {
        throw new Error("ilog.tgo.composite.IltcCompositePart.reshapeObject called");
    }

    @Override
    public void moveObject(IlvGraphic obj,
                           float dx,
                           float dy,
                           boolean avoidDuplication)
    {
        throw new Error("ilog.tgo.composite.IltcCompositePart.moveObject called");
    }

    @Override
    public void applyToObject(IlvGraphic obj,
                              IlvApplyObject oa,
                              Object arg,
                              boolean avoidDuplication)
    {
        throw new Error("ilog.tgo.composite.IltcCompositePart.applyToObject called");
    }

    @Override
    public boolean setObjectName(IlvGraphic obj,
                                 String newName)
    {
        throw new Error("ilog.tgo.composite.IltcCompositePart.setObjectName called");
    }

    @Override
    public IlvGraphic getObject(String name)
    {
        throw new Error("ilog.tgo.composite.IltcCompositePart.getObject called");
    }

    /**
     * Elements are never listed through the bag interface, so enumerations over this part see
     * none.
     */
    @Override
    public IlvGraphicEnumeration getObjects()
    {
        return IlvEmptyGraphicEnumeration.instance;
    }

    /**
     * Holds the hit found inside graphic.apply so it can be read after apply returns; inside the
     * anonymous subclass, graphic names this field, not the part's composite.
     */
    private static abstract class GetObjectLambda
        implements IltcApplyToElement
    {
        IlvGraphic graphic;
    }

    /**
     * Requires that this part sits in an IltcCompositePartLayer whose composite manager wraps m;
     * otherwise it throws. The view point p2 is mapped back by inverting the inverse zoom composed
     * with v's drawing transformer, then every visible element of this layer is hit-tested, and
     * null is returned when none matches.
     */
    @Override
    public IlvGraphic getObjectInside(final IlvPoint p2,
                                      IlvManager m,
                                      IlvManagerView v)
    {
        final IltcCompositePartLayer pLayer
            = (IltcCompositePartLayer)m.getManagerLayer(this);
        if (pLayer.manager.getManager() != m) {
            throw new Error("IltcCompositePart.getObjectInside assertion failed");
        }

        final IlvTransformer t
            = IlpViewsUtilities.compose(pLayer.manager._getInverseZoomTransformer(),
                                        m.getDrawingTransformer(v));

        final IlvPoint p = (IlvPoint)p2.clone();
        if (t != null) {
            t.inverse(p);
        }
        final IlvPoint p2_final = p2;

        // The layer must be visible in m, and also in v when v displays m; otherwise an Error is
        // thrown.
        if (layer.isVisible(m) && (v.getManager() != m || layer.isVisible(v))) {
            GetObjectLambda lambda = new GetObjectLambda() {
                    public void apply(IltcGraphicElement elt)
                    {
                        if (elt._mlayer == layer &&
                            elt.isVisible(t) &&
                            elt.getGraphic().contains(p, p2_final, t)) {
                            // Each later match overwrites an earlier one, so the last matching
                            // element visited is returned.
                            graphic = elt.getGraphic();
                        }
                    }
                };
            graphic.apply(lambda);
            return lambda.graphic;
        } else {
            // Manager was used improperly in getObjectInside :
            // getObjectInside is called on invisible layer
            throw new Error("IltcCompositePart.getObjectInside called on invisible layer");
        }
    }
}

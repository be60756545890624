/*
 * Base element for links: it holds the composite graphics at both ends and a polyline skeleton.
 * The static settings are created in the static initializer. The Skeleton and ShapeInManager
 * defaults compute a four-point right-angled route between the centres of the two end graphics'
 * base bounding boxes. initMiscResources caches the end graphics from the From and To settings.
 * initShapeResources reads ShapeInManager into the skeleton and invalidates the bounding box.
 * From, To and ShapeInManager are marked transient.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.graphic.views.IlpPolyline;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

/**
 * A base element class to efficiently implement there concrete AbstractLink element class.<br>
 * Properties:
 * <ul>
 * <li> From : a {@link ilog.tgo.graphic.IltGraphic}
 * <li> To : a {@link ilog.tgo.graphic.IltGraphic}
 * <li> ShapeInManager : a {@link ilog.cpl.graphic.views.IlpPolyline}
 * <li> Skeleton : a {@link ilog.cpl.graphic.views.IlpPolyline}
 * </ul>
 *
 */
abstract public class IltAbstractLinkBase
        extends
        IltBaseElement {
    // ---------------------------------------------------------------------------------
    // Settings
    // ---------------------------------------------------------------------------------

    /** A property that gives access to the origin of this link. */
    public static IltGraphicSetting From;

    /** A property that gives access to the destination of this link. */
    public static IltGraphicSetting To;

    /**
     * Filled by initMiscResources, and null when the matching setting is unset.
     */
    private IltCompositeGraphic fromGraphic;

    private IltCompositeGraphic toGraphic;

    public IltCompositeGraphic getFrom() {
        return fromGraphic;
    }

    public IltCompositeGraphic getTo() {
        return toGraphic;
    }

    /** A property that represents the link skeleton. */
    public static IltGraphicSetting Skeleton;

    /**
     * The isUntransformed parameter is always false here, because ComputeDefaultSkeleton is the
     * only caller.
     */
    private static IlpPolyline computePolyline(
        final IltCompositeGraphic compositeGraphic,
        IltCompositeGrapher grapher,
        final boolean isUntransformed) {
        final IltGraphic fromGraphic = (IltGraphic)compositeGraphic.getGraphicSetting(From);
        final IltGraphic toGraphic = (IltGraphic)compositeGraphic.getGraphicSetting(To);

        // When either end is unset or has no manager, the result is a fixed two-point polyline
        // from (-1,-1) to (0,0).
        if (fromGraphic == null
         || fromGraphic.getCompositeGraphic().getManager() == null
         || toGraphic == null
         || toGraphic.getCompositeGraphic().getManager() == null) {
            return new IlpPolyline(new IlvPoint[] {
                new IlvPoint(-1f, -1f),
                new IlvPoint(0f, 0f)
            });
        }

        final IltcCompositeManager fromManager = fromGraphic.getCompositeGraphic().getManager();
        final IltcCompositeManager toManager = toGraphic.getCompositeGraphic().getManager();

        // Get the positions of the "from" and "to" source graphics:
        final IlvPoint[] skeleton = new IlvPoint[4];
        final IlvRect fromRect, toRect;
        if (null != grapher) {
            // The box is copied into a new IlvRect before the relative transformer is applied to
            // it. This brings both boxes into the grapher's coordinates and changes only the copy.
            fromRect = new IlvRect(
                fromGraphic.getCompositeGraphic().getBase().getBoundingBox());
            fromManager.getRelativeTransformer(grapher).apply(fromRect);
            toRect = new IlvRect(toGraphic.getCompositeGraphic().getBase().getBoundingBox());
            toManager.getRelativeTransformer(grapher).apply(toRect);
        } else {
            // Without a grapher, each box is used as it is, in its own manager's coordinates, and
            // is not modified.
            fromRect = fromGraphic.getCompositeGraphic().getBase().getBoundingBox();
            toRect = toGraphic.getCompositeGraphic().getBase().getBoundingBox();
        }
        // A centre is x + width/2, y + height/2; a rectangle (0,0,20,10) gives (10,5).
        skeleton[0] = new IlvPoint(
            (fromRect.x + 0.5f * fromRect.width),
            (fromRect.y + 0.5f * fromRect.height));
        skeleton[3] = new IlvPoint(
            (toRect.x + 0.5f * toRect.width),
            (toRect.y + 0.5f * toRect.height));
        // Compute the 2 intermediary points to form:
        // 0 1
        // |
        // | |
        // 2 3
        final float dx = skeleton[0].x - skeleton[3].x;
        final float dy = skeleton[0].y - skeleton[3].y;
        // When the vertical gap is larger, the route goes vertical, horizontal, vertical. From
        // (10,5) to (30,105): |dx| = 20 < |dy| = 100, so middleY = 55, which gives (10,5),
        // (10,55), (30,55), (30,105). A tie goes to the horizontal route with a vertical middle
        // segment.
        if (Math.abs(dx) < Math.abs(dy)) {
            final float middleY = (skeleton[0].y + skeleton[3].y) / 2;
            skeleton[1] = new IlvPoint(skeleton[0].x, middleY);
            skeleton[2] = new IlvPoint(skeleton[3].x, middleY);
        } else {
            final float middleX = (skeleton[0].x + skeleton[3].x) / 2;
            skeleton[1] = new IlvPoint(middleX, skeleton[0].y);
            skeleton[2] = new IlvPoint(middleX, skeleton[3].y);
        }
        final IlpPolyline result = new IlpPolyline(skeleton);

        // Apply optional inverse zoom transformer:
        if (!isUntransformed) {
            // With no grapher, an inverse zoom is applied only when both ends share one manager.
            // That manager must be an IltCompositeGrapher for the cast to succeed, and ends in
            // different managers return the untransformed route.
            if (null == grapher) {
                if (fromManager != toManager) {
                    return result;
                }
                grapher = (IltCompositeGrapher)fromManager;
            }
            final IlvTransformer transformer = grapher._getInverseZoomTransformer();
            // A null inverse zoom transformer leaves the route unchanged.
            if (transformer != null) {
                result.applyTransform(transformer);
            }
        }

        return result;
    }

    public static IlpPolyline ComputeDefaultSkeleton(
        final IltCompositeGraphic compositeGraphic,
        final IltCompositeGrapher grapher) {
        return computePolyline(compositeGraphic, grapher, false);
    }

    IlpPolyline skeleton;

    public IlpPolyline getSkeleton() {
        return skeleton;
    }

    /**
     * Invalidating the bounding box lets it be recomputed from the new skeleton.
     */
    public void setSkeleton(final IlpPolyline value) {
        skeleton = value;
        invalidateBoundingBox();
    }

    /** A property that represents the link skeleton. */
    public static IltGraphicSetting ShapeInManager;

    public IltAbstractLinkBase(final IltcGraphicElementAggregate agg) {
        super(agg);
    }

    public void initMiscResources() {
        // The superclass resources are set up before the end graphics are cached.
        super.initMiscResources();

        final IltCompositeGraphic cg = getRoot();
        IltGraphic graphic = (IltGraphic)cg.getGraphicSetting(From);
        fromGraphic = (graphic == null ? null : graphic.getCompositeGraphic());
        graphic = (IltGraphic)cg.getGraphicSetting(To);
        toGraphic = (graphic == null ? null : graphic.getCompositeGraphic());
    }

    public void initShapeResources() {
        super.initShapeResources();

        // The ShapeInManager value must be an IlpPolyline.
        setSkeleton((IlpPolyline) getRoot().getGraphicSetting(ShapeInManager));
    }

    public IlvRect linkConnectionRect() {
        return null;
    }

    // --------------------------------------------------------------
    // Statics
    // --------------------------------------------------------------

    public static void ForceInit(final IltForceClassInit forcing) {
        // Nothing to be done ...
    }

    static {
        // BeginInit and EndInit bracket the creation of all four settings.
        Trace.BeginInit(IltAbstractLinkBase.class);

        // From and To default to null, so a link with no ends set gets the fixed two-point
        // fallback.
        From = new IltGraphicSetting(
            "IltAbstractLinkBase.From",
            new IltGraphicSettingDefault() {
                public Object computeDefault(final IltCompositeGraphic cg) {
                    return null;
                }
            });
        To = new IltGraphicSetting(
            "IltAbstractLinkBase.To",
            new IltGraphicSettingDefault() {
                public Object computeDefault(final IltCompositeGraphic cg) {
                    return null;
                }
            });
        From.setTransient(true);
        To.setTransient(true);
        Skeleton = new IltGraphicSetting(
            "IltAbstractLinkBase.Skeleton",
            new IltGraphicSettingDefault() {
                public Object computeDefault(final IltCompositeGraphic cg) {
                    // A null grapher means the default skeleton is computed in the end graphics'
                    // own manager coordinates.
                    return ComputeDefaultSkeleton(cg, null);
                }
            });

        ShapeInManager = new IltGraphicSetting(
            "IltAbstractLinkBase.ShapeInManager",
            new IltGraphicSettingDefault() {
                public Object computeDefault(final IltCompositeGraphic cg) {
                    // Return the link SKELETON !
                    return ComputeDefaultSkeleton(cg, null);
                }
            });
        ShapeInManager.setTransient(true);

        IltUncollectable.Register(IltAbstractLinkBase.class);

        Trace.EndInit(IltAbstractLinkBase.class);
    }
}

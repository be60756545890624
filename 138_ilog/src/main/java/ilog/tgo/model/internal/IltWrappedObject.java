package ilog.tgo.model.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.model.IlpClass;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltWrappedBase;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

/**
 * This class represents a wrapper for an existing graphic object.
 * The base of this object is determined by an existing <code>IlpGraphic</code> object.
 * The shape point represents the center point of the base.
 * <p>
 * Setting the base for this object by using {@link #setBase} does not make a copy of an input <code>IlpGraphic</code>
 * but rather stores the reference to this <code>IlpGraphic</code>. Similarly, requesting the base of this object does not return a copy
 * but returns a reference to the internally stored <code>IlpGraphic</code> object.
 */
public class IltWrappedObject
    extends IltObject {

    // Class info

    public static IltObjectInfo metainfo;

    static {
        // The class info is created once, when the class loads; GetIlpClass and GetClassLegend
        // both read this single instance.
        Trace.BeginInit(IltWrappedObject.class);
        metainfo = new IltObjectInfo(IltWrappedObject.class, "IltWrappedObject");
        Trace.EndInit(IltWrappedObject.class);
    }

    public static IltObjectInfo GetIlpClass() { return metainfo; }
    public static IltLegend GetClassLegend() { return metainfo.getLegend(); }
    //__________________________________________________________________________
    // Constructors

    public IltWrappedObject() {
        // The cast selects the constructor taking an Object icon, so the object starts with no
        // icon.
        super((Object) null);
    }

    public IltWrappedObject(Object icon) {
        super(icon);
    }

    public IltWrappedObject(IlpClass ilpclass, Object icon) {
        super(ilpclass, icon);
    }

    //__________________________________________________________________________
    // Specific

    /**
     * Returns the base of this <code>IltWrappedObject</code>.
     * <p>
     * This method might return <code>null</code> if this <code>IltWrappedObject</code> does not
     * yet have a base.
     *
     * @param gm The graphic manager this Object will be displayed in
     */
    public IlpGraphic getBase(final IltGraphicManager gm) {
        // The base is kept as the InnerGraphic setting of the graphic for this manager, so each
        // manager holds its own base.
        IltGraphic gr = getGraphicNotNull(gm);
        return (IlpGraphic) gr.getCompositeGraphic().getGraphicSetting(IltWrappedBase.InnerGraphic);
    }

    /**
     * Sets the new base of this <code>IltWrappedObject</code>.
     * The shape point of this Object should represent the center point of the base.
     * @param gm the graphic manager this Object will be displayed in
     * @param base a new base
     */
    public void setBase(final IltGraphicManager gm, final IlpGraphic base) {
        IltGraphic gr = getGraphicNotNull(gm);
        // Stores the reference, not a copy, so later changes to the base show through.
        gr.getCompositeGraphic().setGraphicSetting(IltWrappedBase.InnerGraphic, base);
    }

    //__________________________________________________________________________
    // Miscellaneous

    /**
     * Calculation of the new Object graphic object.
     * @param gm the graphic manager this Object will be displayed in
     * @param shapePoint a new Object shape
     */
    public void computeGraphic(final IltGraphicManager gm, IlvPoint shapePoint) {
        // Always recomputes everything, unlike setCenterPoint, which asks only for the shape.
        super.computeGraphic(gm, shapePoint, IltComputeAmount.Full);
    }

    public Object transformPosition(final IltGraphicManager gm, Object pointCenter) {
        // Only an IlvPoint is accepted. Anything else, null included, throws
        // IllegalArgumentException.
        if (isValidPosition(pointCenter)) {
            IlvTransformer transformer = gm.getZoomTransformer();
            if (transformer == null) {
                // With no zoom, the same object is returned, so the caller shares it with whoever
                // passed it in.
                return pointCenter;
            } else {
                // Cloned because apply changes the point in place. The argument may be the stored
                // CenterPoint setting, which must stay in view coordinates.
                pointCenter = ((IlvPoint) pointCenter).clone();
                transformer.apply((IlvPoint) pointCenter);
                return pointCenter;
            }
        } else {
            throw new IllegalArgumentException("Trying to set the center point of an off-page connector with an invalid parameter, not an IlvPoint");
        }
    }

    /**
     * Verifies if position is valid for this <code>IltWrappedObject</code>.
     */
    public boolean isValidPosition(Object position) {
        return position instanceof IlvPoint;
    }

    /**
     * Creates an instance of {@link IltShapeGraphicSettingSetter} which perform updates
     * on the center point and on the shape in the manager of the <code>IltBaseElement</code>.
     */
    public IltGraphicUpdate createPositionUpdate(Object newPointCenter, Object oldPointCenter) {
        return new IltShapeGraphicSettingSetter(IltWrappedBase.CenterPoint, newPointCenter,
                                                IltBaseElement.ShapeInManager, oldPointCenter);
    }

    /**
     * Updates the shape in manager of this <code>IltWrappedObject</code> when the graphic is nearly visible.
     * If the shape is {@code null}, the stored center point is used instead.
     * The shape is transformed to manager coordinates before being stored.
     */
    public void updateShapeGraphicSettingInManager(IltGraphicManager gm, IltGraphic graphic,
                                                      Object shape, IlpPositionSource source) {
        // When the graphic is not nearly visible, ShapeInManager is left unchanged and no shape
        // change is noted.
        if (isNearlyVisible(gm, graphic)) {
            if (shape == null) {
                shape = graphic.getCompositeGraphic().getGraphicSetting(IltWrappedBase.CenterPoint);
            }
            // A null shape falls back to the stored CenterPoint. If that is not an IlvPoint
            // either, transformPosition throws.
            Object ShapeManager = transformPosition(gm, shape);
            graphic.getCompositeGraphic().setGraphicSetting(IltBaseElement.ShapeInManager, ShapeManager);
            // Noted only after ShapeInManager is stored, so anything reacting to the change reads
            // the new value.
            graphic.getCompositeGraphic().noteShapeChanged(ShapeManager, source);
        }
    }

    //__________________________________________________________________________
    // IltObject

    protected IlvPoint getCenterPoint(final IltGraphicManager gm, final IltGraphic graphic) {
        return (IlvPoint) getGraphicSetting(gm, graphic, IltWrappedBase.CenterPoint);
    }

    public void setCenterPoint(final IltGraphicManager gm, final IltGraphic graphic, IlvPoint newPointCenter, final IlpPositionSource source) {
        // Recomputation is held back while both settings change. The finally ensures the delay is
        // always ended, even when a step throws.
        startDelayingComputeGraphic();
        try {
            // Sets the shape for this Object in the view coordinates
            graphic.getCompositeGraphic().setGraphicSetting(IltWrappedBase.CenterPoint, newPointCenter);

            // Calculates the shape for this Object in the manager coordinates
            updateShapeGraphicSettingInManager(gm, graphic, newPointCenter, source);

            // Recalculates the graphic attributes determined by the new position
            computeGraphic(gm, graphic, IltComputeAmount.OnlyShape);
        } finally {
            endDelayingComputeGraphic();
        }
    }

    public IlvPoint getCenterPointInManager(IltGraphicManager gm, IltGraphic graphic) {
        return (IlvPoint) getGraphicSetting(gm, graphic, IltBaseElement.ShapeInManager);
    }

    public IlvRect getBaseRectangle(final IltGraphicManager gm) {
        IltGraphic gr = getGraphicNotNull(gm);
        IltWrappedBase wb = (IltWrappedBase) gr.getCompositeGraphic().getBase();
        // Returns a copy, so callers may modify it without moving the base.
        return (IlvRect) wb.getRect().clone();
    }

    public void setBaseRectangle(final IltGraphicManager gm, final IlvRect rect) {
        IltGraphic gr = getGraphicNotNull(gm);
        IltWrappedBase wb = (IltWrappedBase) gr.getCompositeGraphic().getBase();
        // The base converts the rectangle to a center point. The change is always reported as
        // coming from LAYOUT.
        setCenterPoint(gm, gr, wb.getCenterFromRect(rect), IlpPositionSource.LAYOUT);
    }

    /**
     * A null center point here fails on clone. The stored point is copied so that apply, which
     * works in place, changes it only through setCenterPoint.
     */
    public void applyTransform(final IltGraphicManager gm, final IltGraphic graphic, final IlvTransformer transform, final IlpPositionSource source) {
        // Changes the shape for this IltWrappedObject in the view coordinates
        IlvPoint ptCenter = (IlvPoint) getCenterPoint(gm, graphic).clone();
        transform.apply(ptCenter);
        setCenterPoint(gm, graphic, ptCenter, source);
    }

    public Object defaultShape() {
        // A new point on each call, so one caller's changes never reach another.
        return new IlvPoint(0.0f, 0.0f);
    }

    public void setSelectedInternal(final IltGraphicManager gm, final IltGraphic graphic, boolean selected) {
        // Returns early when nothing changes, so no redundant Selected setting update is made.
        if (selected == isSelected(gm)) return;
        graphic.getCompositeGraphic().setGraphicSetting(IltCompositeGraphic.Selected, (selected ? Boolean.TRUE : Boolean.FALSE));
    }

    public IltBaseElement createBase(IltcGraphicElementAggregate aggregate) {
        return new IltWrappedBase(aggregate);
    }

    public static void ForceInit(IltForceClassInit init) {}

}

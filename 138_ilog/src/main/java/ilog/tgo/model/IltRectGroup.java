/*
 * A group model object whose shape is a rectangle, held as two graphic settings on the object's
 * composite graphic: Shape, in the group's own coordinates, and ShapeInManager, the same rectangle
 * after the manager's zoom transformer has been applied. The static initializer creates the class
 * metadata and the relief thickness style key, then registers the class style. Setters write Shape
 * first, and updateShapeGraphicSettingInManager derives ShapeInManager from it through
 * transformPosition. Moves and centering work on a clone of the current rectangle and then store
 * the clone through setShape.
 */
package ilog.tgo.model;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltRectGroupBase;
import ilog.tgo.resource.IltrThickness;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

/**
 * This class is a group which shape is represented and displayed
 * as a rectangular form.
 */
public class IltRectGroup extends IltGroup
{
    /**
     * The <code>IltObjectInfo</code> for the <code>IltRectGroup</code> class.
     */
    public static IltObjectInfo metainfo;

    /**
     * Defines a style key to get and set the thickness of the rectangle relief.
     */
    public static IlpIntegerKey ReliefThickness;

    /**
     * The metadata must be created before registerStyle runs, because GetIlpClass returns that
     * field and would otherwise hand a null class to the style manager.
     */
    static
    {
        Trace.BeginInit(IltRectGroup.class);

        metainfo = new IltObjectInfo(IltRectGroup.class, "IltRectGroup");
        // The key's default value comes from IltrThickness, so styles that leave this key unset
        // use that thickness.
        ReliefThickness =
            IlpIntegerKey.New(
                "IltRectGroup.ReliefThickness",
                IltrThickness.RectangularGroupReliefThickness);

        // Registers the styles
        IlpStyleManagerInitializer.GetInstance().registerStyle(
            IltRectGroup.GetIlpClass(), 
            "InitIltRectGroupStyle");

        Trace.EndInit(IltRectGroup.class);
    }

    /**
     * Returns the model class item that represents the
     *  IltRectGroup class.
     */
    public static IltObjectInfo GetIlpClass()
    {
        return metainfo;
    }

    /**
     * Returns the legend of this class of items.
     */
    public static IltLegend GetClassLegend()
    {
        return metainfo.getLegend();
    }

    /**
     * Creates an instance knowing its name.
     */
    public IltRectGroup(IltObjectState os, String name)
    {
        super(os, name);
    }

    /**
     * Creates an instance.
     */
    public IltRectGroup(IltObjectState os)
    {
        this(os, null);
    }

    /**
     * Creates an instance.
     *
     * @see IltGroup#IltGroup(Object)
     */
    public IltRectGroup(Object object)
    {
        super(object);
    }

    /**
     * Creates an instance.
     *
     * @see IltGroup#IltGroup(IlpClass, Object)
     */
    public IltRectGroup(IlpClass ilpClass, Object object)
    {
        super(ilpClass, object);
    }

    /* methods already defined by one of the parents >>> */

    public void computeGraphic(IltGraphicManager mgr, IlvRect rect)
    {
        // Delegates to the inherited three-argument version and always asks for a full
        // recomputation.
        super.computeGraphic(mgr, rect, IltComputeAmount.Full);
    }

    @Override
    public Object transformPosition(IltGraphicManager mgr, Object position)
    {
        // Anything other than an IlvRect is rejected with an IllegalArgumentException. With no
        // zoom transformer, the same rectangle object is returned untouched.
        if(isValidPosition(position)) {
            IlvTransformer zoomTx = mgr.getZoomTransformer();
            if(zoomTx != null) {
                // The rectangle is cloned before the zoom is applied, so the caller's rectangle,
                // often the stored Shape setting, keeps its unzoomed values.
                IlvRect boundingBox = (IlvRect)((IlvRect)position).clone();
                zoomTx.apply(boundingBox);
                position = boundingBox;
            }
            return position;
        } else {
            throw new IllegalArgumentException(
                "Trying to set the shape of a rectangular group with an invalid parameter, not an IlvRect");
        }
    }

    @Override
    public boolean isValidPosition(Object position)
    {
        return position instanceof IlvRect;
    }

    @Override
    public IltGraphicUpdate createPositionUpdate(Object position,
                                                 Object preTransformPosition)
    {
        return new IltShapeGraphicSettingSetter(
            IltRectGroupBase.Shape, position,
            IltBaseElement.ShapeInManager, preTransformPosition);
    }

    @Override
    public boolean usingDefaultShape(IltGraphicManager mgr)
    {
        // A group with no graphic in this manager counts as still using its default shape.
        IltGraphic g = getGraphic(mgr);
        if(g == null)
            return true;
        IlvRect shape = getShape(mgr);
        // Compares the current shape with the default value that the Shape setting reports for
        // this composite graphic.
        return IltRectGroupBase.Shape.defaultValue(g.getCompositeGraphic())
            .equals(shape);
    }

    @Override
    public void updateShapeGraphicSettingInManager(IltGraphicManager mgr,
                                                   IltGraphic g,
                                                   Object position,
                                                   IlpPositionSource source)
    {
        // Nothing is written for groups that are not nearly visible, so ShapeInManager can lag
        // behind Shape until this runs again.
        if(isNearlyVisible(mgr, g)) {
            // A null position means "use the current shape", read from the Shape setting, which is
            // then zoom-transformed like a supplied one.
            if(position == null) {
                position = g.getCompositeGraphic()
                    .getGraphicSetting(IltRectGroupBase.Shape);
            }
            setShapeInManagerGraphicSetting(
                g, transformPosition(mgr, position), source);
        }
    }

    /* <<< methods already defined by one of the parents */

    /** Gets the shape. */
    public IlvRect getShape(IltGraphicManager mgr)
    {
        return getShape(mgr, getGraphicNotNull(mgr));
    }

    /** Gets the shape for the specified graphic. */
    protected IlvRect getShape(IltGraphicManager mgr, IltGraphic graphic)
    {
        return (IlvRect) getGraphicSetting(
            mgr, graphic, IltRectGroupBase.Shape);
    }

    /** Sets the shape. */
    public void setShape(IltGraphicManager mgr, IlvRect p)
    {
        setShape(mgr, getGraphicNotNull(mgr), p, null);
    }

    /** Sets the shape with the specified position source. */
    public void setShape(IltGraphicManager mgr,
                         IlvRect p, IlpPositionSource source)
    {
        setShape(mgr, getGraphicNotNull(mgr), p, source);
    }

    /** Gets the shape in the manager. */
    protected IlvRect getShapeInManager(IltGraphicManager mgr,
                                        IltGraphic graphic)
    {
        return (IlvRect) getGraphicSetting(
            mgr, graphic, IltBaseElement.ShapeInManager);
    }

    /* methods already defined by one of the parents >>> */

    @Override
    public void setShapeGraphicSetting(IltGraphic graphic, Object p)
    {
        graphic.getCompositeGraphic().setGraphicSetting(
            IltRectGroupBase.Shape, p);
    }

    @Override
    public void setShapeInManagerGraphicSetting(IltGraphic graphic,
                                                Object p, IlpPositionSource source)
    {
        graphic.getCompositeGraphic().setGraphicSetting(
            IltBaseElement.ShapeInManager, p);
        // Listeners are told about the change only after the new manager shape has been stored,
        // and they receive the position source with it.
        graphic.getCompositeGraphic().noteShapeChanged(p, source);
    }

    @Override
    public void applyTransform(IltGraphicManager mgr, IltGraphic graphic,
                               IlvTransformer tx, IlpPositionSource source)
    {
        // Clones first because transformers apply in place, so the rectangle read from the graphic
        // keeps its values until setShape replaces it.
        IlvRect shape = (IlvRect) getShape(mgr, graphic).clone();
        tx.apply(shape);
        setShape(mgr, graphic, shape, source);
    }

    @Override
    protected IlvPoint getCenterPoint(IltGraphicManager mgr, IltGraphic graphic)
    {
        IlvRect shape = getShape(mgr, graphic);
        // Midpoint of the rectangle, for example x=10, y=20, width=100, height=40 gives (60, 40).
        return new IlvPoint((shape.x + (0.5F * shape.width)),
                            (shape.y + (0.5F * shape.height)));
    }

    @Override
    public void setCenterPoint(IltGraphicManager mgr, IltGraphic graphic,
                              IlvPoint p, IlpPositionSource source)
    {
        IlvRect shape = getShape(mgr, graphic);
        IlvPoint oldCenter = new IlvPoint((shape.x + (0.5F * shape.width)),
                                          (shape.y + (0.5F * shape.height)));
        // Moves the group by translation only, keeping its size: from center (60, 40) to p=(70,
        // 50) the offset is (10, 10), giving x=20, y=30, width=100, height=40.
        IlvPoint diff = new IlvPoint(p.x - oldCenter.x, p.y - oldCenter.y);
        IlvTransformer tx = new IlvTransformer(diff);

        // The clone keeps the translation from altering the rectangle returned by getShape before
        // setShape stores the new one.
        shape = (IlvRect)shape.clone();
        tx.apply(shape);

        setShape(mgr, graphic, shape, source);
    }

    @Override
    public IlvRect getBaseRectangle(IltGraphicManager mgr)
    {
        return getShape(mgr, getGraphicNotNull(mgr));
    }

    @Override
    public void setBaseRectangle(IltGraphicManager mgr, IlvRect rect)
    {
        // Writes through setShape with source LAYOUT, so a rectangle set this way is reported as
        // coming from a layout.
        setShape(mgr, getGraphicNotNull(mgr), rect, IlpPositionSource.LAYOUT);
    }

    /* <<< methods already defined by one of the parents */

    /**
     * Returns the default shape of items.
     */
    @Override
    public Object defaultShape()
    {
        // Each call returns a new IlvRect from its no-argument constructor, so callers may modify
        // the result freely.
        return new IlvRect();
    }

    @Override
    public IltBaseElement createBase(IltcGraphicElementAggregate ga)
    {
        return new IltRectGroupBase(ga);
    }

    /**
     * Calling this method forces the initialization of this class.
     */
    public static void ForceInit(IltForceClassInit init)
    {
    }

}

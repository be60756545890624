package ilog.tgo.graphic.internal.base;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

/**
 * A base element class for the Shelf element. This element allows to gather other elements and simulate a
 *    shelf adapted to the given device model.<br>
 * Properties:
 * <ul>
 * <li> Rect : {@link IlvRect}
 * <li> LabelPosition : an int
 * <li> LabelOffset : a {@link IlvPoint}
 * </ul>
 *
 */
abstract public class IltAbstractShelfBase extends IltRenderableBase {

    // ---------------------------------------------------------------------------------
    // Settings
    // ---------------------------------------------------------------------------------

    /** A property that gives access to the rectangle of this device graph. */
    public static IltGraphicSetting Rect;

    /** A property that gives the position of the label for this device graph. */
    public static IltGraphicSetting LabelPosition;

    /**
     * Offset applied to the label. It defaults to a new IlvPoint.
     */
    public static IltGraphicSetting LabelOffset;

    protected IltAbstractShelfBase(final IltcGraphicElementAggregate agg) {
        super(agg);
    }

    public void initShapeResources() {
        // Superclass shape setup runs first. The Rect setting's object is then stored in _rect as
        // is, not copied.
        super.initShapeResources();

        // Store the Rect:
        _rect = (IlvRect)getRoot().getGraphicSetting(Rect);
    }

    // --------------------------------------------------------------
    // Statics
    // --------------------------------------------------------------

    public static void ForceInit(final IltForceClassInit forcing) {
        // Nothing to be done ...
    }

    static {
        // Calling the empty ForceInit is enough to run this block and create the settings.
        Trace.BeginInit(IltAbstractShelfBase.class);

        Rect = new IltGraphicSetting(
            "IltAbstractShelfBase.Rect",
            new IltGraphicSettingDefault() {
                public Object computeDefault(final IltCompositeGraphic cg) {
                    // Each default is a fresh object, so changing one does not alter other
                    // graphics' defaults. The default rectangle is 10 by 10 at the origin.
                    return new IlvRect(0, 0, 10, 10);
                }
            });

        LabelPosition = new IltGraphicSetting(
            "IltAbstractShelfBase.LabelPosition",
            new IltGraphicSettingDefault() {
                public Object computeDefault(final IltCompositeGraphic cg) {
                    // The default label position is 4.
                    return new Integer(4);
                }
            });

        LabelOffset = new IltGraphicSetting(
            "IltAbstractShelfBase.LabelOffset",
            new IltGraphicSettingDefault(){
            public Object computeDefault(final IltCompositeGraphic cg) {
                return new IlvPoint();
            }});

        IltUncollectable.Register(IltAbstractShelfBase.class);
        Trace.EndInit(IltAbstractShelfBase.class);
    }

}

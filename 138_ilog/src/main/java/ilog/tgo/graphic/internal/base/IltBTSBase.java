/*
 * Declares the static settings for a BTS element: Antennas, InPositionning and CenterPoint,
 * created in a static initializer bracketed by Trace.BeginInit and Trace.EndInit. Antennas and
 * InPositionning default to null and are transient, while CenterPoint defaults to the point (0,0).
 * ForceInit has an empty body, but calling it loads the class and so runs that initializer.
 */
package ilog.tgo.graphic.internal.base;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvPoint;

/** @hide
 * A base element class for the BTS element.  <br>
 */
public abstract class IltBTSBase extends IltBaseElement {

    public static IltGraphicSetting Antennas;

    public static IltGraphicSetting InPositionning;

    public static IltGraphicSetting CenterPoint;

    public IltBTSBase(final IltcGraphicElementAggregate agg) {
        super(agg);
    }

    /**
     * Forces the initialization of this class.
     * @hide
     */
    public static void ForceInit(final IltForceClassInit forcing) {
    }

    static {
        Trace.BeginInit(IltBTSBase.class);

        Antennas = new IltGraphicSetting(
            "IltBTSBase.Antennas",
            new IltGraphicSettingDefault() {
                public Object computeDefault(final IltCompositeGraphic cg) {
                    return null;
                }
            });
        InPositionning = new IltGraphicSetting(
            "IltBTSBase.InPositionning",
            new IltGraphicSettingDefault() {
                public Object computeDefault(final IltCompositeGraphic cg) {
                    return null;
                }
            });
        // Transient is set only after both settings are created, so it holds for both of them.
        Antennas.setTransient(true);
        InPositionning.setTransient(true);
        CenterPoint = new IltGraphicSetting(
            "IltBTSBase.CenterPoint",
            new IltGraphicSettingDefault() {
                public Object computeDefault(final IltCompositeGraphic cg) {
                    // Each call returns a new point, so graphics do not share one default
                    // instance.
                    return new IlvPoint(0,0);
                }
            });

        IltUncollectable.Register(IltBTSBase.class);
        Trace.EndInit(IltBTSBase.class);
    }
}

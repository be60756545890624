package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.internal.IlpHotSpot;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementName;

/**
 * Internal specialized {@link IltCentered} used as an alarm decoration.
 * <p/>
 * This wrapper implements the {@link IlpHotSpot} protocol. It redirects the operation to the
 * wrapped alarm balloon for that purpose.
 */

public class IltAlarmMarkerDecoration extends IltCentered implements IlpHotSpot {

    /**
     * These margins surround the inner content. A 16x16 stacker yields a 32x30 marker.
     */
    public static int DefaultXMargin = 8;

    public static int DefaultYMargin = 7;

    /**
     * The outer child of the IltCentered is always the IltAlarmMarker created in the constructor.
     */
    public IlpPoint getHotSpot() {
        IltAlarmMarker m = (IltAlarmMarker) getOuter();
        return m.getAlarmHotSpot();
    }

    public IltAlarmMarkerDecoration(IlpAttribute attribute, IltcGraphicChild inner, int orientation) {
        // The marker is passed first and becomes the outer child; the stacker becomes the inner
        // one.
        super(attribute, new IltAlarmMarker(attribute, IltGraphicElementName.AlarmBalloon,
                orientation), inner, DefaultXMargin, DefaultYMargin);
    }
}

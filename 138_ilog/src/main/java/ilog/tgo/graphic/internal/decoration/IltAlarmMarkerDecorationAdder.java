/*
 * Builds alarm marker decorations: a stacker of inner decorations wrapped in a triangular marker.
 * The adder serves as the spec handed to DefaultAlarmMarkerDecorationFactory, which reads the
 * adder's container, contents layout, spacing and orientation to build the result. The orientation
 * is either a fixed value or a getter that is asked per graphic.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationContainer;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltIntegerValueGetter;
import ilog.tgo.model.IltObject;

/**
 * The specialized {@link IltStackerDecorationAdder} for alarm markers.
 * <p/>
 * The inner decorations are stacked inside an alarm marker, a triangle of given
 * {@link #setOrientation(int) orientation}.
 */
public class IltAlarmMarkerDecorationAdder extends IltStackerDecorationAdder {

    /**
     * The default factory for resolving generic aggregates to alarm marker decorations.
     */
    public static IltDecorationFactory DefaultAlarmMarkerDecorationFactory = new IltDecorationFactory() {
        // The spec must be an IltAlarmMarkerDecorationAdder, or the cast fails. With no container
        // set on the adder, it falls back to the composite graphic's decoration container. It
        // fills the stacker before wrapping it, and the orientation is worked out for this
        // graphic.
        public IltcGraphicChild create(IltGraphic iltGraphic, IltGraphicElementName name, Object spec) {
            IltAlarmMarkerDecorationAdder adder = (IltAlarmMarkerDecorationAdder) spec;
            IltDecorationContainer container = adder.getContainer();
            if (container == null) {
                container = iltGraphic.getCompositeGraphic().getDecorationContainer();
            }
            IlpAttribute attribute = adder.getAttribute();
            IltStacker stacker = new IltStacker(attribute, adder.getContentsOrientation(iltGraphic),
                    adder.getContentsAlignment(iltGraphic), adder.getSpacing());
            adder.addInnerDecorations(container, stacker);
            return new IltAlarmMarkerDecoration(attribute, stacker, adder.getOrientation(iltGraphic));
        }
    };

    private int orientation;

    private IltIntegerValueGetter orientationGetter;

    /**
     * Clears any getter, so this fixed value is what getOrientation returns from now on.
     */
    public void setOrientation(int orientation1) {
        orientation = orientation1;
        orientationGetter = null;
    }

    /**
     * Resets the fixed value to 8. While the getter is not null it decides the orientation; a null
     * getter leaves 8 in force.
     */
    public void setOrientation(IltIntegerValueGetter getter) {
        orientation = 8;
        orientationGetter = getter;
    }

    /**
     * A non-null getter is asked with the business object of the graphic and the graphic itself,
     * so different graphics can get different orientations. Otherwise the fixed value is returned.
     */
    public int getOrientation(IltGraphic iltGraphic) {
        if (orientationGetter != null) {
            IltObject obj = IltObject.FromGraphic(iltGraphic);
            return orientationGetter.get(obj, iltGraphic);
        }
        return orientation;
    }

    public IltAlarmMarkerDecorationAdder(IlpAttribute attribute, IltGraphicElementName name,
            IltDecorationPosition position, int orientation1) {
        super(attribute, name, position, DefaultAlarmMarkerDecorationFactory);
        orientation = orientation1;
    }

    /**
     * The fixed orientation defaults to 8 here and is only used if the getter is null.
     */
    public IltAlarmMarkerDecorationAdder(IlpAttribute attribute, IltGraphicElementName name,
            IltDecorationPosition position, IltIntegerValueGetter orientationgetter) {
        super(attribute, name, position, DefaultAlarmMarkerDecorationFactory);
        orientation = 8;
        orientationGetter = orientationgetter;
    }
}

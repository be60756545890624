/*
 * Builds balloon-style decorations whose outer shape comes from a pluggable
 * BalloonOuterDecorationFactory. BalloonDecorationFactory takes the adder as its spec, builds a
 * stacker from the adder's contents settings, asks the outer factory to wrap it with the
 * orientation for the graphic, and then adds the inner decorations to the stacker. The orientation
 * is a fixed value or a per-graphic getter, with the same precedence as in the setters.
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
 * A specialized {@link IltStackerDecorationAdder} implementing balloon-type decorations.
 *
 */
public class IltBalloonDecorationAdder extends IltStackerDecorationAdder {

    private int orientation;

    private IltIntegerValueGetter orientationGetter;

    /**
     * Clears the getter so this fixed value is returned from now on.
     */
    public void setOrientation(int orientation1) {
        orientation = orientation1;
        orientationGetter = null;
    }

    /**
     * Sets the fixed fallback to 8. A non-null getter takes precedence in getOrientation.
     */
    public void setOrientation(IltIntegerValueGetter getter) {
        orientation = 8;
        orientationGetter = getter;
    }

    /**
     * Returns the getter's answer for the graphic's business object when a getter is set, and the
     * fixed value otherwise.
     */
    public int getOrientation(IltGraphic iltGraphic) {
        if (orientationGetter != null) {
            IltObject obj = IltObject.FromGraphic(iltGraphic);
            return orientationGetter.get(obj, iltGraphic);
        }
        return orientation;
    }

    /**
     * Lets callers choose the shape that wraps the stacked inner decorations.
     */
    public interface BalloonOuterDecorationFactory {

        /**
         * Creates a balloon with the given inner child and orientation.
         */
        IltcGraphicChild create(IlpAttribute attribute, IltcGraphicChild inner, int orientation);
    }

    public static class BalloonDecorationFactory implements IltDecorationFactory {
        BalloonOuterDecorationFactory outerFactory;

        /**
         * Creates a BalloonDecorationFactory
         */
        public BalloonDecorationFactory(BalloonOuterDecorationFactory factory) {
            outerFactory = factory;
        }

        /**
         * The spec must be an IltBalloonDecorationAdder. With no container on the adder it uses
         * the composite graphic's decoration container. The outer shape is created before the
         * inner decorations are added to the stacker, and the outer factory's result is what gets
         * returned.
         */
        public IltcGraphicChild create(IltGraphic iltGraphic, IltGraphicElementName name, Object spec) {
            IltBalloonDecorationAdder adder = (IltBalloonDecorationAdder) spec;
            IltDecorationContainer container = adder.getContainer();
            if (container == null) {
                container = iltGraphic.getCompositeGraphic().getDecorationContainer();
            }
            IlpAttribute attribute = adder.getAttribute();
            IltStacker stacker = new IltStacker(attribute, adder.getContentsOrientation(iltGraphic),
                    adder.getContentsAlignment(iltGraphic), adder.getSpacing());
            IltcGraphicChild result = outerFactory.create(attribute, stacker, adder.getOrientation(iltGraphic));
            adder.addInnerDecorations(container, stacker);
            return result;
        }
    }

    /**
     * Either orientation value may be given. orientationgetter wins in getOrientation when it is
     * not null. Contents alignment is forced to 16 and spacing to 0 for every balloon adder.
     */
    protected IltBalloonDecorationAdder(IlpAttribute attribute, IltGraphicElementName name,
            IltDecorationPosition position, BalloonDecorationFactory factory, int orientation1,
            IltIntegerValueGetter orientationgetter) {
        super(attribute, name, position, factory);
        orientation = orientation1;
        orientationGetter = orientationgetter;
        super.setContentsAlignment(16);
        super.setSpacing(0f);
    }

}

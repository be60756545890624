/*
 * Builds adders whose factory wraps the decorated child in an IltImpactAlarmBalloonDecoration. One
 * constructor fixes the orientation and passes no getter; the other passes a getter with a
 * fallback of 8, which the balloon maps to its top pointer.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltIntegerValueGetter;

public class IltImpactAlarmBalloonDecorationAdder extends IltBalloonDecorationAdder
{
    public IltImpactAlarmBalloonDecorationAdder(IlpAttribute attribute, IltGraphicElementName name,                                            
			     IltDecorationPosition position, int orientation) {
	super(attribute, name, position, DefaultBalloonDecorationFactory, orientation, null);
    }

    public IltImpactAlarmBalloonDecorationAdder(IlpAttribute attribute, IltGraphicElementName name,
			     IltDecorationPosition position, IltIntegerValueGetter orientationGetter) {
	super(attribute, name, position, DefaultBalloonDecorationFactory, 8, orientationGetter);
    }

    public static BalloonDecorationFactory DefaultBalloonDecorationFactory;
    static {
	BalloonOuterDecorationFactory outerFactory = new BalloonOuterDecorationFactory() {
		public IltcGraphicChild create(IlpAttribute attribute, IltcGraphicChild inner, int orientation) {
		    return new IltImpactAlarmBalloonDecoration(attribute, inner, orientation);
		}
	    };
	DefaultBalloonDecorationFactory = new BalloonDecorationFactory(outerFactory);
    }

}

/*
 * Sets up the parent balloon adder with one shared factory that builds an
 * IltAlarmBalloonDecoration around each child, passing along the attribute and orientation it
 * receives.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltIntegerValueGetter;

public class IltAlarmBalloonDecorationAdder extends IltBalloonDecorationAdder {
	public static BalloonDecorationFactory DefaultBalloonDecorationFactory
		= new BalloonDecorationFactory(new BalloonOuterDecorationFactory() {
				public IltcGraphicChild
					create(IlpAttribute attribute, IltcGraphicChild child, int orientation){
					return new IltAlarmBalloonDecoration(attribute, child, orientation);
				}
			});

	public IltAlarmBalloonDecorationAdder(IlpAttribute attribute, IltGraphicElementName name,
                                          IltDecorationPosition pos, int orientation){
		// Passes the caller's orientation and no distance getter.
		super(attribute, name, pos, DefaultBalloonDecorationFactory, orientation, null);
	}
	
	public IltAlarmBalloonDecorationAdder(IlpAttribute attribute, IltGraphicElementName name,
                                          IltDecorationPosition pos, IltIntegerValueGetter distGetter){
		// The fixed orientation 8 gives the balloon a top pointer, and the distance getter is
		// passed on to the parent.
		super(attribute, name, pos, DefaultBalloonDecorationFactory, 8, distGetter);
	}
}

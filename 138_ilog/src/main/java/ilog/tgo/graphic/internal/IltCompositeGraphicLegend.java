/*
 * Legend for composite graphics whose constructor sets IsVisible to false, so each new composite
 * is hidden until shown; clone only defers to the superclass.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.style.IlpStyleContext;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.model.IltObject;

public class IltCompositeGraphicLegend
		extends IltLegend
		implements Cloneable {

	static final long serialVersionUID = -7291078605103210921L;

	public IltCompositeGraphicLegend(IlpStyleContext context) {
		super(context);
		// Composites start out invisible.
		setBoolean(IltObject.IsVisible, false);
	}

	@Override
	public Object clone() {
		return super.clone();
	}

}

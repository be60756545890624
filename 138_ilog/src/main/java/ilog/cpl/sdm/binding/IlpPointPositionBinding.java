package ilog.cpl.sdm.binding;

import ilog.cpl.graphic.IlpPoint;

/**
 * This class is the binding attribute for a read/write point attribute of the
 * type of IlpPoint class. It will convert the mapped attribute value to the given
 * property taken in parameter and vice-versa..
 */

public class IlpPointPositionBinding extends
		IlpAbstractPositionBinding<IlpPoint> {

	public IlpPointPositionBinding(PropertyName propertyName) {
		super(propertyName, IlpPoint.class);
	}

	@Override
	protected Float convertPositionToX(IlpPoint position) {
		if (null == position)
			return null;
		return position.x;
	}

	@Override
	protected Float convertPositionToY(IlpPoint position) {
		if (null == position)
			return null;
		return position.y;
	}

	@Override
	protected IlpPoint convertXToPosition(Float x) {
		// The other coordinate is taken from the current attribute value, so the binding context
		// must be set. Returns null when that value is not an IlpPoint, including when it is null.
		Object value = _bindingContext.getAttributeValue(getAttributeName());
		if (value instanceof IlpPoint) {
			IlpPoint p = (IlpPoint) value;
			// returns a new point only if the coordinate changed
			return (x == p.x) ? p : new IlpPoint(x, p.y);
		}
		return null;
	}

	@Override
	protected IlpPoint convertYToPosition(Float y) {
		// Same rule as for x: the current x is kept, and the result is null when the attribute is
		// not an IlpPoint.
		Object value = _bindingContext.getAttributeValue(getAttributeName());
		if (value instanceof IlpPoint) {
			IlpPoint p = (IlpPoint) value;
			// returns a new point only if the coordinate changed
			return (y == p.y) ? p : new IlpPoint(p.x, y);
		}
		return null;
	}
}

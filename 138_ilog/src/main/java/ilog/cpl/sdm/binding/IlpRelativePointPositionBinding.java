package ilog.cpl.sdm.binding;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpRelativePoint;

/**
 * This class is the binding attribute for a read/write point attribute of the
 * type of IlpPoint class. It will convert the mapped attribute value to the
 * given property taken in parameter and vice-versa..
 * 
 * <p>
 * If the bound attribute is an IlpRelativePoint, it is not updated.
 * </p>
 */

public class IlpRelativePointPositionBinding extends
		IlpAbstractPositionBinding<IlpPosition> {

	public IlpRelativePointPositionBinding(PropertyName propertyName) {
		super(propertyName, IlpPosition.class);
	}

	@Override
	protected Float convertPositionToX(IlpPosition position) {
		// Relative points expose no coordinates, so the property is null for them.
		if (null == position || position instanceof IlpRelativePoint)
			return null;
		return ((IlpPoint) position).x;
	}

	@Override
	protected Float convertPositionToY(IlpPosition position) {
		if (null == position || position instanceof IlpRelativePoint)
			return null;
		return ((IlpPoint) position).y;
	}

	@Override
	protected IlpPosition convertXToPosition(Float x) {
		Object value = _bindingContext.getAttributeValue(getAttributeName());
		if (value instanceof IlpPoint) {
			// A relative point is returned unchanged, so the attribute is never moved through this
			// binding.
			if (value instanceof IlpRelativePoint)
				return (IlpPosition) value;
			IlpPoint p = (IlpPoint) value;
			// returns a new point only if the coordinate changed
			return (x == p.x) ? p : new IlpPoint(x, p.y);
		}
		// Any non-point value, including null, is returned as is. A value that is not an
		// IlpPosition throws ClassCastException here.
		return (IlpPosition) value;
	}

	@Override
	protected IlpPosition convertYToPosition(Float y) {
		Object value = _bindingContext.getAttributeValue(getAttributeName());
		if (value instanceof IlpPoint) {
			if (value instanceof IlpRelativePoint)
				return (IlpPosition) value;
			IlpPoint p = (IlpPoint) value;
			// returns a new point only if the coordinate changed
			return (y == p.y) ? p : new IlpPoint(p.x, y);
		}
		return (IlpPosition) value;
	}
}

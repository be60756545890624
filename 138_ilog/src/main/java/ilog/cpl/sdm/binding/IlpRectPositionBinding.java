package ilog.cpl.sdm.binding;

import ilog.cpl.graphic.IlpRect;

/**
 * This class is the binding attribute for a read/write rectangle attribute of the
 * type of IlpRect class.
 */

public class IlpRectPositionBinding extends IlpAbstractPositionBinding<IlpRect> {

	public IlpRectPositionBinding(PropertyName propertyName) {
		super(propertyName, IlpRect.class);
	}

	@Override
	protected Float convertPositionToX(IlpRect position) {
		if (null == position)
			return null;
		// The property is the rectangle's centre. Example: x 10 and width 20 give 20.
		return position.x + position.width / 2f;
	}

	@Override
	protected Float convertPositionToY(IlpRect position) {
		if (null == position)
			return null;
		// The centre along y. Example: y 5 and height 10 give 10.
		return position.y + position.height / 2f;
	}

	@Override
	protected IlpRect convertXToPosition(Float x) {
		Object value = _bindingContext.getAttributeValue(getAttributeName());
		if (value instanceof IlpRect) {
			IlpRect r = (IlpRect) value;
			// The inverse of the centre: the left edge is the centre minus half the width, so a
			// centre of 20 with width 20 gives x 10.
			float x1 = x - r.width / 2;
			// returns a new rectangle only if the position changed
			return (x1 == r.x) ? r : new IlpRect(x1, r.y, r.width, r.height);
		}
		return null;
	}

	@Override
	protected IlpRect convertYToPosition(Float y) {
		Object value = _bindingContext.getAttributeValue(getAttributeName());
		if (value instanceof IlpRect) {
			IlpRect r = (IlpRect) value;
			float y1 = y - r.height / 2f;
			// returns a new rectangle only if the position changed
			return (y1 == r.y) ? r : new IlpRect(r.x, y1, r.width, r.height);
		}
		return null;
	}
}

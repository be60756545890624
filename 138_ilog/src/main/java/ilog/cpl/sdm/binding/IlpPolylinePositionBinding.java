/*
 * Maps a polyline position attribute to an x or y Float taken from getGravity0. The reverse
 * direction shifts a clone of the current attribute value so that point reaches the new
 * coordinate, using one static transformer that is locked while in use.
 */
package ilog.cpl.sdm.binding;

import ilog.cpl.graphic.views.IlpPolyline;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

/**
 * This class is the binding attribute for a read/write position attribute of
 * the type of IlpPolyline class. It will convert the mapped attribute value to
 * the given property taken in parameter and vice-versa.
 */
public class IlpPolylinePositionBinding extends
		IlpAbstractPositionBinding<IlpPolyline> {

	/**
	 * Shared across instances, so every change to it happens under its own monitor.
	 */
	private static final IlvTransformer transformer = new IlvTransformer();

	public IlpPolylinePositionBinding(PropertyName propertyName) {
		super(propertyName, IlpPolyline.class);
	}

	@Override
	protected Float convertPositionToX(IlpPolyline position) {
		if (null == position)
			return null;
		return position.getGravity0().x;
	}

	@Override
	protected Float convertPositionToY(IlpPolyline position) {
		if (null == position)
			return null;
		return position.getGravity0().y;
	}

	@Override
	protected IlpPolyline convertXToPosition(Float x) {
		// Reads the current shape from the binding context, and any value that is not a polyline
		// makes the result null.
		Object value = _bindingContext.getAttributeValue(getAttributeName());
		if (value instanceof IlpPolyline) {
			IlpPolyline p = (IlpPolyline) value;
			IlvPoint c = p.getGravity0();
			double dx = x - c.getX();
			// A zero offset returns the existing object, so an unchanged coordinate costs no
			// clone.
			if (dx == 0)
				return p;
			synchronized (transformer) {
				transformer.setValues(dx, 0.0);
				IlpPolyline p1 = (IlpPolyline) p.clone();
				p1.applyTransform(transformer);
				transformer.setValues(1.0, 0.0, 0.0, 1.0, 0.0, 0.0);
				return p1;
			}
		}
		return null;
	}

	@Override
	protected IlpPolyline convertYToPosition(Float y) {
		Object value = _bindingContext.getAttributeValue(getAttributeName());
		if (value instanceof IlpPolyline) {
			IlpPolyline p = (IlpPolyline) value;
			IlvPoint c = p.getGravity0();
			double dy = y - c.getY();
			// Example: y 4 with that point at y 7 gives dy -3, shifting the clone by -3 on y.
			if (dy == 0)
				return p;
			synchronized (transformer) {
				transformer.setValues(0.0, dy);
				IlpPolyline p1 = (IlpPolyline) p.clone();
				p1.applyTransform(transformer);
				// reset translation
				transformer.setValues(1.0, 0.0, 0.0, 1.0, 0.0, 0.0);
				return p1;
			}
		}
		return null;
	}
}

package ilog.cpl.graphic;

import ilog.views.IlvPoint;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * An IlpPoint represents a location in a two-dimensional coordinate system,
 * that is, a pair (x, y) of coordinates.
 * <p>
 * There are two types of points, both of which inherit from IlpPoint:
 * {@link IlpAbsolutePoint} and {@link IlpRelativePoint}.
 * 
 * 
 */
public class IlpPoint extends IlvPoint implements IlpPosition {

	/**
	 * Default constructor.
	 */
	public IlpPoint() {

	}

	/**
	 * Constructor with defined x and y value.
	 * 
	 * @param x
	 *            the x coordinate
	 * @param y
	 *            the y coordinate
	 */
	public IlpPoint(float x, float y) {
		super(x, y);
	}

	/**
	 * Constructor with defined IlpPoint value.
	 * 
	 * @param point
	 *            an IlpPoint
	 */
	public IlpPoint(IlvPoint point) {
		super(point);
	}

	/**
	 * This constructor accepts the string returned by Object.toString().
	 * However, no ( and ) characters must appear in the argument string, for
	 * example: 23.3,72.2.
	 * 
	 * @param string
	 *            The string representation of the IlpPoint
	 * 
	 * @throws IllegalArgumentException
	 *             if the string has been misformated
	 */
	public IlpPoint(String string) throws IllegalArgumentException {
		try {
			StringTokenizer tokenizer = new StringTokenizer(string, ","); //$NON-NLS-1$
			float x = 0;
			float y = 0;
			// More than one comma is rejected up front, e.g. "1,2,3". The tokenizer would
			// otherwise quietly ignore the third value.
			if (string.indexOf(",") != string.lastIndexOf(",")) //$NON-NLS-1$ //$NON-NLS-2$
			{ // Is the string something like A,B,C ?
				throw new IllegalArgumentException("The string " + string //$NON-NLS-1$
						+ " cannot be parsed as a point"); //$NON-NLS-1$
			}
			// "1.5,2" gives (1.5, 2). The tokenizer skips empty tokens, so ",5" or "5" has no
			// second token and ends in NoSuchElementException.
			x = java.lang.Float.parseFloat(tokenizer.nextToken());
			y = java.lang.Float.parseFloat(tokenizer.nextToken());
			move(x, y);
		} catch (NullPointerException e) {
			throw new IllegalArgumentException("The string " + string //$NON-NLS-1$
					+ " cannot be parsed as a point"); //$NON-NLS-1$
		} catch (NumberFormatException e) {
			IllegalArgumentException exception = new IllegalArgumentException(
					"The string " + string + " cannot be parsed as a point"); //$NON-NLS-1$ //$NON-NLS-2$
			// Only the number-format case keeps the original exception as the cause.
			exception.initCause(e);
			throw exception;
		} catch (NoSuchElementException e) {
			throw new IllegalArgumentException("The string " + string //$NON-NLS-1$
					+ " cannot be parsed as a point"); //$NON-NLS-1$
		}
	}

	/**
	 * Creates a IlpPoint by passing a String.
	 * 
	 * @param value
	 *            The string that represents the point
	 * @exception IllegalArgumentException
	 *                if the string has been misformated
	 * @return The new IlpPoint
	 */
	public static Object valueOf(String value) throws IllegalArgumentException {
		return new IlpPoint(value);
	}

	@Override
	public Object clone() {
		// Always returns a plain IlpPoint, whatever the runtime class of this point.
		return new IlpPoint(this);
	}

	@Override
	public boolean equals(Object object) {
		if (object instanceof IlvPoint) {
			// A relative and a non-relative point are never equal, even with the same coordinates.
			// The check applies in both directions.
			if (((this instanceof IlpRelativePoint) != (object instanceof IlpRelativePoint)))
				return false;
			return (super.equals(object));
		}
		return false;
	}
}

package ilog.cpl.util;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.views.util.internal.IlvComparatorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Compares and sorts IlpAttributeValueHolder objects, based on a defined
 * attribute.
 * <p>
 * You can use methods to specify which attribute to use to sort the list, and
 * how to break ties.
 * </p>
 * 
 * @see ilog.cpl.model.IlpAttributeValueHolder
 */
public class IlpAttributeComparator extends IlpAbstractComparator {

	/** The sorting attributes. */
	private List attributes = new ArrayList();
	/**
	 * List of directions. The ith value of directions corresponds to the ith
	 * value of attributes. The direction (Asccending or Descending) indicates
	 * the ordering for this level of sorting.
	 */
	private List directions = new ArrayList();

	/**
	 * Creates a comparator for sorting data objects based on the specified
	 * attribute.
	 * 
	 * @param attribute
	 *            The comparator sorts based on this attribute.
	 * @param direction
	 *            Set this to true for ascending sort order, to false for
	 *            descending sort order.
	 * @see #setDirectionAndOrder(IlpAttribute, int, boolean)
	 */
	public IlpAttributeComparator(IlpAttribute attribute, boolean direction) {
		// Order 0 is clamped to the first position, so this attribute becomes the primary sort
		// key.
		setDirectionAndOrder(attribute, 0, direction);
	}

	/**
	 * Returns the number of attributes.
	 * 
	 * @return the number of attributes
	 */
	public int getSortedAttributesCount() {
		return attributes.size();
	}

	/**
	 * Remove an attribute from the list of sorted attributes. Removing the
	 * last attribute throws an <tt>UnsupportedOperationException</tt>.
	 * 
	 * @param attribute
	 *            The attribute used as a sort key.
	 */
	public void removeSortedAttribute(IlpAttribute attribute) {
		// An attribute that is not in the list is ignored, and no event is fired.
		int idx = attributes.indexOf(attribute);
		if (idx != -1) {
			attributes.remove(idx);
			directions.remove(idx);
			if (getSortedAttributesCount() == 0)
				throw new UnsupportedOperationException();
			fireStateChanged();
		}
	}

	/**
	 * Return the 1-based order of the attribute, positive for ascending and
	 * negative for descending direction. If its not present return 0.
	 * 
	 * @param attribute
	 *            The attribute used as a sort key.
	 */
	public int getDirectionAndOrder(IlpAttribute attribute) {
		// Example: an attribute at index 1 with a descending direction returns -2.
		int i = attributes.indexOf(attribute);
		if (i == -1)
			return 0;
		if (directions.get(i).equals(Boolean.TRUE))
			return i + 1;
		else
			return -(i + 1);
	}

	/**
	 * Sets the sorting direction and order for an attribute (overrides previous
	 * direction settings).
	 * 
	 * @param attr
	 *            The attribute to use as a sort key.
	 * @param order
	 *            The 1-based position of the attribute in the sort order.
	 * @param ascending
	 *            The ascending/descending direction.
	 */
	public void setDirectionAndOrder(IlpAttribute attr, int order,
			boolean ascending) {

		if (attr == null) {
			throw new IllegalArgumentException(
					"Sorting attribute cannot be null");
		}
		// The 1-based order is converted to a list index. Zero and negative orders are clamped to
		// the first position.
		int newOrder = order - 1;
		if (newOrder < 0)
			newOrder = 0;

		Boolean mustInsert = new Boolean(ascending);
		int idx = attributes.indexOf(attr);
		if (idx != -1) {
			// If the attribute is already at the requested position, only its direction changes.
			if (idx == newOrder) {
				directions.set(idx, mustInsert);
				fireStateChanged();
				return;
			}
			// The attribute is removed before it is reinserted, so the new index applies to the
			// shortened list. Example: [A, B, C] with A at order 3 becomes [B, C], then A is
			// appended, giving [B, C, A].
			attributes.remove(idx);
			directions.remove(idx);
		}
		// An order past the end appends the attribute as the last tie-breaker.
		if (newOrder < getSortedAttributesCount()) {
			attributes.add(newOrder, attr);
			directions.add(newOrder, mustInsert);
		} else {
			attributes.add(attr);
			directions.add(mustInsert);
		}

		if (getSortedAttributesCount() == 0)
			throw new Error(
					"getSortedAttributesCount()== 0 when adding an attribute");
		fireStateChanged();
	}

	// Comparator interface implementation
	public int compare(Object o1, Object o2) {
		// Attributes are tried in list order. A later attribute is only used when all earlier ones
		// tie.
		for (int i = 0; i < attributes.size(); i++) {
			int r = compareObjectsByAttribute(o1, o2,
					(IlpAttribute) attributes.get(i));
			// A descending direction flips the sign of the ascending result.
			if (r != 0)
				return ((Boolean) directions.get(i)).booleanValue() ? r : -r;
		}
		return 0;
	}

	/**
	 * Compares two {@link IlpAttributeValueHolder} objects, using the
	 * specified attribute to sort them, in ascending order.
	 * <p/>
	 * You can override this method to change the sorting behavior.
	 * <p/>
	 * 
	 * @return <tt>0</tt> if the objects are equal, <br>
	 *         <tt>-1</tt> if the first object is before the second, and <br>
	 *         <tt>1</tt> if the first object is after the second.
	 */
	protected int compareObjectsByAttribute(Object o1, Object o2,
			IlpAttribute att) {
		int r = 0;
		// get the attribute value and class
		Class cls = att.getValueClass();
		// Both objects must be IlpAttributeValueHolder instances; otherwise the cast throws.
		IlpAttributeValueHolder co1 = (IlpAttributeValueHolder) o1;
		IlpAttributeValueHolder co2 = (IlpAttributeValueHolder) o2;
		Object value1 = co1.getAttributeValue(att);
		Object value2 = co2.getAttributeValue(att);
		if (((value1 == null) && (value2 == null))
				|| ((value1 == IlpAttributeValueHolder.VALUE_NOT_SET) && (value2 == IlpAttributeValueHolder.VALUE_NOT_SET)))
			return 0;
		// The ascending order is: VALUE_NOT_SET first, then null, then real values. For example,
		// null against VALUE_NOT_SET returns 1.
		if (value1 == IlpAttributeValueHolder.VALUE_NOT_SET)
			return -1;
		if (value2 == IlpAttributeValueHolder.VALUE_NOT_SET)
			return 1;
		if (value1 == null)
			return -1;
		if (value2 == null)
			return 1;

		// Only direct subclasses of Number, such as Integer or Double, take this branch.
		if (cls.getSuperclass() == Number.class) {
			r = IlvComparatorUtil.compare((Number) value1, (Number) value2);
		} else if (cls == Date.class) {
			// Dates are compared by their millisecond times, giving -1, 0 or 1.
			long l1 = ((Date) value1).getTime();
			long l2 = ((Date) value2).getTime();
			if (l1 < l2)
				r = -1;
			else if (l1 > l2)
				r = 1;
			else
				r = 0;
		} else if (cls == String.class) {
			// The raw compareTo result is reduced to -1, 0 or 1, as the method contract states.
			int rr = ((String) value1).compareTo((String) value2);
			if (rr < 0)
				r = -1;
			else if (rr > 0)
				r = 1;
			else
				r = 0;
		} else if (cls == Boolean.class) {
			boolean b1 = ((Boolean) value1).booleanValue();
			boolean b2 = ((Boolean) value2).booleanValue();
			if (b1 == b2)
				r = 0;
			else
				r = b1 ? 1 : -1;
		} else if (value1 instanceof Comparable
				&& value2 instanceof Comparable) {
			// Other Comparable values are compared here. This runs before the string fallback
			// below.
			r = IlvComparatorUtil.compare(value1, value2);
		} else {
			// otherwise, compare the string forms of the values
			String v1 = value1.toString();
			// A null toString result is treated as an empty string, so it sorts first.
			if (v1 == null)
				v1 = "";
			String v2 = value2.toString();
			if (v2 == null)
				v2 = "";
			int rr = v1.compareTo(v2);
			if (rr < 0)
				r = -1;
			else if (rr > 0)
				r = 1;
			else
				r = 0;
		}
		return r;
	}
}

package ilog.tgo.model;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.tgo.util.Trace;
import ilog.util.internal.IlEmptyEnumerator;

import java.util.Enumeration;
import java.util.Vector;

/**
 * IltSymbolicState is a simple state object for managing states with symbolic values.
 * 
 * @see IltSimpleState
 * @see IltSymbolicStateValue
 */
public class IltSymbolicState
	extends IltSimpleState
	implements Cloneable {

	public static IltStateInfo metainfo;

	static {
		Trace.BeginInit(IltSymbolicState.class);
		metainfo = new IltStateInfo(IltSymbolicState.class, "IltSymbolicState"); //$NON-NLS-1$
		Trace.EndInit(IltSymbolicState.class);
	}

	/**
	 * Stays null until the first value is added. Null and empty are both treated as having no
	 * values.
	 */
	private Vector valueList;

	/**
	 * Creates an empty symbolic state.
	 */
	protected IltSymbolicState() {
		super(null, null, null, null);
	}

	/**
	 * Creates a symbolic state with its name, display name, description and default value.
	 */
	public IltSymbolicState(String name, String displayName, String description, IltSymbolicStateValue defaultValue) {
		super(name, displayName, description, defaultValue);
	}

	/**
	 * Returns the name of this IltSymbolicState.
	 */
	public String getName() {
		return super.getName();
	}

	/**
	 * Sets the name of this IltSymbolicState.
	 * 
	 * @param name the state name to set.
	 */
	public void setName(String name) {
		super.setName(name);
	}

	/**
	 * Adds the given IltSymbolicStateValue to this IltSymbolicState as a possible value.
	 * 
	 * @param value the IltSymbolicStateValue to add.
	 */
	public void add(IltSymbolicStateValue value) {
		// Null and duplicate values are ignored. has compares with equals, so each value appears
		// at most once.
		if (value != null && !has(value)) {
			if (valueList == null)
				valueList = new Vector();
			valueList.addElement(value);
		}
	}

	/**
	 * Removes the given IltSymbolicStateValue from this IltSymbolicState.
	 * 
	 * @param value the IltSymbolicStateValue to remove.
	 */
	public void remove(IltSymbolicStateValue value) {
		if (value != null && has(value))
			valueList.removeElement(value);
	}

	/**
	 * Returns true if the given IltSymbolicStateValue is known by this IltSymbolicState.
	 * 
	 * @param value the IltSymbolicStateValue to request.
	 * @return true if the given IltSymbolicStateValue is known by this IltSymbolicState.
	 */
	public boolean has(IltSymbolicStateValue value) {
		if (valueList != null)
			return (valueList.indexOf(value) != -1);
		return false;
	}

	/**
	 * Returns the IltSymbolicStateValue corresponding to the given name or
	 * null if the given IltSymbolicState does not contain any IltSymbolicStateValue
	 * with the given name.
	 * 
	 * @param name the name of the IltSymbolicStateValue to get.
	 */
	public IltSymbolicStateValue getValue(String name) {
		if (valueList != null) {
			Enumeration values = valueList.elements();
			while (values.hasMoreElements()) {
				IltSymbolicStateValue entry = (IltSymbolicStateValue) values.nextElement();
				// Matching is on the exact, case-sensitive name. A null name returns null.
				if (entry.getName().equals(name))
					return entry;
			}
		}
		return null;
	}

	/**
	 * Returns an enumeration of all possible IltSymbolicStateValue for this IltSymbolicState.
	 */
	public Enumeration values() {
		if (valueList != null)
			return valueList.elements();
		else
			return IlEmptyEnumerator.Empty;
	}

	/**
	 * Returns an array of all possible IltSymbolicStateValue for this IltSymbolicState.
	 */
	public IltSymbolicStateValue[] getValues() {
		// Returns null, not an empty array, when there are no values.
		IltSymbolicStateValue[] array = null;
		if (valueList != null) {
			int count = valueList.size();
			if (count > 0) {
				array = new IltSymbolicStateValue[count];
				Enumeration values = valueList.elements();
				int index = 0;
				while (values.hasMoreElements()) {
					array[index] = (IltSymbolicStateValue) values.nextElement();
					index++;
				}
			}
		}
		return array;
	}

	/**
	 * Copy the given array in the values list of this IltSymbolicState.
	 */
	public void setValues(IltSymbolicStateValue[] values) {
		// A null array clears the list. Otherwise the existing values are replaced, in array
		// order, with five slots of spare capacity.
		if (values != null) {
			if (valueList == null)
				valueList = new Vector(values.length + 5);
			else
				valueList.ensureCapacity(values.length + 5);
			valueList.removeAllElements();
			for (int i = 0; i < values.length; i++)
				valueList.addElement(values[i]);
		}
		else if (valueList != null)
			valueList.removeAllElements();
	}

	public boolean isValid(Object value) {
		// Null is a valid value, meaning the state is unset.
		return (value == null || value instanceof IltSymbolicStateValue);
	}

	/**
	 * Creates an entry describing the given value for this IltSymbolicState.
	 */
	public void list(IlpContext context, IltStateListing listing, Object value) {
		if (hasDescription(context)) {
			String text = getDescription(context);
			// The value's description is listed only when the value is symbolic. Otherwise only
			// the state description is listed.
			if (value instanceof IltSymbolicStateValue)
				listing.addLine(text, ((IltSymbolicStateValue) value).getDescription(context));
			else
				listing.addLine(text);
		}
	}

	/**
	 * Returns the tooltip text of the value of the IltSymbolicState installed in the
	 * given IltObject
	 */
	public String getToolTipText(IltObject object) {
		return getToolTipText(IlpSystem.GetDefaultContext(), object);
	}

	/**
	 * Returns the tooltip text of the value of the IltSymbolicState installed in the
	 * given IltObject
	 */
	public String getToolTipText(IlpContext context, IltObject object) {
		IltObjectState objectsstate = object.getObjectState();
		if (objectsstate != null) {
			IltSymbolicStateValue value = objectsstate.getSymbolic(this);
			if (value != null)
				return value.getDescription(context);
		}
		// Falls back to the inherited tooltip when the object has no state or no symbolic value
		// for this state.
		return super.getToolTipText(context, object);
	}

	// Cloneable

	/**
	 * Returns this symbolic state unchanged.
	 */
	public Object clone() {
		// Returns the same instance, so states stay shared and can be compared by identity.
		return this;
	}

}

package ilog.cpl.datasource;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.EventListener;
import java.util.EventObject;

/**
 * This object is the description of an event involving an {@link IlpObject object} in a
 * data source. There can be two kinds of event:
 * <ul>
 * <li> Type {@link Type#ObjectStructureChanged} describes an
 * <b>object structure change</b>, i.e., the addition or removal of an interface
 * of an object.
 * See {@link #getStructuralInterface getStructuralInterface}.
 *
 * <li> Type {@link DataSourceObjectEvent.Type#ObjectAttributeChanged} describes
 * an
 * <b>object attribute value change</b>, i.e., the value of an attribute
 * is updated.
 * </ul>
 *
 * In any case, the
 * {@link #getObject getObject} method returns the
 * object concerned by the event.
 *
 * @see IlpDataSource
 * @see IlpObject
*/
public class DataSourceObjectEvent extends IlEventObject {
	/**
	 * If an <code>OBJECT_ATTRIBUTE_CHANGED</code> event is created with only the
	 * new value, this object is set to {@link #getOldValue getOldValue}.
	 * {@link #hasOldValue() hasOldValue} returns <code>false</code> in this case.
	 */
	public static final Object OLD_VALUE_UNAVAILABLE = new Object();

	/**
	 * Which fields are set depends on the constructor. Structure events set only object and
	 * structuralInterface; attribute events leave structuralInterface null.
	 */
	private IlpObject object;
	private Class<?> structuralInterface;
	private IlpAttribute attribute;
	/**
	 * Holds OLD_VALUE_UNAVAILABLE when no old value was given. It is null for structure events, so
	 * hasOldValue returns true for them.
	 */
	private Object oldValue;
	private Object newValue;

	/**
	 * Creates a data source object event of type {@link Type#ObjectStructureChanged}.
	 * @param ds The data source that triggered the event; stored in the <em>source</em> member of <code>IlEventObject</code>.
	 * @param object The object for which the structure is changed.
	 * @param structuralInterface The interface that is added to or removed from the object.
	 */
	public DataSourceObjectEvent(IlpDataSource ds, IlpObject object, Class<?> structuralInterface) {
		// The type is fixed by this constructor; a structure event cannot be given any other type.
		super(ds, Type.ObjectStructureChanged);
		this.object = object;
		this.structuralInterface = structuralInterface;
	}

	/**
	 * Creates an object attribute event of type {@link Type#ObjectAttributeChanged} without the old value.
	 * <p>
	 * In this case, the result of the {@link #getOldValue getOldValue} method is
	 * {@link #OLD_VALUE_UNAVAILABLE} and {@link #hasOldValue() hasOldValue} returns <code>false</code>.
	 * @param ds The data source that triggered the event; stored in the <em>source</em> member of <code>IlEventObject</code>.
	 * @param object The object for which the attribute is changed.
	 * @param attribute The attribute of the object that is changed.
	 */
	public DataSourceObjectEvent(IlpDataSource ds, IlpObject object, IlpAttribute attribute) {
		// The new value is read from the object now, so the object must already hold the updated
		// value. A null object throws NullPointerException. The delegate takes newValue before
		// oldValue.
		this(ds, object, attribute, object.getAttributeValue(attribute), OLD_VALUE_UNAVAILABLE);
	}

	/**
	 * Creates an object attribute event of type {@link Type#ObjectAttributeChanged}.
	 * @param ds The data source that triggered the event; stored in the <em>source</em> member of <code>IlEventObject</code>.
	 * @param object The object for which the attribute is changed.
	 * @param attribute The attribute of the object that is changed.
	 * @param newValue The new attribute value.
	 * @param oldValue The old attribute value.
	 */
	public DataSourceObjectEvent(IlpDataSource ds, IlpObject object, IlpAttribute attribute, Object newValue, Object oldValue) {
		// Argument order is newValue then oldValue. Swapping them yields an event with old and new
		// values reversed and no error.
		super(ds, Type.ObjectAttributeChanged);
		this.object = object;
		this.attribute = attribute;
		this.newValue = newValue;
		this.oldValue = oldValue;
	}

	/**
	 * Returns the object for which the event occurred.
	 * @return The object for which the event occurred.
	 */
	public IlpObject getObject() {
		return object;
	}

	/**
	 * Returns the interface being added to or removed from an object.
	 * @return The interface being added to or removed from an object.
	 */
	public Class<?> getStructuralInterface() { return structuralInterface; }

	/**
	 * Returns the attribute being changed for an object. See {@link #getNewValue getNewValue}
	 * and {@link #getOldValue getOldValue}.
	 * @return The attribute being changed for an object.
	 */
	public IlpAttribute getAttribute() {
		return attribute;
	}

	/**
	 * Returns the new value for the attribute of an object. See {@link #getAttribute getAttribute}
	 * and {@link #getOldValue getOldValue}.
	 * @return The new value for the attribute of an object.
	 */
	public Object getNewValue() {
		return newValue;
	}

	/**
	 * Returns the old value for the attribute of an object. This old value
	 * corresponds to the value before the change (see {@link #getNewValue getNewValue}).
	 * @return The old value for the attribute of an object.
	 *
	 * @see #OLD_VALUE_UNAVAILABLE
	 */
	public Object getOldValue() {
		return oldValue;
	}

	/**
	 * Returns <code>false</code> if this event was created without the old value of the attribute.
	 *
	 * @see #OLD_VALUE_UNAVAILABLE
	 * @return <code>false</code> if this event was created without the old value of the attribute.
	 */
	public boolean hasOldValue() {
		// Identity test against the sentinel. Null, or an object equal to but not the same as the
		// sentinel, counts as a real old value.
		return oldValue != OLD_VALUE_UNAVAILABLE;
	}

	/**
	 * Describes all the possible types of object events.
	 */
	public static class Type {
		private Type() { }

		/**
		 * Event type for object structure modification, i.e. the addition
		 * or removal of an interface.
		 *
		 * @see IlpObject
		 */
		public static final IlEventType ObjectStructureChanged =
		new IlEventType("OBJECT_STRUCTURE_CHANGED") {
            // The cast targets DataSourceListener, so object events reach the same listeners as
            // DataSourceEvents. Other listener types fail with ClassCastException.
            @Override
            public void notify(EventListener listener, EventObject event) {
	            ((DataSourceListener) listener).objectStructureChanged((DataSourceObjectEvent) event);
            }
        };

		/**
		 * This event type identifies an attribute value change.
		 */
		public static final IlEventType ObjectAttributeChanged =
		new IlEventType("OBJECT_ATTRIBUTE_CHANGED") {
            @Override
            public void notify(EventListener listener,
                               EventObject event) {
	            ((DataSourceListener) listener).objectAttributeChanged((DataSourceObjectEvent) event);
            }
        };
	}
}

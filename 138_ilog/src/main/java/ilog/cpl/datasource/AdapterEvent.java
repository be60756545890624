package ilog.cpl.datasource;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.Collections;
import java.util.EventListener;
import java.util.EventObject;
import java.util.List;

/**
 * This is the class for objects representing events in adapters.
 *
 * @see IlpAbstractAdapter
 * @see AdapterListener
 * @see IlEventObject
 */
public class AdapterEvent extends IlEventObject {
	private List<IlpRepresentationObject> representationObjects;

	/**
	 * Constructs an <code>AdapterEvent</code>.
	 *
	 * @param t     the type of the event. See {@link #getType getType}.
	 * @param a     the adapter that triggered the event. See {@link #getSource getSource}.
	 * @param list  the representation objects involved in the event.
	 */
	public AdapterEvent(IlEventType t, IlpAbstractAdapter a, List<IlpRepresentationObject> list) {
		super(a, t);
		// The list is wrapped, not copied, so listeners see any later change the caller makes to
		// it. A null list throws NullPointerException here.
		representationObjects = Collections.unmodifiableList(list);
	}

	/**
	 * Constructs an <code>AdapterEvent</code>.
	 *
	 * @param t      the type of the event. See {@link #getType getType}.
	 * @param a      the adapter that triggered the event. See {@link #getSource getSource}.
	 * @param object the representation object involved in the event.
	 */
	public AdapterEvent(IlEventType t, IlpAbstractAdapter a, IlpRepresentationObject object) {
		super(a, t);
		// This is an immutable one-element list. A null object yields a list holding a single
		// null, not an empty list.
		representationObjects = Collections.singletonList(object);
	}

	/**
	 * Returns all representation objects involved in the event.
	 * @return All representation objects involved in the event.
	 */
	public List<IlpRepresentationObject> getRepresentationObjects() {
		return representationObjects;
	}

	/**
	 * Describes all possible adapter event types.
	 */
	public static class Type {
		private Type() {}

		/**
		 * The event type for objects added to the adapter.
		 */
		public static final IlEventType RepresentationObjectsAdded =
				new IlEventType("REPRESENTATION_OBJECTS_ADDED") {
                    // Dispatch casts without checking. A listener that is not an AdapterListener,
                    // or an event that is not an AdapterEvent, fails with ClassCastException. The
                    // Removed type below follows the same rule.
                    @Override
                    public void notify(EventListener listener, EventObject event) {
	                    ((AdapterListener) listener).representationObjectsAdded((AdapterEvent) event);
                    }
                };

		/**
		 * The event type for objects removed from the adapter.
		 */
		public static final IlEventType RepresentationObjectsRemoved =
				new IlEventType("REPRESENTATION_OBJECTS_REMOVED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
	                    ((AdapterListener) listener).representationObjectsRemoved((AdapterEvent) event);
                    }
                };
	}
}

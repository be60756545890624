package ilog.cpl.datasource;

import ilog.cpl.model.IlpObject;
import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.Collections;
import java.util.EventListener;
import java.util.EventObject;
import java.util.List;

/**
 * This is the class for objects representing events in data sources.
 *
 * @see IlpDataSource
 * @see DataSourceListener
 * @see IlEventObject
 */
public class DataSourceEvent extends IlEventObject {
	/**
	 * Stays null for events built with the two-argument constructor, so callers of getObjects must
	 * handle null.
	 */
	private List<IlpObject> objects;

	/**
	 * Constructs a <code>DataSourceEvent</code> event.
	 *
	 * @param t     the event type. See {@link IlEventObject#getType getType}.
	 * @param ds    the data source that triggered the event. See
	 *              {@link IlEventObject#getSource getSource}.
	 * @param objects the objects involved in the event.
	 */
	public DataSourceEvent(IlEventType t, IlpDataSource ds, List<IlpObject> objects) {
		super(ds, t);
		// Wrapped, not copied: later changes to the caller's list show through. A null list throws
		// NullPointerException.
		this.objects = Collections.unmodifiableList(objects);
	}

	/**
	 * Constructs a <code>DataSourceEvent</code> event.
	 *
	 * @param t      the event type. See {@link IlEventObject#getType getType}.
	 * @param ds     the data source that triggered the event. See
	 *               {@link IlEventObject#getSource getSource}.
	 * @param object the object involved in the event.
	 */
	public DataSourceEvent(IlEventType t, IlpDataSource ds, IlpObject object) {
		super(ds, t);
		// Immutable list of exactly one element, which is null if object is null.
		this.objects = Collections.singletonList(object);
	}

    /**
	 * Constructs a <code>DataSourceEvent</code> event.
	 *
	 * @param t      the event type. See {@link IlEventObject#getType getType}.
	 * @param ds     the data source that triggered the event. See
	 *               {@link IlEventObject#getSource getSource}.
	 */
	public DataSourceEvent(IlEventType t, IlpDataSource ds) {
		// No object list is set, so objects stays null and getObjects returns null.
		super(ds, t);
	}

	/**
	 * Gets the objects involved in the event.
     * It may be null when the event was created without objects
     * (see {@link DataSourceEvent.Type#BatchStarted} for example).
	 * @return The objects involved in the event.
	 */
	public List<IlpObject> getObjects() {
		return objects;
	}

	/**
	 * The definition of all possible data source event types.
	 */
	public static class Type {
		private Type() {}

		/**
		 * This event type notifies that new objects have been added to the data source.
		 */
		public static final IlEventType ObjectsAdded =
				new IlEventType("OBJECTS_ADDED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
	                    ((DataSourceListener) listener).objectsAdded((DataSourceEvent) event);
                    }
                };

		/**
		 * This event type notifies that some objects have been removed from the data source.
		 */
		public static final IlEventType ObjectsRemoved =
				new IlEventType("OBJECTS_REMOVED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
	                    ((DataSourceListener) listener).objectsRemoved((DataSourceEvent) event);
                    }
                };

		/**
		 * Listeners are cast to DataSourceListener. IlpAbstractAdapter answers this type by
		 * starting a batch on its batchable, so every BatchStarted needs a matching BatchEnded.
		 */
		public static final IlEventType BatchStarted =
				new IlEventType("BATCH_STARTED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
	                    ((DataSourceListener) listener).batchStarted((DataSourceEvent) event);
                    }
                };

		/**
		 * Closes the batch opened by BatchStarted. An adapter with a batchable ends its batch
		 * here.
		 */
		public static final IlEventType BatchEnded =
				new IlEventType("BATCH_ENDED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
	                    ((DataSourceListener) listener).batchEnded((DataSourceEvent) event);
                    }
                };
	}
}

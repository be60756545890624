package ilog.cpl.datasource;

import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.EventListener;
import java.util.EventObject;

/**
 * This class describes events fired by a data source manager when it
 * is modified.  Such events are sent whenever a data source has been
 * added to or removed from the set of data sources managed by an
 * {@link IlpDataSourceManager}.
 *
 * @see IlpDataSourceManager
 * @see DataSourceManagerListener
 * @see IlEventObject
 */
public class DataSourceManagerEvent extends IlEventObject {
	/**
	 * Transient: the data source is skipped when the event is serialized and reads back as null
	 * after deserialization.
	 */
	private transient IlpDataSource dataSource;

	/**
	 * Constructs a <code>DataSourceManagerEvent</code>.
	 *
	 * @param t  The type of this event.
	 * @param dsm The data source manager which triggered the event (the source).
	 * @param ds The data source involved in the event.
	 */
	public DataSourceManagerEvent(IlEventType t, IlpDataSourceManager dsm, IlpDataSource ds) {
		super(dsm, t);
		// Stored as given. A null data source is accepted and returned by getDataSource.
		dataSource = ds;
	}

	/**
	 * Returns the data source involved in the event.
	 * See {@link DataSourceManagerEvent.Type} for details.
	 *
	 * @return the data source involved in the event.
	 */
	public IlpDataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Defines all the possible data source manager event types.
	 */
	public static class Type {
		private Type() { }

		/**
		 * This event type notifies that a data source has been registered in the data source manager.
		 * The {@link DataSourceManagerEvent#getDataSource getDataSource} function returns the data source added to the
		 * data source manager.
		 */
		public static final IlEventType DataSourceAdded =
				new IlEventType("DATASOURCE_ADDED") {
                    // Both casts are unchecked. A listener that is not a
                    // DataSourceManagerListener, or an event of another class, fails with
                    // ClassCastException. DataSourceRemoved dispatches the same way to
                    // dataSourceRemoved.
                    @Override
                    public void notify(EventListener listener,
                                       EventObject event) {
	                    ((DataSourceManagerListener) listener).dataSourceAdded((DataSourceManagerEvent) event);
                    }
                };

		/**
		 * This event type notifies that a registered data source has been removed from the data source manager.
		 * The {@link DataSourceManagerEvent#getDataSource getDataSource} function returns the data source removed from
		 * the data source manager.
		 */
		public static final IlEventType DataSourceRemoved =
				new IlEventType("DATASOURCE_REMOVED") {
                    @Override
                    public void notify(EventListener listener,
                                       EventObject event) {
	                    ((DataSourceManagerListener) listener).dataSourceRemoved((DataSourceManagerEvent) event);
                    }
                };
	}
}

package ilog.cpl.datasource;

import java.util.EventListener;

/**
 * The <code>DataSourceListener</code> interface must be implemented by listeners for
 * {@link DataSourceEvent}s. Such listeners are notified of modifications
 * of the contents of a data source.
 * <p>
 *
 * Listeners can be registered on a data source with methods
 * {@link IlpDataSource#addDataSourceListener addDataSourceListener} and
 * {@link IlpDataSource#removeDataSourceListener removeDataSourceListener}.
 *
 * @see IlpDataSource
 * @see DataSourceEvent
 */
public interface DataSourceListener extends EventListener {
	/**
	 * This method is called by a data source to notify the listener that one or more objects have been added to
	 * the data source.
	 *
	 * @param event  The corresponding data source event.
	 */
	public void objectsAdded(DataSourceEvent event);

	/**
	 * This method is called by a data source to notify the listener that one or more objects have been removed from
	 * the data source.
	 *
	 * @param event  The corresponding data source event.
	 */
	public void objectsRemoved(DataSourceEvent event);

	/**
	 * This method is called by a data source to notify the listener that a batch of changes is about
	 * to be made to the data source.
	 * This method should be paired with a matching call to <code>batchEnded</code>.
	 *
	 * @param event  The corresponding data source event.
	 */
	public void batchStarted(DataSourceEvent event);

	/**
	 * This method is called by a data source to notify the listener that a batch (previously started via <code>batchStarted</code>)
	 * has just ended.
	 *
	 * @param event  The corresponding data source event.
	 *
	 * @see #batchStarted(DataSourceEvent)
	 */
	public void batchEnded(DataSourceEvent event);

	/**
	 * Notifies that the structure of an object has been modified.
	 * @param event The corresponding data source object event.
	 */
	public void objectStructureChanged(DataSourceObjectEvent event);

	/**
	 * Notifies that an attribute value of an object has been modified.
	 * @param event The corresponding data source object event.
	 */
	public void objectAttributeChanged(DataSourceObjectEvent event);
}

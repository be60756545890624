package ilog.cpl.datasource;

import java.util.EventListener;

/**
 * The <code>DataSourceManagerListener</code> interface must be implemented
 * by listeners for events of type {@link DataSourceManagerEvent}
 * (event type {@link DataSourceManagerEvent.Type#DataSourceAdded} or
 * {@link DataSourceManagerEvent.Type#DataSourceRemoved})
 * in a {@link IlpDataSourceManager} (see
 * {@link IlpDataSourceManager#addDataSourceManagerListener(DataSourceManagerListener)
 * IlpDataSourceManager.addDataSourceManagerListener} and
 * {@link IlpDataSourceManager#removeDataSourceManagerListener(DataSourceManagerListener)
 * IlpDataSourceManager.removeDataSourceManagerListener}).
 *
 * @see IlpDataSourceManager
 * @see DataSourceManagerEvent
 * @see DataSourceManagerEvent.Type
 */
public interface DataSourceManagerListener extends EventListener {
	/**
	 * This method is called by a data source manager to notify that a data
	 * source has been added.  The event parameter
	 * ({@link DataSourceManagerEvent}) indicates the data source added.
	 *
	 * @param event  the corresponding data source manager event.
	 *
	 * @see DataSourceManagerEvent
	 */
	void dataSourceAdded(DataSourceManagerEvent event);

	/**
	 * This method is called by a data source manager to notify that a data
	 * source has been removed.  The event parameter
	 * ({@link DataSourceManagerEvent}) indicates the data source that was removed.
	 *
	 * @param event  the corresponding data source manager event.
	 *
	 * @see DataSourceManagerEvent
	 */
	void dataSourceRemoved(DataSourceManagerEvent event);
}

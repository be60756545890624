package ilog.cpl.datasource;

/**
 * <p>
 * This interface provides a way to add/remove IlpDataSource to an
 * IlpDataSourceManager.
 * </p>
 * 
 * @see ilog.cpl.datasource.IlpDataSourceManager
 */
public interface IlpMutableDataSourceManager
    extends IlpDataSourceManager {

  /**
   * Adds a new IlpDataSource to the manager
   * 
   * @param dsToAdd
   *          the IlpDataSource to add
   */
  void addDataSource(final IlpDataSource dsToAdd);

  /**
   * Removes an IlpDataSource from the manager
   * 
   * @param dsToAdd
   *          the IlpDataSource to remove
   */
  void removeDataSource(final IlpDataSource dsToAdd);

  /**
   * Adds the given listener to the dataSource manager
   * 
   * @param dataSourceManagerListener
   *          the listener to add
   */
  void addDataSourceManagerListener(final DataSourceManagerListener dataSourceManagerListener);

  /**
   * Removes the given listener from the dataSource manager
   * 
   * @param dataSourceManagerListener
   *          the listener to remove
   */
  void removeDataSourceManagerListener(final DataSourceManagerListener dataSourceManagerListener);

}

/*
 * Keeps a registry of data sources in a WeakHashMap, so a data source kept by nothing else can
 * drop out without being removed, and tells listeners of each registration and removal. Add and
 * remove skip null or redundant calls, change the map and then fire an event to every listener.
 * All public methods lock the instance.
 */
package ilog.cpl.datasource;

import ilog.util.IlEventType;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlWeakEventListenerSupport;

import java.util.Collection;
import java.util.Collections;
import java.util.EventListener;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;

/**
 * This data source manager manages the registered data sources. It can be used
 * to obtain all registered data sources or to determine whether a data source
 * is registered or not.
 */
public class IlpDefaultDataSourceManager
    implements IlpMutableDataSourceManager
{
  /**
   * Keys are the registered data sources; the value is always TRUE.
   */
  private Map<IlpDataSource, Boolean> dataSources;
  private IlAbstractEventListenerSupport listenerSupport;

  public IlpDefaultDataSourceManager(){
    dataSources = new WeakHashMap<IlpDataSource, Boolean>();
  }

  /**
   * A read-only live view of the keys rather than a copy, so it changes with later adds, removes
   * and garbage collection.
   */
  public synchronized Collection<IlpDataSource> getDataSources() {return Collections.unmodifiableSet(dataSources.keySet());
  }

    /**
     * Unlike add and remove, which ignore null, a null argument here throws
     * IllegalArgumentException.
     */
    public synchronized boolean hasDataSource(IlpDataSource dataSource) {
        if (dataSource == null) {
            throw new IllegalArgumentException("Invalid data source.");
        }        if (dataSources.containsKey(dataSource)) {
            return dataSources.get(dataSource).booleanValue();
        }        return false;
    }

    public synchronized void addDataSource(IlpDataSource dataSource) {
        if (dataSource == null) {
            return;
        }
        // A data source already registered is skipped without an event.
        if (hasDataSource(dataSource)) {
            if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST)) {
                IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST,
                    "Ignoring operation. Data source {0} is already registered in Data Source Manager.",
                    new Object[]{ dataSource });
            }            return;
        }        dataSources.put(dataSource, Boolean.TRUE);
        // Fired after the map update, so listeners calling hasDataSource see the new state.
        fireDataSourceEvent(DataSourceManagerEvent.Type.DataSourceAdded, dataSource);
        if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST)) {
            IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "Data Source {0} was added " +
                "to Data Source Manager.", new Object[]{ dataSource });
        }
    }

    public synchronized void removeDataSource(IlpDataSource dataSource) {
        if (dataSource == null)
            return;

        // A data source not registered is skipped without an event.
        if (!hasDataSource(dataSource)) {
            if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST)) {
                IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST,
                    "Ignoring operation. Data source {0} is already removed from Data Source Manager.",
                    new Object[]{ dataSource });
            }            return;
        }        dataSources.remove(dataSource);
        fireDataSourceEvent(DataSourceManagerEvent.Type.DataSourceRemoved, dataSource);
        if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST)) {
            IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "Data Source {0} was removed " +
                "from Data Source Manager.", new Object[]{ dataSource });
        }

    }

  public synchronized void addDataSourceManagerListener(DataSourceManagerListener listener){
    if(listener != null)
    {
      // Created only when the first non-null listener arrives, so fireDataSourceEvent must accept
      // a null support.
      if(listenerSupport == null)
      {
        listenerSupport = new IlWeakEventListenerSupport();
      }
      listenerSupport.addListener(listener);
    }
  }

  public synchronized void removeDataSourceManagerListener(DataSourceManagerListener listener){
    if(listener != null && listenerSupport != null)
    {
      listenerSupport.removeListener(listener);
    }
  }

  /**
   * The event is built only when there are listeners; the type decides which listener method
   * notify calls.
   */
  private void fireDataSourceEvent(IlEventType type, final IlpDataSource dataSource){
    if(listenerSupport != null)
    {
      final Collection listeners = listenerSupport.getListeners();
      if(listeners.isEmpty() == false)
      {
        final DataSourceManagerEvent e = new DataSourceManagerEvent(type, this, dataSource);
        for (Iterator iter = listeners.iterator(); iter.hasNext();) {
          EventListener l = (EventListener) iter.next();
          type.notify(l,e);
        }
      }
    }
  }
}

package com.nokia.oss.fms.fmsdba.datafetcher;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is used to make sure that provider classes are loaded correctly so that they can be
 * accessed by clients anywhere in the system
 * 
 */
final class DataFetcherClassLoader {

  private static final Logger LOGGER = Logger.getLogger(DataFetcherClassLoader.class.getName());

  private static DataFetcherClassLoader dataFetcherClassLoader = new DataFetcherClassLoader();

  private DataFetcherClassLoader() {

  }

  public static DataFetcherClassLoader getDefault() {
    return dataFetcherClassLoader;
  }

  /**
   * Ensures that every type of data fetcher class is loaded, so that each registers itself.
   */
  void loadDataFetchers() {
    // Class.forName initialises each class, which runs its static block and registers it with
    // DataFetcherFactory. A class left off this list never registers. A failure is only logged:
    // fetchers after the failing one are not loaded, and lookups for them return null.
    try {
      Class.forName(ObjectDataFetcherImpl.class.getName());
      Class.forName(MRDataFetcher.class.getName());
      Class.forName(SiteDataFetcher.class.getName());
      Class.forName(WorkingSetDataFetcher.class.getName());
    } catch (ClassNotFoundException e) {
      LOGGER.log(Level.SEVERE, "Class loading of data fetchers failed", e);
    }
  }
}

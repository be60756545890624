package ilog.cpl.service;

import ilog.cpl.datasource.IlpMutableDataSourceManager;
import ilog.cpl.interactor.IlpMutableInteractorManager;
import ilog.cpl.model.IlpMutableClassManager;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.util.IlpTypeConverter;
import ilog.mt.IlSynchronizationStrategy;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * Provides a mechanism for loading and storing common services that must be
 * shared.
 */
public interface IlpContext {
  /**
   * Gets the locale used by the context.
   *
   * @return the locale
   */
  Locale getLocale();

  /**
   * Return an object associated to a key in the context.
   */
  Object getProperty(String key);

  /**
   * The map of properties available in this context.
   * @see #getProperty(String)
   */
  Map getProperties();

  /**
   * Return the URL's managers used to load resources.
   * This method is a convenient shortcut to access the
   * IlpURLAccessService service
   * registered for this context.
   */
  IlpURLAccessService getURLAccessService();

  /**
   * Return the class manager.
   * This method is a convenient shortcut to access the
   * IlpMutableClassManager service registered for this context.
   */
  IlpMutableClassManager getClassManager();

  /**
   * Return the data source manager.
   * This method is a convenient shortcut to access the
   * IlpMutableDataSourceManager service registered for this context.
   */
  IlpMutableDataSourceManager getDataSourceManager();

  /**
   * Return the style manager.
   * This method is a convenient shortcut to access the
   * IlpStyleManager service registered for this context.
   */
  IlpStyleManager getStyleManager();

  /**
   * Return the interactor manager.
   * This method is a convenient shortcut to access the
   * IlpMutableInteractorManager service registered for this context.
   */
  IlpMutableInteractorManager getInteractorManager();

  /**
   * Returns the blinking manager.
   * This method is a convenient shortcut to access the
   * IlpBlinkingManager service registered for this context.
   */
  IlpBlinkingManager getBlinkingManager();

  /**
   * Return the services loaded in this context.
   */
  Collection getServices();

  /**
   * Returns a service associated with a particular service class.
   */
  Object getService(Class type);

  /**
   * Returns the type converter service.
   */
  IlpTypeConverter getTypeConverter();

  /**
   * Return the image repository.
   */
  IlpImageRepository getImageRepository();

  /**
   * Return the class loader.
   */
  IlpClassLoaderService getClassLoaderService();

  /**
   * Return the public monitor service.
   */
  IlpMonitoringService getMonitoringService();
  
  /**
   * Return the synchronization strategy.
   */
  IlSynchronizationStrategy getSynchronizationStrategy();
}

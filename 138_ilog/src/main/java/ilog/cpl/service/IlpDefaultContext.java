package ilog.cpl.service;

import ilog.cpl.IlpSystem;
import ilog.cpl.datasource.IlpDataSourceManager;
import ilog.cpl.datasource.IlpDefaultDataSourceManager;
import ilog.cpl.datasource.IlpMutableDataSourceManager;
import ilog.cpl.interactor.IlpDefaultInteractorManager;
import ilog.cpl.interactor.IlpInteractorManager;
import ilog.cpl.interactor.IlpMutableInteractorManager;
import ilog.cpl.model.IlpClassManager;
import ilog.cpl.model.IlpDefaultClassManager;
import ilog.cpl.model.IlpMutableClassManager;
import ilog.cpl.storage.IlpDeploymentParser;
import ilog.cpl.storage.IlpDeploymentParsingException;
import ilog.cpl.style.IlpDefaultStyleManager;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.util.IlpDefaultTypeConverter;
import ilog.cpl.util.IlpTypeConverter;
import ilog.mt.IlSynchronizationStrategy;
import ilog.views.util.internal.IlvURLUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * This class is the default service context used in the Custom Presentation Layer if
 * a context is not specified.
 * <p> 
 * See {@link IlpContext}
 * 
 */
public class IlpDefaultContext extends Object implements IlpContext {

  public IlpDefaultContext() {
    // Uses the JVM default locale.
    this(Locale.getDefault());
  }

  public IlpDefaultContext(Locale locale) {
    // Registration as the system default happens before any service below is created.
    if (IlpSystem.IsInitializing()) {
      IlpSystem.SetDefaultContext(this);
    }
    // A null locale falls back to the JVM default. setLocale has no such fallback.
    if (locale != null) {
      this.locale = locale;
    } else {
      this.locale = Locale.getDefault();
    }
    // The properties map is created lazily by getProperties.
    this.properties = null;
    // Add default service instances to the context
    addService(IlpURLAccessService.class, createURLAccessService());
    addService(IlSynchronizationStrategy.class, createSynchronizationStrategy());
    addService(IlpClassLoaderService.class, createClassLoaderService());
    addService(IlpClassManager.class, createClassManager());
    addService(IlpDataSourceManager.class, createDataSourceManager());
    // This must come after the URL access service, because the default image repository's
    // constructor looks that service up from this context.
    addService(IlpImageRepository.class, createImageRepository());
    addService(IlpInteractorManager.class, createInteractorManager());
    addService(IlpTypeConverter.class, createTypeConverter());
    addService(IlpMonitoringService.class, createMonitoringService());
    // The default here is null. The key is still stored, so getServices lists the type and
    // getService returns null for it.
    addService(IlpBlinkingManager.class, createBlinkingManager());
    // The style manager is added last and has no create method to override.
    addService(IlpStyleManager.class, new IlpDefaultStyleManager(this));
  }

  /**
   * Shares the other context's service instances and does not duplicate them. Properties are
   * copied only when non-empty. Neither the deployment file nor the document base is carried over,
   * and this copy is never registered as the system default.
   */
  public IlpDefaultContext(IlpContext other) {
    Collection services = other.getServices();
    this.services = new HashMap(services.size());
    for (Object service : services) {
      // Each element returned by getServices must be a Class, or this cast fails.
      Class type = (Class) service;
      this.services.put(type, other.getService(type));
    }
    this.locale = other.getLocale();
    Map otherProps = other.getProperties();
    if (null != otherProps && !otherProps.isEmpty()) {
      this.properties = new HashMap(otherProps);
    }
  }

  public Locale getLocale() {
    return locale;
  }

  /**
   * Sets the locale used by the context.
   *
   * @see #getLocale
   */
  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  public Object getProperty(String key) {
    if (null != this.properties) {
      return this.properties.get(key);
    } else {
      return null;
    }
  }

  public void setProperty(String key, Object value) {
    getProperties().put(key, value);
  }

  /**
   * Returns the live map, so callers' puts change this context. A read through this method also
   * creates the map.
   */
  public Map getProperties() {
    if (null == this.properties) {
      this.properties = new HashMap();
    }
    return this.properties;
  }

  public IlpURLAccessService getURLAccessService() {
    return (IlpURLAccessService) getService(IlpURLAccessService.class);
  }

  /**
   * Gets a service associated with a particular service class.
   */
  public Object getService(Class type) {
    return services.get(type);
  }

  /**
   * Gets all the services in the context.
   */
  public Collection getServices() {
    // A copy of the registered Class keys, so callers cannot change the registry through it.
    return new HashSet(services.keySet());
  }

  /**
   * Adds a service to the context.
   */
  public void addService(Class type, Object service) {
    services.put(type, service);
  }

  /**
   * Removes a service from the context.
   *
   */
  public void removeService(Class type, Object service) {
    // The service argument is ignored. Whatever is registered for the type is removed.
    services.remove(type);
  }

  /**
   * Returns a class manager service.
   */
  public IlpMutableClassManager getClassManager() {
    // Looks up the base interface key and casts to the mutable subtype. A service registered there
    // that is not mutable causes a ClassCastException.
    return (IlpMutableClassManager) getService(IlpClassManager.class);
  }

  /**
   * Returns a data source manager service.
   */
  public IlpMutableDataSourceManager getDataSourceManager() {
    return (IlpMutableDataSourceManager) getService(IlpDataSourceManager.class);
  }

  /**
   * Returns a style manager service.
   */
  public IlpStyleManager getStyleManager() {
    return (IlpStyleManager) getService(IlpStyleManager.class);
  }

  /**
   * Returns a interactor manager service.
   */
  public IlpMutableInteractorManager getInteractorManager() {
    return (IlpMutableInteractorManager) getService(IlpInteractorManager.class);
  }

  /**
   * Returns a blinking manager service.
   */
  public IlpBlinkingManager getBlinkingManager() {
    return (IlpBlinkingManager) getService(IlpBlinkingManager.class);
  }

  /**
   * Returns a synchronization strategy
   */
  public IlSynchronizationStrategy getSynchronizationStrategy() {
    return (IlSynchronizationStrategy) getService(IlSynchronizationStrategy.class);
  }

  /**
   * Returns a type conversion manager service.
   */
  public IlpTypeConverter getTypeConverter() {
    return (IlpTypeConverter) getService(IlpTypeConverter.class);
  }

  /**
   * Returns a image repository.
   */
  public IlpImageRepository getImageRepository() {
    return (IlpImageRepository) getService(IlpImageRepository.class);
  }

  /**
   * Returns a class loader service.
   */
  public IlpClassLoaderService getClassLoaderService() {
    return (IlpClassLoaderService) getService(IlpClassLoaderService.class);
  }

  /**
   * Returns a public monitor service.
   */
  public IlpMonitoringService getMonitoringService() {
    return (IlpMonitoringService) getService(IlpMonitoringService.class);
  }

  /** 
   * Set the .deployment file name to be used
   * to populate this Context.
   */
  public void setDeploymentFile(String fileName) {
    this.deploymentFile = fileName;
    // Loads immediately, using the document base set at this moment. A later setDocumentBase
    // reloads the file.
    loadDeploymentFile();
  }

  public String getDocumentBase() {
    return this.documentBase;
  }

  /** 
   * Set the document base used to load the .deployment file.
   * If a deployment file is already set, it is reloaded.
   */
  public void setDocumentBase(String documentBase) {
    this.documentBase = documentBase;
    // Without a deployment file, only the base is stored.
    if (this.deploymentFile != null) {
      loadDeploymentFile();
    }
  }

  // ----------------------------------------------------------------------
  // ----------------------------------------------------------------------
  private void loadDeploymentFile() {
    URL documentBase = null;
    if (this.documentBase != null) {
      try {
        documentBase = new URL(this.documentBase);
      } catch (java.net.MalformedURLException ex) {
        try {
          documentBase = IlvURLUtil.convertFilenameToURL(this.documentBase);
        } catch (java.net.MalformedURLException ex2) {
          System.err.println("Exception : documentBase malformed in IlpDefaultContext");
          ex2.printStackTrace();
          // On a bad base the load is abandoned and the context is left unchanged.
          return;
        }
      }
    }
    URL url = null;
    // Locate the deployment file URL using the document base.
    IlpDefaultURLAccessService accessor = new IlpDefaultURLAccessService();
    if (documentBase != null) {
      accessor.setDocumentBase(documentBase);
    }
    url = accessor.getFileLocation(deploymentFile);
    // A missing file is only reported on stderr. The setter returns normally.
    if (url == null) {
      System.err.println("IlpDefaultContext.setDeploymentFile : deploymentFile not found.");
      return;
    }
    // We have a ready-to-use URL -> create a deployment
    // parser for that URL now.
    IlpDeploymentParser parser = new IlpDeploymentParser(url);
    // Instruct the parser to populate this Context
    try {
      // The parser fills this context. Its errors are printed, not thrown.
      parser.parse(documentBase, this);
    } catch (java.io.IOException e) {
      e.printStackTrace();
    } catch (IlpDeploymentParsingException e) {
      e.printStackTrace();
    }
  }

  // ----------------------------------------------------------------------
  // PROTECTED
  // ----------------------------------------------------------------------
  /** Default service creation **/
  protected IlpURLAccessService createURLAccessService() {
    return new IlpDefaultURLAccessService();
  }

  protected IlSynchronizationStrategy createSynchronizationStrategy() {
    return IlSynchronizationStrategy.GetDefault();
  }

  /**
   * Subclasses return a manager here to enable blinking.
   */
  protected IlpBlinkingManager createBlinkingManager() {
    // No blinking manager by default.
    return null;
  }

  protected IlpClassLoaderService createClassLoaderService() {
    return new IlpDefaultClassLoaderService();
  }

  protected IlpClassManager createClassManager() {
    return new IlpDefaultClassManager();
  }

  protected IlpDataSourceManager createDataSourceManager() {
    return new IlpDefaultDataSourceManager();
  }

  protected IlpImageRepository createImageRepository() {
    return new IlpDefaultImageRepository(this);
  }

  protected IlpInteractorManager createInteractorManager() {
    return new IlpDefaultInteractorManager();
  }

  protected IlpTypeConverter createTypeConverter() {
    return new IlpDefaultTypeConverter(this);
  }

  protected IlpMonitoringService createMonitoringService() {
    return new IlpDefaultMonitoringService();
  }
  // ----------------------------------------------------------------------
  // PRIVATE
  // ----------------------------------------------------------------------
  private Locale locale;
  private Map services = new HashMap();
  private Map properties;
  private String deploymentFile;
  private String documentBase;
}

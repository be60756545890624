package ilog.cpl.service;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * URL access service that resolves files through a URLClassLoader.
 */
public class IlpClassLoaderURLAccessService implements IlpURLAccessService {

  /**
   * Creates a context for which the base URL is the URL managed by a
   * URLClassLoader.
   */
  public IlpClassLoaderURLAccessService(URLClassLoader classLoader) {
    this.classLoader = classLoader;
  }
  /**
   * Method implemented to satisfy contract in
   * {@link IlpURLAccessService#getFileLocation(String)}. Returns the resource
   * URL found by the class loader.
   */
  public URL getFileLocation(String filename) {
    // findResource searches only this loader's own URLs, not its parents, and returns null when
    // nothing is found.
    return classLoader.findResource(filename);
  }

  /**
   * Gets the resource URL found by the class loader; the flags are ignored.
   */
  public URL getFileLocation(String filename, boolean resource, boolean html) {
    // The resource and html flags do not change the lookup.
    return getFileLocation(filename);
  }
  // ----------------------------------------------------------------------
  // PRIVATE
  // ----------------------------------------------------------------------
  private URLClassLoader classLoader;
}

package ilog.cpl.service;

/**
 * Loads classes for the Custom Presentation Layer.
 * <p>
 * The default implementation of this interface is {@link IlpDefaultClassLoaderService}.
 * 
 * @see IlpContext
 * @see IlpDefaultClassLoaderService
 */
public interface IlpClassLoaderService extends IlpService {
  /**
   * Returns the class for the specified class-name.
   */
  Class<?> loadClass(String className) throws ClassNotFoundException;
}

package ilog.cpl.service;

import ilog.views.util.IlvClassLoaderUtil;

/**
 * Loads classes for the Custom Presentation Layer. The default implementation uses
 * the IlvClassLoaderUtil to load classes.
 */
public class IlpDefaultClassLoaderService implements IlpClassLoaderService {

  public Class<?> loadClass(String className) throws ClassNotFoundException {
    // The runtime class, possibly a subclass, is passed as the loading reference.
    return IlvClassLoaderUtil.forName(getClass(), className);
  }
}

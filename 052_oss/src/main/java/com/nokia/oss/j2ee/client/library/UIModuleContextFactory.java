package com.nokia.oss.j2ee.client.library;

/**
 * This class is a factory for creating AppClientContext. {@link #setContext(AppClientContext)}
 * -method replaces the default AppClientContextImpl instance with a given implementation.
 */
public class UIModuleContextFactory {

  private static transient AppClientContext appClientContext;
  private static final transient Object lock = new Object();

  /**
   * Sets application client context.
   * 
   * @param appClientContext
   *          Application client context. AppClientContext instance.
   */
  public void setContext(AppClientContext appClientContext) {
    // Replaces the context for the whole process. Connections built earlier keep theirs, and null
    // makes getContext create a new default.
    UIModuleContextFactory.appClientContext = appClientContext;
  }

  /**
   * Returns the current AppClientContext.
   * 
   * @return the current AppClient context instance.
   */
  public static AppClientContext getContext() {
    synchronized (lock) {
      // Created lazily once; later calls return the same instance until setContext replaces it.
      if (appClientContext == null) {
        appClientContext = new AppClientContextImpl();
      }
    }

    return appClientContext;
  }
}

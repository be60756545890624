package com.nokia.oss.j2ee.client.library;

/**
 * This interface declares an initialize -method to initialize HTTP connections.
 * 
 */
public interface HttpConnectionInitializer {

  /**
   * Initializes HTTP connections.
   */
  public abstract void initialize();
}

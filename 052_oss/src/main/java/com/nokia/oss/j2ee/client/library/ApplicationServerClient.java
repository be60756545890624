package com.nokia.oss.j2ee.client.library;

/**
 * This interface declares method to initialize an application server client.
 * 
 */
public interface ApplicationServerClient {

  /**
   * Initializes an application server client.
   */
  public void initialize();
}

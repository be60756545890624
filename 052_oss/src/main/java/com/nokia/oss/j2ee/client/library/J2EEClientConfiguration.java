package com.nokia.oss.j2ee.client.library;

import java.util.Properties;

/**
 * This interface declares method to get configuration as Properties.
 * 
 */
public interface J2EEClientConfiguration {

  /**
   * Returns configuration as Properties.
   * 
   * @return configuration as Properties.
   */
  Properties getAsProperties();
}

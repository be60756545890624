package com.nokia.oss.j2ee.client.library;

import com.nokia.oss.j2ee.client.library.keystore.KeyStoreInfo;

/**
 * This interface declares method to create certificate authentication configuration.
 * 
 */
public interface CertificateAuthenticationConfiguration {

  /**
   * Builds the certificate setup from a trust store and a key store.
   */
  public abstract void create(KeyStoreInfo trustStoreInfo, KeyStoreInfo keyStoreInfo);
}

package com.nokia.oss.j2ee.client.library;

import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.X509TrustManager;

/**
 * This interface declares methods to get key and trust managers.
 * 
 */
public interface SecurityManagers {

  /**
   * Returns key managers for a given key store and key store password.
   * 
   * @param keyStore
   *          key store
   * @param keyStorePassword
   *          key store password
   * @return key managers
   */
  public KeyManager[] getKeyManagers(KeyStore keyStore, String keyStorePassword);

  /**
   * Returns trust managers for a given key store.
   * 
   * @param keyStore
   *          key store
   * @return trust managers
   */
  public X509TrustManager[] getTrustManagers(KeyStore keyStore);
}

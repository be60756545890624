package com.nokia.oss.j2ee.client.library;

import com.nokia.oss.j2ee.client.library.keystore.KeyStoreInfo;

import javax.net.ssl.HttpsURLConnection;

/**
 * This interface declares method to prepare HTTPS connection.
 * 
 */
public interface HttpsConnectionPreparator {

  public void prepare(HttpsURLConnection httpsURLConnection);

  /**
   * Builds the SSL state from both stores; in SSLContextConfiguration, prepare depends on it.
   */
  public void create(KeyStoreInfo trustStoreInfo, KeyStoreInfo keyStoreInfo);
}

/*
 * Uses one SSLContextProxy for two roles. The create method builds and initializes a TLS context
 * from a trust store and a key store. The prepare method installs that context's socket factory on
 * an HTTPS connection. The proxy has an underlying context only after create, so create must run
 * first.
 */
package com.nokia.oss.j2ee.client.library;

import com.nokia.oss.j2ee.client.library.keystore.KeyStoreInfo;

import java.security.KeyManagementException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;

/**
 * This class is implementation of HttpsConnectionPreparator and
 * CertificateAuthenticationConfiguration.
 */
public class SSLContextConfiguration implements HttpsConnectionPreparator,
    CertificateAuthenticationConfiguration {

  private final transient SSLContextProxy sslContext;

  private final transient SecurityManagers managers;

  private final transient SecureRandom secureRandom;

  /**
   * Creates an instance of SSLContextConfiguration.
   * 
   * @param sslContext
   *          SSL context
   * @param managers
   *          security managers
   * @param secureRandom
   *          secure random
   */
  public SSLContextConfiguration(SSLContextProxy sslContext, SecurityManagers managers,
      SecureRandom secureRandom) {
    this.sslContext = sslContext;
    this.managers = managers;
    this.secureRandom = secureRandom;
  }

  /**
   * {@inheritDoc}
   */
  public void prepare(HttpsURLConnection httpsURLConnection) {
    // Each connection gets the factory of the most recently created context.
    httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
  }

  /**
   * {@inheritDoc}
   */
  public void create(KeyStoreInfo trustStoreInfo, KeyStoreInfo keyStoreInfo) {
    // Replaces any earlier context, so calling create again changes what later prepare calls
    // install.
    sslContext.create();

    try {
      sslContext.init(managers.getKeyManagers(keyStoreInfo.getKeyStoreInstance(), keyStoreInfo
          .getKeyStorePassword()), managers.getTrustManagers(trustStoreInfo.getKeyStoreInstance()),
          secureRandom);
    } catch (KeyManagementException e) {
      // Rethrown unchecked, so the interface method declares no checked exceptions.
      throw new RuntimeException(e);
    }
  }
}

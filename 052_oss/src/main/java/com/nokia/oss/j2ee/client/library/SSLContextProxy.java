package com.nokia.oss.j2ee.client.library;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.logging.Logger;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * This class is a proxy implementation of SSL context.
 */
public class SSLContextProxy {

  /**
   * Used only when the CURRENT_TLS_VERSION_USE system property is not set.
   */
  private static final String DEFAULT_TLS_VERSION = "TLSv1.3";

  private transient SSLContext realSSlContext;

  /**
   * Returns a socket factory to be used to create sockets.
   * 
   * @return socket factory
   */
  public SSLSocketFactory getSocketFactory() {
    // Null until create runs. Per SSLContext, it throws IllegalStateException until init has run.
    return realSSlContext.getSocketFactory();
  }

  /**
   * Inits this context using the provided arrays of {@code KeyManager}s, {@code TrustManager}s and
   * {@code SecureRandom}.
   * 
   * @param keyManagers
   *          objects array
   * @param trustManagers
   *          objects array
   * @param secureRandom
   *          secure random
   * @throws KeyManagementException
   *           if problem occurred during initialization
   */
  public void init(KeyManager[] keyManagers, X509TrustManager[] trustManagers,
      SecureRandom secureRandom) throws KeyManagementException {
    Logger logger = Logger.getLogger(getClass().getName());

    final long start = System.currentTimeMillis();
    realSSlContext.init(keyManagers, trustManagers, secureRandom);
    final long end = System.currentTimeMillis();

    // Wall-clock time; for example, start 1000 and end 1250 logs "took: 250 milliseconds".
    logger.info("Initializing SSLContext took: " + (end - start) + " milliseconds");
  }

  /**
   * Returns created SSL Context.
   * 
   * @return created SSL Context
   */
  protected SSLContext getRealObject() {
    return realSSlContext;
  }

  /**
   * Creates the underlying SSL context for the protocol given by the system property
   * CURRENT_TLS_VERSION_USE, or TLSv1.3 when it is not set.
   */
  public void create() {
    try {
      // An unsupported protocol name raises NoSuchAlgorithmException, which is rethrown unchecked.
      final String protocol = System.getProperty("CURRENT_TLS_VERSION_USE", DEFAULT_TLS_VERSION);
      // Replaces any earlier context, so init must follow before getSocketFactory is used.
      realSSlContext = SSLContext.getInstance(protocol);
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
  }

}

/*
 * Lazily builds and hands out one shared instance per ID, wiring the HTTP, HTTPS and
 * application-client beans together. The map is built on the first getBean call, under this
 * object's lock. Creating the application client also stores the initialization strategy and the
 * SSL context configuration as side effects, and later steps read entries that earlier steps
 * stored. The order of the puts therefore matters. Every caller of getBean receives the same
 * instance for an ID until the initialized flag is cleared.
 */
package com.nokia.oss.j2ee.client.library;

import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.nokia.oss.j2ee.client.library.ibm.Call;
import com.nokia.oss.j2ee.client.library.ibm.IBMThinClient;
import com.nokia.oss.j2ee.client.library.ibm.configuration.InitialContextConfiguration;
import com.nokia.oss.j2ee.client.library.ibm.configuration.PropertyStorage;
import com.nokia.oss.j2ee.client.library.ibm.configuration.SystemPropertyStorage;
import com.nokia.oss.j2ee.client.library.ibm.configuration.ThinClientFileConfiguration;
import com.nokia.oss.j2ee.client.library.ibm.initializations.DesktopKeyStoreCreator;
import com.nokia.oss.j2ee.client.library.ibm.initializations.JWSInitializationStrategy;
import com.nokia.oss.j2ee.client.library.ibm.initializations.KeyStoreCreator;
import com.nokia.oss.j2ee.client.library.ibm.initializations.PasswordGenerator;
import com.nokia.oss.j2ee.client.library.ibm.initializations.SecurePasswordGenerator;
import com.nokia.oss.mpfwsc.wscwrp.HTTPConnectionServiceImpl;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for holding all bean instances required by HTTP and IIOP
 * connections, and also provides ways to initialize SSL environment, and client side environment
 * for both connections.
 * 
 */
public class AppClientContextImpl implements AppClientContext {
  private static final Logger LOGGER = Logger.getLogger(AppClientContextImpl.class.getName());

  /**
   * Set once the map is complete. Clearing it through setInitialized makes the next getBean
   * rebuild every bean from scratch.
   */
  private boolean initialized;

  /**
   * Holds all seven IDs once initialize has run, so getBean never returns null for a valid ID.
   */
  private Map<ID, Object> beanReferences;

  /**
   * Returns a specified bean.
   * 
   * @param id
   *          identifies a bean uniquely
   * 
   * @return a bean instance
   * 
   * @param <T>
   *          type of bean
   */
  @SuppressWarnings("unchecked")
  public <T> T getBean(ID id) {
    // Runs before the null check, so even a call with a null ID triggers construction of all
    // beans.
    initialize();
    if (id == null) {
      LOGGER.log(Level.SEVERE, "Input ID is null");
      throw new NullPointerException("ID cannot be null");
    }
    // The cast is unchecked. Asking for the wrong T only fails with a ClassCastException where the
    // caller assigns the result.
    return (T) beanReferences.get(id);
  }

  /**
   * Protected so a subclass can substitute the Call that the initialization strategy uses for its
   * first server call.
   */
  protected Call createEJBCall() {
    return new EJBCall();
  }

  private void initialize() {
    synchronized (this) {
      if (!initialized) {
        // A fresh map on each initialization, so a reset replaces every instance instead of
        // reusing old ones.
        beanReferences = new HashMap<ID, Object>();

        // Must run first, because it also stores SSL_CONTEXT_CONFIGURATION, which the HTTPS
        // preparator step reads. If this step were moved later, that step would get null.
        beanReferences.put(ID.APPLICATION_CLIENT, createApplicationServerClient());
        beanReferences.put(ID.HTTP_CONNECTION_SERVICE, createHTTPConnectionService());
        beanReferences.put(ID.SERVER_HTTP_ADDRESS, createServerHttpAddress());
        // Must follow the two puts above, because URLCaller is built from the service and address
        // already in the map.
        beanReferences.put(ID.HTTP_CONNECTION_INITIALIZER, createHttpConnectionInitializer());
        beanReferences.put(ID.HTTPS_CONNECTION_PREPARATOR, createHttpsConnectionPreparator());

        initialized = true;
      }
    }
  }

  private ApplicationServerClient createApplicationServerClient() {
    String key = "com.nokia.oss.dfconnmgr.url.propfile";
    J2EEClientConfiguration configuration = new ThinClientFileConfiguration(key);
    InitializationStrategy strategy = createInitializationStrategy();
    // Stored in the map as well, so getBean(INITIALIZATION_STRATEGY) returns the same strategy
    // object that the thin client uses.
    beanReferences.put(ID.INITIALIZATION_STRATEGY, strategy);
    return new IBMThinClient(configuration, strategy);
  }

  private InitializationStrategy createInitializationStrategy() {
    PropertyStorage propertyStorage = new SystemPropertyStorage();
    String factory = WsnInitialContextFactory.class.getName();
    CertificateAuthenticationConfiguration certificateAuthenticationConfiguration = new InitialContextConfiguration(
        propertyStorage, factory);
    KeyStoreCreator keyStoreCreator = new DesktopKeyStoreCreator();
    PasswordGenerator passwordGenerator = new SecurePasswordGenerator();

    SSLContextProxy sslContextProxy = new SSLContextProxy();
    SecurityManagers managers = new X509SecurityManagers();
    SecureRandom secureRandom = SecureRandomNumberGeneratorFactory.getSecureRandomNumberGenerator();
    SSLContextConfiguration sslContextConfiguration = new SSLContextConfiguration(sslContextProxy,
        managers, secureRandom);
    // Stored so that createHttpsConnectionPreparator returns this same object. HTTPS preparation
    // and certificate authentication then share one SSLContextProxy.
    beanReferences.put(ID.SSL_CONTEXT_CONFIGURATION, sslContextConfiguration);

    Call serverCall = createEJBCall();
    return new JWSInitializationStrategy(certificateAuthenticationConfiguration, keyStoreCreator,
        passwordGenerator, sslContextConfiguration, serverCall);
  }

  private HTTPConnectionServiceImpl createHTTPConnectionService() {
    return new HTTPConnectionServiceImpl();
  }

  private OESServerHttpAddress createServerHttpAddress() {
    return new OESServerHttpAddress();
  }

  private HttpConnectionInitializer createHttpConnectionInitializer() {
    return new URLCaller((HTTPConnectionServiceImpl) beanReferences
        .get(ID.HTTP_CONNECTION_SERVICE), (OESServerHttpAddress) beanReferences
        .get(ID.SERVER_HTTP_ADDRESS));
  }

  private HttpsConnectionPreparator createHttpsConnectionPreparator() {
    // No new object is created here. The cast succeeds because SSLContextConfiguration implements
    // HttpsConnectionPreparator.
    return (HttpsConnectionPreparator) beanReferences.get(ID.SSL_CONTEXT_CONFIGURATION);
  }

  /**
   * Sets initialized flag.
   * 
   * @param value
   *          initialized flag
   */
  public void setInitialized(boolean value) {
    initialized = value;
  }
}

/*
 * Implements the connection-service interface by delegating to beans fetched from an
 * AppClientContext. Every public method first calls initialize. On first use, that fetches the
 * beans and initializes the application client. It then installs the HTTPS preparator on the
 * connection service and runs the HTTP connection initializer, in that order. Both the default and
 * the HTTPS URL come from the same address bean. The plain HTTP URL and location methods throw,
 * though only after initialization has run.
 */
package com.nokia.oss.j2ee.client.library;

import com.nokia.oss.mpfwsc.wscwrp.HTTPConnectionServiceImpl;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Map;

import org.netbeans.modules.conmgr.HTTPConnectionService;

/**
 * This class is an implementation of HTTPConnectionService, which NetBeans module uses for
 * connecting OES application client via HTTP/HTTPS.
 * 
 */
public class HTTPConnection implements HTTPConnectionService {

  /**
   * Null until the first public call, so no field may be used except after initialize().
   */
  private transient HTTPConnectionServiceImpl connectionService;

  private transient OESServerHttpAddress serverHttpAddress;

  private final AppClientContext appClientContext;

  /**
   * Set only after all three initialization steps succeed. If one throws, the flag stays false and
   * the next call repeats the whole sequence.
   */
  private boolean initialized = false;

  /**
   * Creates an instance of HTTPConnection.
   * 
   * <p>
   * This is a default constructor which uses the context from UIModuleContextFactory.
   */
  public HTTPConnection() {
    // The default context is process-wide, so connections built this way share the same bean
    // instances.
    this(UIModuleContextFactory.getContext());
  }

  /**
   * Creates an instance of HTTPConnection with a given iApp client context.
   * 
   * @param appClientContext
   *          a context for iApp client systems
   */
  public HTTPConnection(AppClientContext appClientContext) {
    this.appClientContext = appClientContext;
  }

  private void initializeImpl() {
    connectionService = (HTTPConnectionServiceImpl) appClientContext
        .getBean(AppClientContext.ID.HTTP_CONNECTION_SERVICE);
    serverHttpAddress = (OESServerHttpAddress) appClientContext.getBean(AppClientContext.ID.SERVER_HTTP_ADDRESS);

    ApplicationServerClient applicationClient = (ApplicationServerClient) appClientContext
        .getBean(AppClientContext.ID.APPLICATION_CLIENT);
    HttpConnectionInitializer initializer = (HttpConnectionInitializer) appClientContext
        .getBean(AppClientContext.ID.HTTP_CONNECTION_INITIALIZER);

    // The client is initialized before the preparator is installed and before the HTTP initializer
    // runs, and that order is kept on each retry.
    applicationClient.initialize();
    connectionService.setHTTPSConnectionPreparator((HttpsConnectionPreparator) appClientContext
        .getBean(AppClientContext.ID.HTTPS_CONNECTION_PREPARATOR));
    initializer.initialize();

    initialized = true;
  }

  /**
   * {@inheritDoc}
   */
  public void clearCookies() {
    initialize();
    connectionService.clearCookies();
  }

  /**
   * {@inheritDoc}
   */
  public URI getDefaultURL() {
    initialize();
    return serverHttpAddress.getURI();
  }

  /**
   * {@inheritDoc}
   */
  public URI getHttpServerURL() {
    // Initialization still happens before the exception, so its side effects take place even for
    // this unsupported call.
    initialize();
    throw new RuntimeException("Getting http url is not supported as OES Supports only https");
  }

  /**
   * {@inheritDoc}
   */
  public String getHttpsServerLocation() {
    initialize();
    throw new UnsupportedOperationException(
        "GetHttpsServerLocation -method has been deprecated in OES 1.2 and not anymore supported in OES 2.1");
  }

  /**
   * {@inheritDoc}
   */
  public URI getHttpsServerURL() {
    initialize();
    return serverHttpAddress.getURI();
  }

  /**
   * {@inheritDoc}
   */
  public HttpURLConnection getURL(String urlString) throws IOException {
    initialize();
    return connectionService.getURL(urlString);
  }

  /**
   * {@inheritDoc}
   */
  public boolean isFollowRedirect() {
    initialize();
    return connectionService.isFollowRedirect();
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  public HttpURLConnection postURL(String url, Map postData) throws IOException {
    initialize();
    return connectionService.postURL(url, postData);
  }

  /**
   * {@inheritDoc}
   */
  public void setFollowRedirect(boolean b) {
    initialize();
    connectionService.setFollowRedirect(b);
  }

  private void initialize() {
    if (!initialized) {
      initializeImpl();
    }
  }
}

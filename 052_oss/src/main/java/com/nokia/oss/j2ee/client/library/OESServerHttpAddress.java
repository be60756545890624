package com.nokia.oss.j2ee.client.library;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Denotes a HTTPS address of the OES server.
 * 
 */
public class OESServerHttpAddress {

  /**
   * Returns a HTTPS address of the OES server.
   * 
   * @return a HTTPS address of the OES server
   */
  public URI getURI() {
    // Read on every call, so property changes apply immediately. A missing property or malformed
    // URI becomes a RuntimeException.
    String httpsURL = System.getProperty("com.nokia.oss.dfconnmgr.url.https");
    assertNotNull(httpsURL);

    try {
      return new URI(httpsURL);
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    }
  }

  private void assertNotNull(String httpsURL) {
    if (httpsURL == null) {
      throw new RuntimeException("System property: " + "com.nokia.oss.dfconnmgr.url.https"
          + " is missing");
    }
  }
}

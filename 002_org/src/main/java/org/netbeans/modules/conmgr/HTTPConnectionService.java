package org.netbeans.modules.conmgr;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Map;

/**
 * Implementers of HTTPConnectionService interface must do the following:
 * <ul>
 * <li>Support basic authentication, HTTPS, SSL.</li>
 * <li>Support proxies. </li>
 * <li>The following system properties must be supported:
 * <ul><li>http.proxyHost</li>
 * <li>http.proxyPort</li>
 * <li>http.proxyUserName=<proxy username for NTLM authentication></li>
 * <li>http.proxyPassword=<proxy password for NTLM authentication></li>
 * </ul></li>
 * <li>Support Cookies. </li>
 * <li>Client should have the ability to support cookies.</li>
 * </ul>
 */
public interface HTTPConnectionService {

    /**
     * Retrieves content from URL string.
     * @param urlString HTTP URL and file including query string.
     * @return HttpURLconnection for reading from
     */
    public HttpURLConnection getURL(String urlString)
            throws IOException;

    /**
     * Retrieves content from URL string.
     * @param urlString HTTP URL and file including query string.
     * @param params Parameters to be posted to the URL
     * @return HttpURLconnection for reading from
     */
    public HttpURLConnection postURL(String urlString, Map params)
            throws IOException;

   /**
     * Indicates whether the HttpURLConnection should automatically follow
     * redirects or not.  Unless manually changed, redirects are followed by default.
     * @param followRedirect if <code>true</code> redirected connections should be followed
     */
    public void setFollowRedirect(boolean followRedirect);

    /**
     * Reports the redirect setting last passed to setFollowRedirect, and true if it was never
     * changed, since redirects are followed by default. Connections returned by getURL and postURL
     * are expected to honour this value. The setting belongs to the service rather than to one
     * connection, so a caller that changes it for a single request should read it first and
     * restore it afterwards, or other callers will inherit the change.
     */
    public boolean isFollowRedirect();

    /**
     * setCookiePolicy of client to cookie_none.
     * Clear the content in the cookie cache to start fresh.
     */
    public void clearCookies();

    /**
     * Returns default HTTP or HTTPS URL used in http requests.
     * If both HTTP and HTTPS URLs are supported, this method
     * should return the HTTPS server URL if the user chose to use
     * HTTPS, returning the HTTP server URL otherwise.
     */
    public URI getDefaultURL();

    /**
     * Returns the HTTP server URL, and null if there is none.
     */
    public URI getHttpServerURL();

    /**
     * Returns the HTTPS server URL, and null if there is none.
     */
    public URI getHttpsServerURL();

    /**
     * Returns the HTTPS URL that will typically be seen by user in
     * a browser using the HTTPS protocol (if defined), and
     * null otherwise.
     */
    public String getHttpsServerLocation();
}

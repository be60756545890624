package com.nokia.oss.mpfwsc.wscwrp;

import com.nokia.oss.j2ee.client.library.HttpsConnectionPreparator;
import com.nokia.oss.j2ee.client.library.OESServerHttpAddress;
import com.nokia.oss.j2ee.client.library.URLCaller;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTP connection service performing GET and POST requests with cookie
 * handling, optional redirect following and re-authentication on 401.
 */
public class HTTPConnectionServiceImpl {

    // Response code 401
    private static final int RESPONSE_CODE_401 = 401;

    // Retry Count 30
    private static final int RETRY_COUNT_30 = 30;

    // Sleep for 2000 milliseconds
    private static final int SLEEP_FOR_2000_MILLISECS = 2000;

    // Response code 303
    private static final int RESPONSE_CODE_303 = 303;

    // Response code 302
    private static final int RESPONSE_CODE_302 = 302;

    // Response code 301
    private static final int RESPONSE_CODE_301 = 301;

    /** Follow redirect flag. */
    private boolean followRedirect = false;

    /**
     * Prepares HttpURLConnection before use.
     */
    private transient HttpsConnectionPreparator httpsConnectionPreparator;

    /** Name of System property that keeps https url. */
    private static final String HTTPSURLSYSPROP = "com.nokia.oss.dfconnmgr.url.https"; // NOI18N

    /** Maximum count of recursive calls. */
    private static final int MAXRECURSION = 5;

    /**
     * Logger for this class.
     */
    private Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Cookie manager.
     */
    private CookieManager cookieManager;

    /**
     * Constructs a new instance.
     */
    public HTTPConnectionServiceImpl() {
        super();
        // This is a static setting. It turns off automatic redirects for every HttpURLConnection
        // created afterwards in the JVM, so redirects are followed only through the followRedirect
        // flag.
        HttpURLConnection.setFollowRedirects(false);
        // A null store selects the in-memory default store. ACCEPT_ORIGINAL_SERVER keeps only
        // cookies whose domain matches the host that sent them.
        this.cookieManager = new CookieManager(null,
                CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        // This is JVM-wide. Each new instance replaces the default handler, so clearCookies on an
        // older instance no longer touches the cookies used for requests.
        CookieHandler.setDefault(cookieManager);
    }

    /**
     * GET method. Returns an initialized instance of HttpURLConnection for the
     * given url.
     * 
     * @param urlString
     *            Web service address.
     * @return HttpURLConnection Connection for downloading webservice
     *         description.
     * @exception IOException
     *                if an I/O error occurs
     */
    public HttpURLConnection getURL(String urlString) throws IOException {
        setHTTPSConnectionPreparator(httpsConnectionPreparator);
        return getURLImpl(urlString, 0, null);
    }

    /**
     * POST method. Posts the given key-value pairs to the url.
     * 
     * @param urlString
     *            Web service address.
     * @param postData
     *            Key-value pairs of post data.
     * @return Connection that can be used for reading the response.
     * @exception IOException
     *                if an I/O error occurs.
     */
    public HttpURLConnection postURL(String urlString,
            Map<String, String> postData) throws IOException {
        setHTTPSConnectionPreparator(httpsConnectionPreparator);
        return postURLImpl(urlString, postData, 0);
    }

    /**
     * Post data as list of key-value pairs and return HTTP connection to caller
     * which can used for reading the response.
     * 
     * @param location
     *            Web service address.
     * @param data
     *            Key-value pairs of post data.
     * @param iterationLevel
     *            Level of current iteration from base call.
     * @return Initialized instance of HttpURLConnection that represents active
     *         HTTP connection.
     * @exception IOException
     *                if an I/O error occurs.
     */
    private HttpURLConnection postURLImpl(String location,
            Map<String, String> data, int iterationLevel) throws IOException {
        OutputStream os = null;
        PrintWriter out = null;
        try {
            URL u = new URL(location);
            HttpURLConnection conn = prepareConnectionToURL(u);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST"); // NOI18N
            conn.setUseCaches(false);
            int bufferCapacity = 512;
            ByteArrayOutputStream bos = new ByteArrayOutputStream(
                    bufferCapacity);
            out = new PrintWriter(bos, true);
            // With null data the body is empty and Content-Length is 0.
            if (data != null) {
                Iterator<String> keyIterator = data.keySet().iterator();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    // Spaces become '+' and reserved characters are percent-escaped. For example,
                    // key "a b" with value "x&y" gives "a+b=x%26y".
                    String keyEncoded = URLEncoder.encode(key, "UTF-8"); // NOI18N
                    String value = data.get(key);
                    // A null value makes URLEncoder.encode throw NullPointerException.
                    String valueEncoded = URLEncoder.encode(value, "UTF-8"); // NOI18N
                    out.print(keyEncoded + "=" + valueEncoded);
                    // The separator goes only between pairs, so {a=1, b=2} gives "a=1&b=2". Pair
                    // order follows the map's iteration order.
                    if (keyIterator.hasNext()) {
                        out.print("&");
                    }
                }
            }
            // The buffer must hold every character before its size is taken, or Content-Length
            // would not match the body.
            out.flush();
            // The encoded text is ASCII, so the byte count equals the character count: "a=1&b=2"
            // gives "7".
            String lengthString = String.valueOf(bos.size());
            conn.setRequestProperty("Content-Length", lengthString);
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded"); // NOI18N
            os = getOutputStream(conn);

            bos.writeTo(os);

            // Only 303 is followed after a POST. The target is fetched with GET at iteration level
            // 1.
            if (followRedirect) {
                int resp = conn.getResponseCode();
                if (resp == RESPONSE_CODE_303) {
                    String otherLocation = conn.getHeaderField("Location"); // NOI18N
                    if (otherLocation != null && otherLocation.length() > 0) {
                        conn = getURLImpl(otherLocation, 1, null);
                    }
                }
            }
            // On 401 a new URLCaller is initialized and the same POST is repeated, nesting at most
            // MAXRECURSION (5) times. At the limit the 401 connection is returned.
            if (conn.getResponseCode() == RESPONSE_CODE_401) {
                if (iterationLevel < MAXRECURSION) {
                    URLCaller urlCaller = new URLCaller(this,
                            new OESServerHttpAddress());
                    urlCaller.initialize();
                    conn = postURLImpl(location, data, iterationLevel + 1);
                }
            }
            return conn;

        } finally {
            // closing out stream (pw)
            if (out != null) {
                out.close();
            }
            // closing output stream (os)
            if (os != null) {
                try {
                    // A close failure is only logged, so it cannot replace the returned connection
                    // or an exception already in flight.
                    os.close();
                } catch (IOException e) {
                    logger.log(Level.SEVERE,
                            "Exception while closing the OutputStream: ", e);
                }
            }
        }
    }

    /**
     * Gets OutputStream from the HTTP connection. This method will retry to get
     * stream <code>RETRY_COUNT_30</code> times.
     * 
     * @param conn
     *            The HTTP connection.
     * @return The OutputStream of connection
     * @throws IOException
     *             when getting the OutputStream fails.
     */
    private OutputStream getOutputStream(HttpURLConnection conn)
            throws IOException {
        // The loop runs at least once, so this is always replaced by a caught exception and only
        // the last failure is thrown.
        IOException exceptionToThrow = new IOException();

        // Give 30 retries in case of failure. Sleep for 2 seconds after each
        // failure.
        for (int retry = 0; retry < RETRY_COUNT_30; retry++) {
            try {
                return conn.getOutputStream();
            } catch (IOException exception) {
                // If failure occurres, 2 second waiting period will be given
                // before
                // the next re-try.
                exceptionToThrow = exception;
                // It sleeps after every failure, including the last one. The worst case is 30
                // attempts and about 60 seconds before throwing.
                sleepTwoSeconds();
            }

        }
        // If the OutputStream cannot be obtained after RETRY_COUNT_30, then
        // throw the last exception.
        throw exceptionToThrow;
    }

    /**
     * Sleeps for two seconds. InterruptedException is only logged.
     */
    void sleepTwoSeconds() {
        try {
            // An interrupt only ends this sleep early. The retry loop goes on and the interrupt
            // status stays cleared.
            Thread.sleep(SLEEP_FOR_2000_MILLISECS);
        } catch (InterruptedException ignoredOnPurpose) {// NOPMD
            logger.log(Level.INFO, "InterruptedException on purpose in "
                    + getClass().getName() + ": " + ignoredOnPurpose);
        }
    }

    /**
     * Prepares HttpURLConnection before usage.
     * 
     * @param url
     *            The URL to prepare.
     * @return The HttpURLConnection.
     * @throws IOException
     *             With errors in making the HttpURLConnection from URL.
     */
    private HttpURLConnection prepareConnectionToURL(URL url)
            throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // The preparator must be set through setHTTPSConnectionPreparator before any https
        // request, or this throws NullPointerException. Plain http connections are not prepared.
        if (conn instanceof HttpsURLConnection) {
            httpsConnectionPreparator.prepare((HttpsURLConnection) conn);
        }
        return conn;
    }

    /**
     * Clear stored cookies.
     */
    public void clearCookies() {
        // This only empties this instance's own store; see the constructor note on the default
        // handler.
        cookieManager.getCookieStore().removeAll();
    }

    /**
     * Returns value of followRedirect flag. Followed redirect flag handles
     * redirect behaviour.
     * <ul>
     * <li>If value is FALSE (default behaviour), then method getURL or postURL
     * returns response directly.
     * <li>If value is TRUE, thet getURL or postURL follows the redirect
     * </ul>
     * ERROR: This method is not thread safe.
     * 
     * @return Followed Redirect flag
     */
    public boolean isFollowRedirect() {
        return followRedirect;
    }

    /**
     * Set value of follow redirect flag.
     * 
     * @param b
     *            Value of boolean flag.
     */
    public void setFollowRedirect(boolean b) {
        followRedirect = b;
    }

    /**
     * Returns https URL of server, read from the system property
     * <code>HTTPSURLSYSPROP</code>.
     * 
     * @return Https URL of server, or null if not set or invalid.
     */
    public URI getHttpsServerURL() {
        // Returns null when the property is unset or is not a valid URI.
        URI httpsURI = getHttpsURIFromProperties();
        if (httpsURI != null) {
            return httpsURI;
        }
        return null;
    }

    /**
     * GET method. Returns an initialized instance of HttpURLConnection for the
     * given url.
     * 
     * @param urlString
     *            Webservice address.
     * @param iterationLevel
     *            Level of current iteration from base call.
     * @param headerFields
     *            Hader fileds for GET reuquest.
     * @return Connection for downloading webservice.
     * @exception IOException
     *                if an I/O error occurs
     */
    private HttpURLConnection getURLImpl(String urlString, int iterationLevel,
            Map<String, String> headerFields) throws IOException {
        URL url;

        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            // The exception is wrapped so callers handle IOException only. A relative Location
            // header from a redirect also ends up here.
            throw new IOException(e);
        }
        if (!url.getProtocol().equalsIgnoreCase("http") &&
                !url.getProtocol().equalsIgnoreCase("https")) {
            logger.log(Level.SEVERE, "Protocol in url is not http or https.");
            throw new IOException("Protocol in url is not http or https.");
        }
        HttpURLConnection conn = prepareConnection(headerFields, url);
        conn.connect();
        // Reading the response code sends the request and waits for the reply.
        int responseCode = conn.getResponseCode();
        if (followRedirect && (responseCode == RESPONSE_CODE_301
                || responseCode == RESPONSE_CODE_302
                || responseCode == RESPONSE_CODE_303)) {
            String otherLocation = conn.getHeaderField("Location"); // NOI18N
            if (otherLocation != null && otherLocation.length() > 0) {
                if (iterationLevel < MAXRECURSION) {
                    // The same header fields go to the redirect target. Nesting stops after
                    // MAXRECURSION (5) levels, which leaves the redirect response.
                    conn = getURLImpl(otherLocation, iterationLevel + 1,
                            headerFields);
                }
            }
        }

        // This tests the first response's code, even when a redirect was followed above.
        if (responseCode == RESPONSE_CODE_401) {
            if (iterationLevel < MAXRECURSION) {
                URLCaller urlCaller = new URLCaller(this,
                        new OESServerHttpAddress());
                urlCaller.initialize();
                conn = getURLImpl(urlString, iterationLevel + 1, headerFields);
            }
        }

        return conn;
    }

    /**
     * Prepares HttpURLConnection.
     * 
     * @param headerFields
     *            Hader fileds for GET reuquest.
     * @param url
     *            URL to prepare
     * @return The prepared connection.
     * @throws IOException
     *             if an I/O error occurs
     */
    private HttpURLConnection prepareConnection(
            final Map<String, String> headerFields, final URL url)
            throws IOException {
        HttpURLConnection conn = prepareConnectionToURL(url);
        // This is set before the caller's fields, so an Accept-Language entry in headerFields
        // replaces it.
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Accept-Language", "en-us"); // NOI18N
        if (headerFields != null) {
            Iterator<String> fieldIterator = headerFields.keySet().iterator();
            while (fieldIterator.hasNext()) {
                String key = fieldIterator.next();
                conn.setRequestProperty(key, headerFields.get(key));
            }
        }
        return conn;
    }

    /**
     * @return HTTPS URI for server.
     */
    private URI getHttpsURIFromProperties() {
        String httpsUrlString = System.getProperty(HTTPSURLSYSPROP);
        if (httpsUrlString != null) {
            try {
                // Only the syntax is checked; the scheme is not required to be https.
                return new URI(httpsUrlString);
            } catch (URISyntaxException e) {
                logger.log(Level.INFO, "URISyntaxException in "
                        + getClass().getName() + ": " + e);
            }
        }

        return null;
    }

    /**
     * Set new HttpsConnectionPreparator.
     * 
     * @param preparator
     *            new HttpsConnectionPreparator instance
     */
    public void setHTTPSConnectionPreparator(
            HttpsConnectionPreparator preparator) {
        this.httpsConnectionPreparator = preparator;
    }
}

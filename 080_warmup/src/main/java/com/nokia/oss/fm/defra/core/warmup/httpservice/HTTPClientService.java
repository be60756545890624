package com.nokia.oss.fm.defra.core.warmup.httpservice;

import com.nokia.oss.fm.defra.core.warmup.service.WarmupException;
import com.nokia.oss.fm.defra.core.warmup.util.PropRepo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.ClientCookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Service responsible for making HTTP requests and downloading resources to output streams.
 */
public class HTTPClientService {

    private static final String CLASS_NAME = HTTPClientService.class.getSimpleName();
    
    private static final String KEY_FOR_TLS = "jnlp.defra.TLS_For_ExternalCommunication";
    private static final String DEFAULT_TLS_VERSION = "TLSv1.2";
    
    private static final Logger LOGGER = Logger.getLogger(HTTPClientService.class.getName());
    
    private HttpClient httpClient;
    private HttpContext httpContext;
    
    public HTTPClientService() {
    }
    
    /**
     * Returns response from the resource passed as parameter.
     * 
     * @param resourceUrl URL of the resource to request
     * @return the http response
     * @throws IOException if the request fails
     */
    public synchronized HttpResponse getHttpResponse(final String resourceUrl) throws IOException {
        // All public methods synchronize on this instance, so the single client and context are
        // never used by two threads at once.
        LOGGER.entering(CLASS_NAME, "getHttpResponse");
        
        // The client is built lazily. After close() the next request builds a new client, context
        // and cookie store, so cookies reflect the system properties current at that moment.
        initialize();
        
        final HttpGet httpget = createHttpGet(resourceUrl);
        final HttpResponse httpResponse = getHttpClient().execute(httpget, getHttpContext());
        
        LOGGER.exiting(CLASS_NAME, "getHttpResponse");
        
        return httpResponse;
    }
    
    /**
     * Download http response to the provided file. Note that this file will not be deleted
     * or marked to be deleted in case of failure.
     * 
     * @param httpResponse HTTPResponse to the resource
     * @param out File to write response to
     * @throws IOException if an I/O error occurs
     */
    public synchronized void download (final HttpResponse httpResponse, final File out) throws IOException {
        // The stream opened here is closed by the overload below, including when the write fails.
        download(httpResponse, new FileOutputStream(out));
    }
    
    /**
     * Download http response to the provided output stream. The output stream is closed
     * before this method exits.
     * 
     * @param httpResponse HTTPResponse to the resource
     * @param os stream to write response to
     * @throws IOException if an I/O error occurs
     */
    public synchronized void download (final HttpResponse httpResponse, OutputStream os) throws IOException {
        
        LOGGER.entering(CLASS_NAME, "download");
        
        initialize();
        
        try {
            final HttpEntity entity = httpResponse.getEntity();
            // A null entity throws a NullPointerException here. The stream is still closed in the
            // finally block.
            entity.writeTo(os);
            // Consuming the content releases the underlying connection back to the connection
            // manager.
            entity.consumeContent();
        } finally {
        // make sure to close output streams
            try { os.close(); } catch (IOException e){};
        }
        
        LOGGER.exiting(CLASS_NAME, "download");
    }

    /**
     * Closes the resources allocated by this service. This will prepare the service for processing
     * any subsequent requests.
     */
    public synchronized void close() {
        
    	LOGGER.entering(CLASS_NAME, "close");
        
        // Only the client is cleared. The old context stays in place until initialize() replaces
        // it.
        if ( getHttpClient() != null ) {
            getHttpClient().getConnectionManager().shutdown();
            // a fresh client is created on the next request
            httpClient = null;
        }
        
        LOGGER.exiting(CLASS_NAME, "close");
    }

    private void initialize() {
        
        LOGGER.entering(CLASS_NAME, "initialize");
        
        // Only the client is checked. The context and cookie store are always rebuilt together
        // with it.
        if (httpClient != null) {
            return;
        }
        
        try {
            LOGGER.log(Level.FINE,"creating http client");
            
            httpClient = createHttpClient();
            
            LOGGER.log(Level.FINE,"creating basic http context");
            
            httpContext = createHttpContext();
            
            CookieStore cookieStore = new BasicCookieStore();
            
            cookieStore.clear();
            
            // The same store is attached to the context below and to the client further down, so
            // both see the same cookies.
            setupCookieStore(cookieStore);

            // add the cookies directly to the http context as well

            httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
            
            // create our own socket factory
        
            final String tlsVersion = System.getProperty(KEY_FOR_TLS, 
                                                         DEFAULT_TLS_VERSION);
            
            LOGGER.log(Level.FINER,"creating ssl context with TLS:" + tlsVersion);
            
            // The protocol name comes from a system property and defaults to TLSv1.2. An
            // unsupported name throws NoSuchAlgorithmException, which is rethrown as
            // WarmupException.
            final SSLContext sslcontext = SSLContext.getInstance(tlsVersion);
            // Null arguments make JSSE use its default key managers, trust managers and random
            // source.
            sslcontext.init(null, null, null);
            
            final SSLSocketFactory socketFactory = new SSLSocketFactory(sslcontext);
            socketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);            
            
            final String schemeName = "https";
            final int schemePort = 443;
            final Scheme sch = new Scheme(schemeName, socketFactory, schemePort);
            
            // Registering under "https" replaces the client's default https scheme, so every https
            // request without an explicit port uses this factory on port 443.
            httpClient.getConnectionManager().getSchemeRegistry().register(sch);
            
            // override the default redirect handler to prevent auto-redirection
            
            ((DefaultHttpClient)httpClient).setRedirectHandler(new NoRedirectHandler());
            
            // set some options
            
            LOGGER.log(Level.FINE,"setting interopearatibility options");
            
            // send all cookies in a single cookie header
            
            httpClient.getParams().setParameter(ClientPNames.COOKIE_POLICY,CookiePolicy.BROWSER_COMPATIBILITY);
            // This is set together with the cookie policy above so that all cookies go out in one
            // Cookie header.
            httpClient.getParams().setBooleanParameter("http.protocol.single-cookie-header",true);
            
            // add a specific user-agent string here
            
            httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT,
            		"Netact Monitor");

            // set the cookie store on the HTTP client
            ((DefaultHttpClient)httpClient).setCookieStore(cookieStore);
            
        } catch (KeyManagementException e) {
            // Clearing the client lets a later call retry the whole initialization.
            // WarmupException must be unchecked, since initialize() declares no exceptions.
            httpClient = null;
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new WarmupException("Unable to load monitor properties resource", e);
        } catch (NoSuchAlgorithmException e) {
            httpClient = null;
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new WarmupException("Unable to load monitor properties resource", e);
        }
        
        LOGGER.exiting(CLASS_NAME, "initialize");
    }

    private void setupCookieStore(CookieStore cookieStore) {
        
        // add the cookies to the cookie store we just created
    
        for (String propertyName : PropRepo.REQUEST_TOKENS) {
            
            ClientCookie c = setupCookie(propertyName);
            
            cookieStore.addCookie(c);
        }
    }

    private ClientCookie setupCookie(String propertyName) {
        // the cookie name should be the property name without the system property prefix
        String cookieName = propertyName.substring("jnlp.defra.".length());
        
        // The cookie value is null if the property is unset.
        final BasicClientCookie clientCookie = new BasicClientCookie(cookieName, System.getProperty(propertyName));
        // setting the path to root, otherwise the cookie won't be sent
        clientCookie.setPath("/");
        // set the domain to the app host - otherwise it will never be sent
        clientCookie.setDomain(System.getProperty("jnlp.defra.netbeans.apphost"));
        
        // use version 0 cookies
        
        clientCookie.setVersion(0);
        LOGGER.log(Level.FINE,"Adding Cookie (name,path) = ({0}, {1})", new Object[] { clientCookie.getName(), clientCookie.getPath() });
        return clientCookie;
    }

    /**
     * Helper method for overriding HttpGet creation during testing. This method is not intended to be public.
     *
     * @param downloadResourceUrl the monitor properties resource URL
     * @return HttpGet of target downloadResourceUrl
     */
    HttpGet createHttpGet(final String downloadResourceUrl) {
        return new HttpGet(downloadResourceUrl);
    }

    /**
     * Helper method for accessing HttpClient during testing. This method is not intended to be public.
     *
     * @return the http client instance
     */
    HttpClient getHttpClient() {
        return this.httpClient;
    }

    /**
     * Helper method for accessing HttpContext during testing. This method is not intended to be public.
     *
     * @return the http context instance
     */
    HttpContext getHttpContext() {
        return this.httpContext;
    }

	private HttpClient createHttpClient() {
		return new DefaultHttpClient();
	}

	private HttpContext createHttpContext() {
		return new BasicHttpContext();
	}
}

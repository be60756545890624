package com.nokia.oss.mofcli.client.http.remoteconnector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.util.Lookup;

/**
 * Client side implementation of HTTP Service.
 */
public class HttpRemoteConnector implements HttpService {

    /**
     * Looked up once at construction, and setHTTPConnectionService replaces it.
     */
    private HTTPConnectionService service = getConnectionService();
    private static final Logger LOGGER = Logger.getLogger(HttpRemoteConnector.class.getName());
    /**
     * Milliseconds: 10 seconds, used for both read and connect timeouts when no system property
     * overrides them.
     */
    private static final int HTTP_TIMEOUT_DEFAULT_VALUE = 10000;
    private static final String READ_TIME_OUT_PROPERTY_NAME = "com.nokia.oss.mofcli.client.http.remoteconnector.readtimeout";
    private static final String CONNECTION_TIME_OUT_PROPERTY_NAME = "com.nokia.oss.mofcli.client.http.remoteconnector.connectiontimeout";
    private static final String ENCODING = "UTF-8";
    private static final int HTTP_BAD_DATA_RESPONSE_CODE = 400;
    private static final int HTTP_INTERNAL_ERROR_RESPONSE_CODE = 500;
    private static final String NEW_LINE = "\n";
    private static final String PATH_SEPERATOR = "/";
    private static final String EMPTY = "";

    /*
     * Allow user to override the timeout values for HTTP connection.
     */
    private int readTimeout = readProperty(READ_TIME_OUT_PROPERTY_NAME,
            HTTP_TIMEOUT_DEFAULT_VALUE);
    private int connectionTimeout = readProperty(CONNECTION_TIME_OUT_PROPERTY_NAME,
            HTTP_TIMEOUT_DEFAULT_VALUE);

    /*
     * Reads the passed property and returns an integer. Gives default value 
     * for invalid values.
     */
    private static int readProperty(String propertyName, int defaultValue) {
        String propertyValue = System.getProperty(propertyName, Integer.toString(defaultValue));
        int value;
        try {
            // Surrounding spaces or non-digits cause NumberFormatException, and the default is
            // used. Negative numbers are not rejected here.
            value = Integer.valueOf(propertyValue);
        } catch (NumberFormatException e) {
            LOGGER.log(Level.WARNING, "Invalid value for timeout.", e);
            value = defaultValue;
        }
        LOGGER.log(Level.FINE, "Value for property {0} is : {1} ",
                new Object[]{ propertyName, value });
        return value;
    }

    /*
     * Forms the URL by appending the default server URL and resource URL passed as
     * parameter.
     * 
     * If data is successfully able to connect to the resource, returns a String
     * representing the response data.
     * 
     * Throws HttpDataTransferException in case of any communication error.
     */
    @Override
    public String doGet(String url) throws HttpDataTransferException {
        LOGGER.log(Level.FINE, "Fetching data for URL : {0}", new Object[]{ url });
        String fullyQualifiedUrl = getFullyQualifiedURL(url);
        try {
            String data = readData(service.getURL(fullyQualifiedUrl));
            LOGGER.log(Level.FINE, "Data :{1} fetched from URL {0}.",
                    new Object[]{ fullyQualifiedUrl, data });
            return data;
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "IOException occured while making HTTP remote call.", e);
            throw new HttpDataTransferException(e, "Check the server connection. \n Service URL : " + fullyQualifiedUrl);

        } catch (IllegalArgumentException e) {
            throw new HttpDataTransferException(e, e.getMessage() + "\n Service URL :" + fullyQualifiedUrl);
        } catch (RuntimeException e) {
            throw new HttpDataTransferException(e, " Internal error.\n Service URL : " + fullyQualifiedUrl);
        }
    }

    /*
     * Creates the fully qualified URL to fetch the data.
     */
    private String getFullyQualifiedURL(String url) {
        // No slash handling is done, so a base ending in "/" or a url starting with one yields a
        // double slash.
        return getBaseURL() + PATH_SEPERATOR + url;
    }

    private String getBaseURL() {
        // String concatenation turns a null default URL into the text "null" instead of throwing
        // here.
        return EMPTY + service.getDefaultURL();
    }

    /*
     * Reads the data from connection and returns the data which can be parsed.
     */
    private String readData(HttpURLConnection connection) throws IOException {
        BufferedReader reader = null;
        try {
            // Timeouts must be set before the response code is read, because that connects. A
            // negative configured value makes these setters throw IllegalArgumentException.
            connection.setReadTimeout(readTimeout);
            connection.setConnectTimeout(connectionTimeout);
            int responseCode = connection.getResponseCode();
            InputStream errorStream = isErrorResponseCode(responseCode) ? connection.getErrorStream() : null;
            reader = isNull(errorStream) ? getReader(connection)
                    : new BufferedReader(new InputStreamReader(errorStream, ENCODING));
            String data = readDataFromConnection(reader);
            // The response code is checked only after the whole body is read. Only 400 and 500 are
            // errors, and other codes return the body.
            handleResponseCode(responseCode, data);
            return data;
        } finally {
            // Runs on success and on failure. An IOException from close propagates as a transfer
            // failure.
            closeConnection(connection, reader);
        }
    }

    private void handleResponseCode(int responseCode, String data) {
        if (isErrorResponseCode(responseCode)) {
            throw new IllegalArgumentException(data);
        }
    }

    private boolean isErrorResponseCode(int responseCode) {
        return responseCode == HTTP_BAD_DATA_RESPONSE_CODE || responseCode == HTTP_INTERNAL_ERROR_RESPONSE_CODE;
    }

    private String readDataFromConnection(BufferedReader reader) throws IOException {
        String line;
        StringBuilder content = new StringBuilder();
        line = reader.readLine();
        while (!isNull(line)) {
            // Every line, including the last, ends with "\n", whatever line ending the server
            // sent. An empty body gives "".
            content.append(line + NEW_LINE);
            line = reader.readLine();
        }
        return content.toString();
    }

    private void closeConnection(HttpURLConnection connection, BufferedReader reader) throws IOException {
        if (!isNull(reader)) {
            reader.close();
        }
        if (!isNull(connection)) {
            connection.disconnect();
        }
    }

    private boolean isNull(Object object) {
        return object == null;
    }

    /*
     * API to lookup and return default HttpConnectionService.
     */
    private HTTPConnectionService getConnectionService() {
        return Lookup.getDefault().lookup(HTTPConnectionService.class);
    }

    /*
     * Returns the reader of data from the connection.
     */
    BufferedReader getReader(HttpURLConnection connection) throws IOException {
        // Decodes as UTF-8 regardless of any charset the response declares.
        return new BufferedReader(new InputStreamReader(connection.getInputStream(), ENCODING));
    }

    /*
     * Method for setting the HTTP service. Package level visibility.
     */
    void setHTTPConnectionService(HTTPConnectionService service) {
        this.service = service;
    }
}

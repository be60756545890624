/*
 * Sends request documents by HTTP POST to a service whose host and ports are read from a
 * preferences node. postDaaRequest gets the host from getGEPIPs and a port from getPortToUse and
 * getPort. It opens the connection through getURLConnection and writes the body through
 * getOutputStreamWriter. Each preference read asks getOESPreferenceInstance afresh, since the
 * class keeps no instance state. An IOException while sending reaches the caller as an
 * EJBException, while failures when closing streams are only logged.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.libs.preferences.RtePrefsFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.ejb.EJBException;

public class DAAHttpClient {
	private static final Logger traceLogger = Logger.getLogger(DAAHttpClient.class.getName());

    private static final String LOCALHOST = "localhost";
    private static final String GEP_SERVICE_IP = "gepServiceIp";

    /**
     * Package-visible key for the alarm operations port; getPort falls back to
     * DEFAULT_ALARMOPERATION_PORT only for this key.
     */
    static final String GEP_ALARMOPERATION_PORT = "bulkAlarmOperationsPort";

    /**
     * Path of the preferences node, relative to the system root, that holds both the host key and
     * the port keys.
     */
    private static final String NODE_NAME = "communicationServices" + "/" + "gepLbIp";

    /**
     * Port used when postDaaRequest gets a null port identifier.
     */
    private static final String DEFAULT_PORT = "14004";

    private static final String DEFAULT_ALARMOPERATION_PORT = "14012";



    /**
     * Protected, so a subclass can supply a different preferences node.
     */
    protected Preferences getOESPreferenceInstance() {
        return RtePrefsFactory.loadAppData("monitoringDesktop", true).systemRoot().node(NODE_NAME);
    }

	/**
     * Fetch the GEP server ip from preferences
     *
     * @return gep ip
     */

	public String getGEPIPs() {
        // Falls back to localhost when no host is stored.
        return getOESPreferenceInstance().get(GEP_SERVICE_IP, LOCALHOST);
    }

    /**
     * Sends the daa request through http using the parameters passed
     * It assumes that the port used is either alarm operations or 'regular' port
     * @param daaXmlRequestString   daa request message xml string
     * @param portIdentifier  alarm operations identifier
     */
    public void postDaaRequest(String daaXmlRequestString, String portIdentifier) {
        BufferedReader rd = null;
        OutputStreamWriter wr = null;
        InputStreamReader isr = null;

        String ip = getGEPIPs();
        traceLogger.log(Level.FINE, "postDaaRequest : ip :" + ip);
        try {
            String url = "http://" + ip + ":" + getPortToUse(portIdentifier) + "/gephttpservice/";

            URLConnection conn = getURLConnection(url);
            traceLogger.log(Level.FINE, "SOAP message being sent : " + daaXmlRequestString  );

            // Only an HTTP connection has a request method; any other URLConnection type is used
            // as returned.
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).setRequestMethod("POST");
            }
            // Content-Length counts UTF-8 bytes, not characters, to agree with the UTF-8 writer;
            // the string "é" is one char but two bytes, so it gives 2.
            conn.setRequestProperty("Content-Length", Integer.toString(daaXmlRequestString.getBytes("UTF-8").length  ));
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");

            // setDoOutput must come before connect, otherwise getOutputStream is refused.
            conn.setDoOutput(true);
            conn.connect();

            // Send request.
            wr = getOutputStreamWriter(conn.getOutputStream());
            wr.write(daaXmlRequestString);
            // Flush pushes buffered characters into the connection stream before the response is
            // requested.
            wr.flush();

            // Get response.
            isr = new InputStreamReader(conn.getInputStream());
            // Asking for the input stream above makes the connection wait for the server's
            // response; for an HTTP connection an error status surfaces there as an IOException.
            rd = new BufferedReader(isr);

        } catch (IOException e) {
            traceLogger.log(Level.SEVERE, "IO Exception in sending request", e);
            // EJBException is unchecked, so the failure reaches the EJB caller without a throws
            // clause.
            throw new EJBException(e);
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the others
            // be closed.
            if (wr != null) {
                try {
                    wr.close();
                } catch (IOException e) {
                    logResourceCloseException(e);
                }
            }
            if (rd != null) {
                try {
                    rd.close();
                } catch (IOException e) {
                    logResourceCloseException(e);
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    logResourceCloseException(e);
                }
            }
        }
    }
    /**
     * Returns the configured port for the identifier, or the default port if none is given.
     */
    private String getPortToUse(String portIdentifier) {
        // Example: a null identifier gives 14004; GEP_ALARMOPERATION_PORT with no stored value
        // gives 14012.
        String portToUse = DEFAULT_PORT;

        if (portIdentifier != null) {
            portToUse = getPort(portIdentifier);
        }
        return portToUse;
    }

    private void logResourceCloseException(IOException e) {
        traceLogger.log(Level.WARNING, "Exception while closing the resource \n", e);
    }
    /**
     * Reads the port for the identifier from the preferences; the alarm operations port has a default.
     */
    public String getPort(String identifier) {
        // The identifier itself is the preference key, with null as the default.
        String gepPort = getOESPreferenceInstance().get(identifier, null);
        if (GEP_ALARMOPERATION_PORT.equals(identifier) && gepPort == null) {
            gepPort = DEFAULT_ALARMOPERATION_PORT;
        }
        // java.util.logging puts gepPort in place of the {0} placeholder.
        traceLogger.log(Level.INFO, "Using {0} port for operation", gepPort);
        return gepPort;
    }

    /**
     * UTF-8 here keeps the written bytes in line with the Content-Length set in postDaaRequest;
     * protected so a subclass can substitute the writer.
     */
    protected OutputStreamWriter getOutputStreamWriter(OutputStream outputStream) throws IOException {
        OutputStreamWriter wr = new OutputStreamWriter(outputStream, "UTF-8");

        return wr;
    }

    protected URLConnection getURLConnection(String urlString) throws IOException {
        URL url = new URL(urlString);
        // openConnection does not contact the server yet; postDaaRequest connects only after
        // setting the headers.
        URLConnection conn = url.openConnection();
        traceLogger.log(Level.INFO, "getURLConnection : URL :" + url.toString() +" Host:"+ url.getHost() + " Query :"+ url.getQuery()  );
        return conn;
    }
}

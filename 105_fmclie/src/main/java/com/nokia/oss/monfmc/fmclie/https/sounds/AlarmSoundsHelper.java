/*
 * Supports the sound servlet requests made by the names fetcher and the downloader. It builds the
 * servlet URL from the HTTPS server address and looks up the shared connection service, which is
 * cached in a static field. It reads a response stream into one string. When a response is not OK,
 * it turns the failure into an AgentException carrying the servlet's own message where one can be
 * found.
 */
package com.nokia.oss.monfmc.fmclie.https.sounds;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.util.Lookup;

/**
 * Helper methods
 */
public class AlarmSoundsHelper {

    private static final java.util.logging.Logger LOGGER = Logger.getLogger(AlarmSoundsHelper.class.getName());
    /**
     * Shared by all callers; getHTTPConnection is synchronized so that only one thread fills this
     * cache.
     */
    private static HTTPConnectionService httpConnectionService;
    
    /**
     * 
     * @return the end point URI for requesting the list of sound names or the 
     * actual sound to be downloaded
     */
    public static String prepareAlarmSoundURL() {
            final URI httpsServerURL = getHTTPConnection().getHttpsServerURL();
            String httpURL = httpsServerURL.toASCIIString();
            // The servlet path is appended directly to the server URL, with no separator added
            // between them.
            final String alarmSoundsURL = httpURL.concat("/fms/SoundServlet");
            LOGGER.log(Level.FINE, "Alarm sounds URL: {0}", new Object[]{alarmSoundsURL});
            return alarmSoundsURL;
    }

    /**
     * @return HTTP connection object
     */
    synchronized public static HTTPConnectionService getHTTPConnection() {
        // The lookup repeats on each call until a registered service is found, and is skipped once
        // this field is set.
        if (httpConnectionService == null) {
            httpConnectionService = Lookup.getDefault().lookup(HTTPConnectionService.class);
        }
        return httpConnectionService;
    }
    
    /**
     * 
     * @param httpInputStream the downloaded data from the servlet
     * @return the string form of the data
     */
    public static String prepareData(final InputStream httpInputStream) {
        BufferedReader in = null;
        StringBuilder resStrBuilder = new StringBuilder();
        String inputLine = null;
        try {
            in = new BufferedReader(new InputStreamReader(httpInputStream));
            // readLine drops line terminators, so lines are joined with nothing between them:
            // "a\nb" becomes "ab".
            while ((inputLine = in.readLine()) != null) {
                resStrBuilder.append(inputLine);
            }
        } catch (IOException exception) {
            // A read failure is logged, not rethrown, and the text read so far is returned; an
            // empty stream gives "".
            LOGGER.log(Level.SEVERE, "Error in reading input stream", exception);
        } finally {
            if (in != null) {
                try {
                    // Closing the reader also closes the wrapped HTTP stream.
                    in.close(); 
                } catch (IOException except) {
                    LOGGER.log(Level.WARNING, except.getMessage(), except);
                }
            }
        }

        return resStrBuilder.toString();
    }

    /**
     * logs and throws @see AgentException
     * @param httpURLConnection
     * @throws AgentException
     * @throws IOException
     */

    public static void logAndThrowAgentException(HttpURLConnection httpURLConnection) throws AgentException, IOException {
        int httpStatusCode = httpURLConnection.getResponseCode();
        String httpStatusStr = httpURLConnection.getResponseMessage();
        String errorMsg = null;

        InputStream errorStream = httpURLConnection.getErrorStream();
        LOGGER.log(Level.SEVERE, "HTTP Response code: {0}, Response message: {1}", new Object[]{httpStatusCode, httpStatusStr});
        // getErrorStream gives null when the server sent no error body, so only the status message
        // is left.
        if (errorStream != null) {
            errorMsg = AlarmSoundsHelper.prepareData(errorStream);
            LOGGER.log(Level.SEVERE, "HTTP response error stream: {0}", new Object[]{errorMsg});
            if (errorMsg != null) {
                String[] splitMsgList = errorMsg.split("javax.servlet.ServletException:");
                // For "...javax.servlet.ServletException: Sound missing" this keeps "Sound
                // missing"; if the marker appears twice, only the text between the first and
                // second copies is kept.
                if (splitMsgList != null && splitMsgList.length >= 2) {
                    errorMsg = splitMsgList[1].trim();
                }
            }
        }

        // This line always throws. The status message is used instead whenever no error text was
        // read or it is empty.
        throw new AgentException(errorMsg != null && !errorMsg.isEmpty() ? errorMsg : httpStatusStr);
    }

}

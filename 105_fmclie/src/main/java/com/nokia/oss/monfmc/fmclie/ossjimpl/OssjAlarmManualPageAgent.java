/*
 * Fetches an alarm's manual page from the server and saves user comments to it over HTTP.
 * getManualPageUrl formats a path from the alarm key's number, time, notification ID, sender and
 * DN, appends it to the connection service's default URL and issues a GET, or a POST when
 * saveMyComments is set. saveComments sets that flag and the comments map, calls the page method,
 * clears the flag and reads the whole reply, and close releases the streams it leaves in fields.
 * The flag and map are instance state shared by saves and page requests.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.monfmc.fmclie.agent.AlarmManualPageAgent;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.util.Lookup;

/**
 * Implementation of the agent with name <code>MONFMC_AlarmManualPage</code>
 */
public class OssjAlarmManualPageAgent
        extends AbstractAgent
        implements AlarmManualPageAgent {

    /**
     * Placeholders are {0} alarm number, {1} alarm time in milliseconds, {2} URL-encoded
     * notification ID, {3} sender ID and {4} URL-encoded DN; the section variant adds {5} for the
     * section ID.
     */
    private static final String BASE_URL=
            "/amanual/getPage?number={0}&time={1}&notificationId={2}&gid={3}&dn={4}";
    private static final String BASE_URL_WITH_SECTION=
            "/amanual/getPage?number={0}&time={1}&notificationId={2}&gid={3}&dn={4}&id={5}";
    /**
     * The reply streams of the last save are kept here so close() can release them.
     */
    private InputStream input = null;
    private BufferedReader reader = null;
    private static final String BODY_TAG = "<body>";
    private static final String BODY_END_TAG = "</body>";
    private HTTPConnectionService myConnectionService;
    /**
     * When true, the next page request posts userComments instead of issuing a GET.
     */
    private boolean saveMyComments = false;
    private Map userComments = null;

    @Override
    public URLConnection getManualPageUrl(final DomainEntity alarm, final String sectionID)
            throws AgentException {
        HttpURLConnection result = null;
        String firstArg = null, secondArg = null;
        try {
            AlarmKey key = (AlarmKey) alarm.getKey();
            firstArg = key.getDn();
            // The DN and notification ID are encoded as UTF-8 so characters such as '&' or '='
            // cannot break the query string.
            firstArg = URLEncoder.encode(firstArg, "UTF-8");
            secondArg = key.getNotificationId();
            secondArg = URLEncoder.encode(secondArg, "UTF-8");

            String templateUrl = (sectionID == null) ? BASE_URL : BASE_URL_WITH_SECTION;
            // Numbers are passed as strings so MessageFormat applies no locale grouping, so alarm
            // number 12345 stays 12345 rather than 12,345. With a null section the extra argument
            // is ignored by the shorter template.
            Object[] args = new Object[]{String.valueOf(key.getAlarmNumber()), 
                    String.valueOf(key.getAlarmTime().getTime()), secondArg, 
                    String.valueOf(key.getSenderId()), String.valueOf(firstArg), sectionID};
            String manualPage = getConnectionService().getDefaultURL().toString() + MessageFormat.format(templateUrl, args);
            if (saveMyComments) {
                result = getConnectionService().postURL(manualPage, userComments);
            } else {
                result = getConnectionService().getURL(manualPage);
            }
            return result;
        } catch (Exception ex) {
            throw new AgentException(ex.getMessage(), ex);
        }
    }

    /**
     * Return the connection to the alarm manual page of the given alarm.
     *
     * @param alarm the alarm entity
     * @throws AgentException if any problem occur
     */
    public URLConnection getManualPageURL(final DomainEntity alarm)
            throws AgentException {
        return getManualPageUrl(alarm, null);
    }

    /**
     * Delete all comments of the given alarm by saving empty comments.
     *
     * @param alarm the alarm entity
     * @throws AgentException if any problem occur
     */
    public void deleteComments(final DomainEntity alarm)
            throws AgentException {
        saveComments(alarm, "");
    }

    /**
     * Save comment of the alarm
     */
    public String saveComments(final DomainEntity alarm, final String comment)
            throws AgentException {
        String result = comment;
        try {
            // Strips an HTML page down to its body content before sending.
            result = getHtmlBody(result);
            ClientLogger.getTraceLog().fine("Send comments to server\n------------------\n" + comment);
            // The flag and map must be set before the page request so that it posts them, and the
            // flag is cleared right after so later page requests are GETs again.
            saveMyComments = true;
            userComments = new HashMap();
            userComments.put("Comments", result);
            URLConnection urlConnection = getManualPageURL(alarm);
            saveMyComments = false;
            input = urlConnection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(input));
            StringBuffer toReturn = new StringBuffer();
            final int buffLen = 1024;
            int charCount;
            char[] buffer = new char[buffLen];
            // Reads 1024-character chunks until read returns -1, so the server's whole reply
            // becomes the result.
            for (charCount = reader.read (buffer, 0, buffLen);
                    charCount >= 0; charCount = reader.read (buffer, 0, buffLen)) {
                toReturn.append (buffer, 0, charCount);
            }
            result = toReturn.toString();
            ClientLogger.getTraceLog().fine("Got comments from server\n------------------\n" + result);
        } catch (Exception ex) {
            // Clears the flag on failure too, so a failed save does not turn the next page request
            // into a POST, and releases any open stream.
            saveMyComments = false;
            close();
            throw new AgentException(ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * Close connections
     */
    public void close() {
        try {
            if (input != null) {
                input.close();
            }
            if (reader != null) {
                reader.close();
            }
        } catch (Exception ex) {
            // Close failures are only logged at FINE and never rethrown.
            Logger.getLogger(OssjAlarmManualPageAgent.class.getName()).log(Level.FINE, ex.toString());
        }
    }

    /**
     * Parse HTML document to get only body part
     */
    private static String getHtmlBody(final String htmlPage) {
        // Tags are searched in a lower-cased copy, so matching ignores case, while the substring
        // is taken from the original text. For example, "<BODY> hi </BODY>" gives start 6 and end
        // 10, so substring " hi " trims to "hi".
        String result = htmlPage;
        final String ampaPage = result.toLowerCase();
        int start = ampaPage.indexOf(BODY_TAG) +
                BODY_TAG.length();
        int end = ampaPage.indexOf(BODY_END_TAG);
        if (start >= 0 && end >= 0) {
            result = result.substring(start, end).trim();
        }
        return result;
    }

    /**
     * Return agent name
     */
    public String getAgentName() {
        return "MONFMC_AlarmManualPage";
    }

    /**
     * Return the connection service
     * @return connection service
     */
    private HTTPConnectionService getConnectionService() {
        // The service is looked up once on first use and then cached.
        if (myConnectionService == null) {
            myConnectionService =
                    Lookup.getDefault().lookup(HTTPConnectionService.class);
        }
        return myConnectionService;
    }
}

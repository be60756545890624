/*
 * Posts form arguments to a URL through the connection service and returns the response body as
 * one string. getData first opens the connection and checks the status code, then reads the body.
 * A 401 also adds a restart icon to the shared status panel before throwing. Checked I/O errors
 * are wrapped in RuntimeException, and connection and authentication failures are annotated with a
 * localized message.
 */
package com.nokia.oss.descor.corzea;

import com.nokia.oss.descor.corbas.warmup.DFStatusIconFactory;
import com.nokia.oss.descor.corbas.warmup.ShowRestartNotificationDialog;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFStatusIcon;
import com.nokia.oss.interfaces.uimodule.uicomponents.StatusIconPanel;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Map;

import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.ErrorManager;
import org.openide.util.NbBundle;

public class ConnectionServiceHttpDataHandler implements HttpStringDataHandler
{
    private static final String DESKTOP_NEEDS_TO_BE_RESTARTED = "The Monitor needs to be restarted.";
    private static final String RESTART_DESKTOP_PNG = "com/nokia/oss/descor/corbas/resources/restart_desktop.png";
    private static final String RESTART_DESKTOP_ICON_NAME = "RestartDesktopIcon";
    private static final int HTTP_AUTHENTICATION_FAILED = 401;
    private static final int HTTP_OK = 200;

    private final HTTPConnectionService httpConnectionService;
    private final StatusIconPanel statusIconPanel;
    /**
     * Built once in the constructor and reused, so each 401 re-adds the same instance under the
     * same name.
     */
    private final DFStatusIcon restartDefraIcon;

    ConnectionServiceHttpDataHandler(final HTTPConnectionService httpConnectionService,
                                     final DFStatusIconFactory statusIconFactory,
                                     final StatusIconPanel statusIconPanel) {
        this.httpConnectionService = httpConnectionService;
        this.statusIconPanel = statusIconPanel;
        restartDefraIcon = statusIconFactory.create(RESTART_DESKTOP_ICON_NAME,
                                                    RESTART_DESKTOP_PNG,
                                                    DESKTOP_NEEDS_TO_BE_RESTARTED,
                                                    new ShowRestartNotificationDialog());
    }

    public String getData(final String url, final Map<String, String> arguments) {
        final HttpURLConnection postConnection = openConnection(url,arguments);
        // Runs only after openConnection has returned, which means the status was 200.
        final StringBuffer data = readData(postConnection);
        return data.toString();    
    }

    private StringBuffer readData(final HttpURLConnection postConnection) {
        final StringBuffer data = new StringBuffer("");
        BufferedReader bufferedReader = null;
        try {
            // InputStreamReader without a charset decodes with the platform default encoding.
            bufferedReader = new BufferedReader(new InputStreamReader(postConnection.getInputStream()));
            String line;
            // readLine strips line terminators and nothing is put back, so a body of "a\nb" comes
            // back as "ab".
            while ((line = bufferedReader.readLine()) != null) {
                data.append(line);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            // Runs on success and on failure; if close throws, its RuntimeException replaces any
            // exception already in flight.
            closeReader(bufferedReader);
        }
        return data;
    }

    private HttpURLConnection openConnection(final String url, final Map<String, String> arguments) {
        try {
            final HttpURLConnection postConnection = this.httpConnectionService.postURL(url, arguments);
            // getResponseCode sends the request if needed and can throw IOException, which the
            // catch below wraps.
            final int responseCode = postConnection.getResponseCode();
            // A 401 gets special handling: the restart icon is shown and a localized
            // "AuthenticationFailure" annotation is attached before throwing.
            if(responseCode == HTTP_AUTHENTICATION_FAILED) {
                addRestartDefraIcon();
                final RuntimeException authenticationFailure =
                    new RuntimeException("Authentication failed. Probable cause is expired session. Please restart Monitor to recover.");
                ErrorManager.getDefault().annotate(
                    authenticationFailure,
                    NbBundle.getMessage( ConnectionServiceHttpDataHandler.class,  "AuthenticationFailure"));
                throw authenticationFailure;
            } else if(responseCode != HTTP_OK) {
                throw new RuntimeException("Failed to communicate with configuration storage, response code was: " + responseCode);
            }
            return postConnection;
        } catch (IOException e) {
            final RuntimeException connectionFailureException = new RuntimeException(e);
            ErrorManager.getDefault().annotate(
                connectionFailureException,
                NbBundle.getMessage( ConnectionServiceHttpDataHandler.class,  "ConnectionFailure"));
            throw connectionFailureException;
        }
    }

    private void addRestartDefraIcon()
    {
        statusIconPanel.addStatusIcon(RESTART_DESKTOP_ICON_NAME, restartDefraIcon);
        // revalidate and repaint make the panel lay out and show the newly added icon.
        statusIconPanel.revalidate();
        statusIconPanel.repaint();
    }

    private void closeReader(final Closeable bufferedReader)
    {
        try {
            // The reader is still null when getInputStream threw before it was built.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}

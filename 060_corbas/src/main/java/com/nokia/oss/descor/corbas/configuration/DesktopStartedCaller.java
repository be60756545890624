/*
 * Tells the server that the current user started the desktop. It appends
 * "/desktop/desktop_started?user=" and the UTF-8 URL-encoded user name to the connection service's
 * default URL, then requests that URL. An IOException is logged as a warning and shown in a
 * warning dialog with a single OK button. Other exceptions pass to the caller.
 */
package com.nokia.oss.descor.corbas.configuration;

import com.nokia.oss.interfaces.uimodule.Users;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.logging.Logger;

import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Lookup;

/**
 * Notifies the server that the desktop was started by the current user
 */
public class DesktopStartedCaller implements Initializable {

    public void init() {
        HTTPConnectionService httpConnectionService =
            Lookup.getDefault().lookup( HTTPConnectionService.class);
        final URI defaultURL = httpConnectionService.getDefaultURL();

        // Encoding the name keeps spaces or '&' in it from breaking the query string; for example
        // "a b" is sent as "a+b".
        final String name = new Users().getCurrentUser().name();

        try {
            final String tomcatURL = defaultURL.toString() + "/desktop/desktop_started?user="
                    + URLEncoder.encode(name, "UTF-8");
            // Only the request is made; the response content is not used.
            httpConnectionService.getURL(tomcatURL);
        } catch (IOException e) {
            Logger logger = Logger.getLogger(DesktopStartedCaller.class.getName());
            logger.warning("Failed to write to activity log. Reason: " + e.toString());
            DialogDisplayer.getDefault().notify(new NotifyDescriptor("Failed to write to activity log. Reason: " + e.toString(),
                       "Communication Error",
                       NotifyDescriptor.DEFAULT_OPTION,
                       NotifyDescriptor.WARNING_MESSAGE,
                       new Object[]{NotifyDescriptor.OK_OPTION},
                       NotifyDescriptor.OK_OPTION));
        }
    }
}

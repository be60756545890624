/*
 * Opens a URL in an external web browser, with each subclass supplying the browser command. A null
 * command becomes an exception. Any exception from finding or starting the browser ends in an
 * ErrorDialog showing its message, so nothing is thrown back to the caller.
 */
package com.nokia.oss.descor.corbas.onlinehelp;

import java.io.IOException;
import java.util.logging.Logger;

public abstract class BrowserLauncher
{
    public void openURL(String inUrlString)
    {
        try {
            String command = getWebBrowserCommand();
            if (command == null)
                throw new Exception("No WEB browser found.");
            executeWebBrowserWithURL(inUrlString, command);
        }
        catch (Exception e) {
            new ErrorDialog().show(e.getMessage());
        }
    }

    protected void executeWebBrowserWithURL(String urlString, String command) throws IOException {
        Logger l = Logger.getLogger(getClass().getName());
        l.info("Accessing online help URL: " + urlString);
        // The URL is joined to the command with a single space and run as one command string.
        Runtime.getRuntime().exec(command + " " + urlString);
    }

    protected abstract String getWebBrowserCommand() throws Exception;
}

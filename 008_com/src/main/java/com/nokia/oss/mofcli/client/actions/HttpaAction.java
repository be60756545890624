/*
 * Variant launch action whose command is a path relative to the server, so it is prefixed with the
 * platform's default URL before the SSO wrapping.
 */
package com.nokia.oss.mofcli.client.actions;

import java.util.logging.Level;
import java.util.logging.Logger;

public class HttpaAction extends HttpAction {

    private static final long serialVersionUID = 4439785962337668621L;
    private static final Logger LOGGER = Logger.getLogger(HttpaAction.class.getPackage().getName());

    @Override
    protected String updateActionCommandWithDefaultURL(String actionCommand) {
        return getDefaultURL() + "/" + actionCommand;
    }

    @Override
    protected void doLogging(Level level, String message) {
        LOGGER.log(level, message);
    }
}

/*
 * Static entry point for fetching a user's password. It gets a NodeManagerCredentialIFPasswordImpl
 * connector from RemoteConnectionFactory and delegates to its getPassword. An AgentException from
 * getting or using the connector becomes ICAFileCreationFailedException.
 */
package com.jalrorio.oss.mofcli.guilaunch.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is used to fetch passwords through the
 * NodeManagerCredentialAccessIF in FM.
 */
public final class RemoteNodeManagerCredentialAccess {

    /**
     * The instance LOGGER used to log the system generated messages.
     */
    private static final Logger LOGGER = Logger.getLogger(RemoteNodeManagerCredentialAccess.class.getName());

    private RemoteNodeManagerCredentialAccess() {
        // Private constructor to hide the class
    }

    public static String getPassword(final String userName) throws ICAFileCreationFailedException {
        LOGGER.log(Level.FINEST, " Fetching password for the  User: {0} ", userName);
        String password = null;
        try {
            final NodeManagerCredentialIFPasswordImpl nodeManagerCredentialsAccessIF = RemoteConnectionFactory
                    .getConnector(NodeManagerCredentialIFPasswordImpl.class);
            // Other failures in this call reach the caller directly as
            // ICAFileCreationFailedException from the connector.
            password = nodeManagerCredentialsAccessIF.getPassword(userName);
        } catch (final AgentException e) {
            logAndCreateICAFileCreationFailedExceptionException(e);
        }
        return password;
    }

    /**
     * Never returns normally: it logs, then always throws. Only the cause of ex is wrapped, so the
     * AgentException itself is not attached to the new exception.
     */
    private static ICAFileCreationFailedException logAndCreateICAFileCreationFailedExceptionException(
            final Exception ex) throws ICAFileCreationFailedException {
        LOGGER.log(Level.SEVERE, " Couldnot find the password of the User", ex);
        throw new ICAFileCreationFailedException("Exception while fetching password", ex.getCause());
    }

}

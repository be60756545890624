/*
 * Connects to the remote credential-access interface. register sets the JNDI name its session is
 * looked up under, subclasses get that session through the inherited getSession, and failures are
 * turned into ICAFileCreationFailedException.
 */
package com.jalrorio.oss.mofcli.guilaunch.util;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.launchservice.interfaces.NodeManagerCredentialAccessIF;

import java.rmi.RemoteException;

/**
 * This class is to get the NodeManagerCredentialAccessIF session from FM. And
 * also, retry the connection in case of failure.
 *
 */
public class NodeManagerCredentialConnectorAdapter extends
        AbstractConnectorAdapter<NodeManagerCredentialAccessIF> {

    public void register() {
        setJNDIName(NodeManagerCredentialAccessIF.class,
                "cell/persistent/FM.NodeManagerCredentialAccessIF");
    }

    NodeManagerCredentialAccessIF getNodeManagerCredentialAccessIFSession()
            throws ConnectionLossException, RemoteException {
        return getSession(NodeManagerCredentialAccessIF.class);
    }

    /**
     * Always throws. The new exception wraps the cause of serverException rather than
     * serverException itself, so that exception's own message and stack trace are lost.
     */
    void throwICAFileCreationFailedException(Exception serverException, String message)
            throws ICAFileCreationFailedException {
        throw new ICAFileCreationFailedException(message, serverException.getCause());
    }
}

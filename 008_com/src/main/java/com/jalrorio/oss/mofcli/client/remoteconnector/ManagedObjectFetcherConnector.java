/*
 * Base connector for the ManagedObjectFetcher remote interface. register() ties the interface
 * class to its JNDI name, and the session getter asks the base adapter for a session by that same
 * class.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.mofd.wrapper.service.common.ManagedObjectFetcher;

import java.rmi.RemoteException;

public class ManagedObjectFetcherConnector
        extends AbstractConnectorAdapter<ManagedObjectFetcher> {

    public void register() {
        setJNDIName(ManagedObjectFetcher.class, "cell/persistent/FM.ManagedObjectFetcher");
    }

    protected ManagedObjectFetcher getManagedObjectFetcherSession() throws
            ConnectionLossException,
            RemoteException {
        return getSession(ManagedObjectFetcher.class);
    }

    /**
     * Always throws. The server exception's cause becomes the AgentException's cause, not the
     * exception itself, so an exception without a cause yields an AgentException without one.
     */
    protected void throwAgentException(Exception serverException, String message)
            throws AgentException { // NOPMD
        throw new AgentException(message, serverException.getCause());
    }
}

/*
 * Base connector for the MetadataProvider remote interface. register() ties the interface class to
 * its JNDI name, and the package-private getter asks the base adapter for a session by that class.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.desktop.service.fm.MetadataProvider;

import java.rmi.RemoteException;

public class MetadataProviderAdapter extends AbstractConnectorAdapter<MetadataProvider> {

    public void register() {
        setJNDIName(MetadataProvider.class, "cell/persistent/FM.MetadataProvider");
    }

    MetadataProvider getMetadataProviderSession() throws ConnectionLossException, RemoteException {
        return getSession(MetadataProvider.class);
    }

    /**
     * Always throws, carrying the server exception's cause rather than the exception itself. If
     * that cause is null, the AgentException has no cause.
     */
    void throwAgentException(Exception serverException, String message)
            throws AgentException { // NOPMD
        throw new AgentException(message, serverException.getCause());
    }
}

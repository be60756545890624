/*
 * Binds the NasdaWrapperService interface to its JNDI name and gives subclasses a typed way to get
 * a session for it through the generic AbstractConnectorAdapter.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService;

import java.rmi.RemoteException;

public class NasdaWrapperServiceConnectorAdapter extends AbstractConnectorAdapter<NasdaWrapperService> {

    protected NasdaWrapperService getNasdaWrapperServiceSession() throws ConnectionLossException, RemoteException {
        // The session comes from the inherited getSession, which may throw the connection-loss or
        // RMI exceptions declared here.
        return getSession(NasdaWrapperService.class);
    }

    public void register() {
        // Subclass tasks get their session by this same interface class, so this mapping has to
        // match the one passed to getSession.
        setJNDIName(NasdaWrapperService.class, "cell/persistent/FM.NasdaWrapperService");
    }
}

/*
 * Provides the PreferenceDataReader session under the JNDI name set by register, plus a helper
 * that rethrows a server exception as an AgentException. Both helpers are package-private, so only
 * classes in this package can reach them.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.desktop.service.pref.PreferenceDataReader;

import java.rmi.RemoteException;

public class PreferenceDataReaderConnectorAdapter extends AbstractConnectorAdapter<PreferenceDataReader> {
    
    public void register() {
        setJNDIName(PreferenceDataReader.class, "cell/persistent/FM.DS_PreferenceDataReader");
    }

    PreferenceDataReader getPreferenceDataReaderSession() throws ConnectionLossException, RemoteException {
        return getSession(PreferenceDataReader.class);
    }

    void throwAgentException(Exception serverException, final String message) throws AgentException {
        // Always throws, attaching the server exception's cause rather than the exception itself.
        throw new AgentException(message, serverException.getCause());
    }
    
}

/*
 * Sets the lookup name of the remote state service and gives the connectors in this package a
 * typed session getter, built on the generic connector adapter.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.fm.ejb.interfaces.StateServiceRemote;

import java.rmi.RemoteException;

public class AlarmStatesRemoteConnectorAdapter extends AbstractConnectorAdapter<StateServiceRemote> {

    public void register(){
        setJNDIName(StateServiceRemote.class, "cell/persistent/FM.StateServiceRemote");
    }
    
    /**
     * Package-private, so only classes in this package can get the session; each call goes through
     * getSession.
     */
    StateServiceRemote getStateServiceRemoteInterface() throws ConnectionLossException, RemoteException {
        return getSession(StateServiceRemote.class);
    }
    
}

/*
 * Base connector for the ManagedObjectWriter remote interface. register() ties the interface class
 * to its JNDI name, and getManagedObjectWriter() asks the base adapter for a session by that
 * class.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.desktop.service.nasda.ManagedObjectWriter;

import java.rmi.RemoteException;

public class ManagedObjectWriterConnectorAdapter
        extends AbstractConnectorAdapter<ManagedObjectWriter> {

    public void register() {
        setJNDIName(ManagedObjectWriter.class, "cell/persistent/FM.ManagedObjectWriter");
    }

    ManagedObjectWriter getManagedObjectWriter() throws ConnectionLossException, RemoteException {
        return getSession(ManagedObjectWriter.class);
    }
}

package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.fm.ejb.interfaces.MaintenanceModeRemote;

import java.rmi.RemoteException;
import java.util.logging.Logger;

/**
 * This is a connector adapter for accessing FM maintenance mdoe service remotely to fetch the FM maintenance mode status.
 *
 * @see com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter
 * @see com.jalrorio.oss.fm.ejb.interfaces.MaintenanceModeRemote
 * 
 */
public class MaintenanceModeConnectorAdapter extends AbstractConnectorAdapter<MaintenanceModeRemote> {

    private static final Logger LOGGER = Logger.getLogger(MaintenanceModeConnectorAdapter.class.getName());
    private static final String CLASS_NAME = MaintenanceModeConnectorAdapter.class.getSimpleName();

    public void register() {
        LOGGER.entering(CLASS_NAME, "register");
        // Associates MaintenanceModeRemote with this JNDI name, the class
        // getMaintenanceModeService later passes to getSession; call register before that.
        setJNDIName(MaintenanceModeRemote.class, "cell/persistent/FM.MaintenanceModeRemote");
        LOGGER.exiting(CLASS_NAME, "register");
    }

    protected MaintenanceModeRemote getMaintenanceModeService() throws ConnectionLossException, RemoteException {
        return getSession(MaintenanceModeRemote.class);
    }

    protected void throwAgentException(Exception serverException, String message) throws AgentException {
        // Only the cause is wrapped, so the outer exception's type and stack are dropped. If
        // serverException has no cause, the AgentException carries a null cause.
        throw new AgentException(message, serverException.getCause());
    }
}

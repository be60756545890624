/*
 * Gives connector subclasses the ObjectInstanceDataAccessorRemote session through the base
 * adapter. register maps the remote interface to its JNDI name, getObjectInstanceDataAccessor asks
 * getSession for that same interface, and throwAgentException turns a server exception into an
 * AgentException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.fm.ejb.interfaces.ObjectInstanceDataAccessorRemote;

import java.rmi.RemoteException;
import java.util.logging.Logger;

public class ObjectInstanceDataAccessorConnectorAdapter extends AbstractConnectorAdapter<ObjectInstanceDataAccessorRemote> {
    
    private static final Logger LOGGER = Logger.getLogger(ObjectInstanceDataAccessorConnectorAdapter.class.getName());
    
    private static final String CLASS_NAME = ObjectInstanceDataAccessorConnectorAdapter.class.getSimpleName();
    
    public void register() {
        LOGGER.entering(CLASS_NAME, "register");
        // The class given here is the key that getObjectInstanceDataAccessor later passes to
        // getSession.
        setJNDIName(ObjectInstanceDataAccessorRemote.class, "cell/persistent/FM.ObjectInstanceDataAccessorRemote");
        LOGGER.exiting(CLASS_NAME, "register");
    }

    protected ObjectInstanceDataAccessorRemote getObjectInstanceDataAccessor() throws ConnectionLossException, RemoteException {
        return getSession(ObjectInstanceDataAccessorRemote.class);
    }

    protected void throwAgentException(Exception serverException, final String message) throws AgentException {
        // Always throws. Only the cause of serverException is attached, so an exception without a
        // cause passes null as the cause.
        throw new AgentException(message, serverException.getCause());
    }

    
}

/*
 * Gives subclasses the RelationshipService session through the base adapter. register maps the
 * service interface to its JNDI name, getRelationshipService asks getSession for that same
 * interface, and throwAgentException turns a server exception into an AgentException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.mofd.relationshipservice.RelationshipService;

import java.rmi.RemoteException;
import java.util.logging.Logger;

/**
 * This is RelationshipService remote connector class responsible to fetch the information from the RelationshipService remote service
 */
public class RelationshipServiceConnectorAdapter extends AbstractConnectorAdapter<RelationshipService> {

    private static final Logger LOGGER = Logger.getLogger(RelationshipServiceConnectorAdapter.class.getName());
    private static final String CLASS_NAME = RelationshipServiceConnectorAdapter.class.getSimpleName();

    public void register() {
        LOGGER.entering(CLASS_NAME, "register");
        // The class given here is the key that getRelationshipService later passes to getSession.
        setJNDIName(RelationshipService.class, "cell/persistent/FM.RelationshipService");
        LOGGER.exiting(CLASS_NAME, "register");
    }

    protected RelationshipService getRelationshipService() throws ConnectionLossException, RemoteException {
        return getSession(RelationshipService.class);
    }

    protected void throwAgentException(Exception serverException, final String message) throws AgentException {
        // Always throws, attaching serverException's cause rather than the exception itself; if
        // there is no cause, null is passed.
        throw new AgentException(message, serverException.getCause());
    }
}

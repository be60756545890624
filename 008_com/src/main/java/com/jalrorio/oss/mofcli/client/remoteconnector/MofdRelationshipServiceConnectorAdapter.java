/*
 * Base connector for MofdRelationshipService. register() ties the interface class to its JNDI name
 * and logs its entry and exit. Subclasses obtain sessions through getMofdRelationshipService() and
 * can turn any failure into an AgentException through throwAgentException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService;

import java.rmi.RemoteException;
import java.util.logging.Logger;

public class MofdRelationshipServiceConnectorAdapter extends AbstractConnectorAdapter<MofdRelationshipService> {

    private static final Logger LOGGER = Logger.getLogger(MofdRelationshipServiceConnectorAdapter.class.getName());
    private static final String CLASS_NAME = MofdRelationshipServiceConnectorAdapter.class.getSimpleName();

    public void register() {
        // entering and exiting log at FINER, so this trace shows only when that level is enabled
        // for the logger.
        LOGGER.entering(CLASS_NAME, "register");
        setJNDIName(MofdRelationshipService.class,
                "cell/persistent/FM.MofdRelationshipService");
        LOGGER.exiting(CLASS_NAME, "register");
    }

    protected MofdRelationshipService getMofdRelationshipService() throws
            ConnectionLossException, RemoteException {
        return getSession(MofdRelationshipService.class);
    }

    /**
     * Always throws. The server exception's cause, which may be null, becomes the AgentException's
     * cause, and the exception itself is not attached.
     */
    protected void throwAgentException(Exception serverException, String message)
            throws AgentException { // NOPMD
        throw new AgentException(message, serverException.getCause());
    }
}

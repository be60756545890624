/*
 * Connector adapter that binds the topology upload wrapper interface to its JNDI name on
 * registration and returns its session through the base class.
 */
package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.topologyupload.interfaces.TopologyUploadWrapperIF;

import java.rmi.RemoteException;
import java.util.logging.Logger;

/**
 * The Connector adapter for lookUp TopologyWrapperEJB.
 *
 */
public class TopologyUPloadConnectorAdapter extends AbstractConnectorAdapter<TopologyUploadWrapperIF> {
    /**
     * logging class name.
     */
    private static final String CLASS_SIMPLE_NAME = TopologyUPloadConnectorAdapter.class.getSimpleName();
    /**
     * Logger.
     */
    private static final Logger LOGGER = Logger.getLogger(TopologyUPloadConnectorAdapter.class.getName());

    @Override
    public void register() {
        LOGGER.entering(CLASS_SIMPLE_NAME, "Entering register");
        // register must run before getSession can resolve this interface type, because it maps the
        // type to the JNDI name.
        setJNDIName(TopologyUploadWrapperIF.class, "cell/persistent/FM.TopologyUploadWrapperIF");
        LOGGER.exiting(CLASS_SIMPLE_NAME, "Exiting from reigster");
    }

    /**
     * @return TopologyUploadWrapperIF Session bean.
     * @throws ConnectionLossException exception
     * @throws RemoteException exception
     */
    TopologyUploadWrapperIF getTopologyUploadWrapperIF() throws ConnectionLossException, RemoteException {
        // Returns the session that the base adapter resolves through the name set in register.
        return getSession(TopologyUploadWrapperIF.class);
    }
}

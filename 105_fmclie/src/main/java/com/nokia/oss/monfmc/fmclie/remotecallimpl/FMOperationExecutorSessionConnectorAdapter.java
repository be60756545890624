/*
 * Registers FMOperationExecutorSession under its JNDI name together with its home interface, and
 * gives subclasses a typed way to reach that session. The register call and the accessor both use
 * FMOperationExecutorSession.class as their key, so that key has to stay the same in all three
 * places.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.fms.fmsfmi.FMOperationExecutorSession;
import com.nokia.oss.fms.fmsfmi.FMOperationExecutorSessionHome;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;

import java.util.logging.Logger;

/**
 * Adapter for holding the JNDI name and home interface of FMOperationExecutorSession
 */

public class FMOperationExecutorSessionConnectorAdapter extends AbstractConnectorAdapter<FMOperationExecutorSession> {
    private static final Logger LOGGER = Logger.getLogger(FMOperationExecutorSessionConnectorAdapter.class.getName());
    private static final String CLASS_NAME = FMOperationExecutorSessionConnectorAdapter.class.getSimpleName();

    /**
     * Fills in the base class's registration hook; a change to the JNDI string or to the home
     * class only takes effect through here.
     */
    @Override
    public void register() {
        LOGGER.entering(CLASS_NAME, "register");
        setJNDIName(FMOperationExecutorSession.class, "cell/persistent/FM.FMOperationExecutorSession");
        setHomeInterface(FMOperationExecutorSession.class, FMOperationExecutorSessionHome.class);
        LOGGER.exiting(CLASS_NAME, "register");
	}

    /**
     * A ConnectionLossException from getSession goes straight to the caller, which in the
     * connector subclasses is a retry task's call method.
     */
    protected FMOperationExecutorSession getFMOperationExecutorSession() throws ConnectionLossException {
        return getSession(FMOperationExecutorSession.class);
    }
}

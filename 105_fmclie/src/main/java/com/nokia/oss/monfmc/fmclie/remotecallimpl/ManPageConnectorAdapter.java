/*
 * Registers only the JNDI name for ManPageLookupInterface and exposes a typed accessor for it. No
 * home interface is set here, which differs from the other adapters in this package. The accessor
 * declares RemoteException as well as ConnectionLossException.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.jalrorio.oss.fm.ejb.interfaces.ManPageLookupInterface;

import java.rmi.RemoteException;
import java.util.logging.Logger;

/**
 * The adapter Class for binding the session class with the respective bean interface
 */
public class ManPageConnectorAdapter extends AbstractConnectorAdapter<ManPageLookupInterface> {
    private static final String CLASS_NAME = ManPageConnectorAdapter.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

    /**
     * adapter interface overridden
     */
    @Override
    public void register() {
        // The same class object is used as the key both here and in getManPageLookUpSession.
        LOGGER.entering(CLASS_NAME, "register");
        setJNDIName(ManPageLookupInterface.class, "cell/persistent/FM.ManPageLookupInterface");
        LOGGER.exiting(CLASS_NAME, "register");
    }

    /**
     * Because RemoteException is declared here, each retry task that calls this has to catch it
     * along with the lookup exceptions.
     */
    protected ManPageLookupInterface getManPageLookUpSession() throws ConnectionLossException, RemoteException {
        return getSession(ManPageLookupInterface.class);
    }

}

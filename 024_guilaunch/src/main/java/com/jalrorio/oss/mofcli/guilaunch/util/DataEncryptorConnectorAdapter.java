/*
 * Gives the guilaunch code remote access to a DataEncryptor through the inherited
 * connector-adapter framework. register binds the DataEncryptor interface to its JNDI name. The
 * package-private getDataEncryptor asks the base class for a session of that type, so subclasses
 * in this package, such as the encrypt helper, reach the remote service only through it.
 */
package com.jalrorio.oss.mofcli.guilaunch.util;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.fm.ejb.interfaces.DataEncryptor;

import java.rmi.RemoteException;
import java.util.logging.Logger;

/**
 * This class adapts the data encryptor calling mechanisms according to the distributed agent framework concept
 */
public class DataEncryptorConnectorAdapter extends AbstractConnectorAdapter<DataEncryptor> {

    /**
     * Simple Class Name
     */
    private static final String CLASS_SIMPLE_NAME = DataEncryptorConnectorAdapter.class.getSimpleName();

    /**
     * Logger for logging error messages
     */
    private static final Logger LOGGER = Logger.getLogger(DataEncryptorConnectorAdapter.class.getName());
        
    @Override
    public void register() {
        LOGGER.entering(CLASS_SIMPLE_NAME,"Entering register");      
        // Associates the DataEncryptor interface with the JNDI name shown, which getSession uses
        // when asked for that type.
        setJNDIName(DataEncryptor.class, "cell/persistent/FM.DataEncryptor");
        LOGGER.exiting(CLASS_SIMPLE_NAME,"Exiting from register");  
        
    }
    
    /**
     * Connection loss and remote errors are passed on to callers, which the retry task handles.
     */
    DataEncryptor getDataEncryptor() throws ConnectionLossException, RemoteException {
        return getSession(DataEncryptor.class);
    }

}

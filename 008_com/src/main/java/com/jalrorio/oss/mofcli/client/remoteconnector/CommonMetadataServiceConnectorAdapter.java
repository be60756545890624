/*
 * Registers the JNDI name under which the CommonMetadataService session bean is looked up. It also
 * gives same-package subclasses a typed accessor that obtains the session through the base
 * adapter's getSession.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.desktop.service.common.CommonMetadataService;

import java.rmi.RemoteException;

/**
 * Class for getting convenience connection to CommonMetadataService
 * session bean.
 * 
 *
 */
public class CommonMetadataServiceConnectorAdapter extends AbstractConnectorAdapter<CommonMetadataService> {

    /**
     * Register.
     */
    @Override
    public void register() {
        setJNDIName(CommonMetadataService.class, "cell/persistent/FM.CommonMetadataService");
    }

    /**
     * Gets the CommonMetadataService session.
     *
     * @return session.
     * @throws ConnectionLossException, RemoteException.
     */
    CommonMetadataService getCommonMetadataServiceSession() throws ConnectionLossException, RemoteException {
        // Package-private, so only connectors in this package, such as
        // CommonMetadataServiceConnectorImpl, can reach the session.
        return getSession(CommonMetadataService.class);
    }

}

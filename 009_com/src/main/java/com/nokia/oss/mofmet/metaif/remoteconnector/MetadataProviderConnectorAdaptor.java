/*
 * Base connector that binds the MetadataProvider interface to its JNDI name for the inherited
 * adapter, gives subclasses a typed session getter, and gives them a helper that turns a failure
 * into MetadataAccessException.
 */
package com.nokia.oss.mofmet.metaif.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.desktop.service.fm.MetadataProvider;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.rmi.RemoteException;

public class MetadataProviderConnectorAdaptor extends AbstractConnectorAdapter<MetadataProvider> {

	@Override
	public void register() {
		super.setJNDIName(MetadataProvider.class, "cell/persistent/FM.MetadataProvider");
	}

    /**
     * A typed wrapper over the inherited getSession, used inside retry tasks;
     * ConnectionLossException and RemoteException pass to the caller.
     */
    @SuppressWarnings("unchecked")
	MetadataProvider getMetadataProviderSession() throws ConnectionLossException, RemoteException {
		return super.getSession(MetadataProvider.class);
	}

	/**
	 * Never returns normally. Only the cause of serverException is kept, so when that cause is
	 * null the thrown MetadataAccessException carries none.
	 */
	void throwMetadataException(Exception serverException, String message)
			throws MetadataAccessException {
		throw new com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException(
				message, serverException.getCause());		
	}
}

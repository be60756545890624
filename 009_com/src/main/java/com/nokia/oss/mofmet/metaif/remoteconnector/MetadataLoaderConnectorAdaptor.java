/*
 * Base connector that binds the MetadataLoader interface to its JNDI name for the inherited
 * adapter, gives subclasses a typed session getter, and gives them a helper that turns a failure
 * into MetadataAccessException.
 */
package com.nokia.oss.mofmet.metaif.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.desktop.service.nasda.MetadataLoader;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.rmi.RemoteException;

public class MetadataLoaderConnectorAdaptor extends AbstractConnectorAdapter<MetadataLoader> {

	@Override
	public void register() {
		super.setJNDIName(MetadataLoader.class, "cell/persistent/FM.MetadataLoader");
	}

    /**
     * A typed wrapper over the inherited getSession; ConnectionLossException and RemoteException
     * pass straight to the caller.
     */
    @SuppressWarnings("unchecked")
	MetadataLoader getMetadataLoaderSession() throws ConnectionLossException, RemoteException {
		return super.getSession(MetadataLoader.class);
	}

	/**
	 * Never returns normally. It wraps the given exception's cause, not the exception itself, so
	 * an exception without a cause yields a MetadataAccessException with no cause.
	 */
	void throwMetadataException(Exception serverException, String message)
			throws MetadataAccessException {
		throw new com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException(
				message, serverException.getCause());		
	}
}

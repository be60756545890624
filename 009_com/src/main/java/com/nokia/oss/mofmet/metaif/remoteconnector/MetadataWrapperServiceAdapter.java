/*
 * Base connector that binds the MetadataWrapperService interface to its JNDI name for the
 * inherited adapter, gives subclasses such as NodesConnectorImpl a typed session getter, and gives
 * them a helper that turns a failure into MetadataAccessException.
 */
package com.nokia.oss.mofmet.metaif.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.desktop.service.metadata.MetadataWrapperService;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.rmi.RemoteException;

public class MetadataWrapperServiceAdapter extends AbstractConnectorAdapter<MetadataWrapperService> {

	@Override
	public void register() {
		super.setJNDIName(MetadataWrapperService.class, "cell/persistent/FM.MetadataWrapperService");
	}

    /**
     * A typed wrapper over the inherited getSession for the wrapper service;
     * ConnectionLossException and RemoteException propagate.
     */
    @SuppressWarnings("unchecked")
	MetadataWrapperService getMetadataWrapperService() throws ConnectionLossException, RemoteException {
		return super.getSession(MetadataWrapperService.class);
	}

	/**
	 * Never returns normally. It wraps serverException's cause rather than serverException, so a
	 * cause-less exception leaves the MetadataAccessException without a cause.
	 */
	void throwMetadataException(Exception serverException, String message)
			throws MetadataAccessException {
		throw new com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException(
				message, serverException.getCause());		
	}
}

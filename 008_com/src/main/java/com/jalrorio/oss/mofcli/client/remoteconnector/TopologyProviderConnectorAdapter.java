package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.desktop.service.fm.TopologyProvider;

import java.rmi.RemoteException;

/**
 * Connector to to have the life cycle of TopologyProvider session object.
 *
 */
public class TopologyProviderConnectorAdapter extends AbstractConnectorAdapter<TopologyProvider>  {

	/**
	 * register the jndi
	 */
	public void register() {
			// Registers the JNDI name under which the TopologyProvider bean is resolved.
			setJNDIName(TopologyProvider.class, "cell/persistent/FM.TopologyProvider");	
	}

	/**
	 * Return the session of topologyProvider bean
	 * 
	 * @return TopologyProvider session
	 * @throws RemoteException
	 * @throws ConnectionLossException 
	 */
	TopologyProvider getTopologyProviderSession() throws  ConnectionLossException, RemoteException {
		TopologyProvider topologyProvider = null;
		// ConnectionLossException and RemoteException from getSession are not caught here and
		// reach the caller unchanged.
		topologyProvider = getSession(TopologyProvider.class);
		return topologyProvider;
	}

}

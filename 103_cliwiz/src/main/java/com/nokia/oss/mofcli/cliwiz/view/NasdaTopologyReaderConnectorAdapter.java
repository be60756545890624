package com.nokia.oss.mofcli.cliwiz.view;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.nasda.access.irp.TopologyReader;

import java.rmi.RemoteException;

/**
* This class acts as an adapter class to bind application specific remote method to the abstract connection classes.
*/
public class NasdaTopologyReaderConnectorAdapter extends
		AbstractConnectorAdapter<TopologyReader> {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter#register()
	 * This method will set the JNDI name for the application
	 */
	public void register() {
		// Binds the TopologyReader interface to its JNDI name so that getSession can look up the
		// remote bean. The name must match the server's binding.
		setJNDIName(TopologyReader.class, "cell/persistent/NASDA.TopologyReader");
	}

	/**
	 * This method will get the TopologyReader session.
	 * 
	 * @return the instance of TopologyReader
	 * @throws ConnectionLossException
	 * @throws RemoteException
	 */
	TopologyReader getNasdaTopologyReaderSession()
			throws ConnectionLossException, RemoteException {
		// Sessions are resolved by interface class, so the cast matches the binding made in
		// register.
		return getSession(TopologyReader.class);
	}

}

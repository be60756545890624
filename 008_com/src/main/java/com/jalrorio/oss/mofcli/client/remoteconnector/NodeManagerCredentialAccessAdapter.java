/*
 * Connector adapter for the node manager credential interface: it registers that interface's JNDI
 * name, gives subclasses in the package a session getter, and offers a helper that turns a
 * server-side failure into a CredentialNotFoundException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.jalrorio.oss.launchservice.exception.CredentialNotFoundException;
import com.jalrorio.oss.launchservice.interfaces.NodeManagerCredentialAccessIF;

import java.rmi.RemoteException;

public class NodeManagerCredentialAccessAdapter extends AbstractConnectorAdapter<NodeManagerCredentialAccessIF> {

	public void register() {
		setJNDIName(NodeManagerCredentialAccessIF.class, "cell/persistent/FM.NodeManagerCredentialAccessIF"); //NOI18N
	}

	/**
	 * Package-private, so only classes in this package can get the session directly.
	 */
	NodeManagerCredentialAccessIF getNodeManagerCredentialAccessIFSession() throws ConnectionLossException,
			RemoteException {
		return getSession(NodeManagerCredentialAccessIF.class);
	}

	/**
	 * The new exception is built from the given message and serverException.getCause(), so the
	 * passed exception itself is left out of the cause chain. If it has no cause, the cause is
	 * null.
	 */
	void throwCredentialNotFoundException(Exception serverException, String message) throws CredentialNotFoundException {
		throw new CredentialNotFoundException(message, serverException.getCause());
	}

}

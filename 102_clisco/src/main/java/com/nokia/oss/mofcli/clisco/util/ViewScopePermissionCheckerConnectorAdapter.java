/*
 * Binds the view-scope permission checker interface to a JNDI name and hands out a session for it,
 * both through the methods of the inherited connector adapter base class. The JNDI name is the
 * same one that ViewAuthorizationService looks up directly.
 */
package com.nokia.oss.mofcli.clisco.util;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter.AbstractConnectorAdapter;
import com.nokia.oss.tpfvis.viewscope.ViewScopePermissionChecker;

import java.rmi.RemoteException;
import java.util.logging.Logger;

public class ViewScopePermissionCheckerConnectorAdapter extends
		AbstractConnectorAdapter<ViewScopePermissionChecker> {
	private static final Logger LOGGER = Logger.getLogger(ViewScopePermissionCheckerConnectorAdapter.class.getName());
	/**
	 * Simple class name used for the entering and exiting log records.
	 */
	private static final String CLASS_SIMPLE_NAME = ViewScopePermissionCheckerConnectorAdapter.class.getSimpleName();

	/**
	 * Records the checker interface under its JNDI name, with entry and exit log records around
	 * the call.
	 */
	public void register() {
		LOGGER.entering(CLASS_SIMPLE_NAME,
				"Entering register");
		setJNDIName(ViewScopePermissionChecker.class, "cell/persistent/FM.ViewScopePermissionChecker");
		LOGGER.exiting(CLASS_SIMPLE_NAME,
				"Exiting from register");
	}

	/**
	 * Package-private so the helper subclass's retry task can obtain a session; connection loss
	 * and remote failures pass to the caller.
	 */
	ViewScopePermissionChecker getViewScopePermissionChecker()
			throws ConnectionLossException, RemoteException {
		return getSession(ViewScopePermissionChecker.class);
	}

}

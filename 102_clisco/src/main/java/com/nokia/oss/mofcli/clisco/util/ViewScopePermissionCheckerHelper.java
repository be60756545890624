/*
 * Fetches a user's permissions, keyed by view id, from the remote view-scope permission checker,
 * running the remote call inside a retriable task. getPermission wraps the user and view ids in a
 * PermissionRetryTask and hands it to RetriableTask. A ConnectionLossException that escapes the
 * task is logged and rethrown as a ViewScopeException. Inside the task, failures of the remote
 * call are logged and passed to the handlers inherited from the connector adapter.
 */
package com.nokia.oss.mofcli.clisco.util;

import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.nokia.oss.tpfvis.viewscope.exception.ViewScopeException;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class ViewScopePermissionCheckerHelper extends
		ViewScopePermissionCheckerConnectorAdapter {
	private static final Logger LOGGER = Logger.getLogger(ViewScopePermissionCheckerHelper.class.getName());
	/**
	 * Simple class name used for the entering and exiting log records.
	 */
	private static final String CLASS_SIMPLE_NAME = ViewScopePermissionCheckerHelper.class.getSimpleName();

	public Map<String, List<PEMPermission>> getPermission(String user,List<String> viewIds) throws ViewScopeException{

		LOGGER.entering(CLASS_SIMPLE_NAME,
				"Entering method getPermission with user : {0}", user);

		// Placeholder only; it is replaced by the map the task returns.
		Map<String, List<PEMPermission>>permission = new HashMap<>();
		try {
			PermissionRetryTask permissionTask = new PermissionRetryTask(user, viewIds);
			RetriableTask<Map<String, List<PEMPermission>>> task = new RetriableTask<>(permissionTask);
			// ConnectionLossException is the only failure caught here; other exceptions from the
			// task propagate unchanged.
			permission=task.call();
		} catch (ConnectionLossException e) {
			LOGGER.log(Level.SEVERE,
					"ConnectionLossException occured ", e);
			// Only the message and cause of the connection loss are carried into the new
			// exception, not the ConnectionLossException itself.
			throw new ViewScopeException(e.getMessage(), e.getCause());
		}
		LOGGER.exiting(CLASS_SIMPLE_NAME,
				"Exiting method RuleEditorToolTest");
		return permission;
	}

	/**
	 * An inner rather than static class, so call() can use the enclosing adapter's session lookup
	 * and exception handlers.
	 */
	private class PermissionRetryTask implements RetryCallable<Map<String, List<PEMPermission>>> {
		private String user;
		private List<String> viewIds;

		public PermissionRetryTask(String user,List<String> viewIds) {
			this.user = user;
			this.viewIds=viewIds;
		}

		@Override
		public Map<String, List<PEMPermission>> call() throws ConnectionLossException {
			// If a handler returns without throwing, the caller gets this empty map.
			Map<String, List<PEMPermission>> permission = new HashMap<>();
			try {
				permission = getViewScopePermissionChecker().getPermission(user, viewIds);
			}catch (ViewScopeException e) {
				LOGGER.log(Level.SEVERE,
						"ViewScopeException occured ", e);
				handleException(e);
			}catch (RemoteException e) {
				LOGGER.log(Level.SEVERE,
						"RemoteException occured ", e);
				handleRemoteException(e);
			} catch (EJBException e) {
				LOGGER.log(Level.SEVERE,
						"EJBException occured ", e);
				// An EJBException is handled the same way as a RemoteException, while a
				// ViewScopeException goes to the general handler.
				handleRemoteException(e);
			}
			return permission;
		}
	}
}

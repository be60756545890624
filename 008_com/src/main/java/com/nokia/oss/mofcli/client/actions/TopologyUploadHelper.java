/*
 * Runs the remote integration data upload through a retry wrapper. triggerUpload wraps the
 * parameter map in an inner task and hands it to RetriableTask, whose call drives the task's call.
 * The task invokes triggerUpload on the interface from the inherited getTopologyUploadWrapperIF
 * and passes each caught exception to an inherited handler. A ConnectionLossException that reaches
 * triggerUpload is rethrown as a TopologyUploadException built from its cause.
 */
package com.nokia.oss.mofcli.client.actions;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.topologyupload.exception.TopologyUploadException;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class TopologyUploadHelper extends TopologyUPloadConnectorAdapter {

	private static final String CLASS_SIMPLE_NAME = TopologyUploadHelper.class.getSimpleName();

	private static final Logger LOGGER = Logger.getLogger(TopologyUploadHelper.class.getName());

	/**
	 * This method calls the EJB and initiates the Topology Upload. The
	 * retry mechanism is handled in this method.
	 * 
	 * @param parameterMap
	 * @throws TopologyUploadException
	 * 
	 */
	public void triggerUpload(final Map<String, String> parameterMap) throws TopologyUploadException {
		LOGGER.entering(CLASS_SIMPLE_NAME, "Entering method triggerUpload with parameterMap : {0}", parameterMap);
		TriggerUploadRetryTask triggerUploadRetryTask = new TriggerUploadRetryTask(parameterMap);

		try {
			// Only ConnectionLossException is caught; its cause, not the exception itself, becomes
			// the cause of the TopologyUploadException.
			new RetriableTask<Void>(triggerUploadRetryTask).call();
		} catch (ConnectionLossException e) {
			LOGGER.log(Level.SEVERE, "ConnectionLossException occured ", e);
			throw new TopologyUploadException(e.getCause());
		}
		LOGGER.exiting(CLASS_SIMPLE_NAME, "Exiting method triggerUpload");
	}

	/**
	 * A task that retries the remote triggerUpload call with the given
	 * parameter map.
	 */
	private class TriggerUploadRetryTask implements RetryCallable<Void> {

		/**
		 * Held by reference, so every call of the task sends the same map instance.
		 */
		private Map<String, String> parameterMap;

		public TriggerUploadRetryTask(Map<String, String> parameterMap) {
			this.parameterMap = parameterMap;
		}

		@Override
		public Void call() throws ConnectionLossException {
			try {
				getTopologyUploadWrapperIF().triggerUpload(parameterMap);
			} catch (TopologyUploadException e) {
				LOGGER.log(Level.SEVERE, "TopologyUploadException occured ", e);
				handleException(e);
			} catch (RemoteException e) {
				LOGGER.log(Level.SEVERE, "RemoteException occured ", e);
				// RemoteException and EJBException share handleRemoteException, while
				// TopologyUploadException goes to handleException.
				handleRemoteException(e);
			} catch (EJBException e) {
				LOGGER.log(Level.SEVERE, "EJBException occured ", e);
				handleRemoteException(e);
			}
			// Also reached after a handled exception, so a handler that does not throw ends the
			// call normally.
			return null;
		}
	}

}

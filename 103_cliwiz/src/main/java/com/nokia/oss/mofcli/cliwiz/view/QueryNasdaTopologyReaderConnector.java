package com.nokia.oss.mofcli.cliwiz.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.MOLite;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

/**
 * This class is an instance of NasdaTopologyReaderConnectorAdapter and it is
 * responsible for querying NASDA EJB to fetch the MoLite information.
 */
public class QueryNasdaTopologyReaderConnector extends
		NasdaTopologyReaderConnectorAdapter {

	private static final Logger LOGGER = Logger
			.getLogger(QueryNasdaTopologyReaderConnector.class.getName());

	/**
	 * Default Constructor
	 */
	public QueryNasdaTopologyReaderConnector() {
	}

	/**
	 * This method queries the EJB for MoLite, it returns MoLite object if found
	 * otherwise it returns null
	 * 
	 * @param dnValue
	 * @return MoLite
	 * @throws AgentException
	 */
	public MOLite queryMOLites(final String dnValue) throws AgentException {
		MOLite moLite = null;
		try {
			// The task runs through the base class's retry wrapper. Only a ConnectionLossException
			// that escapes it is wrapped in an AgentException, so callers handle a single checked
			// type.
			moLite = getNewRetriableTaskInstance(
					new QueryTopologyReaderRetryTask(dnValue)).call();
		} catch (ConnectionLossException connectionLossException) {
			throw new AgentException(
					"Exception occurred while fetching the MOLite",
					connectionLossException);
		}
		return moLite;
	}

	/**
	 * This inner class is responsible to implement the business method which
	 * perform the querying the EJB to fetch the MoLite details.
	 * 
	 */
	private class QueryTopologyReaderRetryTask implements
			RetryCallable<MOLite> {

		private String dnValue;

		public QueryTopologyReaderRetryTask(final String dnValue) {
			this.dnValue = dnValue;
		}

		/**
		 * Each failure is logged and then passed to the base class handlers. If a handler returns
		 * without throwing, the method returns null.
		 */
		public MOLite call() throws ConnectionLossException {
			MOLite moLite = null;
			try {
				moLite = getNasdaTopologyReaderSession().getMOLite(dnValue);
			} catch (InvalidArgumentException invalidArgumentException) {
				LOGGER.log(Level.SEVERE,
						"Invalid Argument exception occured: ",
						invalidArgumentException);
				handleException(invalidArgumentException);
			} catch (RemoteException remoteException) {
				LOGGER.log(Level.SEVERE, "Remote Exception occured",
						remoteException);
				handleRemoteException(remoteException);
			} catch (EJBException ejbException) {
				LOGGER.log(Level.SEVERE, "EJB Exception occured", ejbException);
				// An EJBException is routed through the same handler as a RemoteException.
				handleRemoteException(ejbException);
			}
			return moLite;
		}

	}
}

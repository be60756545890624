/*
 * Fetches the alarming DNs that match a search criteria from the object instance data accessor
 * session. fetchDNsOfName stores the criteria and limit in a NameRetryTask, passes it to
 * getNewRetriableTaskInstance and calls the result. The task asks the session for getAlarmingDns
 * and sends remote, EJB and service failures to the adapter's helpers. A ConnectionLossException
 * that reaches fetchDNsOfName goes to throwCorrospondingAgentException, so the method declares
 * only AgentException.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.ws.data.Associations;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.EJBException;

/**
 * <p>
 * Connector which serves to fetch DNs for the provided search criteria.
 * </p>
 * <p>
 * Usage:
 * <pre>
 * <code>{@code
 * NameConnectorImpl nameConnectorImpl = new NameConnectorImpl();
 * nameConnectorImpl.fetchDNsOfName(searchCriteria, 5);
 * }
 * </code>
 * </pre>
 * </p>
 * 
 */
public class NameConnectorImpl extends ObjectInstanceDataAccessorAdapter {

    private static final String CLASS_NAME = NameConnectorImpl.class.getSimpleName();
    
    private static final Logger LOGGER = Logger.getLogger(NameConnectorImpl.class.getName());
    
    /**
     * Fetches the alarming DNs matching the given search criteria.
     * 
     * @param searchCriteria
     *            SearchCriteria
     * 
     * @param associationLimit
     *            association limit
     * @throws AgentException
     */
    public Associations fetchDNsOfName(SearchCriteria searchCriteria, int associationLimit)
                                                                                           throws AgentException {
        // The task keeps both arguments in fields, so every time the wrapper invokes call, the
        // request carries the same criteria and limit.
        RetryCallable<Associations> nameRetryCallable = new NameRetryTask(searchCriteria, associationLimit);
        // Starts as an empty Associations. If throwCorrospondingAgentException returns without
        // throwing, the caller receives this empty value, not null.
        Associations result = new Associations();
        try {
            result = getNewRetriableTaskInstance(nameRetryCallable).call();
        }
        catch (ConnectionLossException e) {
            throwCorrospondingAgentException(e);
        }
        LOGGER.exiting(CLASS_NAME, "fetchDNs", result);
        return result;
    }

    /**
     * RetryTask which calls the session method ObjectInstanceDataAccessorRemote.getAlarmingDns
     */
    private class NameRetryTask implements RetryCallable<Associations> {

        private SearchCriteria searchCriteria;
        private int associationLimit;

        public NameRetryTask(SearchCriteria searchCriteria, int associationLimit) {
            this.searchCriteria = searchCriteria;
            this.associationLimit = associationLimit;
        }

        @Override
        public Associations call() throws ConnectionLossException{
        	final String method = "getAlarmingDns";
            // An empty default lets call still return a non-null Associations when a handler
            // returns instead of throwing.
            Associations result = new Associations();
            try {
                result = getObjectInstanceDataAccessorSession().getAlarmingDns(searchCriteria, associationLimit);
            }
            catch (RemoteException e) {
            	handleRemoteException(e, method);
            } catch (EJBException e) {
            	// EJBException is unchecked and is not covered by the RemoteException clause, so
            	// it needs its own catch. It then goes to the same handler under the same method
            	// label.
            	handleEJBException(e, method);
			} catch (FMServiceException e) {
				// A service failure goes to the helper with the key DNsFetchingErrorForName, the
				// label getAlarmingDns, the localized message as the only message argument, and
				// the original exception as cause.
				logSevereAndthrowAgentExceptionWrappedInConnectionLossException(
						LOGGER, 
						"DNsFetchingErrorForName", 
						"getAlarmingDns", 
						new Object[]{e.getLocalizedMessage()}, 
						e
				);
			}
            return result;
        }

		private void handleEJBException(EJBException e, final String method) throws ConnectionLossException {
			handleRemoteException(e, method);
		}
    }
}

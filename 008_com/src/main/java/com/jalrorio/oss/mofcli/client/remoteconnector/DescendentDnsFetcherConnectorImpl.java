/*
 * Fetches the set of all descendant distinguished names of one dn from the topology provider
 * session. getAllDescendentDns wraps the dn in a DescendentDnsRetryTask and calls it through the
 * object returned by getNewRetriableTaskInstance. On ConnectionLossException it passes the shared
 * failure text and the exception to ClientConnectionHelper.throwAgentException. The task logs each
 * caught failure at SEVERE with that same text before passing it to an inherited handler.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;

import java.rmi.RemoteException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

/**
 * Provides specific methods to call the MOFD EJB methods to fetch descendent dn's of a dn.
 *
 */
public class DescendentDnsFetcherConnectorImpl extends TopologyProviderConnectorAdapter{

    private static final String CLASS_NAME = DescendentDnsFetcherConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(DescendentDnsFetcherConnectorImpl.class.getName());
    /**
     * Shared by the task's log lines and the AgentException message in getAllDescendentDns, so one
     * text describes the failure in both places.
     */
    private static final String QUERYING_DESCENDENT_DNS_FAILED_STATE = "Exception thrown when querying descendent distinguished names from FM Topology";

    @SuppressWarnings({"asterisk", "unchecked"})
    public Set<String> getAllDescendentDns(String  dn) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getAllDescendentDns", dn);
        // Stays null unless the task's call returns a value; whatever it holds is logged on exit
        // and returned unchanged.
        Set<String> descDNs = null;
        try {
            descDNs = getNewRetriableTaskInstance(new DescendentDnsRetryTask(dn)).call();
        } catch(ConnectionLossException connectionLossException) {
            ClientConnectionHelper.throwAgentException(QUERYING_DESCENDENT_DNS_FAILED_STATE, connectionLossException);
        }
        LOGGER.exiting(CLASS_NAME, "getAllDescendentDns", descDNs);
        return descDNs;
    }

    private class DescendentDnsRetryTask implements RetryCallable<Set<String>> {

        private String dn;

        public DescendentDnsRetryTask(String dn) {
            this.dn = dn;
        }

        @SuppressWarnings({"asterisk", "unchecked"})
        @Override
        public Set<String> call() throws ConnectionLossException {
            Set<String> descDNs = null;
            try {
                // The set is returned exactly as the session gives it, with no copy and no null
                // check.
                descDNs = getTopologyProviderSession().getAllDescendentDns(dn);
            } catch(DesktopServiceException serverException) {
                LOGGER.log(Level.SEVERE, QUERYING_DESCENDENT_DNS_FAILED_STATE, serverException);
                handleException(serverException);
            } catch (RemoteException exception) {
                LOGGER.log(Level.SEVERE, QUERYING_DESCENDENT_DNS_FAILED_STATE, exception);
                handleRemoteException(exception);
            } catch (EJBException exception) {
                LOGGER.log(Level.SEVERE, QUERYING_DESCENDENT_DNS_FAILED_STATE, exception);
                handleRemoteException(exception);
            }
            return descDNs;
        }
    }
}

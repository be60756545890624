package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.launchservice.interfaces.DomainNameResolver;

import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

/**
 * This class is a remote connector for looking up for the JNDI-Name associated
 * with the domain name and based on that it returns it's associated ip address.
 *
 */
public class DNSResolverRemoteConnector {

    private static final Logger LOGGER = Logger.getLogger(DNSResolverRemoteConnector.class.getName());

    /**
     * Performs look up for the 'name' JNDI-Name in the JNDI naming service and
     * fetches it's associated ip address.
     *
     * @param domainName is the name of the domain which has to be resolved by
     * the name service
     * @return ip address associated with the name
     * @throws AgentException in case while resolving 'name' name service fails
     * to resolve the name.
     */
    public String getIp(String domainName) throws AgentException {

        // A new task is built on every call, so each lookup starts with no cached resolver and
        // carries only this domain name.
        DNSResolverRemoteConnectorRetryTask dnResolverRemoteConnectorRetryTask = new DNSResolverRemoteConnectorRetryTask(domainName);

        String ip;
        try {
            // A ConnectionLossException leaving the retriable task is rethrown as AgentException,
            // keeping its message and cause; the @throws wording above is the only other contract
            // callers see.
            ip = getNewRetriableTaskInstance(dnResolverRemoteConnectorRetryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            throw new AgentException(connectionLossException.getMessage(), connectionLossException);
        }
        return ip;
    }

    /**
     * Inner (non-static) class, so it can reach LOGGER and the outer connector; one instance
     * serves one domain name.
     */
    private class DNSResolverRemoteConnectorRetryTask implements RetryCallable<String> {

        private String domainName;
        private DomainNameResolver dnsResolver = null;

        public DNSResolverRemoteConnectorRetryTask(String domainName) {
            this.domainName = domainName;
        }


        @Override
        public String call() throws ConnectionLossException {
            String ip = null;
            try {
                // The resolver is looked up again on every call, so a stale reference from an
                // earlier attempt is never reused.
                dnsResolver = getDomainNameResolver();
                // Both catch branches below always throw, so a null result here can only come from
                // getIpAddress itself.
                ip = dnsResolver.getIpAddress(domainName);
            } catch (NamingException e) {
                // A NamingException means the lookup itself failed: the cached resolver is cleared
                // before the ConnectionLossException is raised. An UnknownHostException leaves it
                // in place.
                handleRemoteException(e, "Service not available");
            } catch (UnknownHostException e) {
                handleServiceException(e, "Service Exception when processing Request");
            }
            return ip;
        }

        private void handleServiceException(Exception exception, String operationName) throws ConnectionLossException {
            LOGGER.log(Level.SEVERE, "Unable to resolve Domain Name "+ operationName, exception);
            throw new ConnectionLossException(exception);
        }

        protected void handleRemoteException(Exception exception, String operationName) throws ConnectionLossException {
            // Clearing must come first; logAndThrowConnectionLossException never returns normally.
            clearSession();
            logAndThrowConnectionLossException(operationName, exception);
        }

        private void clearSession() {
            dnsResolver = null;
        }

        private DomainNameResolver getDomainNameResolver() throws NamingException {
            Object lookupObject;
            // An IIOPConnectionService must be registered in the default Lookup, which returns
            // null when none is found.
            lookupObject = getIIOPConnectionService().getInitialContext().lookup("cell/persistent/FM.DomainNameResolver");
            // narrow is the portable cast for RMI-IIOP references; a plain cast on the looked-up
            // stub is not guaranteed to work.
            return (DomainNameResolver) PortableRemoteObject.narrow(lookupObject, DomainNameResolver.class);
        }

        private void logAndThrowConnectionLossException(String operationName, Exception exception) throws ConnectionLossException {
            LOGGER.log(Level.SEVERE, "Exception occurred while performing operation :" + operationName, exception);
            throw new ConnectionLossException(exception);
        }
    }

    /**
     * A fresh RetriableTask wraps each callable, so no retry state is shared between calls.
     */
    private <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {
        return new RetriableTask<T>(retryTask);
    }

    IIOPConnectionService getIIOPConnectionService() {
        return Lookup.getDefault().lookup(IIOPConnectionService.class);
    }
}

/*
 * Fetches, as a retryable call, a map of related-DN data for one DN string from the remote
 * related-DN service. The service is looked up by JNDI through the IIOP connection service and
 * kept in the remote field. call() gets the service through getTelcoCloudService, which looks it
 * up and narrows it only while that field is null. Each failure path clears the field and passes
 * the exception, with a fixed message, to ClientConnectionHelper, so the next call() starts with a
 * fresh lookup. Because the instance holds this mutable cache, one instance belongs to one DN and
 * its retries.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.telcocloud.exception.LicenseValidationException;
import com.jalrorio.oss.fm.telcocloud.exception.TelcloCloudRelatedDNServiceException;
import com.jalrorio.oss.fm.telcocloud.interfaces.TelcloCloudRelatedDNRemote;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

/**
 * Fetch the related dns data.
 */
public class RelatedDnsObjectFetcherRetryEvent implements RetryCallable<Map<String, AlarmingObject>> {

    private static final Logger LOGGER = Logger.getLogger(RelatedDnsObjectFetcherRetryEvent.class.getName());
    /**
     * Fixed messages chosen by failure kind: unreachable service, service-side error, or license
     * failure.
     */
    static final String SERVICE_UNAVAILABLE = "Service Unavailable";
    static final String SERVICE_EXCEPTION = "Service Exception when processing Request";
    static final String LICENSE_EXCEPTION = "NW Alarms Pattern Discovery Core license is invalid";
    private final String dns;
    /**
     * Cached stub: null until the first successful lookup and reset to null by every handler.
     */
    private TelcloCloudRelatedDNRemote remote;

    public RelatedDnsObjectFetcherRetryEvent(String dns) {
        this.dns = dns;
    }

    @Override
    public Map<String, AlarmingObject> call() throws ConnectionLossException {
        LOGGER.log(Level.FINE, "Fetching relative DNs for the DN : {0}", dns);
        Map<String, AlarmingObject> relativeDns = null;
        try {
            relativeDns = getTelcoCloudService().getRelatedDNsData(dns);
        } catch (EJBException | RemoteException e) {
            handleRemoteException(e, SERVICE_UNAVAILABLE);
        } catch (TelcloCloudRelatedDNServiceException e) {
            handleRemoteException(e, SERVICE_EXCEPTION);
        } catch (LicenseValidationException e) {
            // License failures take a separate helper method, unlike the service failures above.
            handleLicenseException(e, LICENSE_EXCEPTION);
        }
        
        LOGGER.log(Level.FINE, "Returning from RelativeDnsObjectFetcherRetryEvent with result : {0}", relativeDns);
        // Null when a handler returned without throwing.
        return relativeDns;
    }

    TelcloCloudRelatedDNRemote getTelcoCloudService() throws RemoteException, ConnectionLossException {
        try {
            // The lookup runs only on the first call or after a handler has cleared the cache;
            // otherwise the stored stub is reused.
            if (remote == null) {
                InitialContext context = getContext();
                Object lookup = context.lookup("cell/persistent/FM.TelcloCloudRelatedDNService");
                // The looked-up object is narrowed before use, as required for RMI-IIOP
                // references, instead of being cast directly.
                remote = getTelcloCloudRelatedDNRemote(lookup);
            }
        } catch (NamingException ex) {
            handleExceptionForWrapperService(ex, ex.getMessage());
        }
        // If the naming handler returns without throwing, remote is still null at this point and
        // null is returned.
        return remote;
    }

    void handleExceptionForWrapperService(Exception ne, String message) throws ConnectionLossException {
        // Clearing the stub before the handoff makes the next call() look the service up again.
        remote = null;
        ClientConnectionHelper.throwAgentExceptionWrappedInConnectionLossException(ne, message);
    }

    TelcloCloudRelatedDNRemote getTelcloCloudRelatedDNRemote(Object lookup) {
        // PortableRemoteObject.narrow checks that the IIOP reference can be treated as the given
        // interface and returns it typed, which a plain cast on a stub cannot do.
        return (TelcloCloudRelatedDNRemote) PortableRemoteObject.narrow(lookup, TelcloCloudRelatedDNRemote.class);
    }

    private InitialContext getContext() throws NamingException {
        IIOPConnectionService conn = getIIOPConnectionService();
        return conn.getInitialContext();
    }

    IIOPConnectionService getIIOPConnectionService() {
        // Takes the connection service from the NetBeans default Lookup; the result is used
        // without a null check.
        return (IIOPConnectionService) Lookup.getDefault().lookup(IIOPConnectionService.class);
    }

    void handleRemoteException(Exception ne, String message) throws ConnectionLossException {
        // Same reset as the naming handler, so a stale stub is never reused after an RMI, EJB or
        // service failure.
        remote = null;
        ClientConnectionHelper.throwAgentExceptionWrappedInConnectionLossException(ne, message);
    }

    void handleLicenseException(Exception ne, String message) throws ConnectionLossException {
        remote = null;
        // Clears the stub as well, so a license failure also leads to a fresh lookup on the next
        // call().
        ClientConnectionHelper.throwLicenseExceptionWrappedInConnectionLossException(ne, message);
    }
}

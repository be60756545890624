/*
 * Fetches, for a collection of working-set DNs, the objects the remote working-set manager
 * associates with them, as a map from strings to string collections. It extends
 * WorkingSetAbstractTask for the cached manager proxy and its failure handler, and it is a
 * RetryCallable so a connector can run it through a RetriableTask. EJBException and
 * RemoteException are reported as "Service Unavailable" and FMServiceException as a service-side
 * failure, each clearing the cached proxy.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class WSetAssocatedObjectFetcherRetryEvent
    extends WorkingSetAbstractTask
    implements RetryCallable<Map<String, Collection<String>>> {
    private static final Logger LOGGER = Logger.getLogger(WSetAssocatedObjectFetcherRetryEvent.class.getName());
    private final Collection<String> workingSetDns;

    public WSetAssocatedObjectFetcherRetryEvent(Collection<String> workingSetDns) {
        this.workingSetDns = workingSetDns;
    }

    @Override
    public Map<String, Collection<String>> call() throws ConnectionLossException {

        entryLog();
        // Stays null unless the remote call returns; that value is logged and returned as is.
        Map<String, Collection<String>> associatedObjects = null;
        try {
            // The first call on this instance performs the JNDI lookup inside getWorkingSetProxy.
            associatedObjects = getWorkingSetProxy().getAssociatedObjects(workingSetDns);
        } catch (EJBException e) {
            handleRemoteException(e, "Service Unavailable");
        } catch (RemoteException e) {
            handleRemoteException(e, "Service Unavailable");
        } catch (FMServiceException e) {
            handleRemoteException(e, "Service Exception when processing Request");
        }

        exitLog(associatedObjects);
        return associatedObjects;
    }


    private void exitLog(Map<String, Collection<String>> associatedObjects) {
        LOGGER.log(Level.FINE, "Returning from WSetAssocatedObjectFetcherRetryEvent with result : {0}",
            associatedObjects);

    }


    private void entryLog() {
        LOGGER.log(Level.FINE, "Fetching associated objects for working set DNs : {0}", workingSetDns);
    }
}

/*
 * Fetches, for a collection of working-set DNs, the alarming objects the remote working-set
 * manager associates with each, keyed by string. The proxy comes from WorkingSetAbstractTask's
 * cache. EJBException and RemoteException are reported through handleRemoteException as "Service
 * Unavailable", and FMServiceException as a service exception. Entry and exit are logged at
 * FINEST.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.AlarmingObject;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class WSetGetAssociatedAlarmingObjectTask
    extends WorkingSetAbstractTask
    implements RetryCallable<Map<String, Collection<AlarmingObject>>> {

    private static final Logger LOGGER = Logger.getLogger(WSetAssocatedObjectFetcherRetryEvent.class.getName());
    /**
     * Final and set only by the constructor, so one instance always queries the same DNs.
     */
    private final Collection<String> workingSetDns;

    public WSetGetAssociatedAlarmingObjectTask(Collection<String> workingSetDns) {
        this.workingSetDns = workingSetDns;
    }

    @Override
    public Map<String, Collection<AlarmingObject>> call() throws ConnectionLossException {

        entryLog();
        // Remains null unless getAssociatedAlarmingObject returns, and is returned unchanged.
        Map<String, Collection<AlarmingObject>> associatedObjects = null;
        try {
            // A NamingException during the first proxy lookup is handled inside
            // getWorkingSetProxy, not here.
            associatedObjects = getWorkingSetProxy().getAssociatedAlarmingObject(workingSetDns);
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

    private void exitLog(Map<String, Collection<AlarmingObject>> associatedObjects) {
        LOGGER.log(Level.FINEST, "Returning from WSetGetAssociatedAlarmingObjectTask with result : {0}",
            associatedObjects);

    }

    private void entryLog() {
        LOGGER.log(Level.FINEST, "Fetching associated objects for working set DNs : {0}", workingSetDns);
    }
}

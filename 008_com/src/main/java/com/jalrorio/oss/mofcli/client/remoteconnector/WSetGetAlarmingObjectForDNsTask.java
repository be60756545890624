/*
 * Queries the remote working-set wrapper service for the alarming object of each DN in a set,
 * returning them keyed by string. Unlike the manager-based tasks it goes through
 * getWorkingSetWrapperService. An EJBException, RemoteException or DesktopServiceException reaches
 * handleExceptionForWrapperService with the exception's own message, and that handler clears only
 * the cached wrapper reference.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.AlarmingObject;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class WSetGetAlarmingObjectForDNsTask
    extends WorkingSetAbstractTask
    implements RetryCallable<Map<String, AlarmingObject>> {

    /**
     * Held by reference from the constructor and passed unchanged to the service.
     */
    private Set<String> dns = null;
    private static final Logger LOGGER = Logger.getLogger(WSetGetDNsForSearchCriteriaTask.class.getName());

    public WSetGetAlarmingObjectForDNsTask(Set<String> dns) {
        this.dns = dns;
    }

    @Override
    public Map<String, AlarmingObject> call() throws ConnectionLossException {

        LOGGER.log(Level.FINEST, "Fetching alarmingObjects for DNs : {0}", dns);

        Map<String, AlarmingObject> alarmingObjects = null;
        try {
            alarmingObjects = getWorkingSetWrapperService().queryAlarmingObjects(dns);
        } catch (EJBException e) {
            handleExceptionForWrapperService(e, e.getMessage());
        } catch (RemoteException e) {
            handleExceptionForWrapperService(e, e.getMessage());
        } catch (DesktopServiceException e) {
            handleExceptionForWrapperService(e, e.getMessage());
        }

        // Logged at FINEST, so the result map appears only when that level is enabled.
        LOGGER.log(Level.FINEST, "Returning from WSetGetAlarmingObjectForDNsTask with result : {0}", alarmingObjects);
        return alarmingObjects;
    }


}

/*
 * Asks the remote working-set wrapper service which DNs match a working-set search criteria object
 * and returns them as a string collection. The criteria is captured at construction and passed
 * unchanged to queryDNs. An EJBException, DesktopServiceException or RemoteException is passed
 * with its own message to handleExceptionForWrapperService, which drops the cached wrapper
 * reference so the next access looks it up again.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class WSetGetDNsForSearchCriteriaTask
    extends WorkingSetAbstractTask
    implements RetryCallable<Collection<String>> {

    private WorkingSetSearchCriteria workingSetSearchCriteria;

    private static final Logger LOGGER = Logger.getLogger(WSetGetDNsForSearchCriteriaTask.class.getName());

    public WSetGetDNsForSearchCriteriaTask(WorkingSetSearchCriteria workingSetSearchCriteria) {
        this.workingSetSearchCriteria = workingSetSearchCriteria;
    }

    @Override
    public Collection<String> call() throws ConnectionLossException {

        LOGGER.log(Level.FINEST, "Fetching associated DNs for working set criteria : {0}", workingSetSearchCriteria);

        // Null until queryDNs returns; the logged and returned value is that result.
        Collection<String> associatedDns = null;
        try {
            // The wrapper reference is looked up through JNDI only when this instance holds no
            // cached one.
            associatedDns = getWorkingSetWrapperService().queryDNs(workingSetSearchCriteria);
        } catch (EJBException e) {
            handleExceptionForWrapperService(e, e.getMessage());
        } catch (DesktopServiceException e) {
            handleExceptionForWrapperService(e, e.getMessage());
        } catch (RemoteException e) {
            handleExceptionForWrapperService(e, e.getMessage());
        }

        LOGGER.log(Level.FINEST, "Returning from GetDNsForWSetCriteriaRetryTask with result : {0}", associatedDns);
        return associatedDns;
    }


}

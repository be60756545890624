/*
 * Saves membership changes for a working set by calling the proxy's saveStaticWorkingSet with its
 * DN, the DNs to add and the DNs to remove, and returns the count it reports. Failures follow the
 * same routing as the static save task: EJB and RMI errors are reported as an unavailable service,
 * and FMServiceException as a request-processing failure. Entry and exit are logged at FINE.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class SaveWSetRetryTask extends WorkingSetAbstractTask implements RetryCallable<Integer> {

    /** LOGGER LOGGER. */
    private static final Logger LOGGER = Logger.getLogger(SaveWSetRetryTask.class.getName());

    /**
     * The static working set DN name
     */
    private final String workingSetDN;

    /** collection of added Object DNs. */
    private final Collection<String> addedDNs;

    /** collection of removed Object DNs. */
    private final Collection<String> removedDNs;

    public SaveWSetRetryTask(String workingSetDN, Collection<String> associatedDns, Collection<String> removedDNs) {
        this.workingSetDN = workingSetDN;
        // The associatedDns argument is kept as the added DNs, so it becomes the second argument
        // of saveStaticWorkingSet.
        this.addedDNs = associatedDns;
        this.removedDNs = removedDNs;
    }

    @Override
    public Integer call() throws ConnectionLossException {
        // Zero is what callers get when a handler returns normally; exitLog receives it unboxed as
        // an int.
        Integer count = 0;
        entryLog();
        try {
            count = getWorkingSetProxy().saveStaticWorkingSet(workingSetDN, addedDNs, removedDNs);
        } catch (EJBException e) {
            handleRemoteException(e, "Service Unavailable");
        } catch (RemoteException e) {
            handleRemoteException(e, "Service Unavailable");
        } catch (FMServiceException e) {
            handleRemoteException(e, "Service Exception when processing Request");
        }
        exitLog(count);
        return count;
    }

    /**
     * Exit log.
     * 
     * @param count the count
     */
    private void exitLog(int count) {
        LOGGER.log(Level.FINE, "Returning from SaveWSetRetryTask with result : {0}", count);
    }

    /**
     * Entry log.
     */
    private void entryLog() {
        // Only the DN and the added DNs are logged; the removed DNs are sent to the server but do
        // not appear in this entry line.
        LOGGER.log(Level.FINE, "Entering SaveWSetRetryTask with working set DN : {0} and associated objects {1}",
                new Object[] { workingSetDN, addedDNs });
    }
}

/*
 * Sends one save request for a static working set, passing its DN with the DNs to add and to
 * remove, and returns the count the working set proxy reports. The proxy comes from the inherited
 * getWorkingSetProxy. EJB and RMI failures go to the inherited handler as an unavailable service,
 * and FMServiceException as a request-processing failure. Entry and exit are logged at FINE with
 * the inputs and the result.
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

public class SaveStaticWsRetryTask extends WorkingSetAbstractTask implements
        RetryCallable<Integer> {

    /** LOGGER LOGGER. */
    private static final Logger LOGGER = Logger.getLogger(SaveStaticWsRetryTask.class.getName());

    /**
     * The static working set DN name
     */
    private final String staticWsDN;

    /** collection of added Object DNs. */
    private final Collection<String> addedDNs;

    /** collection of removed Object DNs. */
    private final Collection<String> removedDNs;

    /**
     * 
     * @param staticWsDn working set DN name
     * @param addedDNs list of added Object DNs
     * @param removeDns list of removedDns
     */
    public SaveStaticWsRetryTask(String staticWsDn, Collection<String> addedDNs, Collection<String> removeDns) {
        // The collections are stored by reference, so changes the caller makes before call() runs
        // are what get sent.
        this.staticWsDN = staticWsDn;
        this.addedDNs = addedDNs;
        this.removedDNs = removeDns;
    }

    @Override
    public Integer call() throws ConnectionLossException {
        // Zero is returned unchanged if a handler comes back without throwing, so a failed save
        // can look like a save of no objects.
        Integer count = 0;
        entryLog();
        try {
            count = getWorkingSetProxy().saveStaticWorkingSet(staticWsDN, addedDNs,
                    removedDNs);
        } catch (EJBException e) {
            // EJBException and RemoteException both get the same message, so the handler cannot
            // tell them apart by text.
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
     * @param count
     *            the count
     */
    private void exitLog(int count) {
        LOGGER.log(Level.FINE, "Returning from SaveStaticWsRetryTask with result : {0}",
                count);
    }

    /**
     * Entry log.
     */
    private void entryLog() {
        LOGGER.log(Level.FINE,
                "Entering SaveStaticWsRetryTask with working set DN : {0}, Added objects {1} and removed objects : {2}",
                new Object[] { staticWsDN, addedDNs, removedDNs });
    }
}

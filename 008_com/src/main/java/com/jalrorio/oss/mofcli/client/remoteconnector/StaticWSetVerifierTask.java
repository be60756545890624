/*
 * Asks the working set proxy whether the working set with the given distinguished name is static,
 * and returns the answer as a Boolean. EJB and RMI errors go to the inherited handler as an
 * unavailable service, and FMServiceException as a request-processing failure. Entry and exit are
 * logged at FINE.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class StaticWSetVerifierTask extends WorkingSetAbstractTask implements RetryCallable<Boolean> {

    /** LOGGER LOGGER. */
    private static final Logger LOGGER = Logger.getLogger(StaticWSetVerifierTask.class.getName());

    /** The working set distingushed name */
    private final String workingSetDn;

    /**
     * 
     * @param workingSetDn Distinguished name of the working set
     */
    public StaticWSetVerifierTask(String workingSetDn) {
        this.workingSetDn = workingSetDn;

    }

    @Override
    public Boolean call() throws ConnectionLossException {
        // A primitive false is the fallback when the proxy call fails and the handler returns
        // normally; it is autoboxed on return, so call() never yields null.
        boolean isStaticWset = false;
        entryLog();
        try {
            isStaticWset = getWorkingSetProxy().isStaticWorkingSet(workingSetDn);
        } catch (EJBException e) {
            handleRemoteException(e, "Service Unavailable");
        } catch (RemoteException e) {
            handleRemoteException(e, "Service Unavailable");
        } catch (FMServiceException e) {
            handleRemoteException(e, "Service Exception when processing Request");
        }

        // Logs the value actually returned, including the false fallback after a handled failure.
        exitLog(isStaticWset);
        return isStaticWset;
    }

    /**
     * Exit log.
     * 
     * @param isStatic the is static
     */
    private void exitLog(boolean isStatic) {
        LOGGER.log(Level.FINE, "Returning from StaticWSetVerifierTask with result : {0}", isStatic);
    }

    /**
     * Entry log.
     */
    private void entryLog() {
        LOGGER.log(Level.FINE, "Entering StaticWSetVerifierTask with DN : {0}", workingSetDn);
    }
}

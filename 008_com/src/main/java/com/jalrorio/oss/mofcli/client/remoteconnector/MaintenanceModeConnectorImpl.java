/*
 * Fetches maintenance-mode values for a set of distinguished names from a remote service and keeps
 * trying across connection loss. getMaMoValues wraps the request in an inner retry task and hands
 * it to the base adapter's retriable runner. A ConnectionLossException that escapes the retries is
 * turned into an AgentException. The task calls the service, logs any remote, MaMo or EJB failure
 * at SEVERE, and passes it to the inherited handlers.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.exceptions.MaMoException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class MaintenanceModeConnectorImpl extends MaintenanceModeConnectorAdapter {

    private static final String CLASS_NAME = MaintenanceModeConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(
            MaintenanceModeConnectorImpl.class.getName());

    /**
     * Returns whatever list the service produced. The list stays null if the retries give up and
     * throwAgentException returns instead of throwing.
     */
    public List<MaMoValue> getMaMoValues(Set<String> dnSet) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getMaMoValues");
        RetryCallable<List<MaMoValue>> retryTask = new MamoValuesRetryTask(dnSet);
        List<MaMoValue> mamoValueList = null;
        try {
            mamoValueList = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException exception) {
            throwAgentException(exception, "Fetching MaMo States Failed.\n"
                    + "Possible causes: Connection to server/database is broken. "
                    + "Please contact system administrator.");
        }
        LOGGER.exiting(CLASS_NAME, "getMaMoValues");
        return mamoValueList;
    }

    /**
     * This is a non-static inner class so that call() can reach the enclosing connector's service
     * getter and exception handlers.
     */
    private class MamoValuesRetryTask implements RetryCallable<List<MaMoValue>> {

        private static final String LOG_MESSAGE = "Fetching MaMo States Failed.\n"
                + "Possible causes: Connection to server/database is broken. "
                + "Please contact system administrator.";
        /**
         * Holds the caller's set itself, not a copy, so every call() sends the set as it is at
         * that moment.
         */
        private Set<String> dnSet;

        MamoValuesRetryTask(Set<String> dnSet) {
            this.dnSet = dnSet;
        }

        @Override
        public List<MaMoValue> call() throws ConnectionLossException {
            List<MaMoValue> mamoValueList = null;
            try {
                mamoValueList = getMaintenanceModeService().getMaMoValueForListOfFqdn(dnSet);
            } catch (RemoteException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                // RemoteException and EJBException both go to the remote handler, while
                // MaMoException goes to the general one. If a handler returns instead of throwing,
                // call() yields null.
                handleRemoteException(exception);
            } catch (MaMoException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleException(exception);
            } catch (EJBException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleRemoteException(exception);
            }
            return mamoValueList;
        }
    }
}

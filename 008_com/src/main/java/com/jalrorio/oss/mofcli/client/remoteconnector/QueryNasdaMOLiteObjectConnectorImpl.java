/*
 * Looks up the MOLite for one DN on the MOFD relationship service, with the remote call wrapped in
 * a retryable task. queryNasdaMOLiteObject wraps the DN in a QueryNasdaMOLiteObjectRetryTask, runs
 * it through getNewRetriableTaskInstance, and hands any ConnectionLossException that leaves the
 * wrapper to throwAgentException. The task's call() fetches the service on each attempt and splits
 * failures: InvalidArgumentException goes to handleException, and RMI, naming and EJB failures go
 * to handleRemoteException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.MOLite;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;

/**
 * This is QueryNasdaMOLiteObject, Connector class responsible to fetching information from the MOFD relationship service.
 *
 */
public class QueryNasdaMOLiteObjectConnectorImpl extends MofdRelationshipServiceConnectorAdapter {

    private static final String CLASS_NAME = QueryNasdaMOLiteObjectConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(QueryNasdaMOLiteObjectConnectorImpl.class.getName());

    /**
     * Get the MOLite object for the given DN
     *
     * @param dn
     * @return MOLite
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     */
    public MOLite queryNasdaMOLiteObject(String dn) throws AgentException {
        LOGGER.entering(CLASS_NAME, "queryNasdaMOLiteObject");
        RetryCallable<MOLite> retryTask = new QueryNasdaMOLiteObjectRetryTask(dn);
        MOLite moLite = null;
        try {
            moLite = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException exception) {
            // The message does not include the DN, so the resulting error does not say which
            // lookup failed.
            throwAgentException(exception, "Error while fetching the MOLite object.");
        }
        LOGGER.exiting(CLASS_NAME, "queryNasdaMOLiteObject");
        // Null when the wrapped call returned null, for example when a handler inside the task
        // returned without throwing.
        return moLite;
    }

    private class QueryNasdaMOLiteObjectRetryTask implements RetryCallable<MOLite> {

        private String dn;

        private static final String LOG_MESSAGE = "Error while fetching the MOLite object.";

        QueryNasdaMOLiteObjectRetryTask(String dn) {
            this.dn = dn;
        }

        @Override
        public MOLite call() throws ConnectionLossException {
            MOLite moLite = null;
            try {
                // Getting the service here, not in the constructor, means each retry gets the
                // service again.
                moLite = getMofdRelationshipService().queryNasdaMOLiteObject(dn);
            } catch (InvalidArgumentException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                // Only InvalidArgumentException reaches handleException; the other three catches
                // use handleRemoteException.
                handleException(exception);
            } catch (java.rmi.RemoteException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                // The exception is attached to the log record, so its stack trace appears next to
                // the message.
                handleRemoteException(exception);
            } catch (NamingException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleRemoteException(exception);
            } catch (EJBException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleRemoteException(exception);
            }
            return moLite;
        }
    }
}

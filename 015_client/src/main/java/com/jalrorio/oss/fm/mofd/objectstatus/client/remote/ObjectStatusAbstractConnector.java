/*
 * Base for the remote connectors. It looks up and caches the ObjectStatusRemote stub through an
 * IIOP naming context, wraps callables in a RetriableTask, and maps failures to exceptions.
 * Subclass callables get the stub from getObjectStatusRemoteSession. They send EJB, RMI and naming
 * failures to handleRemoteException, which clears the cached stub so the next call looks it up
 * again, and FM service failures to handleServiceException, which keeps it. Both throw
 * ConnectionLossException, and the subclass's public method hands that to throwAgentException once
 * it escapes the retriable task.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.remote;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

public class ObjectStatusAbstractConnector {

    /**
     * Logger
     */
    protected static final Logger LOGGER = Logger.getLogger(ObjectStatusRemoteConnector.class.getName());

    /**
     * Always throws. The AgentException takes the message and the exception from e's cause, so
     * callers see the underlying failure rather than the ConnectionLossException wrapping it.
     */
    protected void throwAgentException(ConnectionLossException e) throws AgentException {
        throw new AgentException(e.getCause().getMessage(), e.getCause());
    }

    protected <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {
        return new RetriableTask<T>(retryTask);
    }

    /**
     * Stub cached for this connector instance. It is null until the first lookup and is set back
     * to null by clearSession after a remote or naming failure.
     */
    private ObjectStatusRemote objectStatusRemoteInterface = null;
    static final String SERVICE_UNAVAILABLE = "Service Unavailable";
    static final String SERVICE_EXCEPTION = "Service Exception when processing Request";

    ObjectStatusRemote getObjectStatusRemoteSession() throws RemoteException, ConnectionLossException {

        try {
            // Looks up only when nothing is cached. narrow converts the object returned by the
            // IIOP lookup to the remote interface type.
            if (objectStatusRemoteInterface == null) {
                IIOPConnectionService conn = getIIOPConnectionService();
                Context ctx = conn.getInitialContext();
                Object lookupObject = ctx.lookup("cell/persistent/FM.ObjectStatusRemote");
                objectStatusRemoteInterface = (ObjectStatusRemote) PortableRemoteObject.narrow(
                        lookupObject,
                        ObjectStatusRemote.class);
            }
        } catch (NamingException ne) {
            // The naming exception's own message is logged as the operation name. The cache is
            // still null at this point, because the assignment is the last step of the lookup.
            handleRemoteException(ne, ne.getMessage());
        }
        return objectStatusRemoteInterface;
    }

    protected IIOPConnectionService getIIOPConnectionService() {
        return Lookup.getDefault().lookup(IIOPConnectionService.class);
    }

    /**
     * Clears the cached stub before logging and throwing, so a retry on this connector performs a
     * fresh lookup.
     */
    void handleRemoteException(Exception exception, String operationName) throws ConnectionLossException {
        clearSession();
        logAndThrowConnectionLossException(operationName, exception);
    }

    /**
     * Logs, then throws ConnectionLossException without clearing the cached stub, so a retry
     * reuses the same session.
     */
    void handleServiceException(FMServiceException exception, String operationName) throws ConnectionLossException {
        logFMServiceException(exception, operationName);
        throw new ConnectionLossException(exception);
    }

    private void logAndThrowConnectionLossException(String operationName, Exception exception) throws ConnectionLossException {
        logConnectionLossException(operationName, exception);
        throw new ConnectionLossException(exception);
    }

    /**
     * Logs the FM service exception as Severe message
     *
     * @param exception
     * @param operationName
     */
    public void logFMServiceException(FMServiceException exception, String operationName) {
        LOGGER.log(Level.SEVERE, "FM Service exception  " + operationName, exception);
    }

    /**
     * Logs the connection exception as Severe message
     *
     * @param operationName
     * @param exception
     */
    public void logConnectionLossException(String operationName, Exception exception) {
        LOGGER.log(Level.SEVERE, "Exception occurred while performing operation :" + operationName, exception);
    }

    private void clearSession() {
        this.objectStatusRemoteInterface = null;
    }
}

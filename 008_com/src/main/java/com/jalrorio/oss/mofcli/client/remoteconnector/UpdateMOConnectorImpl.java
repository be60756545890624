/*
 * Sends a list of managed objects to the remote wrapper service session for update, running the
 * call as a retriable task. updateMO wraps the list in an inner UpdateMORetryTask, hands it to the
 * inherited getNewRetriableTaskInstance and invokes the returned wrapper's call. The inner task
 * reaches the session through the enclosing connector and logs a localized message for each
 * failure type. It then routes the failure to the inherited handleRemoteException or
 * handleException. A ConnectionLossException coming out of the wrapper is passed with a fixed
 * message to ClientConnectionHelper.throwAgentException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.common.PartialFailureException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.naming.NamingException;

import org.openide.util.NbBundle;

/**
 * The Class UpdateMOConnectorImpl.
 */
public class UpdateMOConnectorImpl
    extends NasdaWrapperServiceConnectorAdapter {
    /** The Constant CLASS_NAME. */
    private static final String CLASS_NAME = UpdateMOConnectorImpl.class.getSimpleName();
    /** The Constant LOGGER. */
    private static final Logger LOGGER = Logger.getLogger(UpdateMOConnectorImpl.class.getName());

    
    /**
     * Updates the mo.
     * 
     * @param managedObjectList the managed object list
     * @throws AgentException the agent exception
     */
    public void updateMO(List<ManagedObject> managedObjectList) throws AgentException {

        // entering and exiting log at FINER; the exiting record is skipped whenever an exception
        // leaves the method.
        LOGGER.entering(CLASS_NAME, "updateMO", managedObjectList);
        try {
            // A new task is built for each update and keeps a reference to the caller's list, not
            // a copy of it.
            getNewRetriableTaskInstance(new UpdateMORetryTask(managedObjectList)).call();
        } catch (ConnectionLossException connectionLossException) {
            ClientConnectionHelper.throwAgentException("Exception occured while updating the managed objects",
                connectionLossException);
        }
        LOGGER.exiting(CLASS_NAME, "updateMO");
    }

    /** The internal Class UpdateMORetryTask. */
    private class UpdateMORetryTask
        implements RetryCallable<Void> {

        /**
         * Set once by the constructor and used both for the remote call and as argument {0} of
         * every log message below.
         */
        private List<ManagedObject> managedObjectList = null;
        /**
         * Instantiates a new update mo retry task.
         * 
         * @param managedObjectList the managed object list
         */
        public UpdateMORetryTask(List<ManagedObject> managedObjectList) {
            this.managedObjectList = managedObjectList;
        }

        /* (non-Javadoc)
         * @see com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable#call()
         */
        @Override
        public Void call() throws ConnectionLossException {
            try {
                // The session is fetched from the enclosing connector on each invocation, and six
                // exception types from it are caught separately.
                getNasdaWrapperServiceSession().updateMO(managedObjectList);
            } catch (RemoteException remoteException) {
                // Transport-level failures (RemoteException, EJBException, NamingException) go to
                // handleRemoteException; the EJBException branch uses the same message key as this
                // one.
                LOGGER.log(Level.SEVERE,
                    getMessage("NasdaWrapperServiceConnectorAdapter.RemoteException", new Object[] {managedObjectList}));
                handleRemoteException(remoteException);
            } catch (EJBException ejbException) {
                LOGGER.log(Level.SEVERE,
                    getMessage("NasdaWrapperServiceConnectorAdapter.RemoteException", new Object[] {managedObjectList}));
                handleRemoteException(ejbException);
            } catch (InvalidArgumentException invalidArgumentException) {
                // Service-side rejections (invalid argument, partial failure, create failure) go
                // to handleException instead, each with its own update message key.
                LOGGER.log(
                    Level.SEVERE,
                    getMessage("NasdaWrapperServiceConnectorAdapter.update.InvalidArgumentException",
                        new Object[] {managedObjectList}));
                handleException(invalidArgumentException);
            } catch (PartialFailureException partialFailureException) {
                LOGGER.log(
                    Level.SEVERE,
                    getMessage("NasdaWrapperServiceConnectorAdapter.update.PartialFailureException",
                        new Object[] {managedObjectList}));
                handleException(partialFailureException);
            } catch (CreateException createException) {
                LOGGER.log(Level.SEVERE, getMessage(
                    "NasdaWrapperServiceConnectorAdapter.update.CreateException",
                    new Object[] {managedObjectList}));
                handleException(createException);
            } catch (NamingException namingException) {
                LOGGER.log(Level.SEVERE,
                    getMessage("NasdaWrapperServiceConnectorAdapter.NamingException", new Object[] {managedObjectList}));
                handleRemoteException(namingException);
            }

            // Void permits only null here, so the outcome reaches the caller solely through
            // exceptions.
            return null;
        }
    }

    /**
     * Resolves the key in the resource bundle of NasdaWrapperServiceConnectorAdapter's package, so
     * every key used above must exist there; args fill the message's placeholders.
     */
    private String getMessage(String message, Object[] args) {
        return NbBundle.getMessage(NasdaWrapperServiceConnectorAdapter.class, message, args);
    }


}

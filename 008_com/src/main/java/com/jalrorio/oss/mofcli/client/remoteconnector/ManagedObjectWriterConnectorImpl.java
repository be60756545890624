/*
 * Client wrapper that adds or creates managed objects on the remote writer service and keeps
 * trying across connection loss. Each public method wraps its arguments in an inner RetryCallable
 * and runs it through the base adapter's retriable runner. A ConnectionLossException that escapes
 * the retries is passed to ClientConnectionHelper.throwAgentException. The tasks log failures at
 * SEVERE and route them to handleException or handleRemoteException. Service errors are logged
 * with a localized message naming the object or DN, which getMessage reads from the bundle of
 * NasdaWrapperServiceConnectorAdapter.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.exception.DuplicateManagedObjectException;
import com.jalrorio.oss.mofcli.client.exceptions.DuplicateObjectException;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import org.openide.util.NbBundle;

public class ManagedObjectWriterConnectorImpl extends ManagedObjectWriterConnectorAdapter {

    private static final String CLASS_NAME = ManagedObjectWriterConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(ManagedObjectWriterConnectorImpl.class.getName());
    /**
     * Used for the remote-failure logs in both tasks, for the DuplicateObjectException message and
     * as createManagedObject's connection-loss text. addManagedObject passes its own text instead.
     */
    private static final String ERROR_MESSAGE = "Error while creating managed object!";

    public ManagedObject addManagedObject(ManagedObject managedObject) throws AgentException {
        // entering and exiting log at FINER with the argument and result, so the object's toString
        // appears only when that level is enabled.
        LOGGER.entering(CLASS_NAME, "addManagedObject", managedObject);
        ManagedObject object = null;

        try {
            object = getNewRetriableTaskInstance(new AddManagedObjectRetryTask(managedObject)).call();
        } catch (ConnectionLossException e) {
            // If this helper returns instead of throwing, the method logs the exit and returns
            // null.
            ClientConnectionHelper.throwAgentException("Error while adding managed object!", e);
        }

        LOGGER.exiting(CLASS_NAME, "addManagedObject", object);
        return object;
    }

    public ManagedObject createManagedObject(String classAbbreviation, String release, String dn) throws AgentException {
        LOGGER.entering(CLASS_NAME, "createManagedObject", new Object[]{classAbbreviation, release, dn});
        ManagedObject managedObject = null;

        try {
            managedObject = getNewRetriableTaskInstance(new CreateManagedObjectRetryTask(classAbbreviation, release, dn)).call();
        } catch (ConnectionLossException e) {
            ClientConnectionHelper.throwAgentException(ERROR_MESSAGE, e);
        }

        LOGGER.exiting(CLASS_NAME, "createManagedObject", managedObject);
        return managedObject;
    }

    private class AddManagedObjectRetryTask implements RetryCallable<ManagedObject> {

        private ManagedObject managedObject;

        public AddManagedObjectRetryTask(ManagedObject managedObject) {
            this.managedObject = managedObject;
        }

        @Override
        public ManagedObject call() throws ConnectionLossException {
            ManagedObject newManagedObject = null;
            try {
                // Returns the object the server sends back, which is what the caller receives, not
                // the instance it passed in.
                newManagedObject = getManagedObjectWriter().addManagedObject(managedObject);
            } catch (DuplicateManagedObjectException exception) {
                String message = getMessage("NasdaWrapperServiceConnectorAdapter.creationFailed",
                        new Object[]{managedObject});
                LOGGER.log(Level.SEVERE, message, exception);
                DuplicateObjectException duplicateObjectException = new DuplicateObjectException(ERROR_MESSAGE, exception);
                handleException(duplicateObjectException);
            } catch (DesktopServiceException exception) {
                String message = getMessage("NasdaWrapperServiceConnectorAdapter.creationFailed",
                        new Object[]{managedObject});
                LOGGER.log(Level.SEVERE, message, exception);
                handleException(exception);
            } catch (RemoteException exception) {
                // Remote and EJB failures log the fixed ERROR_MESSAGE, not the localized text.
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, exception);
                handleRemoteException(exception);
            } catch (EJBException exception) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, exception);
                handleRemoteException(exception);
            }
            // Null when a handler returned instead of throwing.
            return newManagedObject;
        }
    }

    /**
     * Captures the three strings for use on every call(). Only the DN appears in the localized
     * failure message.
     */
    private class CreateManagedObjectRetryTask implements RetryCallable<ManagedObject> {

        private String classAbbreviation;
        private String release;
        private String dn;

        public CreateManagedObjectRetryTask(String classAbbreviation, String release, String dn) {
            this.classAbbreviation = classAbbreviation;
            this.release = release;
            this.dn = dn;
        }

        @Override
        public ManagedObject call() throws ConnectionLossException {
            ManagedObject managedObject = null;
            try {
                managedObject = getManagedObjectWriter().createManagedObject(classAbbreviation, release, dn);
            } catch (DesktopServiceException exception) {
                String message = getMessage("NasdaWrapperServiceConnectorAdapter.creationFailed",
                        new Object[]{dn});
                LOGGER.log(Level.SEVERE, message, exception);
                handleException(exception);
            } catch (RemoteException exception) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, exception);
                handleRemoteException(exception);
            } catch (EJBException exception) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, exception);
                handleRemoteException(exception);
            }
            return managedObject;
        }
    }

    /**
     * Looks up the key in the bundle tied to NasdaWrapperServiceConnectorAdapter's package and
     * fills the message's {0}, {1} and later placeholders in order from args. For example, a
     * one-element array holding a DN fills {0}.
     */
    private String getMessage(String key, Object[] args) {
        return NbBundle.getMessage(NasdaWrapperServiceConnectorAdapter.class, key, args);
    }
}

/*
 * Fetches a user's login password from the remote credential-access session. Each lookup runs as a
 * retriable task, so RetriableTask can retry after connection failures. getPassword builds a
 * NodeManagerPasswordRetryTask for the user, runs it, and turns a final ConnectionLossException
 * into ICAFileCreationFailedException.
 */
package com.jalrorio.oss.mofcli.guilaunch.util;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.launchservice.exception.CredentialNotFoundException;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class NodeManagerCredentialIFPasswordImpl extends NodeManagerCredentialConnectorAdapter {

    private static final String CLASS_NAME = NodeManagerCredentialIFPasswordImpl.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(NodeManagerCredentialIFPasswordImpl.class.getName());

    public String getPassword(String user) throws ICAFileCreationFailedException {
        LOGGER.entering(CLASS_NAME, "getPassword");
        RetryCallable<String> retryTask = new NodeManagerPasswordRetryTask(user);
        String password = null;
        try {
            password = (String) new RetriableTask(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            // The helper always throws, so the method returns normally only when the task
            // completed, possibly with a null password.
            throwICAFileCreationFailedException(connectionLossException,
                "Could not find the password of the User " + user);
        }
        LOGGER.exiting(CLASS_NAME, "getPassword");
        return password;
    }

    private class NodeManagerPasswordRetryTask implements RetryCallable<String> {

        private static final String COULD_NOT_FIND_THE_PASSWORD_OF_THE_USER = " Could not find the password of the User";

        private String user;

        public NodeManagerPasswordRetryTask(String user) {
            this.user = user;
        }

        @Override
        public String call() throws ConnectionLossException {
            String password = null;
            try {
                // The session is requested inside call, so each attempt asks the connector for it
                // again instead of reusing one from an earlier try.
                password = getNodeManagerCredentialAccessIFSession().getCitrixLoginPassword(user);
            } catch (CredentialNotFoundException e) {
                LOGGER.log(Level.SEVERE, COULD_NOT_FIND_THE_PASSWORD_OF_THE_USER, e);
                // If these handlers return instead of throwing, call finishes and returns a null
                // password.
                handleException(e);
            } catch (RemoteException | EJBException e) {
                LOGGER.log(Level.SEVERE, COULD_NOT_FIND_THE_PASSWORD_OF_THE_USER, e);
                handleRemoteException(e);
            }
            return password;
        }
    }
}

/*
 * Looks up object class definition keys from the CommonMetadataService session, either as a map
 * for a set of distinguished names or as a single key for one name. Each public method wraps a
 * private retry task in the adapter's retriable task and calls it. The tasks make the remote call
 * and send DesktopServiceException to handleException, and RemoteException or EJBException to
 * handleRemoteException. The two methods differ when a ConnectionLossException escapes: the set
 * lookup rethrows a DesktopServiceException carried as the cause and otherwise throws an
 * AgentException, while the single lookup always throws an AgentException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class CommonMetadataServiceConnectorImpl extends CommonMetadataServiceConnectorAdapter {

    private static final String CLASS_NAME = CommonMetadataServiceConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(CommonMetadataServiceConnectorImpl.class.getName());

    /**
     *
     * @param dnSet
     * @return
     * @throws AgentException
     */
    public Map<String, ObjectClassDefKey> getObjectClassDefKey(Set<String> dnSet) throws AgentException, DesktopServiceException {
        LOGGER.entering(CLASS_NAME, "getAlarmingObjectLites", dnSet);
        Map<String, ObjectClassDefKey> objectClassDefKeys = new HashMap<>();
        try {
            // On success, the map returned by the task replaces the empty one created above.
            objectClassDefKeys = getNewRetriableTaskInstance(new ObjectClassDefKeysRetryTask(dnSet)).call();
        } catch (ConnectionLossException e) {
            // handleConnectionLossException always throws, so the exiting log and return below are
            // reached only after a successful call.
            handleConnectionLossException(e);
        }
        LOGGER.exiting(CLASS_NAME, "getAlarmingObjectLites", objectClassDefKeys);
        return objectClassDefKeys;
    }

    /**
     * The single-name lookup gives no special treatment to a DesktopServiceException cause; such
     * an exception reaches the caller only as the cause of the AgentException.
     */
    public ObjectClassDefKey getObjectClassDefKey(String dn) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getObjectClassDefKey", dn);
        ObjectClassDefKey objectClassDefKey = null;
        try {
            objectClassDefKey = getNewRetriableTaskInstance(new ObjectClassDefKeyRetryTask(dn)).call();
        } catch (ConnectionLossException e) {
            ClientConnectionHelper.throwAgentException("Exception occured while fetching object class def key", e);
        }
        LOGGER.exiting(CLASS_NAME, "getObjectClassDefKey", objectClassDefKey);
        return objectClassDefKey;
    }

    private class ObjectClassDefKeysRetryTask implements RetryCallable<Map<String, ObjectClassDefKey>> {

        private Set<String> dnSet = new HashSet<>();

        /**
         *
         * @param dnSet
         */
        public ObjectClassDefKeysRetryTask(Set<String> dnSet) {
            this.dnSet = dnSet;
        }

        /**
         *
         * @return objectClassDefKeys
         * @throws ConnectionLossException
         */
        @Override
        public Map<String, ObjectClassDefKey> call() throws ConnectionLossException {
            // Starts as an empty map, so if a handler returns without throwing the caller gets an
            // empty map rather than null, unlike the single-key task.
            Map<String, ObjectClassDefKey> objectClassDefKeys = new HashMap<>();
            try {
                objectClassDefKeys = getCommonMetadataServiceSession().getObjectClassDefKey(dnSet);
            } catch (DesktopServiceException exception) {
                // The logger fills the {0} placeholder from dnSet; this overload takes a parameter
                // rather than a Throwable, so the exception's stack trace is not logged.
                LOGGER.log(Level.SEVERE, "Exception occured while fetching object class def keys for {0}", dnSet);
                handleException(exception);
            } catch (RemoteException exception) {
                LOGGER.log(Level.SEVERE, "Exception occured while fetching object class def keys for {0}", dnSet);
                handleRemoteException(exception);
            } catch (EJBException exception) {
                LOGGER.log(Level.SEVERE, "Exception occured while fetching object class def keys for {0}", dnSet);
                handleRemoteException(exception);
            }
            return objectClassDefKeys;
        }
    }

    private class ObjectClassDefKeyRetryTask implements RetryCallable<ObjectClassDefKey> {

        private String dn;

        /**
         *
         * @param dn
         */
        public ObjectClassDefKeyRetryTask(String dn) {
            this.dn = dn;
        }

        /**
         *
         * @return objectClassDefKey
         * @throws ConnectionLossException
         */
        @Override
        public ObjectClassDefKey call() throws ConnectionLossException {
            // Starts as null, so a handler that returns normally leaves the caller with null.
            ObjectClassDefKey objectClassDefKey = null;
            try {
                objectClassDefKey = getCommonMetadataServiceSession().getObjectClassDefKey(dn);
            } catch (DesktopServiceException exception) {
                LOGGER.log(Level.SEVERE, "Exception occured while fetching object class def key for {0}", dn);
                handleException(exception);
            } catch (RemoteException exception) {
                LOGGER.log(Level.SEVERE, "Exception occured while fetching object class def key for {0}", dn);
                handleRemoteException(exception);
            } catch (EJBException exception) {
                LOGGER.log(Level.SEVERE, "Exception occured while fetching object class def key for {0}", dn);
                handleRemoteException(exception);
            }
            return objectClassDefKey;
        }
    }

    /**
     * 
     * @param connectionLossException
     * @throws AgentException
     * @throws DesktopServiceException 
     */
    private void handleConnectionLossException(ConnectionLossException connectionLossException) throws AgentException, DesktopServiceException {
        // For example, a ConnectionLossException caused by a DesktopServiceException rethrows that
        // exception unchanged, while one with any other cause becomes an AgentException carrying
        // that cause.
        Throwable throwable = connectionLossException.getCause();
        if (throwable instanceof DesktopServiceException) {
            throw (DesktopServiceException) throwable;
        }
        ClientConnectionHelper.throwAgentException("Exception occured while fetching object class def keys", connectionLossException);
    }
}

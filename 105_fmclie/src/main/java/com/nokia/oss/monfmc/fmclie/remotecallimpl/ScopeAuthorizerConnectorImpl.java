/*
 * Asks the remote object scope authorizer which objects a user may act on for a given permission,
 * using the retry mechanism from the adapter chain. getScopedDNs packages the user id, Permission
 * and alarm map into a ScopeCheckRetryTask, runs it through getNewRetriableTaskInstance, and hands
 * an escaping ConnectionLossException to throwCorrospondingAgentException. Each time the task's
 * call runs, it gets the session from the inherited getObjectScopeAuthorizerRemote and calls
 * checkPermissionForObjects once.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fm.data.ObjectsPermissionData;
import com.nokia.oss.fm.ejb.exception.ObjectScopeAuthorizationException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.model.pem.Permission;

import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class ScopeAuthorizerConnectorImpl extends ScopeAuthorizerAdapter {

    private static final String CLASS_NAME = ScopeAuthorizerConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(ScopeAuthorizerConnectorImpl.class.getName());

    /**
     * call for retry task for retrieving scoped DNs.
     *
     * @param userId of the user
     * @param permObject to get the DNs
     * @param alarmsInfo map of sequence number and affected DN
     * @return ObjectsPermissionData results
     * @throws AgentException
     */
    public ObjectsPermissionData getScopedDNs(String userId, Permission permObject, Map<Long, String> alarmsInfo) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getScopedDNs");
        RetryCallable<ObjectsPermissionData> retryTask = new ScopeCheckRetryTask(userId, permObject, alarmsInfo);
        ObjectsPermissionData permissions = null;
        try {
            permissions = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            // If this returns without throwing, permissions stays null and is returned as is.
            throwCorrospondingAgentException(connectionLossException);
        }

        LOGGER.exiting(CLASS_NAME, "getScopedDNs");
        return permissions;
    }

    /**
     * Retry task for retrieving the scoped DNs
     */
    private class ScopeCheckRetryTask implements RetryCallable<ObjectsPermissionData> {

        /**
         * The constructor stores all three arguments by reference, so the map the caller passed is
         * the very one sent on each call.
         */
        private String userName;
        private Permission permission;
        private Map<Long, String> alarmsInfo;

        /**
         * constructor for the scope check retry task
         *
         * @param userId
         * @param permObject
         * @param alarmInfo
         */
        public ScopeCheckRetryTask(String userId, Permission permObject, Map<Long, String> alarmInfo) {
            userName = userId;
            permission = permObject;
            this.alarmsInfo = alarmInfo;
        }

        @Override
        public ObjectsPermissionData call() throws ConnectionLossException {
            LOGGER.entering(CLASS_NAME, "ScopeCheckRetryTask.call");
            ObjectsPermissionData permissionData = null;
            try {
                // No RemoteException catch is needed because getObjectScopeAuthorizerRemote
                // declares only ConnectionLossException, and that exception leaves call uncaught.
                permissionData = getObjectScopeAuthorizerRemote().checkPermissionForObjects(userName, permission, alarmsInfo);
            } catch (ObjectScopeAuthorizationException e) {
                // Authorization failures go to the severe-logging helper under the
                // ScopeAuthorizationFailed key, with bulkAlarmsOperation as the operation name and
                // the exception message as the only parameter.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "ScopeAuthorizationFailed", "bulkAlarmsOperation", new Object[]{e.getMessage()}, e);
            } catch (EJBException e) {
                // EJBException is handled like a communication failure by reusing
                // handleRemoteException.
                handleRemoteException(e, "bulkAlarmsOperation");
            }
            LOGGER.exiting(CLASS_NAME, "ScopeCheckRetryTask.call", permissionData);
            return permissionData;
        }
    }
}

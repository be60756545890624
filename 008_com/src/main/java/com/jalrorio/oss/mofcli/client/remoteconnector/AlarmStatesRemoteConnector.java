/*
 * Fetches object states, unknown statuses and alarm state counters from a remote state service,
 * each keyed by dn. Each public method wraps its arguments in a private inner task, hands that
 * task to getNewRetriableTaskInstance and runs the wrapper's call. The task gets the
 * StateServiceRemote session through the inherited getStateServiceRemoteInterface and makes one
 * remote call. It logs any failure at SEVERE and passes it to the inherited handler for that kind
 * of failure. A ConnectionLossException that leaves the wrapper goes to
 * ClientConnectionHelper.throwAgentException with a failure message. If a failure is handled
 * without throwing, the method returns null.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.exceptions.OverloadException;
import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.ObjectState;
import com.jalrorio.oss.fm.model.UnknownStatus;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

/**
 * Builds on the adapter below, whose register method sets the StateServiceRemote lookup name and
 * which supplies the session getter that every task here calls.
 */
public class AlarmStatesRemoteConnector extends AlarmStatesRemoteConnectorAdapter {
    private static final Logger LOGGER = Logger.getLogger(AlarmStatesRemoteConnector.class.getName());

    /**
     * Simple class name, used as the source class in the entering and exiting trace records;
     * java.util.logging writes those records at FINER level.
     */
    private static final String CLASS_NAME = AlarmStatesRemoteConnector.class.getSimpleName();

    /**
     * Logged when the timestamp-based poll in FetchRetryTask fails; the two messages below are
     * used by the dn-based lookups and also passed to ClientConnectionHelper.
     */
    private static final String POLLING_OBJECT_STATE_FAILED_MESSAGE = "Polling Object State failed.";

    private static final String FETCHING_OBJECT_STATE_FAILED_MESSAGE = "Fetching Object State failed.";

    private static final String FETCHING_ALARM_STATE_FAILED_MESSAGE = "Fetching Alarm State failed.";


    /*
    Returns the object states changed since the given timestamp, keyed by dn.

    @param  lastPolledTimestamp - timestamp of the previous poll
    @param  maxLimit - the number of alarm states records to return
    @return map of dn to ObjectState, or null if the call failed
    @throws AgentException if the connection to the server is lost
     */
    public Map<String, ObjectState> fetch(Timestamp lastPolledTimestamp,long maxLimit) throws AgentException {
        LOGGER.entering(CLASS_NAME, "fetch", new Object[] {lastPolledTimestamp, maxLimit} );

        // Starts null, so if the lost-connection branch returns without throwing, null is what
        // gets logged and returned.
        Map<String, ObjectState> dnObjectStateMap = null;
        try {
            // A new task is built for each call, holding this poll's timestamp and limit, so the
            // wrapper can run call() with no arguments.
            dnObjectStateMap = getNewRetriableTaskInstance(
                    new FetchRetryTask(lastPolledTimestamp, maxLimit)).call();
        } catch (ConnectionLossException connectionLossException) {
            // Passes the lost connection and a failure message to the helper; this is the path for
            // which the method declares AgentException.
            ClientConnectionHelper.throwAgentException(FETCHING_ALARM_STATE_FAILED_MESSAGE, connectionLossException);
        }

        LOGGER.exiting(CLASS_NAME, "fetch", dnObjectStateMap);
        return dnObjectStateMap;
    }

    /**
     * A non-static inner class, so call() can use the outer connector's session getter and its
     * handleException and handleRemoteException methods.
     */
    private class FetchRetryTask implements RetryCallable<Map<String, ObjectState>> {
        private Timestamp lastPolledTimestamp;
        private long maxLimit;

        /**
         * constructor for getting a list of objects state changed after the given timestamp
         * @param lastPolledTimestamp timestamp
         * @param maxLimit maximum number of records
         */
        public FetchRetryTask(Timestamp lastPolledTimestamp, long maxLimit) {
            this.lastPolledTimestamp = lastPolledTimestamp;
            this.maxLimit = maxLimit;
        }

        @Override
        public Map<String, ObjectState> call() throws ConnectionLossException {
            // Stays null when any of the four caught failures is handled without throwing, so the
            // caller then receives null.
            Map<String, ObjectState> polledData = null;

            try {
                // The session getter and the remote fetch share one try block. A RemoteException
                // from either one goes to handleRemoteException. The getter's
                // ConnectionLossException is not caught and passes out of call(), which declares
                // it.
                polledData = getStateServiceRemoteInterface().fetch(lastPolledTimestamp, maxLimit);
            } catch (FMServiceException fmServiceException) {
                LOGGER.log(Level.SEVERE, POLLING_OBJECT_STATE_FAILED_MESSAGE, fmServiceException);
                // Service-side failures, including OverloadException below, go to handleException;
                // transport failures go to handleRemoteException.
                handleException(fmServiceException);
            } catch (OverloadException overloadException) {
                LOGGER.log(Level.SEVERE, POLLING_OBJECT_STATE_FAILED_MESSAGE, overloadException);
                handleException(overloadException);
            } catch (RemoteException remoteException) {
                LOGGER.log(Level.SEVERE, POLLING_OBJECT_STATE_FAILED_MESSAGE, remoteException);
                handleRemoteException(remoteException);
            } catch (EJBException ejbException){
                LOGGER.log(Level.SEVERE, POLLING_OBJECT_STATE_FAILED_MESSAGE, ejbException);
                // EJBException is unchecked, yet it is caught and routed to handleRemoteException
                // like a RemoteException instead of propagating.
                handleRemoteException(ejbException);
            }
            // Returns the service's map as received, or null after a handled failure.
            return polledData;
        }
    }

    /**
     * Looks up the current ObjectState of each dn in the set, where fetch selects by change time.
     * Returns null when the request fails and no exception is thrown.
     */
    public Map<String, ObjectState> fetchObjectState(Set<String> dns) throws AgentException {
        LOGGER.entering(CLASS_NAME, "fetchObjectState", dns);
        Map<String, ObjectState> dnObjectStateMap = null;
        
        try {
            // The caller's set is passed by reference into the task and on to the remote call
            // without change.
            dnObjectStateMap = getNewRetriableTaskInstance(new FetchObjectStateRetryTask(dns)).call();
        } catch (ConnectionLossException connectionLossException) {
            ClientConnectionHelper.throwAgentException(FETCHING_OBJECT_STATE_FAILED_MESSAGE, connectionLossException);
        }

        LOGGER.exiting(CLASS_NAME, "fetchObjectState", dnObjectStateMap);
        return dnObjectStateMap;
    }

    /**
     * Same shape as FetchRetryTask, but keyed by a set of dns instead of a timestamp and limit,
     * and it catches no OverloadException.
     */
    private class FetchObjectStateRetryTask implements RetryCallable<Map<String, ObjectState>> {
        private Set<String> dnSet;

        /**
         * constructor for getting a list of objects state
         * @param dnSet a set of object dns
         */
        public FetchObjectStateRetryTask(Set<String> dnSet) {
            this.dnSet = dnSet;
        }

        @Override
        public Map<String, ObjectState>call() throws ConnectionLossException {
            // Null unless the remote fetchObjectState call returns normally.
            Map<String, ObjectState> polledData = null;

            try {
                polledData = getStateServiceRemoteInterface().fetchObjectState(dnSet);
            } catch (FMServiceException fmServiceException) {
                LOGGER.log(Level.SEVERE, FETCHING_OBJECT_STATE_FAILED_MESSAGE, fmServiceException);
                handleException(fmServiceException);
            } catch (RemoteException remoteException) {
                LOGGER.log(Level.SEVERE, FETCHING_OBJECT_STATE_FAILED_MESSAGE, remoteException);
                handleRemoteException(remoteException);
            } catch (EJBException ejbException) {
                LOGGER.log(Level.SEVERE, FETCHING_OBJECT_STATE_FAILED_MESSAGE, ejbException);
                handleRemoteException(ejbException);
            }
            return polledData;
        }
    }
    
    /**
     * Returns the UnknownStatus for each given dn through the service's fetchUnknownState call, or
     * null when the request fails and no exception is thrown.
     */
    public Map<String, UnknownStatus> fetchUnknownStatus(Set<String> dns) throws AgentException {
        LOGGER.entering(CLASS_NAME, "fetchUnknownStatus", dns);
        Map<String, UnknownStatus> dnUnknownStatusMap = null;
        
        try {
            // Same flow as the other public methods: a new task, the retriable wrapper, and any
            // ConnectionLossException reported through ClientConnectionHelper.
            dnUnknownStatusMap = getNewRetriableTaskInstance(new FetchUnknownStatusRetryTask(dns)).call();
        } catch (ConnectionLossException connectionLossException) {
            ClientConnectionHelper.throwAgentException(FETCHING_OBJECT_STATE_FAILED_MESSAGE, connectionLossException);
        }

        LOGGER.exiting(CLASS_NAME, "fetchUnknownStatus", dnUnknownStatusMap);
        return dnUnknownStatusMap;
    }

    /**
     * Retry task for fetchUnknownStatus. It logs failures under the object state message and
     * routes them the same way as the other dn-based tasks.
     */
    private class FetchUnknownStatusRetryTask implements RetryCallable<Map<String, UnknownStatus>> {
        private Set<String> dnSet;

        /**
         * constructor for getting a list of objects unknown status
         * @param dnSet a set of object dns
         */
        public FetchUnknownStatusRetryTask(Set<String> dnSet) {
            this.dnSet = dnSet;
        }

        @Override
        public Map<String, UnknownStatus>call() throws ConnectionLossException {
            Map<String, UnknownStatus> polledData = null;

            try {
                // The remote method is named fetchUnknownState; its map is returned unchanged, or
                // null after a handled failure.
                polledData = getStateServiceRemoteInterface().fetchUnknownState(dnSet);
            } catch (FMServiceException fmServiceException) {
                LOGGER.log(Level.SEVERE, FETCHING_OBJECT_STATE_FAILED_MESSAGE, fmServiceException);
                handleException(fmServiceException);
            } catch (RemoteException remoteException) {
                LOGGER.log(Level.SEVERE, FETCHING_OBJECT_STATE_FAILED_MESSAGE, remoteException);
                handleRemoteException(remoteException);
            } catch (EJBException ejbException) {
                LOGGER.log(Level.SEVERE, FETCHING_OBJECT_STATE_FAILED_MESSAGE, ejbException);
                handleRemoteException(ejbException);
            }
            return polledData;
        }
    }

    /*
   Returns the alarm state counters for each of the given dns.

   @param dns the dns to fetch alarm states for
   @return map of dn to AlarmStateCounter, or null if the call failed
   @throws AgentException if the connection to the server is lost
    */
    public Map<String, AlarmStateCounter> fetchAlarmStates(Set<String> dns) throws AgentException {
        LOGGER.entering(CLASS_NAME, "fetchAlarmStates", dns);
        Map<String, AlarmStateCounter> dnAlarmStatesMap = null;
        
        try {
            // The caller's dns are captured in a new task; a lost connection is reported with the
            // alarm state message.
            dnAlarmStatesMap = getNewRetriableTaskInstance(new FetchAlarmStatesRetryTask(dns)).call();
        } catch (ConnectionLossException connectionLossException) {
            ClientConnectionHelper.throwAgentException(FETCHING_ALARM_STATE_FAILED_MESSAGE, connectionLossException);
        }

        LOGGER.exiting(CLASS_NAME, "fetchAlarmStates", dnAlarmStatesMap);
        return dnAlarmStatesMap;
    }

    /**
     * Retry task for fetchAlarmStates; it logs failures with the alarm state message before
     * handing them to the inherited handlers.
     */
    private class FetchAlarmStatesRetryTask implements RetryCallable<Map<String, AlarmStateCounter>> {
        private Set<String> dnSet;

        /**
         * constructor for getting a list of objects alarm states
         * @param dnSet a set of object dns
         */
        public FetchAlarmStatesRetryTask(Set<String> dnSet) {
            this.dnSet = dnSet;
        }

        @Override
        public Map<String, AlarmStateCounter>call() throws ConnectionLossException {
            Map<String, AlarmStateCounter> polledData = null;

            try {
                // Returns one AlarmStateCounter per dn key as the service supplies it; this task
                // does not filter or merge the map.
                polledData = getStateServiceRemoteInterface().fetchAlarmStates(dnSet);
            } catch (FMServiceException fmServiceException) {
                LOGGER.log(Level.SEVERE, FETCHING_ALARM_STATE_FAILED_MESSAGE, fmServiceException);
                handleException(fmServiceException);
            } catch (RemoteException remoteException) {
                LOGGER.log(Level.SEVERE, FETCHING_ALARM_STATE_FAILED_MESSAGE, remoteException);
                handleRemoteException(remoteException);
            } catch (EJBException ejbException) {
                LOGGER.log(Level.SEVERE, FETCHING_ALARM_STATE_FAILED_MESSAGE, ejbException);
                handleRemoteException(ejbException);
            }
            return polledData;
        }
    }
}

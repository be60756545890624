package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria;
import com.jalrorio.oss.fm.model.AlarmingObject;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This is a conector class for Working set manager bean.
 */
public class WorkingSetAPIConnector {

    private static final Logger LOGGER = Logger.getLogger(WorkingSetAPIConnector.class.getName());

    /**
     * Gets the Associated objects corresponding to the DNs.
     * 
     * @param workingSetDns the working set dns
     * 
     * @return the associated objects
     * @throws AgentException the agent exception
     */
    public Map<String, Collection<String>> getAssociatedObjects(final Collection<String> workingSetDns)
        throws AgentException {

        // Stays null only if the ConnectionLossException branch returns instead of throwing.
        Map<String, Collection<String>> workingSetAssociation = null;

         try {
             workingSetAssociation = getNewRetriableTaskInstance(new WSetAssocatedObjectFetcherRetryEvent(workingSetDns))
                 .call();
         } catch (ConnectionLossException connectionLossException) {
            // Logs at SEVERE and converts connection loss to an AgentException that reuses the
            // cause's message.
            ClientConnectionHelper.logSevereAndThrowAgentException(LOGGER, connectionLossException.getMessage(),
                connectionLossException);
        }
        return workingSetAssociation;
    }

    /**
     * Checks whether the given working set is static.
     * 
     * @param workingSetDN the working set DN
     * @return true if the working set is static
     * @throws AgentException the agent exception
     */
    public boolean isStaticWorkingSet(final String workingSetDN) throws AgentException {
        // This false is returned only if the catch branch does not throw.
        boolean isStatic = false;

        try {
            isStatic = getNewRetriableTaskInstance(new StaticWSetVerifierTask(workingSetDN)).call();
        } catch (ConnectionLossException connectionLossException) {
            ClientConnectionHelper.logSevereAndThrowAgentException(LOGGER, connectionLossException.getMessage(),
                connectionLossException);
        }
        return isStatic;
    }

    /**
     * Gets the Associated alarming objects corresponding to the DNs.
     * 
     * @param workingSetDns the working set dns
     * 
     * @return the associated alarming objects
     * @throws AgentException the agent exception
     */
    public Map<String, Collection<AlarmingObject>> getAssociatedAlarmingObject(final Collection<String> workingSetDns)
        throws AgentException {

        Map<String, Collection<AlarmingObject>> workingSetAssociation = null;

         try {
             workingSetAssociation = getNewRetriableTaskInstance(
                 new WSetGetAssociatedAlarmingObjectTask(workingSetDns)).call();
         } catch (ConnectionLossException connectionLossException) {
            ClientConnectionHelper.logSevereAndThrowAgentException(LOGGER, connectionLossException.getMessage(),
                connectionLossException);
        }
        return workingSetAssociation;
    }

    /**
     * Saves the added and removed DNs of a static working set.
     * 
     * @param staticWsDN the static working set DN
     * @param addedDns the added DNs
     * @param removedDns the removed DNs
     * @return the count returned by the save task
     * @throws AgentException the agent exception
     */
    public int saveStaticWorkingSet(final String staticWsDN, final Collection<String> addedDns,
        final Collection<String> removedDns) throws AgentException {

        // Integer because the task returns the boxed type. It is unboxed to int on return.
        Integer count = null;
        try {
            count = getNewRetriableTaskInstance(new SaveStaticWsRetryTask(staticWsDN, addedDns, removedDns)).call();
        } catch (ConnectionLossException connectionLossException) {
            ClientConnectionHelper.logSevereAndThrowAgentException(LOGGER, connectionLossException.getMessage(),
                connectionLossException);
        }
        return count;
    }

    /**
     * Queries the DNs matching the working set search criteria.
     * 
     * @param workingSetSearchCriteria the working set search criteria
     * @return the matching DNs
     * @throws AgentException the agent exception
     */
    public Collection<String> queryDns(final WorkingSetSearchCriteria workingSetSearchCriteria) throws AgentException {
        Collection<String> associatedDns = null;
        try {
            associatedDns = getNewRetriableTaskInstance(new WSetGetDNsForSearchCriteriaTask(workingSetSearchCriteria))
                .call();
        } catch (ConnectionLossException connectionLossException) {
            ClientConnectionHelper.logSevereAndThrowAgentException(LOGGER, connectionLossException.getMessage(),
                connectionLossException);
        }
        return associatedDns;
    }

    /**
     * Queries alarming objects for the given DNs. Retry and error conversion match the other
     * methods of this class.
     */
    public Map<String, AlarmingObject> queryAlarmingObjects(final Set<String> dns) throws AgentException {
        Map<String, AlarmingObject> alarmingObjects = null;
        try {
            alarmingObjects = getNewRetriableTaskInstance(new WSetGetAlarmingObjectForDNsTask(dns)).call();
        } catch (ConnectionLossException connectionLossException) {
            ClientConnectionHelper.logSevereAndThrowAgentException(LOGGER, connectionLossException.getMessage(),
                connectionLossException);
        }
        return alarmingObjects;
    }

    /**
     * Internal Retriable task instance.
     * 
     * @param retryTask the retry task
     * @param <T> the generic type
     * 
     * @return the new retriable task instance
     */
    <T> RetriableTask<T> getNewRetriableTaskInstance(final RetryCallable<T> retryTask) {
        // A new wrapper is made per call, and every public method passes a new task. Cached remote
        // references in WorkingSetAbstractTask therefore live no longer than one connector call.
        // Non-private and non-final, so a subclass in this package can supply another
        // RetriableTask.
        return new RetriableTask<T>(retryTask);
    }

}

/*
 * Fetches a map of alarming objects keyed by string for the given dns argument by running a
 * related-DNs fetch task inside a retriable task. A connection loss is unwrapped: a
 * LicenseException cause is rethrown as it is, and anything else goes to
 * ClientConnectionHelper.logSevereAndThrowAgentException with the connection-loss message.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.LicenseException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.model.AlarmingObject;

import java.util.Map;
import java.util.logging.Logger;

/**
 * This class provides API to Communicate to Server.
 */
public class TelcoCloudAPIConnector {

    /**
     * LOGGER LOGGER.
     */
    private static final Logger LOGGER = Logger.getLogger(TelcoCloudAPIConnector.class.getName());


    public Map<String, AlarmingObject> getRelativeDnsObject(String dns) throws  AgentException, LicenseException {
        Map<String, AlarmingObject> relativeDns = null;
        try {
            // The result of call() is cast unchecked to the map type; relativeDns stays null if
            // the connection-loss handling returns.
            relativeDns = (Map<String, AlarmingObject>) getNewRetriableTaskInstance(
                    new RelatedDnsObjectFetcherRetryEvent(dns)).call();
        } catch (ConnectionLossException connectionLossException) {
            handleConnectionLossException(connectionLossException);
        }
        return relativeDns;
    }

    private void handleConnectionLossException(
            ConnectionLossException connectionLossException) throws LicenseException, AgentException {
        Throwable throwable = connectionLossException.getCause();
        // Checking the cause first lets license failures reach callers as the LicenseException
        // declared on getRelativeDnsObject, instead of being folded into the AgentException path.
        if(throwable instanceof LicenseException) {
            throw (LicenseException) throwable;
        }
        ClientConnectionHelper.logSevereAndThrowAgentException(LOGGER, connectionLossException.getMessage(), connectionLossException);

    }

    <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {
        // A new wrapper is built on each call, so two fetches never share one RetriableTask
        // instance.
        return new RetriableTask<T>(retryTask);
    }
}

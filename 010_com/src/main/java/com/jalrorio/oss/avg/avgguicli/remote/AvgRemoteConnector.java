/*
 * Requests view generation from a remote AVGViewCreation service and returns the resulting map of
 * string keys to ViewItemKey. The request is a folder key, a list of distinguished names, a user
 * and an operation. The constructor stores the request in an inner RetryCallable, and processAVG
 * wraps that task in a RetriableTask and calls it, turning any ConnectionLossException into an
 * AgentException. The task looks up the remote service through JNDI over an IIOP connection on
 * first use, caches it, and waits on the returned Future. Naming, service, interruption and
 * execution failures all become ConnectionLossException.
 */
package com.jalrorio.oss.avg.avgguicli.remote;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.jalrorio.oss.avg.avgservice.exception.AvgServiceException;
import com.jalrorio.oss.avg.avgservice.interfaces.AVGViewCreation;
import com.jalrorio.oss.avg.avgservice.param.AvgOperations;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

public class AvgRemoteConnector {

    private static final Logger LOGGER = Logger
            .getLogger(AvgRemoteConnector.class.getName());
    /**
     * Holds the request parameters and the cached remote session; it is created once per
     * connector, so repeated processAVG calls reuse the same task and any session it has cached.
     */
    private AvgRemoteConnectorRetryTask avgRemoteConnectorRetryTask;
    /**
     * Stored and returned by the accessor pair below; null until setNetworkViewController is
     * called.
     */
    private NetworkViewController selectedViewItems;

    /**
     * Creates a connector for the given view generation request.
     * 
     * @param folderKey
     * @param distinguishedNames
     * @param operationId
     * @param user
     */
    public AvgRemoteConnector(final String folderKey,
            final List<String> distinguishedNames, final AvgOperations operationId,
            final String user) {

            avgRemoteConnectorRetryTask = new AvgRemoteConnectorRetryTask(user,
                    operationId, distinguishedNames, folderKey);
    }

    public List<String> getDistinguishedNames() {
        // Returns the same list object given to the constructor, since the inner task stores the
        // reference as passed.
        return avgRemoteConnectorRetryTask.getDistinguishedNames();
    }

    public Map<String,ViewItemKey> processAVG() throws AgentException {
        Map<String, ViewItemKey> generatedMainViewKeyMap = null;
        try {
            // The cast is unchecked: the task is typed RetryCallable<Object>, so the RetriableTask
            // result is an Object even though call() returns the key map.
            generatedMainViewKeyMap = (Map<String, ViewItemKey>) getNewRetriableTaskInstance(
                    avgRemoteConnectorRetryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            // Callers see only AgentException, with the original ConnectionLossException kept as
            // its cause.
            throw new AgentException(connectionLossException.getMessage(),
                    connectionLossException);
        }
        return generatedMainViewKeyMap;
    }

    private class AvgRemoteConnectorRetryTask implements
            RetryCallable<Object> {

        // User name
        private final String userName;

        // Distinguished names
        private final List<String> distinguishedNames;

        // folderKey
        private final String folderKey;

        // Operation Id
        private final AvgOperations operationID;

        // AVG View Creation Object
        private AVGViewCreation avgViewCreation;
        
        /**
         * Passed to generateViews unchanged; null unless setProgressTrackerData ran before the
         * call.
         */
        private Map<String, Object> progressTrackerData;

        /**
         * Creates the retry task for the remote view generation call.
         * 
         * @param userName
         * @param operationID
         * @param distinguishedNames
         * @param folderKey
         */
        public AvgRemoteConnectorRetryTask(final String userName,
                final AvgOperations operationID,
                final List<String> distinguishedNames, final String folderKey) {

            this.userName = userName;
            this.operationID = operationID;
            this.distinguishedNames = distinguishedNames;
            this.folderKey = folderKey;
        }

        /**
         * This method is responsible for calling AVG service synchronously
         * 
         * @throws ConnectionLossException
         */
        @Override
        public Map<String, ViewItemKey> call() throws ConnectionLossException {
            Future<Map<String,ViewItemKey>> futureTask;
            Map<String,ViewItemKey> generatedMainViewKeyMap = new HashMap<String,ViewItemKey>();
            
            try {
            // getAvgSession can throw NamingException here before any remote call is made, which
            // sends control to the branch that drops the cached session.
            futureTask = getAvgSession().generateViews(folderKey,
                    distinguishedNames, userName, operationID, progressTrackerData);

            // Blocks until the service finishes, which makes this call synchronous; the empty map
            // created above is replaced by whatever the Future yields.
            generatedMainViewKeyMap = futureTask.get();
            for (Map.Entry<String, ViewItemKey> entry : generatedMainViewKeyMap
                    .entrySet()) {

                String key = entry.getKey();
                ViewItemKey iviewItemKey = entry.getValue();
                // Writes one INFO line per entry; for key A it logs the item's text, then "KeyA"
                // with no separator.
                LOGGER.log(
                        Level.INFO,
                        new StringBuilder().append("viewEntityKeyImp:values ")
                                .append(iviewItemKey).append("Key").append(key)
                                .toString());

            }

            } catch (NamingException e) {
                // Only a lookup failure clears the cached session, so the next attempt does a
                // fresh JNDI lookup; the other three branches keep the session.
                this.handleRemoteException(e, "Service Unavailable");
            } catch (AvgServiceException e) {
                handleServiceException(e,
                        "Service Exception when processing Request");
            } catch (InterruptedException e) {
                handleServiceException( e,
                        "Service Exception when processing Request");
            } catch (ExecutionException e) {
                handleServiceException( e,
                        "Service Exception when processing Request");
            }

            // Every catch branch above ends by throwing, so this return is reached only after a
            // successful get().
            return generatedMainViewKeyMap;
        }

        public List<String> getDistinguishedNames() {
            return distinguishedNames;
        }

        /**
         * This method is responsible for handling Remote Exception
         * 
         * @param exception
         *            : Remote Exception
         * @param operationName
         *            : Remote Operation name.
         * @throws ConnectionLossException
         */
        protected void handleRemoteException(final Exception exception,
                final String operationName) throws ConnectionLossException {
            
            // Cleared before throwing, so the next getAvgSession call starts with a new lookup
            // instead of the old stub.
            clearSession();
            logAndThrowConnectionLossException(operationName, exception);
        }

        /**
         * This method is responsible for throwing ConnectionLossExecption
         * 
         * @param operationName
         *            :Name of the operation
         * @param exception
         *            :Original exception
         * @throws ConnectionLossException
         */
        void logAndThrowConnectionLossException(final String operationName,
                final Exception exception) throws ConnectionLossException {
            LOGGER.log(Level.SEVERE,
                    "Exception occurred while performing operation :"
                            + operationName, exception);
            // Wraps rather than rethrows, so the caller sees one exception type whatever failed.
            throw new ConnectionLossException(exception);
        }

        /**
         * It gets the AVG service session
         * 
         * @return avg session
         * @throws NamingException
         *             : JNDI naming exception
         */
        private AVGViewCreation getAvgSession() throws NamingException {
            // Looked up once and then reused; it stays cached until clearSession runs after a
            // NamingException.
            if (avgViewCreation == null) {
                IIOPConnectionService conn = getIIOPConnectionService();
                Context ctx = conn.getInitialContext();
                Object lookupObject = ctx
                        .lookup("cell/persistent/FM.AVGViewCreation");
                // narrow is the RMI-IIOP way to convert a looked-up remote stub to the interface
                // type, where a plain Java cast may fail.
                avgViewCreation = (AVGViewCreation) PortableRemoteObject
                        .narrow(lookupObject,
                                com.jalrorio.oss.avg.avgservice.interfaces.AVGViewCreation.class);

            }
            return avgViewCreation;
        }

        /**
         * It clears the cached AVG service session
         */
        private void clearSession() {

            avgViewCreation = null;
        }

        private void setProgressTrackerData(Map<String, Object> progressTrackerData) {
            this.progressTrackerData = progressTrackerData;
        }
    }

    /**
     * This methode will return the connection service.
     * 
     * @return IIOPConnectionService
     */
    protected IIOPConnectionService getIIOPConnectionService() {
        // Resolves the service from the default NetBeans Lookup on each call; being protected, a
        // subclass can supply another connection service.
        return Lookup.getDefault().lookup(IIOPConnectionService.class);
    }

    /**
     * This method handles Service Excepion and wraps the original Exception.
     * 
     * @param exception
     * @param operationName
     * @throws ConnectionLossException
     */
    void handleServiceException(final Exception exception,
            final String operationName) throws ConnectionLossException {
        LOGGER.log(Level.SEVERE,
                "Automatic View Creation Unsuccesful due to service Exception in "
                        + operationName, exception);
        // Logs and throws in one place, so the interrupt, execution and service failures in call()
        // all fail the same way without clearing the cached session.
        throw new ConnectionLossException(exception);
    }

    /**
     * This method initialize Retriable Task Instance
     * 
     * @param retryTask
     * @return Retriable Task
     */
    protected <T> RetriableTask<T> getNewRetriableTaskInstance(
            final RetryCallable<T> retryTask) {
        // A new RetriableTask is built on each processAVG call, around the one retry task shared
        // by this connector.
        return new RetriableTask<T>(retryTask);
    }

    public void setNetworkViewController(
            final NetworkViewController networkViewController) {
        this.selectedViewItems = networkViewController;

    }

    public NetworkViewController getNetworkViewController() {
        return selectedViewItems;
    }

    public void setProgressTrackerData(Map<String, Object> progressTrackerData) {
        // Forwards to the inner task; this must run before processAVG, since call() reads the
        // field at the moment it invokes generateViews.
        avgRemoteConnectorRetryTask.setProgressTrackerData(progressTrackerData);

    }
}

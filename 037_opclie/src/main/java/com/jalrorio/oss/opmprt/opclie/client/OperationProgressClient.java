/*
 * Forwards reads and writes of operation progress to a remote progress-tracker service. Each
 * public method builds a small RetryCallable inner task and runs it through a RetriableTask,
 * rewrapping a ConnectionLossException as OperationProgressClientException. Every task gets the
 * remote interface from lookupProgressBean, which caches a narrowed stub in a static field shared
 * by all instances. When an EJB, service or remote failure occurs, the task logs it, clears that
 * cache and throws ConnectionLossException, so the next lookup resolves the stub again. A stub
 * injected through setProgressTrackerInterface skips the naming lookup until a failure clears it.
 */
package com.jalrorio.oss.opmprt.opclie.client;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException;
import com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface;
import com.jalrorio.oss.fm.progresstracker.model.OperationLogModel;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientInterface;
import com.jalrorio.oss.opmprt.opclie.util.OperationDetailsCollection;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * This class is used to make calls to a progress tracker service.
 * 
 */
public class OperationProgressClient implements OperationProgressClientInterface {

    /**
     * Static, so one cached stub serves every instance of this client. While it is null, the next
     * lookupProgressBean call performs a naming lookup.
     * logSevereAndReturnWrappedInConnectionLossException sets it back to null after any task
     * failure.
     */
    private static ProgressTrackerInterface progressTrackerInterface;

    /**
     * Prefix for the SEVERE log messages; each task appends the name of the operation it
     * attempted.
     */
    private static final String EXCEPTION_MSG = "ProgressTracker Exception occured while making a call to ";
    private static final Logger LOGGER = Logger.getLogger(OperationProgressClient.class.getName());

    /**
     * sets the progressTrackerInterface
     * 
     * @param ptInterface ProgressTrackerInterface
     */
    protected void setProgressTrackerInterface(ProgressTrackerInterface ptInterface) {
        // Writes the shared static field, so the stub affects all instances. While it stays
        // non-null, lookupProgressBean returns it without consulting the naming context.
        progressTrackerInterface = ptInterface;
    }
 
    /**
     * This method will return list operation log of perticualar operationId.
     * 
     */
    @Override
    public List<String> initializeOperationLog(Long operationId) throws OperationProgressClientException {
        // The null check runs before any task is built, so a null id fails at once without a
        // lookup or a remote call.
        if(null == operationId) {
            throw new OperationProgressClientException(new IllegalArgumentException("operationId cannot be null"));
        }
        RetryCallable<List<String>> retryTask = new OperationLogInitializeRetryTask(operationId);
        try {
            // Returns the log lines produced by the task's call. Any ConnectionLossException
            // raised while the task runs is rewrapped as the client's own checked exception.
            return getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException e) {
            throw new OperationProgressClientException(e);
        }
    }
    
    /**
     * This method will return list of operationDetails in operationDetailsCollectionInstance
     * 
     * @param initialLoadTime Represents the initial Time
     * @return OperationDetailsCollection.
     */
    @Override
    public OperationDetailsCollection initializeOperationProgress(Date initialLoadTime) throws OperationProgressClientException {
        // The result is a fresh collection into which the service's list, first wrapped in its own
        // OperationDetailsCollection, is merged through addOperationsToCollection.
        OperationDetailsCollection operationDetailsCollection = new OperationDetailsCollection();
        RetryCallable<List<OperationStatusModel>> retryTask = new OperationProgressInitializeRetryTask(initialLoadTime);
        try {
            List<OperationStatusModel> infoList = getNewRetriableTaskInstance(retryTask).call();
            OperationDetailsCollection infoListCollection = new OperationDetailsCollection(infoList);
            operationDetailsCollection.addOperationsToCollection(infoListCollection);
            return operationDetailsCollection;
        } catch (ConnectionLossException e) {
            // The task has already logged the cause at SEVERE. This adds a second entry naming the
            // service method before rewrapping.
            LOGGER.log(Level.SEVERE, "ProgressTracker Exception occured while making a call to " + " getAllOperationInformation() of the service " + e);
            throw new OperationProgressClientException(e);
        }
    }
    
    /**
     * This method is used to lookup ProgressTracker bean. This method will lookup if the progressTrackerInterface is null , else will not do the lookup again and return the instance.
     * 
     * @return It returns ProgressTrackerInterface
     * @throws RemoteException
     * @throws ConnectionLossException 
     */
    protected ProgressTrackerInterface lookupProgressBean() throws ConnectionLossException, RemoteException {
        // Lazy initialisation: the naming lookup runs only while the cached stub is null. After a
        // failed task has cleared the cache, the next call here resolves the stub again.
        if (null == progressTrackerInterface) {
            try {
                IIOPConnectionService conn = getIIOPConnectionService();
                Context ctx = conn.getInitialContext();
                // The object found in the naming context is a remote reference. It must be passed
                // through PortableRemoteObject.narrow before it can be cast to the interface type.
                Object lookupObject = ctx.lookup("cell/persistent/FM.ProgressTrackerInterface");
                progressTrackerInterface = (ProgressTrackerInterface) PortableRemoteObject.narrow(lookupObject, ProgressTrackerInterface.class);
            } catch (NamingException e) {
                LOGGER.log(Level.SEVERE, "NamingException occured while making a lookup to progressTrackerInterface" + e);
                // Naming failures become ConnectionLossException, the same type the tasks throw,
                // so callers see every lookup or call failure as a connection loss.
                throw new ConnectionLossException(e);
            }
        }
        return progressTrackerInterface;
    }

    /**
     * Asks the global default Lookup for the connection service on every lookup. Because the
     * method is protected, a subclass can supply its own service.
     */
    protected IIOPConnectionService getIIOPConnectionService() {
        return Lookup.getDefault().lookup(IIOPConnectionService.class);
    }

    /**
     * This method is used to make an insert call to ProgressTracker API in order to add an operation status.
     * 
     * @param operationStatusModel
     * @return Operation status id
     * 
     **/
    @Override
    public Long insertOperationStatus(OperationStatusModel operationStatusModel) throws OperationProgressClientException {
        // Returns the id that the service's insertOperationStatus gives back, passed through the
        // task's call unchanged.
        RetryCallable<Long> retryTask = new ProgressTrackerInsertStatusRetryTask(operationStatusModel);
        try {
            return getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException e) {
            throw new OperationProgressClientException(e);
        }
    }

    /**
     * This method is used to make an insert call to ProgressTracker API in order to log an operation.
     * 
     * @param operationLogModel
     * @return Operation log id
     **/
    @Override
    public Long insertOperationLog(OperationLogModel operationLogModel) throws OperationProgressClientException {
        // Same pattern as insertOperationStatus; the returned id comes straight from the service's
        // insertOperationLog.
        RetryCallable<Long> retryTask = new ProgressTrackerInsertLogRetryTask(operationLogModel);
        try {
            return getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException e) {
            throw new OperationProgressClientException(e);
        }
    }

    /**
     * This method is used to make an update call to ProgressTracker API in order to update an operation log
     * A null operation log or operation log id is rejected with an OperationProgressClientException
     * @param operationLogModel
     **/
    @Override
    public void updateOperationLog(OperationLogModel operationLogModel) throws  OperationProgressClientException {
        // The update needs both the model and its log id. When either is null, the method throws
        // before any remote work, with a message read from this class's resource bundle.
        if (null == operationLogModel || null == operationLogModel.getOperationLogID()) {
            throw new  OperationProgressClientException(new IllegalArgumentException(NbBundle.getBundle(OperationProgressClient.class).getString("ProgressTracker.OperationLogModel.Null")));
        }
        RetryCallable<Object> retryTask = new ProgressTrackerUpdateLogRetryTask(operationLogModel);
        try {
            // The placeholder value returned by the task is discarded. It exists only because
            // RetryCallable must return something of its type parameter.
            getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException e) {
            throw new OperationProgressClientException(e);
        }
    }

    /**
     * This method is used to make an update call to ProgressTracker API in order to update an operation status.
     * 
     * @param operationStatusModel
     */
    @Override
    public void updateOperationStatus(OperationStatusModel operationStatusModel)  throws  OperationProgressClientException {
        // Same guard as updateOperationLog: a null model or null status id is rejected before any
        // task is created, using its own bundle key.
        if (null == operationStatusModel || null == operationStatusModel.getOperationStatusID()) {
            throw new  OperationProgressClientException(new IllegalArgumentException(NbBundle.getBundle(OperationProgressClient.class).getString("ProgressTracker.OperationStatusModel.Null")));
        }
        RetryCallable<Object> retryTask = new ProgressTrackerUpdateStatusRetryTask(operationStatusModel);
        try {
            // The result is ignored; only a ConnectionLossException coming out of the task changes
            // the outcome.
            getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException e) {
            throw new OperationProgressClientException(e);
        }
    }
    
    /**
     * A non-static inner class, so call can reach the enclosing lookupProgressBean and the logging
     * helper. Each task captures its argument in a final field at construction.
     */
    private class OperationLogInitializeRetryTask implements RetryCallable<List<String>>  {
        
        private final Long operationId;
        
        public OperationLogInitializeRetryTask(Long operationId) {
           this.operationId = operationId;
        }
        
        /**
         * Method is used to get operationLog
         */
        @Override
        public List<String> call()  throws ConnectionLossException {
            // Example: if the remote getOperationLog throws RemoteException, the helper logs it,
            // clears the cached stub and returns a ConnectionLossException, which is thrown here.
            // The next lookupProgressBean call then resolves a new stub.
            try {
                return lookupProgressBean().getOperationLog(operationId);
            } catch (EJBException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "get operation log of the service.");
            } catch (ProgressTrackerServiceException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "get operation log of the service.");
            } catch (RemoteException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "get operation log of the service.");
            }
        }
    }
    
    /**
     * Carries the load time to the service's getAllOperationInformation. The value passed to the
     * constructor is forwarded unchanged.
     */
    private class OperationProgressInitializeRetryTask implements RetryCallable<List<OperationStatusModel>>  {
        
        private final Date initialLoadTime;
        
        public OperationProgressInitializeRetryTask(Date initialLoadTime) {
            this.initialLoadTime= initialLoadTime;
        }
        
        /**
         * Method is used to get operation information
         */
        @Override
        public List<OperationStatusModel> call()  throws ConnectionLossException {
            try {
                // Each of the three failure types goes through the same helper, so all of them
                // also clear the shared cached stub.
                return lookupProgressBean().getAllOperationInformation(initialLoadTime);
            } catch (EJBException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "get operation information of the service.");
            } catch (ProgressTrackerServiceException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "get operation information of the service.");
            } catch (RemoteException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "get operation information of the service.");
            }
        }
    }
    
    /**
     * Wraps a single insert of an operation status. The model handed to the constructor is sent as
     * is on each call.
     */
    private class ProgressTrackerInsertStatusRetryTask implements RetryCallable<Long>  {
        
        private final OperationStatusModel operationStatusModel;
        
        public ProgressTrackerInsertStatusRetryTask (OperationStatusModel operationStatusModel) {
            this.operationStatusModel=operationStatusModel;
        }
        
        /**
         * Method is used to insert an operation status
         */
        @Override
        public Long call()  throws ConnectionLossException {
            try {
                return lookupProgressBean().insertOperationStatus(operationStatusModel);
            } catch (EJBException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "insert progress tracker status");
            } catch (ProgressTrackerServiceException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "insert progress tracker status");
            } catch (RemoteException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "insert progress tracker status");
            }
        }
        
    }
    
    /**
     * Wraps a single insert of an operation log, following the same catch-and-wrap pattern as the
     * status insert.
     */
    private class ProgressTrackerInsertLogRetryTask implements RetryCallable<Long>  {
        
        private final OperationLogModel operationLogModel;
        
        public ProgressTrackerInsertLogRetryTask(OperationLogModel operationLogModel) {
            this.operationLogModel=operationLogModel;
        }
        
        /**
         * Method is used to insert an operation log
         */
        @Override
        public Long call()  throws ConnectionLossException {
            try {
                return lookupProgressBean().insertOperationLog(operationLogModel);
            } catch (EJBException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "insert progress tracker log");
            } catch (ProgressTrackerServiceException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "insert progress tracker log");
            } catch (RemoteException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "insert progress tracker log");
            }
        }
        
    }
    
    /**
     * The remote update returns nothing, so this task is typed on Object and hands back a
     * placeholder instance.
     */
    private class ProgressTrackerUpdateLogRetryTask implements RetryCallable<Object>  {
        private final OperationLogModel operationLogModel;
        
        public ProgressTrackerUpdateLogRetryTask(OperationLogModel operationStatusModel) {
            this.operationLogModel=operationStatusModel;
        }
        
        @Override
        public Object call()  throws ConnectionLossException {
            try {
                lookupProgressBean().updateOperationLog(operationLogModel);
            } catch (EJBException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "update progress tracker log");
            } catch (ProgressTrackerServiceException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "update progress tracker log");
            } catch (RemoteException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "update progress tracker log");
            }
            // Reached only when the update completed. Every failure path before it throws.
            return new Object();
        }
        
    }
    
    /**
     * Wraps a status update. It differs from the log-update task only in returning from inside the
     * try block, which gives the same result.
     */
    private class ProgressTrackerUpdateStatusRetryTask implements RetryCallable<Object>  {
        private final OperationStatusModel operationStatusModel;
        
        public ProgressTrackerUpdateStatusRetryTask(OperationStatusModel operationStatusModel) {
            this.operationStatusModel=operationStatusModel;
        }
        
        /**
         * Method is used to update an operation status
         */
        @Override
        public Object call()  throws ConnectionLossException {
            try {
                lookupProgressBean().updateOperationStatus(operationStatusModel);
                return new Object();
            } catch (EJBException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "update progress tracker status");
            } catch (ProgressTrackerServiceException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "update progress tracker status");
            } catch (RemoteException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, EXCEPTION_MSG + "update progress tracker status");
            }
          }
        
    }
    
    /**
     * Package-private and returns the exception instead of throwing it, so callers can write throw
     * with the result and the compiler treats that path as ending. Clearing the shared stub makes
     * the next lookupProgressBean call resolve it again. The null check only skips a redundant
     * write.
     */
    ConnectionLossException logSevereAndReturnWrappedInConnectionLossException (Exception e, String message) {
        LOGGER.log(Level.SEVERE, message, e);
        if(progressTrackerInterface != null) {
            progressTrackerInterface = null;
        }
        return new ConnectionLossException(e);
    }
    
    <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask){
        // Builds a new RetriableTask for every request, so no task state carries over between
        // calls. Being package-private and non-final, it can be overridden by a subclass in the
        // same package.
        return new RetriableTask<T>(retryTask);
    }
}

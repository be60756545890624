/*
 * Client-side access to a remote view state session bean. The bean's home is looked up through the
 * IIOP connection service's naming context, and one session is created, cached and reused for
 * reading view states by key and for querying states changed since a date. Each public call runs
 * its remote work as a RetryCallable inside a new RetriableTask, and the tasks reach the cached
 * session through resolveViewStateSession. A RemoteException in a task closes and clears that
 * cache, so the next resolve creates a fresh session. A ConnectionLossException coming out of a
 * task is handed to SessionManager to become an AgentException.
 */
package com.nokia.oss.tpfvwc.vwclie.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.nokia.oss.tpfvis.visirp.JVTViewStateSession;
import com.nokia.oss.tpfvis.visirp.JVTViewStateSessionHome;
import com.nokia.oss.tpfvis.visirp.QueryViewStatesSinceDate;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewState;
import com.nokia.oss.tpfvis.visirp.ViewStateIterator;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.OssIllegalArgumentException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

public class ViewStateSessionImp
    implements ViewStateSession
{
    /**
     * Cached remote session, null until a successful resolveViewStateSession call and again after
     * handleRemoteException; shared by every retry task.
     */
    private  JVTViewStateSession       jvtViewStateSession;
    
    /**
     * Package-private, so only code in this package creates instances; the session is resolved
     * lazily, not here.
     */
    ViewStateSessionImp()
    {
    }
    
    /**
     * retrieves the view states for the given ViewEntityKeys
     * @param viewKeyList viewKeys for which to retrieve view states
     * @return view states
     */
    public ViewState[] getViewStatesByKeys(ViewEntityKey[] viewKeyList )
        throws AgentException
    {
        
        // The isLoggable guard keeps the key list from being built into a string unless FINE
        // logging is on. viewKeyList must not be null, since the loop below dereferences it.
        if(getLogger().isLoggable(Level.FINE)){
            Collection keyCollection = Arrays.asList(viewKeyList);
            getLogger().fine("ViewStateSession.getViewStatesByKeys( "+
                             keyCollection+" )");
        }
        List<ViewKey> viewItemKeysList = new ArrayList<ViewKey>(0);
        for(ViewEntityKey viewKey : viewKeyList){
            // Each key must be a ViewEntityKeyImp holding a ViewKey, or the casts throw
            // ClassCastException. Keys with a null item key are dropped. For three input keys
            // where one has none, only two are sent, so the result need not line up index by index
            // with the input.
            ViewKey key = (ViewKey)((ViewEntityKeyImp)viewKey).getViewItemKey();
            if(key != null) {
                viewItemKeysList.add(key);
            }
        }
        ViewKey[] viewItemKeys = new ViewKey[viewItemKeysList.size()];
        viewItemKeysList.toArray(viewItemKeys);
        // Goes through getViewStateByKeys so the remote read runs inside a RetriableTask.
        ViewState[] viewStates = getViewStateByKeys(viewItemKeys);
       
        if(getLogger().isLoggable(Level.FINE)){
            getLogger().fine("getViewItemByKey getViewStatesByKeys "+
                  Arrays.asList(viewStates));
        }
        return viewStates;
    }
    

    
    
    
    /**
     * Fetches the logger named after this class's package on each call rather than keeping it in a
     * field; Logger.getLogger hands back the same named logger each time.
     */
    protected static final Logger getLogger() {
        return Logger.getLogger(
            ViewStateSessionImp.class.getPackage().getName());
    }
    
  
    protected  JVTViewStateSession resolveViewStateSession() throws ConnectionLossException {
        IIOPConnectionService conn;
        JVTViewStateSession viewStateSession;
        try{
            // Lookup, narrowing and create run only while no session is cached and outside the
            // lock, so two threads can both reach here and each create a session.
            if (jvtViewStateSession == null) {
                conn = Lookup.getDefault().lookup(IIOPConnectionService.class);
                InitialContext ctx = conn.getInitialContext();
                Object homeObject = ctx.lookup("cell/persistent/FM.JVTViewStateSession");
                JVTViewStateSessionHome jvtViewStateSessionhome = (JVTViewStateSessionHome)
                                  PortableRemoteObject.narrow(homeObject, JVTViewStateSessionHome.class);
                viewStateSession = jvtViewStateSessionhome.create();
                // The recheck under the lock keeps only the first session stored. The method
                // returns the field, not the local, so both callers use the stored one.
                synchronized (this) {
                    if (jvtViewStateSession == null)
                    jvtViewStateSession = viewStateSession;
                }
            }
        }
        catch (RemoteException remoteException) {
             // Remote, create and naming failures are all handed to the same SessionManager
             // conversion.
             SessionManager.throwAgentExceptionWrappedInConnectionLossException(remoteException);
        } catch (CreateException createException) {
             SessionManager.throwAgentExceptionWrappedInConnectionLossException(createException);
        } catch (NamingException namingException) {
            SessionManager.throwAgentExceptionWrappedInConnectionLossException(namingException);
        }
        return jvtViewStateSession;
    }
    
   
    /**
     * gets all state source inventory items modified since specified date expressed in UTC time
     *
     * @returns ViewStateIterator object. ViewStateIterator has a method getNext() which does
     * a cursor on instances of the query. when getNext() returns null**, the
     * iterator is exhausted. if nextn is called when the iterator is exhausted,
     * an AgentException with indication of "Cursor Error" is thrown.
     *
     * @throws an AgentException if ModelAgent fails / connection to
     * ModelAgent is lost.
     * @throws an AgentException with indication of "Cursor Error" if
     * nextn is executed against an exhausted iterator.
     */
    public ViewStateIterator queryModifiedStatesSince( Date since )
        throws AgentException
    {
        if(getLogger().isLoggable(Level.FINE)){
              getLogger().fine("ViewStateSession.queryModifiedStatesSince( "+
                               since+" )");
        }
        // The query object is made on the server through the retry path, keyed by the class name
        // of QueryViewStatesSinceDate. If it comes back null, no query runs and null is returned
        // instead of an iterator.
        QueryViewStatesSinceDate query = makeNamedQueryValue(QueryViewStatesSinceDate.class.getName());
        ViewStateIterator viewStateIterator = null;
        if(query != null){
            query.setDate(since);
            // An empty attribute name array is passed; the query itself carries the date set just
            // above.
            viewStateIterator =  queryStates(query,new String[]{});
        }
        if(getLogger().isLoggable(Level.FINE)){
              getLogger().fine("ViewStateSession.queryModifiedStatesSince returned.");
        }
        return viewStateIterator;
    }
    

    //Retriable Stubs...
    
    private QueryViewStatesSinceDate makeNamedQueryValue(String queryClassName) throws AgentException {
        QueryViewStatesSinceDate queryViewStatesSinceDate = null;
        try {
            // A ConnectionLossException that the task lets through is handed to SessionManager for
            // the corresponding AgentException, so callers deal only with AgentException.
            queryViewStatesSinceDate = getNewRetriableTaskInstance(new MakeNamedQueryValueRetryTask(queryClassName)).call();
        } catch (ConnectionLossException connectionLossException) {
             SessionManager.throwCorrospondingAgentException(connectionLossException);
        }
        return queryViewStatesSinceDate;
    }
    
    private ViewStateIterator queryStates(QueryViewStatesSinceDate queryViewStatesSinceDate,String [] queryattributeNames) throws AgentException {
        ViewStateIterator viewStateIterator = null;
        try {
            // Same pattern as makeNamedQueryValue: one fresh RetriableTask per call.
            viewStateIterator = getNewRetriableTaskInstance(new QueryStatesRetryTask(queryViewStatesSinceDate,queryattributeNames)).call();
        } catch (ConnectionLossException connectionLossException) {
             SessionManager.throwCorrospondingAgentException(connectionLossException);
        }
        return viewStateIterator;
    }
    
    private ViewState[] getViewStateByKeys(ViewKey[] viewKeys ) throws AgentException {
        ViewState[] viewState = null;
        try {
            viewState = getNewRetriableTaskInstance(new ViewStatesByKeysRetryTask(viewKeys)).call();
        } catch (ConnectionLossException connectionLossException) {
             SessionManager.throwCorrospondingAgentException(connectionLossException);
        }
        return viewState;
    }
    
   
    /**
     * The keys array is held by reference until call runs.
     */
    private class ViewStatesByKeysRetryTask implements RetryCallable<ViewState[]> {
        private ViewKey[]       viewKeys;
        
        public ViewStatesByKeysRetryTask(ViewKey[] viewKeys) {
            this.viewKeys = viewKeys; 
        }
        
        public ViewState[] call() throws ConnectionLossException {
            ViewState[] viewState = null;
            try {
                // The session is resolved inside call, so a later run after a RemoteException
                // cleared the cache picks up a newly created session.
                viewState = resolveViewStateSession().getViewStatesByKeys(viewKeys);
            } catch (java.rmi.RemoteException remoteException) {
                // The failed session is closed and cleared before the exception is converted, so
                // the next resolve does not reuse it.
                handleRemoteException();
                 SessionManager.throwAgentExceptionWrappedInConnectionLossException(remoteException);
            } catch (javax.oss.OssIllegalArgumentException ossIllegalArgumentException) {
                  // An illegal argument leaves the cached session in place; only the
                  // RemoteException branch clears it.
                  SessionManager.throwAgentExceptionWrappedInConnectionLossException(ossIllegalArgumentException);
            }
            return viewState;
        }
    }
    
    /**
     * Runs the since-date query against the current session, with the same failure handling as
     * ViewStatesByKeysRetryTask.
     */
    private class QueryStatesRetryTask implements RetryCallable<ViewStateIterator> {
        private QueryViewStatesSinceDate queryViewStatesSinceDate;
        private String[] queryattributeNames;
        
        public QueryStatesRetryTask(QueryViewStatesSinceDate queryViewStatesSinceDate,String [] queryattributeNames) {
            this.queryViewStatesSinceDate = queryViewStatesSinceDate;
            this.queryattributeNames = queryattributeNames;
        }
        
        public ViewStateIterator call() throws ConnectionLossException {
            ViewStateIterator viewStateIterator = null;
            try {
                viewStateIterator = resolveViewStateSession().queryStates(queryViewStatesSinceDate,queryattributeNames);
            } catch (java.rmi.RemoteException remoteException) {
                handleRemoteException();
                 SessionManager.throwAgentExceptionWrappedInConnectionLossException(remoteException);
            } catch (javax.oss.OssIllegalArgumentException ossIllegalArgumentException) {
                  SessionManager.throwAgentExceptionWrappedInConnectionLossException(ossIllegalArgumentException);
            }
            return viewStateIterator;
        }
    }
    
    
    private class MakeNamedQueryValueRetryTask implements RetryCallable<QueryViewStatesSinceDate> {
        private String queryClassName;
        
        public MakeNamedQueryValueRetryTask(String queryClassName) {
            this.queryClassName = queryClassName;
        }
        
        public QueryViewStatesSinceDate call() throws ConnectionLossException {
            QueryViewStatesSinceDate queryViewStateSinceDate = null;
            try {
                // The server's query value is cast to QueryViewStatesSinceDate, so any other type
                // makes call throw ClassCastException.
                queryViewStateSinceDate = (QueryViewStatesSinceDate)resolveViewStateSession().makeNamedQueryValue(queryClassName);
            } catch (java.rmi.RemoteException remoteException) {
                handleRemoteException();
                 SessionManager.throwAgentExceptionWrappedInConnectionLossException(remoteException);
            } catch (javax.oss.OssIllegalArgumentException ossIllegalArgumentException) {
                  SessionManager.throwAgentExceptionWrappedInConnectionLossException(ossIllegalArgumentException);
            }
            return queryViewStateSinceDate;
        }
    }
    
    /**
     * Closes the cached session and clears the field so the next call resolves a new one.
     */
    private void handleRemoteException() {
         // Closing comes before clearing, because once the field is null the session reference is
         // gone.
         SessionManager.closeSession(jvtViewStateSession);
         jvtViewStateSession = null;
    }
    
    /**
     * Each RetryCallable gets its own RetriableTask; apart from the cached session field, the
     * tasks share no state.
     */
    private  <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {
        return new RetriableTask<T>(retryTask);
    }
    
}

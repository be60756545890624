/*
 * Gets the next chunk of view states from a server iterator through the retry utility. A fresh
 * inner task, built from the iterator and chunk size, is wrapped in a new RetriableTask and called
 * once. Remote failures inside the task become ConnectionLossException, which the outer method
 * hands to SessionManager to turn into an AgentException.
 */
package com.nokia.oss.tpfvwc.vwclie.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.nokia.oss.tpfvis.visirp.ViewState;
import com.nokia.oss.tpfvis.visirp.ViewStateIterator;

import java.rmi.RemoteException;

public class ViewStateIteratorConnectorImp {
    
    public ViewState[] getNextViewStates(ViewStateIterator viewStateIterator, int chunkSize) 
        throws AgentException {
        
        // The iterator and chunk size are stored in the task so that the retry wrapper can call it
        // again without arguments.
        RetryCallable<ViewState[]> retryTask = new GetNextViewStateRetryTask(viewStateIterator, chunkSize);
        ViewState[] viewState = null;
        try { 
            viewState = getNewRetriableTaskInstance(retryTask).call();
        }
        catch (ConnectionLossException connectionLossException) {
            // A connection loss that leaves the retriable task ends here; viewState is then still
            // null.
            SessionManager.throwCorrospondingAgentException(connectionLossException);
        }
        return viewState;
    }
    
    private class GetNextViewStateRetryTask implements RetryCallable<ViewState[]> {

        private ViewStateIterator viewStateIterator;
        private int chunkSize;
        
        public GetNextViewStateRetryTask(
            ViewStateIterator viewStateIterator,
            int chunkSize) { 
            this.viewStateIterator = viewStateIterator;
            this.chunkSize = chunkSize;
            
        }
        
        @Override
        public ViewState[] call() throws ConnectionLossException {
            ViewState[] viewState = null;
            try { 
                viewState = this.viewStateIterator.getNextViewStates(this.chunkSize);
            }
            catch (RemoteException remoteException) {
                // The RemoteException is wrapped as a ConnectionLossException, the failure type
                // that RetryCallable declares and that the retry wrapper receives.
                SessionManager.throwAgentExceptionWrappedInConnectionLossException(remoteException);
            }
            return viewState;
        }
    }
    
    /**
     * A new RetriableTask is built for each chunk request, so no retry state is shared between
     * calls.
     */
    private <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {
        return new RetriableTask<T>(retryTask);
    }
    

}

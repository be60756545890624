/*
 * Wraps a ThreadCallActionIF and a ReturnActionIF in a SwingRequest that is posted from the
 * constructor. The request's construct() runs the call, first registering itself in the shared
 * fetcher pool under its key when asked to. Its finished() then hands the result to the return
 * action and removes the pool entry. If the call throws, the exception is stored and logged and
 * the return action is skipped. waitReady lets a caller block until the request is done.
 */
package com.nokia.oss.pem.gui.scopeeditor.commontools;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.scopeeditor.ScopeServiceContainer;

import java.util.logging.Level;

/**
 * 
 * Runs a call outside the swing ui event thread and passes its
 * return value to a return action afterwards.
 *
 */
public class WorkerThread {

    private final SwingRequest worker;
	
	public WorkerThread(final ThreadCallActionIF apiCallAction,final ReturnActionIF returnAction,final boolean addToFetcherThreadPool){
		worker = new SwingRequest(){
            // Key for the fetcher pool and id in the log lines, taken from the clock in
            // milliseconds at creation.
            final private long callid = System.currentTimeMillis();
            // Set only when the call throws; finished() reads it to choose between logging and
            // calling the return action.
            private Exception ex = null;
			
			@Override
			protected Object construct() {
                try{
                    CommonUtils.log(Level.FINEST,"Thread call activated." +
                    		"ThreadCallAction: "+apiCallAction+", ReturnAction "+returnAction+". Call id: "+callid);
                    if(addToFetcherThreadPool){
                        CommonUtils.log(Level.FINEST,"WorkerThread: Adding thread with key "+callid+" to thread pool.");
                    	ScopeServiceContainer.getFetcherThreadPool().put(Long.valueOf(callid),this);
                    }

                    CommonUtils.log(Level.FINEST,"WorkerThread: Calling apiCallAction.performCallInThread() callid: "+callid);
					Object retval = apiCallAction.performCallInThread();
					CommonUtils.log(Level.FINEST,"WorkerThread: apiCallAction.performCallInThread() with callid: "+callid+" returned ["+retval+"]");
					return retval;
				}catch(Exception e){
                    CommonUtils.log(Level.FINEST,"WorkerThread: apiCallAction.performCallInThread() with callid: "+callid+" went to exception branch. " +
                            "Logging exception and returning null..");
					CommonUtils.logException(e);
                    ex = e;
					// Returning null here still lets finished() run; the stored exception, not the
					// null, marks the failure.
					return null;
				}
				
			}
			
            @Override
            protected void finished() {
                CommonUtils.log(Level.FINEST,"WorkerThread: finished() for thread"+callid+" called.");
            	if(ex != null){
            		CommonUtils.log(Level.FINEST,"WorkerThread: Executing thread with callid "+callid+" failed.");
            		CommonUtils.logException(ex);
            	}else{
            		Object retval = null;
            		try{
                        CommonUtils.log(Level.FINEST,"WorkerThread: get() for thread"+callid+" called.");
            			// get() returns what construct() produced; if it throws, the return action
            			// still runs, with null.
            			retval = get();
                        CommonUtils.log(Level.FINEST,"WorkerThread: get() for thread"+callid+" returned "+retval);
            		}catch(Exception e){
            			CommonUtils.log(Level.FINEST,"WorkerThread: Getting return value for thread with id "+callid+" failed.");
                        CommonUtils.logException(e);
                        retval = null;
            		}
                    CommonUtils.log(Level.FINEST,"WorkerThread: returnAction.performReturnAction(retval) for thread"+callid+" called.");
                    returnAction.performReturnAction(retval);
                    CommonUtils.log(Level.FINEST,"WorkerThread: returnAction.performReturnAction(retval) for thread"+callid+" returned succesfully.");
            	}
            	// Removal runs on both success and failure, so a failed call does not leave its
            	// entry in the pool.
            	if(addToFetcherThreadPool){
            		CommonUtils.log(Level.FINEST,"WorkerThread: Removing thread "+callid+" from the thread pool.");
            		ScopeServiceContainer.getFetcherThreadPool().remove(Long.valueOf(callid));
            		CommonUtils.log(Level.FINEST,"WorkerThread: Thread "+callid+" removed from the thread pool succesfully.");
            	}
                CommonUtils.log(Level.FINEST,"Thread call with id "+callid+" finished.");
            }
			
		};
        CommonUtils.log(Level.FINEST,"WorkerThread: Calling post()");
		worker.post();
        CommonUtils.log(Level.FINEST,"WorkerThread: Method post() returned succesfully.");
	}
	
	public void waitReady(){
        try {
            worker.waitReady();
        } catch (InterruptedException e) {
            CommonUtils.logException(e);
            // Restores the interrupt flag that the exception cleared, so the caller can still see
            // the interrupt.
            Thread.currentThread().interrupt();
        }
    }
	
}

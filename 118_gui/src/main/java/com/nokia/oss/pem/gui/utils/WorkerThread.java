package com.nokia.oss.pem.gui.utils;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;

import java.util.logging.Level;

/**
 * This is worker thread call for time consuming functions.
 * 
 */
public class WorkerThread {

    /**
     * This is the constructor for this thread call
     * @param apiCallAction, ThreadCallActionIF, holds the code to be called in a separate thread
     * @param returnAction, ReturnActionIF, holds the code to be called in the Swing thread after the call code expires.
     * @param addToFetcherThreadPool, boolean, whether to add this thread to the running fetchers pool.
     *  
     */
    public WorkerThread(ThreadCallActionIF apiCallAction, ReturnActionIF returnAction, boolean addToFetcherThreadPool) {
        // Posted immediately, so the caller does not need to keep the WorkerThread.
        SwingRequest worker = new MySwingRequest(returnAction, addToFetcherThreadPool, apiCallAction);
        worker.post();
    }

    /**
     * This is the actual worker thread class that implements SwingRequest, whose construct method will be carried out by some other thread
     * than the Swing thread.
     * The finished method is called from the Swing thread after construct finishes.
     */
    private static final class MySwingRequest extends SwingRequest {

        private final ReturnActionIF returnAction;
        private final boolean addToFetcherThreadPool;
        private final ThreadCallActionIF apiCallAction;
        private Exception ex = null;
        private final long callid;

        /**
         * Constructor for the thread.
         */
        private MySwingRequest(ReturnActionIF returnAction, boolean addToFetcherThreadPool, ThreadCallActionIF apiCallAction) {
            super();
            // The millisecond start time is also the thread pool key. Two requests created in the
            // same millisecond share a key, and the later put replaces the earlier entry.
            this.callid = System.currentTimeMillis();
            this.returnAction = returnAction;
            this.addToFetcherThreadPool = addToFetcherThreadPool;
            this.apiCallAction = apiCallAction;
        }

        /**
         * Implemented method from the SwingRequest.
         * Here we perform, outside the Swing thread, the code that has been implemented in the parameter apiCallAction given 
         * to the WorkerThread(the outer class).
         */
        protected Object construct() {
            try {
                CommonUtils.logTrace("Thread call activated." + "ThreadCallAction: " + apiCallAction + ", ReturnAction " + returnAction + ". Call id: "
                        + callid);
                if (this.addToFetcherThreadPool) {
                    CommonUtils.logTrace("WorkerThread: Adding thread with key " + callid + " to thread pool.");
                    // Registered only once the call actually runs, not at construction.
                    CommonUtils.getThreadPool().put(callid, this);
                }
                return apiCallAction.performCallInThread();
            } catch (Exception e) {
                // Kept so finished() can log it on the Swing thread. construct then returns null.
                ex = e;
            }
            return null;
        }

        /**
         * Implemented method from the SwingRequest.
         * Here we perform the actual code with the Swing thread that has been implemented in the parameter returnAction given
         * to the WorkerThread(the outer class).
         * Also remove ourself from the thread pool after this thread call has been finished. 
         */
        protected void finished() {
            // On failure the return action is never invoked, so the only trace is the log.
            if (ex != null) {
                CommonUtils.logTrace("WorkerThread: Executing thread with callid " + callid + " failed.");
                CommonUtils.logException(ex, Level.SEVERE);
            } else {
                Object retval = null;
                try {
                    // get() returns the value produced by construct.
                    retval = get();
                } catch (Exception e) {
                    CommonUtils.logTrace("WorkerThread: Getting return value for thread with id " + callid + " failed.");
                    CommonUtils.logException(e, Level.SEVERE);
                    retval = null;
                }
                // An exception from the return action skips the pool removal below.
                returnAction.performReturnAction(retval);
            }
            if (addToFetcherThreadPool) {
                CommonUtils.logTrace("WorkerThread: Removing thread " + callid + " from the thread pool.");
                // The boxed Long equals the key autoboxed by put, so the entry is found.
                CommonUtils.getThreadPool().remove(Long.valueOf(callid));
            }
            CommonUtils.logTrace("Thread call with id " + callid + " finished.");
        }
    }
}

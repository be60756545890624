package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.monfmt.fmtevl.DesktopController;

/**
 * Swing worker utility that makes a new thread wait until the running one
 * finishes, and discards a waiting thread once a newer one has taken its place.
 */
public class EventListSwingWorkerUtility extends SwingWorkerUtility{
    
    /**
     * Only the latest caller waiting in start() is recorded. A newer caller overwrites it, which
     * discards the earlier waiter.
     */
    private Thread myWaitingThread;

    public EventListSwingWorkerUtility(SwingTaskPerformer swingTaskPerformer, 
            DesktopController myDesktopController) {

        super(swingTaskPerformer,myDesktopController);
    }
    /**
     * If a thread is executing, interrupts it and blocks until this object is notified. Only the
     * most recent waiter may then proceed.
     */
    public synchronized void start()
            throws InterruptedException, DiscardedExecution {

        if (stop()) {
            
            // Stopping the current thread till 
            // the other thread get finished (either by finish or an interrupt)
            myWaitingThread = Thread.currentThread();
            // wait() releases this monitor, so other threads can call start() or stop() and
            // replace myWaitingThread meanwhile.
            wait();
            
            // once notified check if the thread was buried by a new thread...
            // if yes, throw and exception and discard this thread. 
            if (myWaitingThread != Thread.currentThread()) {

                // DiscardedExecution extends InterruptedException, so callers handling
                // interruption also handle discarding.
                throw new DiscardedExecution("execution discarded by the new thread");
            }

        }

        // Now that the other thread is notified, let me start the new thread. 
        myWaitingThread = null;
        myExecutingThread = Thread.currentThread();        
    }

    /** Checks whether already the process is running
     * If running, then will be forced to stop 
     */ 
    public synchronized boolean stop() {

        boolean stoppingThread = false;

        // If there is a thread running (current thread) and it has not been
        // interrupted.  Interrupt it, and report "true"
        if (myExecutingThread != null && !myExecutingThread.isInterrupted()) {

            myExecutingThread.interrupt();
            stoppingThread = true;

        // if there is a thread running (current thread) but it has already
        // been interrupted, report true anyway. However, do not interrupt it
        } else if (myExecutingThread != null  && myExecutingThread.isInterrupted()) {

            stoppingThread = true;
            
        } else if (myExecutingThread == null) {
            
            stoppingThread = false;
        }

        return stoppingThread;
    }


    /** 
     * Thrown when a waiting execution has been superseded by a newer thread.
     */
    public class DiscardedExecution extends InterruptedException {
        
        // Internal variables
        String description;

        /** 
         * Creates the exception.
         * 
         * @param description a description of state.
         */
        DiscardedExecution(String description) {
            
            this.description = description;
        }            
    }
}

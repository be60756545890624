package com.nokia.oss.interfaces.cmui.impl;

import org.openide.util.NbBundle;

/**
 * A JDK 1.1-compatible counting semaphore that can be used, for example, to
 * limit the number of threads that use a resource. A Semaphore is initialized
 * with a fixed number of permits. The method acquire() blocks until a permit is
 * available, and then takes one. Method release() adds one permit, potentially
 * releasing a blocking acquirer.
 * A global static counter is introduced(the globalSemaphoreForLaunches member), to limit the total number of simultaneously executed
 * parallel external apps for all the clients, to the maxim number given in OESClientPreferences/parallelExecution variable
 **/
public class Semaphore {
    protected long myPermits;
    static GlobalSemaphore globalSemaphoreForLaunches;
    
    static {
        // Read once at class load; absent means 20, and a non-numeric value fails class
        // initialisation.
        String globalMaxLaunchesNumber= System.getProperty("OESClientPreferences/parallelExecution");
        if (globalMaxLaunchesNumber==null){
            globalSemaphoreForLaunches = new GlobalSemaphore(20);
        }else{
            globalSemaphoreForLaunches = new GlobalSemaphore(Integer.parseInt(globalMaxLaunchesNumber));
        }
    }

    /**
     * Create a new Semaphore with the given initial number of permits.
     * 
     * @param initialPermits Number of permits
     **/
    public Semaphore(long initialPermits) {
        myPermits = initialPermits;
    }

    /**
     * Wait until a permit is available, and take one.
     * 
     * @throws InterruptedException
     **/
    public void acquire() throws InterruptedException {

        if (Thread.interrupted()) {
            throw new InterruptedException();
        }

        // The global permit is taken before this semaphore's lock, so waiting for it does not hold
        // this monitor.
        globalSemaphoreForLaunches.acquire();

        synchronized (this) {
            try {
                while (myPermits <= 0) {
                    wait();
                }
                --myPermits;
            } catch (InterruptedException ex) {

                // Passes on a notification this thread may have consumed, so another waiter is not
                // left blocked.
                notifyAll();
                globalSemaphoreForLaunches.release();
                throw ex;
            }
        }
    }

    /**
     * Wait until a permit is available, or the timeout elapses.
     * 
     * @param msecs wait time in milliseconds
     * @return false if the wait timed out, else true
     * @throws InterruptedException
     **/
    public boolean attempt(long msecs) throws InterruptedException {

        if (Thread.interrupted()) {
            throw new InterruptedException();
        }

        // As in acquire(), the global permit is waited for and taken first (the timeout is for
        // this semaphore's permit); it is given back when no local permit is taken, so release()
        // returns only what was taken.
        globalSemaphoreForLaunches.acquire();

        synchronized (this) {
            if (myPermits > 0) {
                --myPermits;
                return true;
            } else if (msecs <= 0) {
                globalSemaphoreForLaunches.release();
                return false;
            } else {
                try {
                    long startTime = System.currentTimeMillis();
                    long waitTime = msecs;
                    do {

                        wait(waitTime);

                        if (myPermits > 0) {
                            --myPermits;
                            return true;
                        }
                        // The remaining wait is measured from the start, so early wakeups never
                        // extend the total: with msecs 100 and a wakeup after 30, it waits 70
                        // more.
                        waitTime = msecs - (System.currentTimeMillis() - startTime);

                    } while (waitTime > 0);
                    globalSemaphoreForLaunches.release();
                    return false;
                } catch (InterruptedException ex) {
                    notifyAll();
                    globalSemaphoreForLaunches.release();
                    throw ex;
                }
            }
        }
    }

    /**
     * Release a permit, possibly enabling a blocked acquirer to run.
     **/
    public synchronized void release() {
        // Returns a global launch permit as well as a local one.
        globalSemaphoreForLaunches.release();
        ++myPermits;
        notifyAll();
    }

    /**
     * Release N permits of this semaphore. The global launch counter is not changed.
     * 
     * @param n the number of permits to release
     * @exception IllegalArgumentException if n is negative.
     **/
    public synchronized void release(long n) {
        // Zero is allowed and changes nothing.
        if (n < 0)
            throw new IllegalArgumentException(NbBundle.getMessage
                    (Semaphore.class,
                    "Semaphore.release"));
        myPermits += n;
        for (long i = 0; i < n; ++i)
            notifyAll();
    }

    /**
     * Return the current number of permits available. There is no guarantee
     * that this number of threads can acquire() without blocking, if other
     * threads are attempting to do so.
     **/
    public synchronized long permits() {
        return myPermits;
    }
}

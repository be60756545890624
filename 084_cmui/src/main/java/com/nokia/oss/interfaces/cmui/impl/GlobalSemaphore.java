package com.nokia.oss.interfaces.cmui.impl;

/**
 * The counting semaphore shared by all launch semaphores: it limits the number of external
 * applications that run at once in this client, whatever action started them.
 **/
class GlobalSemaphore {
    private int myPermits;

    GlobalSemaphore(int permits) {
        myPermits = permits;
    }

    /**
     * Wait until a permit is available, and take one.
     **/
    synchronized void acquire() throws InterruptedException {
        while (myPermits <= 0) {
            wait();
        }
        --myPermits;
    }

    /**
     * Give a permit back, possibly enabling a blocked acquirer to run.
     **/
    synchronized void release() {
        ++myPermits;
        notifyAll();
    }
}

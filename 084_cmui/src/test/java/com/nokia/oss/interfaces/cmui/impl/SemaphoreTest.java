package com.nokia.oss.interfaces.cmui.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SemaphoreTest {

    /**
     * With room for one launch in the whole client, a launch that was interrupted while it waited
     * for its action's own permit gives the client-wide permit back, so the next launch runs.
     */
    @Test
    void interruptedLaunchGivesTheClientWidePermitBack() throws Exception {
        GlobalSemaphore original = Semaphore.globalSemaphoreForLaunches;
        Semaphore.globalSemaphoreForLaunches = new GlobalSemaphore(1);
        try {
            Thread waiting = launch(new Semaphore(0));
            while (waiting.getState() != Thread.State.WAITING) {
                Thread.sleep(10);
            }
            waiting.interrupt();
            waiting.join();

            Thread next = launch(new Semaphore(1));
            next.join(5000);
            boolean blocked = next.isAlive();
            next.interrupt();
            assertFalse(blocked);
        } finally {
            Semaphore.globalSemaphoreForLaunches = original;
        }
    }

    /**
     * With room for one launch in the whole client, a permit got by attempt and then released
     * leaves room for one launch still, not two.
     */
    @Test
    void anAttemptedPermitReleasedLeavesTheClientWideLimitAsItWas() throws Exception {
        GlobalSemaphore original = Semaphore.globalSemaphoreForLaunches;
        Semaphore.globalSemaphoreForLaunches = new GlobalSemaphore(1);
        try {
            Semaphore action = new Semaphore(1);
            assertTrue(action.attempt(0));
            action.release();

            new Semaphore(1).acquire();
            Thread next = launch(new Semaphore(1));
            while (next.isAlive() && next.getState() != Thread.State.WAITING) {
                Thread.sleep(10);
            }
            boolean blocked = next.isAlive();
            next.interrupt();
            assertTrue(blocked);
        } finally {
            Semaphore.globalSemaphoreForLaunches = original;
        }
    }

    /** A launch on its own thread that waits for the action's permit; an interrupt gives it up. */
    private static Thread launch(Semaphore action) {
        Thread launch = new Thread(() -> {
            try {
                action.acquire();
            } catch (InterruptedException e) {
                // the launch was given up
            }
        });
        launch.start();
        return launch;
    }
}

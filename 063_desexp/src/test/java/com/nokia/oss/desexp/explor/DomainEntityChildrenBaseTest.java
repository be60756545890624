/*
 * Checks that a thread blocked in waitOnRequest is released both when the children's load fails
 * and when it had already finished before the thread began to wait. Each test overrides
 * getChildrenIterator and leaves prepareChildren empty. In one test getChildrenIterator throws
 * ModelException; in the other it returns an empty iterator. Each test then runs waitOnRequest on
 * a daemon thread and expects that thread to end within 5 s.
 */
package com.nokia.oss.desexp.explor;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

import java.util.NoSuchElementException;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A thread that waits for the children's load (as the create actions do) is released when the load ends.
 */
class DomainEntityChildrenBaseTest {

    @Test
    void aFailedLoadReleasesTheThreadWaitingOnTheRequest() throws Exception {
        DomainEntityChildrenBase children = new DomainEntityChildrenBase("children", null) {
            protected EntityIterator getChildrenIterator() {
                throw new ModelException("the parent entity was deleted");
            }

            protected void prepareChildren() {
            }
        };
        // The thread is a daemon, so a waiter that is never released does not keep the JVM running
        // after the test fails.
        Thread waiter = new Thread(children::waitOnRequest);
        waiter.setDaemon(true);
        waiter.start();
        // Polls until the waiter is parked, so the load starts only after the wait has begun and
        // the wake-up must come later.
        while (waiter.getState() != Thread.State.WAITING) {
            Thread.sleep(10);
        }

        // The load fails inside getChildrenIterator, and that failure must still wake the waiter.
        children.getNodes(); // the load starts
        // join waits at most 5 s, and isAlive then tells a released waiter apart from one that
        // timed out.
        waiter.join(5000);

        assertFalse(waiter.isAlive(), "still waiting after the load failed");
    }

    @Test
    void aThreadWaitingAfterTheLoadFinishedIsReleased() throws Exception {
        DomainEntityChildrenBase children = new DomainEntityChildrenBase("children", null) {
            protected EntityIterator getChildrenIterator() {
                return new EntityIterator() { // no children
                    public DomainEntity next() {
                        throw new NoSuchElementException();
                    }

                    public boolean hasNext() {
                        return false;
                    }

                    public boolean isReady() {
                        return true;
                    }

                    public void remove() {
                    }

                    public void release() {
                    }
                };
            }

            protected void prepareChildren() {
            }
        };
        children.waitOnNodes(); // the load has finished
        // An empty invokeAndWait returns only after the event-thread tasks queued before it have
        // run.
        SwingUtilities.invokeAndWait(() -> { }); // with its finished() on the event thread

        // This waiter starts after the load has ended, so it must return instead of waiting for a
        // finish that already happened.
        Thread waiter = new Thread(children::waitOnRequest);
        waiter.setDaemon(true);
        waiter.start();
        waiter.join(5000);

        assertFalse(waiter.isAlive(), "still waiting for a load that had already finished");
    }
}

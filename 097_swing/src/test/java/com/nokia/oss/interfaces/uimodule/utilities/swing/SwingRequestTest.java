/*
 * Tests that SwingRequest runs construct off the event dispatch thread and finished on it, that
 * finished can read the built value with get, and that a request no longer runs after
 * waitFinished. A failure in construct is kept, and get rethrows it wrapped in an
 * InvocationTargetException whose target is the same exception object.
 */
package com.nokia.oss.interfaces.uimodule.utilities.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SwingRequestTest {

    @Test
    void valueIsBuiltOffTheEventThreadAndHandedToItWhenFinished() throws Exception {
        // Single-element arrays let the anonymous subclass record results that the test method
        // reads afterwards. Index 0 is for construct and index 1 is for finished.
        boolean[] onEventThread = new boolean[2];
        Object[] seen = new Object[1];
        SwingRequest request = new SwingRequest() {
            protected Object construct() {
                onEventThread[0] = SwingUtilities.isEventDispatchThread();
                return "rows";
            }

            protected void finished() {
                onEventThread[1] = SwingUtilities.isEventDispatchThread();
                try {
                    // Any exception is stored in seen rather than thrown on the event thread, so a
                    // failure shows up in the assertion below instead of being lost.
                    seen[0] = get();
                } catch (Exception e) {
                    seen[0] = e;
                }
            }
        };
        request.post();
        // Without this wait the flags and seen could still be unset when the assertions run.
        request.waitFinished();
        assertFalse(onEventThread[0]);
        assertTrue(onEventThread[1]);
        assertEquals("rows", seen[0]);
        assertFalse(request.isRunning());
    }

    @Test
    void failureOfConstructIsWhatGetThrows() throws Exception {
        IllegalStateException failure = new IllegalStateException("no server");
        SwingRequest request = new SwingRequest() {
            protected Object construct() {
                throw failure;
            }
        };
        request.post();
        request.waitFinished();
        // assertThrows returns the exception, so its target can be checked against the object
        // construct threw.
        InvocationTargetException thrown = assertThrows(InvocationTargetException.class, request::get);
        assertSame(failure, thrown.getTargetException());
        assertFalse(request.isInterrupted());
    }
}

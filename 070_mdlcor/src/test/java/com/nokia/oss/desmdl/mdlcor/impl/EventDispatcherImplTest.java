package com.nokia.oss.desmdl.mdlcor.impl;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import org.junit.jupiter.api.Test;

/**
 * The model's event dispatcher runs posted tasks on its own thread; a caller off that thread waits
 * in postAndWait for the task's result.
 */
class EventDispatcherImplTest {

    @Test
    void aTaskThatFailsHandsItsFailureToTheWaitingCaller() {
        IllegalStateException failure = new IllegalStateException("task failed");
        IllegalStateException thrown = assertTimeoutPreemptively(Duration.ofSeconds(10),
            () -> assertThrows(IllegalStateException.class,
                () -> EventDispatcherImpl.instance().postAndWait(() -> { throw failure; })));
        assertSame(failure, thrown);
    }
}

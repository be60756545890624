package com.nokia.oss.monfmt.fmtevl;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import org.junit.jupiter.api.Test;

/**
 * A new reload stops the one before it: with no alarm tool open, the earlier request ends without
 * a tool result, and stopping it must not wait for one.
 */
class AlarmToolReloadRequestTest {

    @Test
    void stoppingARequestThatRanWithNoAlarmToolOpenDoesNotWait() {
        AlarmToolReloadRequest request = new AlarmToolReloadRequest(new AlarmToolHelper()) {
            @Override
            void sleep(final long waitTimeInMillis) {
                fail("stopExistingRequest waits for a tool result that never comes");
            }
        };
        request.construct();

        assertTrue(request.stopExistingRequest());
    }
}

/*
 * Checks that one fired unknown-status event reaches the listeners added through two separate
 * utility instances, because the fire call is static and is not tied to either instance. Each
 * delivery also asserts that the event still carries the DN map that was fired.
 */
package com.nokia.oss.mofcli.unknownstatus.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.mofcli.unknownstatus.event.UnknownStatusEvent;
import com.nokia.oss.mofcli.unknownstatus.listener.UnknownStatusListener;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class UnknownStatusUtilityTest {

    @Test
    void unknownStatusChangeReachesTheListenersOfEveryUtilityInstance() throws InterruptedException {
        // Two counts, one per registration; the same lambda is added once on each instance.
        CountDownLatch delivered = new CountDownLatch(2);
        Map<String, Boolean> changed = Collections.singletonMap("PLMN-1/BSC-2", Boolean.TRUE);
        UnknownStatusListener listener = event -> {
            assertEquals(changed, event.getDNMap());
            delivered.countDown();
        };
        new UnknownStatusUtility().addUnknownStatusEventListener(listener);
        new UnknownStatusUtility().addUnknownStatusEventListener(listener);

        UnknownStatusUtility.fireUnknownStatusEvents(new UnknownStatusEvent(changed));

        // await returns false when fewer than two deliveries arrive within ten seconds, so a lost
        // delivery fails the test instead of blocking it.
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
    }
}

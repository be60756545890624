package com.nokia.oss.monfmt.fmtevl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.nokia.oss.monfmt.fmtevl.util.SwingWorkerUtility;
import com.nokia.oss.monfmt.fmtevl.util.UpdateToken;

import org.junit.jupiter.api.Test;

/**
 * A batch of polled alarms that arrives while no batch is being handled is handed to the UI
 * update, which takes it from the queue: it stays queued and usable until then.
 */
class QueueManagerTest {

    @Test
    void aBatchInsertedWhileNoneIsHandledWaitsInTheQueue() {
        QueueManager queueManager = new QueueManager(new SwingWorkerUtility(null, null));
        UpdateToken batch = new UpdateToken(UpdateToken.POLLED_ALARMS, new EventBuffer.PinnedEntity[0]);

        queueManager.insertToPolledAlarmsQueue(batch);

        assertSame(batch, queueManager.removeFromPolledAlarmsQueue());
        assertFalse(batch.isDisposed());
    }
}

package com.nokia.oss.interfaces.uimodule.utilities.connection.retry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.rmi.ConnectException;

import org.junit.jupiter.api.Test;

class RetriableTaskTest {

    /**
     * A task given no retries while the connection stays lost runs once and passes the loss on.
     * The server call below comes back only on its fourth attempt, which the task must not reach.
     */
    @Test
    void taskWithoutRetriesGivesUpAfterTheFirstConnectionLoss() {
        int[] calls = new int[1];
        RetriableTask<String> task = new RetriableTask<String>(0, () -> {
            if (++calls[0] < 4) {
                throw new ConnectionLossException(new ConnectException("connection refused"));
            }
            return "answer";
        });

        assertThrows(ConnectionLossException.class, task::call);
        assertEquals(1, calls[0]);
    }
}

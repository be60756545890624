package com.nokia.oss.rulgui.rulcli.notification;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.junit.jupiter.api.Test;

/**
 * The rule topic cannot be reached here, so the subscription fails, as it does when the server is
 * down at start; the connection monitor then asks for a restart.
 */
class RuleNotificationHandlerTest {

    @Test
    void aRestartAfterAFailedSubscriptionGoesThrough() {
        RuleNotificationHandler handler = RuleNotificationHandler.NotificationHandler.INSTANCE.getInstance();
        handler.createSubscription();

        assertDoesNotThrow(handler::restartConnection);
    }
}

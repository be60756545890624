package com.nokia.oss.rulgui.rulcli.notification;

/**
 * Processes the notifications based on the processNotification method
 */
public interface NotificationProcessingService {

    void processNotification();

}

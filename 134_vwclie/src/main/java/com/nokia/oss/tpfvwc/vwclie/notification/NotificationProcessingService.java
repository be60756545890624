package com.nokia.oss.tpfvwc.vwclie.notification;

/**
 *
 * Notifications like create, delete and update are processed on behalf of this interface.
 *
 */

public interface NotificationProcessingService
{

    void processNotification();

}

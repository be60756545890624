/*
 * Receives each message that the delayed delivery task finds due.
 */
package com.nokia.oss.mofcli.client.message.notifier;

public interface MessageDispatcher<T> {

    void dispatchMessage(TimestampedMessage<T> timestampedMessage);
}

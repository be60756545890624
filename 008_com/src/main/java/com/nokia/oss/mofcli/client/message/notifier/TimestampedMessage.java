/*
 * Pairs a payload with the timestamp that the delivery task compares against
 * System.currentTimeMillis to decide when to dispatch it; neither value changes after
 * construction.
 */
package com.nokia.oss.mofcli.client.message.notifier;

public class TimestampedMessage<T> implements Timestamped {

    private long timestamp;
    private T message;

    public TimestampedMessage(long timestamp, T message) {
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public T getMessage() {
        return message;
    }
}

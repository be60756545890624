/*
 * Buffers timestamped messages in a bounded concurrent queue and, each time a java.util.Timer runs
 * it, passes every message whose delay has elapsed to a MessageDispatcher in queue order.
 * addMessage may be called from any thread, and when the queue is at its limit the oldest entry is
 * dropped first. The sweep stops at the first message that is not yet due, so later messages wait
 * behind it even if their own delay has passed.
 */
package com.nokia.oss.mofcli.client.message.notifier;

import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DelayedMessageDeliveryTask<T> extends TimerTask {

    private ConcurrentLinkedQueue<TimestampedMessage<T>> timestampedMessageQueue = new ConcurrentLinkedQueue<TimestampedMessage<T>>();
    private long messageDelayTime;
    private MessageDispatcher<T> messageDispatcher;
    private int maxNumberOfMessages;

    public DelayedMessageDeliveryTask(MessageDispatcher<T> messageDispatcher, long messageDelayTime,
            int maxNumberOfMessages) {
        this.messageDispatcher = messageDispatcher;
        this.messageDelayTime = messageDelayTime;
        this.maxNumberOfMessages = maxNumberOfMessages;
    }

    @Override
    public void run() {
        dispatchMessageIfRequired();
    }

    private void dispatchMessageIfRequired() {
        // Read once so every message in one sweep is judged against the same instant.
        long currentTime = getCurrentTime();
        while (!timestampedMessageQueue.isEmpty()) {
            TimestampedMessage<T> timestampedMessage = timestampedMessageQueue.peek();
            // peek returns null if another thread emptied the queue after the isEmpty check;
            // continuing re-tests isEmpty, which then ends the loop.
            if (isNull(timestampedMessage)) {
                continue;
            }
            if (!isDispatchRequired(timestampedMessage.getTimestamp(), currentTime)) {
                break;
            }

            dispatchMessage(timestampedMessageQueue.poll());
        }
    }

    public void addMessage(TimestampedMessage<T> timestampedMessage) {
        if (isMessageQueueFull()) {
            timestampedMessageQueue.poll();
        }
        timestampedMessageQueue.add(timestampedMessage);
    }

    private boolean isMessageQueueFull() {
        return timestampedMessageQueue.size() == maxNumberOfMessages;
    }

    void dispatchMessage(TimestampedMessage<T> timestampedMessage) {
        if (!isNull(timestampedMessage)) {
            messageDispatcher.dispatchMessage(timestampedMessage);
        }
    }

    private boolean isNull(Object object) {
        return object == null;
    }

    private boolean isDispatchRequired(long messageTimestamp, long currentTime) {
        // With a delay of 1000 ms, a message stamped 5000 is due at 6000, since 6000 - 5000 >=
        // 1000.
        return (currentTime - messageTimestamp) >= messageDelayTime;
    }

    long getCurrentTime() {
        return System.currentTimeMillis();
    }
}

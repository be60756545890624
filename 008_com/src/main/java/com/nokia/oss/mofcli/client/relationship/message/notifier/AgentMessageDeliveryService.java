/*
 * Lazily created singleton that collects agent relationship messages, stamps each with the time it
 * was added, and hands them to a delayed delivery task. A daemon timer runs that task immediately
 * and then every second, so delivery never keeps the JVM alive. The task receives the agent
 * dispatcher, a 30000 ms delay and a cap of 100 messages.
 */
package com.nokia.oss.mofcli.client.relationship.message.notifier;

import com.nokia.oss.mofcli.client.message.notifier.DelayedMessageDeliveryTask;
import com.nokia.oss.mofcli.client.message.notifier.TimestampedMessage;

import java.util.Timer;

/**
 * Message delivery service for agent relationship messages.
 */
public final class AgentMessageDeliveryService {

    /**
     * The field is volatile so that the double-checked creation in getInstance publishes a fully
     * built instance to other threads.
     */
    private static volatile AgentMessageDeliveryService agentMessageDeliveryService;

    private static final int MESSAGE_DELAY_TIME = 30000;
    private static final int MESSAGE_TIMESTAMP_CHECK_TIME = 1000;
    private static final int MAX_NUMBER_OF_MESSAGES = 100;

    private DelayedMessageDeliveryTask<String> delayedMessageDeliveryTask;
    private Timer timer;

    private AgentMessageDeliveryService() {
        delayedMessageDeliveryTask = new DelayedMessageDeliveryTask<>(new AgentMessageDispatcher(), MESSAGE_DELAY_TIME, MAX_NUMBER_OF_MESSAGES);
        timer = new Timer(AgentMessageDeliveryService.class.getName(), true);
        timer.schedule(delayedMessageDeliveryTask, 0, MESSAGE_TIMESTAMP_CHECK_TIME);
    }

    public static AgentMessageDeliveryService getInstance() {

        // The unlocked check avoids synchronizing once the instance exists. The second check stops
        // two racing threads from each creating an instance.
        if (isNull(agentMessageDeliveryService)) {
            synchronized (AgentMessageDeliveryService.class) {
                if (isNull(agentMessageDeliveryService)) {
                    agentMessageDeliveryService = new AgentMessageDeliveryService();
                }
            }
        }
        return agentMessageDeliveryService;
    }

    /**
     * Add a new message to message queue.
     * 
     * @param presentationMessage
     */
    public void addMessage(final String presentationMessage) {
        // The timestamp is taken when the message is added, not when it is delivered.
        delayedMessageDeliveryTask.addMessage(new TimestampedMessage<String>(System.currentTimeMillis(), presentationMessage));
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    void stopDeliveryService() {
        // Cancelling stops all further runs of the scheduled task.
        timer.cancel();
    }

    /**
     * Set delivery task delayed message queue.
     * 
     * @param delayedMessageDeliveryTask
     */
    void setDelayedMessageDeliveryTask(DelayedMessageDeliveryTask<String> delayedMessageDeliveryTask) {
        // Only addMessage uses the new task. The timer keeps running the task scheduled in the
        // constructor.
        this.delayedMessageDeliveryTask = delayedMessageDeliveryTask;
    }
}

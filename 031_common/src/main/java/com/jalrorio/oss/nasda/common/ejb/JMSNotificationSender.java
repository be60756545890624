package com.jalrorio.oss.nasda.common.ejb;

/**
 * Sends notification messages to a JMS topic or queue.
 */
public interface JMSNotificationSender {
    /**
     * Sends a message to a JMS topic or queue.
     *
     * @param destinationPair JMS connection factory and destination names.
     * @param msgTranslator message translator.
     * @param message message.
     * @throws IllegalArgumentException if any argument is null.
     * @throws SystemException if there is a JMS problem.
     * @see JMSDestinationPair
     * @see MessageTranslator
     */
    <T> void sendMessage(JMSDestinationPair destinationPair, MessageTranslator<T> msgTranslator, T message);
}

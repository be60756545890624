package com.jalrorio.oss.nasda.common.ejb;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;

/**
 * Helper interface for JMS.
 */
public interface JMSHelper {
    /**
     * Queries for queue connection factory.
     *
     * @param qcfContextName queue connection factory name.
     * @return the queue connection factory.
     */
    QueueConnectionFactory getQueueConnectionFactory(String qcfContextName);

    /**
     * Queries for topic connection factory.
     *
     * @param tcfContextName topic connection factory name.
     * @return the topic connection factory.
     */
    TopicConnectionFactory getTopicConnectionFactory(String tcfContextName);

    /**
     * Looks up a JMS destination (a queue).
     *
     * @param queueContextName queue destination name.
     * @return the queue destination.
     */
    Queue getQueue(String queueContextName);

    /**
     * Looks up a JMS destination (a topic).
     *
     * @param topicContextName topic destination name.
     * @return the topic destination.
     */
    Topic getTopic(String topicContextName);

    /**
     * Sends a message to a JMS topic or queue.
     *
     * @param destinationPair JMS connection factory and destination names.
     * @param msgTranslator message translator.
     * @param message message.
     * @throws JMSException if there is a JMS problem.
     * @throws IllegalArgumentException if any argument is null.
     * @see JMSDestinationPair
     * @see MessageTranslator
     */
    public <T> void sendMessage(JMSDestinationPair destinationPair, MessageTranslator<T> msgTranslator, T message)
        throws JMSException;

    /**
     * Closes a message producer. If producer is null, do nothing.
     *
     * @param msgProducer message producer.
     */
    void close(MessageProducer msgProducer);

    /**
     * Closes a JMS session. If session is null, do nothing.
     *
     * @param session JMS session.
     */
    void close(Session session);

    /**
     * Closes a JMS connection. If connection is null, do nothing.
     *
     * @param connection JMS connection.
     */
    void close(Connection connection);
}

package com.jalrorio.oss.nasda.common.ejb;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

/**
 * Message to domain object translator.
 *
 * @param <T> type of domain information in a message that is of interest for
 *        application logic implementation.
 */
public interface MessageTranslator<T> {
    /**
     * Creates a message.
     *
     * @param session JMS session.
     * @param obj instance with a message's content.
     * @return a message.
     * @throws JMSException if a message cannot be created.
     * @throws IllegalArgumentException if {@code session} or {@code obj} is null.
     */
    Message getMessage(Session session, T obj) throws JMSException;

    /**
     * Gets the instance of domain information from a received message.
     *
     * @param msg message.
     * @return instance.
     * @throws JMSException if an instance cannot be obtained (no message, invalid message).
     * @throws IllegalArgumentException if {@code msg} is null.
     */
    T getObject(Message msg) throws JMSException;
}

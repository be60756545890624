package com.nokia.oss.mofcli.client.notification.processor;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * Public interface for notification processors
 * 
 */
public interface NotificationProcessor {

	/**
	 * Process the JMS message. Received from JMS topic.
	 * 
	 * @throws javax.jms.JMSException
	 */
	void processJMSMessage() throws JMSException;

	/**
	 * @return the number of Objects there are in the message.
	 * @throws JMSException
	 */
	int getObjectCount() throws JMSException;

    /**
     * @return The object notification message.
     */
    ObjectMessage getObjectMessage();

}

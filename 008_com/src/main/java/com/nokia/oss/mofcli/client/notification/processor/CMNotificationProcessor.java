package com.nokia.oss.mofcli.client.notification.processor;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * This class is the notification processor for CM(Configuration Management)
 * operations.
 *
 */
public class CMNotificationProcessor extends ObjectNotificationProcessor {

    /**
     * Creates instance for {@link CMNotificationProcessor}
     *
     * @param objectMessage CM notification message
     */
    public CMNotificationProcessor(ObjectMessage objectMessage) throws JMSException {
        // Adds no behaviour of its own; all CM handling is inherited from
        // ObjectNotificationProcessor.
        super(objectMessage);
    }
}

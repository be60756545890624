/*
 * Maps the ObjectType string property of an incoming JMS ObjectMessage to the notification
 * processor that handles it, passing the message to that processor's constructor. Matching is
 * exact and case-sensitive.
 */
package com.nokia.oss.mofcli.client.listener;

import com.nokia.oss.mofcli.client.notification.processor.CMNotificationProcessor;
import com.nokia.oss.mofcli.client.notification.processor.FMNotificationProcessor;
import com.nokia.oss.mofcli.client.notification.processor.MamoNotificationProcessor;
import com.nokia.oss.mofcli.client.notification.processor.NasdaNotificationProcessor;
import com.nokia.oss.mofcli.client.notification.processor.NoteNotificationProcessor;
import com.nokia.oss.mofcli.client.notification.processor.NotificationProcessor;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public class NotificationProcessorFactory {
    
    private static final Logger LOGGER = Logger.getLogger(NotificationProcessorFactory.class.getName());
    
    /**
     * Creates the processor matching the object type of the message.
     * @param objectMessage
     * @return the processor, or null for the "object" type
     * @throws JMSException
     */
    public static NotificationProcessor getProcessor(ObjectMessage objectMessage) throws JMSException {
        
        NotificationProcessor processor = null;
        String objectType = objectMessage.getStringProperty("ObjectType");
        if ("nasda".equals(objectType)) {
            processor = new NasdaNotificationProcessor(objectMessage);
        } else if ("configurator".equals(objectType)) {
            processor = new CMNotificationProcessor(objectMessage);
        } else if ("fm".equals(objectType)) {
            processor = new FMNotificationProcessor(objectMessage);
        } else if ("Notes".equals(objectType)) {
            processor = new NoteNotificationProcessor(objectMessage);
        }else if ("MAMO".equals(objectType)) {
            processor = new MamoNotificationProcessor(objectMessage);
        } else if (!"object".equals(objectType))  {
            LOGGER.log(Level.WARNING, "Invalid Type : {0}", objectType);
            throw new IllegalArgumentException("Invalid Type message type " + objectType);
        }

        return processor;
        
    }
    
}

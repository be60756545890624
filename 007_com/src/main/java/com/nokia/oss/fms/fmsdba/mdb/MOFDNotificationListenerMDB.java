/*
 * Receives notification messages from a JMS topic, reads the string "ObjectType" property and
 * hands the message to whichever processor the factory holds for that type. Messages with a
 * missing or empty type are logged at SEVERE and dropped. Types with no registered processor are
 * logged at FINE and ignored. JMS and runtime failures raised anywhere in processing come back to
 * onMessage and are logged there, not thrown to the container.
 */
package com.nokia.oss.fms.fmsdba.mdb;

import com.nokia.oss.fms.fmsdba.mdb.processors.NotificationProcessor;
import com.nokia.oss.fms.fmsdba.mdb.processors.NotificationProcessorFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.security.RunAs;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * Message driven bean receiving managed object notifications from the JMS topic
 * jms/MOFDMONotificationTopic and dispatching them to a notification processor
 * selected by the "ObjectType" message property.
 */
@MessageDriven(name = "MOFDNotificationListenerMDB",
        messageListenerInterface = MessageListener.class,
        activationConfig = {
                @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Topic"),
                @ActivationConfigProperty(propertyName = "destination", propertyValue = "jms/MOFDMONotificationTopic")
        })
@RunAs("User")
public class MOFDNotificationListenerMDB implements MessageListener, ExceptionListener {

    private static final String CLASS_NAME = MOFDNotificationListenerMDB.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(MOFDNotificationListenerMDB.class.getName());

    /**
     * Invoked every time a new message arrives to the JMS topic.
     * Exceptions are handled locally and only logged.
     *
     * @param message the received JMS message
     */
    public void onMessage(final Message message) {
        LOGGER.entering(CLASS_NAME, "onMessage", message);
        try {
            processJMSNotification(message);
        } catch (JMSException e) {
            LOGGER.log(Level.SEVERE, "JMSException: Unable to process jms message", e);
        } catch(RuntimeException e) {
            LOGGER.log(Level.SEVERE, "RuntimeException: Unable to process jms message", e);
        }
        LOGGER.exiting(CLASS_NAME, "onMessage");
    }

    // Called with connection-level JMS failures when this bean is set as a connection's exception
    // listener; it only logs them.
    public void onException(final JMSException exception) {
        LOGGER.entering(CLASS_NAME, "onException");
        LOGGER.log(Level.SEVERE, "Exception encountered", exception);
        LOGGER.exiting(CLASS_NAME, "onException");
    }

    private void processJMSNotification(final Message message)
            throws JMSException {
        // A missing property yields null, so an absent type and an empty string both take the
        // logging branch below.
        final String objectType = message.getStringProperty("ObjectType");
        if (objectType != null && !objectType.isEmpty()) {
            processNotification(objectType, message);
        } else {
            LOGGER.log(Level.SEVERE, "Invalid object type \"{0}\" received in jms notification", objectType);
        }
    }

    private void processNotification(final String objectType, final Message message)
            throws JMSException {
        // The first call initialises the factory class, whose static block loads and registers the
        // processors; an unregistered type returns null.
        final NotificationProcessor np = NotificationProcessorFactory.getProcessor(objectType);
        if (np != null) {
            // A message that is not an ObjectMessage throws ClassCastException here, which
            // onMessage catches as a RuntimeException and logs.
            np.process((ObjectMessage)message);
        } else {
            LOGGER.log(Level.FINE, "No need handle notification for object type: {0}", objectType);
        }
    }
}

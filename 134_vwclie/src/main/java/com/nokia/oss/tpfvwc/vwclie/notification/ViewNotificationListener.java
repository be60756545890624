package com.nokia.oss.tpfvwc.vwclie.notification;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * The class implements MessageLisener interface to handle view, view package
 * content, and view value content change notification.
 *
 */
public class ViewNotificationListener implements MessageListener {

    private static final transient Logger LOGGER = Logger.getLogger(ViewNotificationListener.class.getName());

    /**
     * Messages that are not ObjectMessage are ignored. JMS and runtime exceptions are logged, not
     * rethrown, so onMessage always returns normally.
     */
    @Override
    public void onMessage(Message message) {
        LOGGER.log(Level.FINE, "Event on  view topic ", message);
        try {
            if (isObjectMessage(message)) {
                processNotification((ObjectMessage) message);
            }
        } catch (JMSException e) {
            LOGGER.log(Level.SEVERE, "Could not process message. JMSException occured ", e);
        } catch (RuntimeException exception) {
            LOGGER.log(Level.SEVERE, "Exception occurred while processing notification.", exception);
        }
        LOGGER.log(Level.FINE, "View event processed. ", message);
    }

    /**
     * Method to check the ObjectMessage.
     * 
     * @param message message
     * @return true if the message is ObjectMessage else false.
     */
    private boolean isObjectMessage(final Message message) {
        return message instanceof ObjectMessage;
    }

    /**
     * Method to process the notification event using the Notification
     * processing service.
     * 
     * @param message object message.
     * @throws JMSException JMS exception
     */
    private void processNotification(final ObjectMessage message) throws JMSException {
        // The factory chooses the processor from the message content. Its processNotification runs
        // on the JMS delivery thread.
        NotificationProcessingService notificationProcessingService = EventProcessorFactory
                .getNotificationProcessingService(message);
        notificationProcessingService.processNotification();
    }

}

/*
 * Receives rule change notifications from a JMS topic and passes each object message to a
 * processing service that EventProcessorFactory chooses for it. createSubscription looks up the
 * connection factory and topic through SessionManager. It then opens a connection, a session and a
 * subscriber with this handler as listener, and starts the connection. closeSession tears these
 * down and clears all three fields, and restartConnection runs the close and then the create.
 * Callers reach the single instance through NotificationHandler.INSTANCE.getInstance().
 */
package com.nokia.oss.rulgui.rulcli.notification;

import com.nokia.oss.defra.common.ServerConnectionRestarter;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

/**
 * Create connection and gets the subscription.
 */


public final class RuleNotificationHandler implements MessageListener, ServerConnectionRestarter {

    private static final Logger LOGGER = Logger.getLogger(RuleNotificationHandler.class.getName());



    /**
     * performSubscription sets the session, connection and subscriber in turn, and closeSession
     * clears them together. All are null before the first subscription and after any close.
     */
    private TopicSession topicSession;

    private TopicConnection topicConnection;

    private TopicSubscriber topicSubscriber;

    /**
     * The constructor is private, so the only instance is the one built by the enum holder.
     */
    private RuleNotificationHandler() {

    }

    /**
     * The enum holder's static field builds one handler when the enum class is initialized, and
     * getInstance returns that same object on every call.
     */
    public enum NotificationHandler {
        INSTANCE;

        private static final RuleNotificationHandler instance = new RuleNotificationHandler();

        /**
         * Reurns instance of rule notification handler; calls private construtcor.
         */

        public RuleNotificationHandler getInstance() {
            return instance;
        }

    }

    /**
     * Called by client after receiving a message on correlation rule topic which is subscribed.
     *
     * @param message Abstract class that other class extends
     */
    @Override
    public void onMessage(final Message message) {

        LOGGER.log(Level.FINE, "Event on correlation rule topic ", message);

        // Exceptions are caught and logged here, so they do not escape the listener callback and
        // later messages are still handled.
        try {
            // A message that is not an ObjectMessage is dropped with nothing logged beyond the
            // FINE entry.
            if (isObjectMessage(message)) {
                processNotification((ObjectMessage) message);
            }
        } catch (JMSException e) {
            LOGGER.log(Level.SEVERE, "Could not process message. JMSException occured ", e);
        } catch (RuntimeException exception) {
            LOGGER.log(Level.SEVERE, "Exception occurred while processing notification.", exception);
        }

    }

    @Override
    public void restartConnection() {

        // The old connection is closed before a new one is opened. Because closeSession nulls the
        // fields, getConnection returns null between these two steps.
        closeSession();

        createSubscription();
    }

    @Override
    public Connection getConnection() {
        // This is the connection from the last subscription attempt. It is null before any attempt
        // and after closeSession.
        return topicConnection;
    }

    public void createSubscription() {
        LOGGER.log(Level.INFO, "Entering create subscribtion for rule topic.");
        // Failures are logged and not rethrown, so callers cannot tell whether a subscription
        // exists. A failure partway can leave the connection set while the session or subscriber
        // is still null.
        try {
            performSubscription();
        } catch (JMSException exception) {
            LOGGER.log(Level.SEVERE, "Could not perform subscription . JMSException occured ", exception);
        } catch (AgentException agentException) {
            LOGGER.log(Level.SEVERE, "Could not process message. JMSException occured ", agentException);
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Could not process message. RuntimeException occured " + e.getMessage(), e);
        }
        LOGGER.log(Level.INFO, "Exiting create subscribtion for rule topic.");
    }

    public void closeSession() {
        LOGGER.log(Level.INFO, "Entering close session for rule topic.");
        try {
            // The inner finally closes the connection even when closing the subscriber or session
            // throws.
            try {
                if (topicSubscriber != null) {
                    // The listener is detached first so no further messages are dispatched to this
                    // handler while it closes.
                    topicSubscriber.setMessageListener(null);
                    topicSubscriber.close();
                }
                if (topicSession != null) {
                    topicSession.close();
                }
            } finally {
                if (topicConnection != null) {
                    topicConnection.close();
                }
            }
        } catch (JMSException e) {
            LOGGER.log(Level.SEVERE, "Could not Close the topic session. JMSException occured", e);
        } finally {
            topicSubscriber = null;
            topicSession = null;
            topicConnection = null;
        }
        LOGGER.log(Level.INFO, "Exiting close session for rule topic.");
    }

    /**
     * Subscribe to correaltion rule topic.
     *
     * @throws AgentException        Base Exception Class
     * @throws JMSException if there is a problem to createconneciton
     */

    private void performSubscription() throws AgentException, JMSException {
        TopicConnectionFactory topicConnectionFactory = (TopicConnectionFactory) SessionManager.resolveJMS(TopicConnectionFactory.class, "jms/FM.CLIENT.TCF");
        Topic topic = (Topic) SessionManager.resolveJMS(Topic.class, "jms/NokiaCRuleJVTEventTopic-Client");
        // Messages are delivered only after start, so the listener is already set when the first
        // message arrives.
        topicConnection = topicConnectionFactory.createTopicConnection();
        // The session is non-transacted and uses automatic acknowledgement, so messages are
        // acknowledged by the session without any explicit acknowledge call.
        topicSession = topicConnection.createTopicSession(false,
            TopicSession.AUTO_ACKNOWLEDGE);
        topicSubscriber = topicSession.createSubscriber(topic);
        topicSubscriber.setMessageListener(this);
        topicConnection.start();
    }


    /**
     * Check the Instance of objct for ObjectMessage.
     *
     * @param message Abstract class that other class extends
     */
    private boolean isObjectMessage(final Message message) {

        return message instanceof ObjectMessage;

    }

    private void processNotification(final ObjectMessage message) throws JMSException {

        // The factory picks the service from the message. A JMSException thrown while doing so
        // propagates to onMessage, which logs it.
        NotificationProcessingService notificationProcessingService = EventProcessorFactory.getNotificationProcessingService(message);
        notificationProcessingService.processNotification();
    }

}

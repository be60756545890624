package com.nokia.oss.tpfvwc.vwclie.notification;

import com.nokia.oss.defra.common.ServerConnectionRestarter;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.tpfvwc.vwclie.session.SessionManager;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

/**
 * This class creates topic subscription with NMS NorthBound system and provide
 * listener to receive view and view package content change event.
 *
 */
public final class ViewNotificationHandler implements ServerConnectionRestarter {

    private transient static final Logger LOGGER = Logger.getLogger(ViewNotificationHandler.class.getName());
    private transient TopicSession topicSession;
    private transient TopicConnection topicConnection;
    private transient TopicSubscriber topicSubscriber;

    /**
     * Constructor.
     */
    private ViewNotificationHandler() {
    }

    /**
     * Get instance of this class.
     * 
     * @return instance of this class.
     */
    public static ViewNotificationHandler getInstance() {
        // Class initialization of the holder enum creates the single handler once, on first call,
        // and the JVM guards that initialization across threads.
        return NotificationHandler.INSTANCE.getInstance();
    }

    /**
     * The inner enum class implements the handler class.
     * 
     */
    private static enum NotificationHandler {

        INSTANCE;

        private static final ViewNotificationHandler VIEW_NOTIFICATION_HANDLER;

        static {
            VIEW_NOTIFICATION_HANDLER = new ViewNotificationHandler();
        }

        /**
         * Get instance of this handler.
         * 
         * @return instance of this handler.
         */
        public ViewNotificationHandler getInstance() {
            return VIEW_NOTIFICATION_HANDLER;
        }
    }

    /**
     * Restart jms connection by closing the session and subscribing again.
     */
    @Override
    public void restartConnection() {
        // Close before subscribing. performSubscription overwrites the three fields, so without
        // the close the old connection would stay open with no reference left to close it.
        closeSession();
        createSubscription();
    }

    /**
     * Get Connection for view notifications.
     * 
     * @return connection for view notifications.
     */
    @Override
    public Connection getConnection() {
        // Returns null before the first subscription, after closeSession, or when subscribing
        // failed before the connection was created.
        return topicConnection;
    }

    /**
     * Create subscription with NMS NorthBound system for change notifications.
     * 
     */
    public void createSubscription() {
        LOGGER.log(Level.INFO, "Entering create subscribtion for view topic.");
        try {
            // Failures are only logged, so callers get no signal. A failure midway can leave the
            // connection or session set while the subscriber is still null; closeSession handles
            // that partial state.
            performSubscription();

        } catch (JMSException exception) {
            LOGGER.log(Level.SEVERE, "Could not perform subscription . JMSException occured ", exception);

        } catch (AgentException agentException) {
            LOGGER.log(Level.SEVERE, "Could not process message. JMSException occured ", agentException);

        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Could not process message. RuntimeException occured " + e.getMessage(), e);
        }
        LOGGER.log(Level.INFO, "Exiting create subscribtion for view topic.");
    }

    /**
     * Close the topic session.
     * 
     */
    public void closeSession() {
        LOGGER.log(Level.INFO, "Entering close session for view topic.");
        try {
            // Closes from the inside out: subscriber, then session, then connection.
            try {
                if (!isNull(topicSubscriber)) {
                    // Detach the listener first so no further messages reach it while the close is in
                    // progress.
                    topicSubscriber.setMessageListener(null);
                    topicSubscriber.close();
                }
                if (!isNull(topicSession)) {
                    topicSession.close();
                }
            } finally {
                if (!isNull(topicConnection)) {
                    topicConnection.close();
                }
            }
        } catch (JMSException e) {
            LOGGER.log(Level.SEVERE, "Could not Close the topic session. JMSException occured", e);
        } finally {
            // The fields are cleared even when a close throws, so a later subscription always
            // starts from empty fields.
            topicSubscriber = null;
            topicSession = null;
            topicConnection = null;
        }
        LOGGER.log(Level.INFO, "Exiting close session for view topic.");
    }

    /**
     * Method to perform subscription for view and view package content change
     * events.
     * 
     * @throws JMSException jms exception
     * @throws AgentException agent exception
     */
    private void performSubscription() throws JMSException, AgentException {
        final TopicConnectionFactory topicConnectionFactory = (TopicConnectionFactory) SessionManager
                .resolveJMS(TopicConnectionFactory.class, SessionManager.TOPIC_CONNECTION_FACTORY);

        Topic topic = (Topic) SessionManager.resolveJMS(Topic.class, SessionManager.TOPIC);
        topicConnection = topicConnectionFactory.createTopicConnection();
        // Non-transacted with AUTO_ACKNOWLEDGE, so each message is acknowledged once onMessage
        // returns.
        topicSession = topicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
        topicSubscriber = topicSession.createSubscriber(topic);
        topicSubscriber.setMessageListener(new ViewNotificationListener());
        // Started last, after the listener is attached, so no message is delivered before a
        // listener is in place.
        topicConnection.start();
    }

    /**
     * Method to check whether object is null.
     * 
     * @param object object
     * @return true if the object is null.
     */
    private boolean isNull(Object object) {
        return object == null;
    }

}

package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * JMSHelper implementation.
 * <p> This class caches looked-up JMS resources (connection factories and destinations),
 * and a design assumes that JMS clients release all JMS references when they are done with
 * them (the references go out of scope) so that the JMS resources can be garbage collected.
 *
 * @see JMSHelper
 */
public class JMSHelperImpl implements JMSHelper {
    /**
     * Used to flag that myContext needs to be reset.
     *
     * Both myResetNeeded and myContext are protected by monitor of 'this' object,
     * see usage and comments where they are defined.
     */
    private boolean myResetNeeded;

    /**
     * Initial context provider.
     */
    private InitialContextProvider myInitialContextProvider;

    /**
     * JNDI names to resolved objects.
     */
    private Map<String, Object> myLookupCache;

    /**
     * The context used to resolve JNDI names.
     * <p> Protected by the monitor of 'this' object.
     */
    private Context myContext;

    @Override
    public QueueConnectionFactory getQueueConnectionFactory(String qcfContextName) {
        return (QueueConnectionFactory) getObject(qcfContextName);
    }

    @Override
    public TopicConnectionFactory getTopicConnectionFactory(String tcfContextName) {
        return (TopicConnectionFactory) getObject(tcfContextName);
    }

    @Override
    public Queue getQueue(String queueContextName) {
        return (Queue) getObject(queueContextName);
    }

    @Override
    public Topic getTopic(String topicContextName) {
        return (Topic) getObject(topicContextName);
    }

    @Override
    public <T> void sendMessage(JMSDestinationPair destinationPair,
        MessageTranslator<T> msgTranslator, T message) throws JMSException {
        ValidateArgument.notNull(destinationPair);
        ValidateArgument.notNull(msgTranslator);
        ValidateArgument.notNull(message);

        if (destinationPair.isQueueDestination()) {
            sendMessageToQueue(destinationPair, msgTranslator, message);
        } else {
            sendMessageToTopic(destinationPair, msgTranslator, message);
        }
    }

    @Override
    public void close(MessageProducer msgProducer) {
        if (msgProducer != null) {
            try {
                msgProducer.close();
            } catch (JMSException e) {
                // Ignore exceptions on close.
            }
        }
    }

    @Override
    public void close(Session session) {
        if (session != null) {
            try {
                session.close();
            } catch (JMSException e) {
                // Ignore exceptions on close.
            }
        }
    }

    @Override
    public void close(Connection connection) {
        if (connection != null) {
            try {
                connection.close();
            } catch (JMSException e) {
                // Ignore exceptions on close.
            }
        }
    }

    /**
     * Constructor for {@link JMSHelperImpl}.
     *
     * @exception SystemException if couldn't obtain a JNDI {@link Context} (under the covers).
     */
    public JMSHelperImpl() {
        init(new InitialContextProviderImpl());
    }

    /**
     * Constructor for {@link JMSHelperImpl}.
     *
     * @param providerUrl Context.PROVIDER_URL (can be null).
     * @param contextFactory Context.INITIAL_CONTEXT_FACTORY.
     * @exception SystemException if couldn't obtain a JNDI {@link Context} (under the covers).
     * @exception IllegalArgumentException if {@code contextFactory} is null.
     * @see Context
     */
    public JMSHelperImpl(String providerUrl, String contextFactory) {
        init(new InitialContextProviderImpl(providerUrl, contextFactory));
    }

    /**
     * Constructor for {@link JMSHelperImpl}.
     *
     * @param properties Initial context properties.
     * @exception SystemException if couldn't obtain a JNDI {@link Context} (under the covers).
     * @exception IllegalArgumentException if {@code properties} is null.
     */
    public JMSHelperImpl(Properties properties) {
        init(new InitialContextProviderImpl(properties));
    }

    /**
     * Constructor for {@link JMSHelperImpl}.
     *
     * @param icProvider initial context provider implementation.
     * @exception SystemException if couldn't obtain a JNDI {@link Context} (under the covers).
     * @exception IllegalArgumentException if {@code icProvider} is null.
     * @see InitialContextProvider
     */
    public JMSHelperImpl(InitialContextProvider icProvider) {
        init(icProvider);
    }

    private <T> void sendMessageToQueue(JMSDestinationPair destinationPair,
        MessageTranslator<T> msgTranslator, T message) throws JMSException {
        ValidateArgument.notNull(destinationPair);
        ValidateArgument.notNull(msgTranslator);
        ValidateArgument.notNull(message);

        // Reset the JNDI context first if a previous failure flagged it,
        // synchronized on 'this' to protect myResetNeeded and myContext.
        QueueConnection connection;

        QueueSession session;

        QueueSender sender;

        synchronized (this) {
            if (myResetNeeded) {
                reset();

                myResetNeeded = false;
            }

            connection = null;
            session = null;
            sender = null;
        }

        // Create Connection to the Destination
        try {
            QueueConnectionFactory connectionFactory = getQueueConnectionFactory(destinationPair.getConnectionFactoryName());
            connection = connectionFactory.createQueueConnection();

            // Create Session for the Destination
            session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);

            // Create Sender for the Destination
            Queue queue = getQueue(destinationPair.getDestinationName());
            sender = session.createSender(queue);

            // Send the Event Data to the Destination
            Message msg = msgTranslator.getMessage(session, message);

            sender.send(msg);
        } catch (JMSException e) {
            synchronized (this) {
                // Reset internal JNDI context in order to get a new connection factory.
                myResetNeeded = true;
            }

            // Re-throw it.
            throw e;
        } finally {
            // Close the connection (and related objects)
            close(sender);
            close(session);
            close(connection);
        }
    }

    private <T> void sendMessageToTopic(JMSDestinationPair destinationPair,
        MessageTranslator<T> msgTranslator, T message) throws JMSException {
        ValidateArgument.notNull(destinationPair);
        ValidateArgument.notNull(msgTranslator);
        ValidateArgument.notNull(message);

        // Reset the JNDI context first if a previous failure flagged it,
        // synchronized on 'this' to protect myResetNeeded and myContext.
        TopicConnection connection;

        TopicSession session;

        TopicPublisher publisher;

        synchronized (this) {
            if (myResetNeeded) {
                reset();

                myResetNeeded = false;
            }

            connection = null;
            session = null;
            publisher = null;
        }

        // Create Connection to the Destination
        try {
            TopicConnectionFactory connectionFactory = getTopicConnectionFactory(destinationPair.getConnectionFactoryName());
            connection = connectionFactory.createTopicConnection();

            // Create Session for the Destination
            session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);

            // Create Publisher for the Destination
            Topic topic = getTopic(destinationPair.getDestinationName());
            publisher = session.createPublisher(topic);

            // Send the Event Data to the Destination
            Message msg = msgTranslator.getMessage(session, message);

            publisher.publish(msg);
        } catch (JMSException e) {
            synchronized (this) {
                // Reset internal JNDI context in order to get a new connection factory.
                myResetNeeded = true;
            }

            // Re-throw it.
            throw e;
        } finally {
            // Close the connection (and related objects)
            close(publisher);
            close(session);
            close(connection);
        }
    }

    /**
     * Gets a resource.
     *
     * @param name resource name.
     * @return resource.
     * @throws SystemException if the lookup of {@code name} fails.
     */
    private synchronized Object getObject(String name) {
        if (myResetNeeded) {
            reset();

            myResetNeeded = false;
        }

        Object result = myLookupCache.get(name);

        if (result == null) {
            try {
                result = myContext.lookup(name);

                myLookupCache.put(name, result);
            } catch (NamingException e) {
                myResetNeeded = true;

                throw new SystemException(e);
            }
        }

        return result;
    }

    private synchronized void reset() {
        myLookupCache.clear();

        try {
            myContext.close();
        } catch (NamingException e) {
            // Ignore exceptions on close.
        }

        try {
            myContext = myInitialContextProvider.getInitialContext();
        } catch (NamingException e) {
            throw new SystemException(e);
        }
    }

    /**
     * Initializes an instance. Lookups are done on demand.
     *
     * @param icp InitialContextProvider implementation.
     * @exception SystemException if couldn't obtain a JNDI {@link Context} (under the covers).
     */
    private synchronized void init(InitialContextProvider icp) {
        ValidateArgument.notNull(icp);

        myResetNeeded = false;

        myInitialContextProvider = icp;

        myLookupCache = new HashMap<String, Object>();

        try {
            myContext = myInitialContextProvider.getInitialContext();
        } catch (NamingException e) {
            myResetNeeded = true;

            throw new SystemException(e);
        }
    }
}

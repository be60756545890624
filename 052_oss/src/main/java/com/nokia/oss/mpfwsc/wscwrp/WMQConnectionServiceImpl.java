package com.nokia.oss.mpfwsc.wscwrp;

import com.nokia.oss.j2ee.client.library.legacy.WMQConnectionImpl;

import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.netbeans.modules.conmgr.JMSConnectionService;

/**
 * Implementation of JMSConnectionService.
 */
public class WMQConnectionServiceImpl implements JMSConnectionService {

    private static final String CLASS_NAME = WMQConnectionServiceImpl.class
            .getSimpleName();
    private static final Logger LOGGER = Logger
            .getLogger(WMQConnectionServiceImpl.class.getName());

    /**
     * Lazily initialized connection service.
     */
    private transient WMQConnectionImpl connectionService;

    /**
     * Constructs a new instance.
     */
    public WMQConnectionServiceImpl() {
        super();
    }

    /**
     * Getting initial context. Connection service will be initialized in case
     * it is not initialized yet.
     * 
     * @return InitialContext
     */
    public InitialContext getInitialContext() {
        InitialContext context = null;

        // Creates and initializes the connection service on first use. An init failure reaches the
        // caller as RuntimeException from every public method here.
        initializeConnectionService();

        if (this.connectionService != null) {
            context = this.connectionService.getInitialContext();
        }

        return context;
    }

    /**
     * Resets the context by re-initializing the connection service.
     */
    @Override
    public void resetContext() {
        LOGGER.entering(CLASS_NAME, "resetContext");
        // Dropping the reference makes initializeConnectionService build and initialize a fresh
        // WMQConnectionImpl.
        this.connectionService = null;
        initializeConnectionService();
        LOGGER.exiting(CLASS_NAME, "resetContext");
    }

    /**
     * A client uses this to create a QueueConnection to the JMS provider.
     * Connection service will be initialized in case it is not initialized
     * yet.
     * 
     * @param connectionFactory
     *            Queue Factory.
     * @return QueueConnection
     * @throws JMSException
     *             Thrown when JMS PRovider fails createQueueConnection.
     */
    public QueueConnection createQueueConnection(QueueConnectionFactory connectionFactory)
            throws JMSException {
        QueueConnection connection = null;
        // JMSException comes only from the provider call; initialization failures arrive as
        // RuntimeException instead.
        initializeConnectionService();
        if (this.connectionService != null) {
            connection = this.connectionService.createQueueConnection(connectionFactory);
        }
        return connection;
    }

    /**
     * A client uses this to create a TopicConnection to the JMS provider.
     * Connection service will be initialized in case it is not initialized
     * yet.
     * 
     * @param connectionFactory
     *            Topic Factory.
     * @return TopicConnection
     * @throws JMSException
     *             Thrown when JMS PRovider fails createTopicConnection.
     */
    public TopicConnection createTopicConnection(TopicConnectionFactory connectionFactory)
            throws JMSException {
        TopicConnection connection = null;
        initializeConnectionService();
        if (this.connectionService != null) {
            connection = this.connectionService.createTopicConnection(connectionFactory);
        }
        return connection;
    }

    /**
     * Retrieves QueueConnectionFactory with given name. If context is not
     * initialized, it will be initialized before getting
     * QueueConnectionFactory.
     * 
     * @param name
     *            Name of Queue Factory.
     * @return QueueConnectionFactory
     * @throws NamingException
     *             if naming exception occurs
     */
    public QueueConnectionFactory getQueueConnectionFactory(String name)
            throws NamingException {
        QueueConnectionFactory connFact = null;
        // NamingException comes only from the lookup; initialization failures arrive as
        // RuntimeException instead.
        initializeConnectionService();
        if (this.connectionService != null) {
            connFact = this.connectionService.getQueueConnectionFactory(name);
        }
        return connFact;
    }

    /**
     * Retrieves TopicConnectionFactory with given name. If context is not
     * initialized, it will be initialized before getting
     * TopicConnectionFactory.
     * 
     * @param name
     *            Name of Topic Factory.
     * @return TopicConnectionFactory
     * @throws NamingException
     *             if naming exception occurs
     */
    public TopicConnectionFactory getTopicConnectionFactory(String name)
            throws NamingException {
        TopicConnectionFactory connFact = null;
        initializeConnectionService();
        if (this.connectionService != null) {
            connFact = this.connectionService.getTopicConnectionFactory(name);
        }
        return connFact;
    }

    /**
     * Initializes connection service, if it is not initialized.
     */
    private void initializeConnectionService() {
        // A new instance is created only on the first call, or on the first call after
        // resetContext.
        if (this.connectionService == null) {
            init();
        }
    }

    /**
     * Initializes ConnectionService; failures are rethrown as
     * RuntimeException.
     */
    private void init() {
        // The field is assigned only after init succeeds. If init throws, the field stays null
        // and later calls initialize again.
        WMQConnectionImpl service = new WMQConnectionImpl();
        try {
            service.init();
        } catch (Exception e) {
            // Checked exceptions from init are wrapped so the public methods need not declare
            // them.
            throw new RuntimeException(e);
        }
        this.connectionService = service;
    }
}

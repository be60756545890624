package org.netbeans.modules.conmgr;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Supplies messaging connections in two steps. A factory is looked up by name, which can throw
 * NamingException, and is then passed to the matching create method, which can throw JMSException.
 * Unlike the lookups, getInitialContext and resetContext declare no checked exception.
 * resetContext only drops the cached context, and the next call that needs a context builds a new
 * one.
 */
public interface JMSConnectionService {

   /**
     * Gets a InitialCOntext for messaging...
     * @return The InitialContext
     */
    public InitialContext getInitialContext();

   /**
     * Clears a reference to the InitialContext - thus causing
     * a new InitialContext to be generated.
     */
    public void resetContext();

   /**
     * Gets a QueueConnectionFactory for the desired protocol
     * @param name The name of the factory to look up
     * @return The QueueConnectionFactory
     * @exception NamingException Unable to connect
     */
    public QueueConnectionFactory getQueueConnectionFactory(String name)
                                                     throws NamingException;

   /**
     * Gets a QueueConnection for the desired QueueConnectionFactory
     * @param factory The factory to use
     * @return The QueueConnection
     * @exception JMSException Unable to create the connection
     */
    public QueueConnection createQueueConnection(QueueConnectionFactory factory)
                                                throws JMSException;

   /**
     * Gets a TopicConnectionFactory for the desired protocol
     * @param name The name of the factory to look up
     * @return The TopicConnectionFactory
     * @exception NamingException Unable to connect
     */
    public TopicConnectionFactory getTopicConnectionFactory(String name)
                                                     throws NamingException;

   /**
     * Gets a TopicConnection for a TopicConnectionFactory
     * @param factory The factory to use
     * @return The TopicConnection
     * @exception JMSException Unable to create the connection
     */
    public TopicConnection createTopicConnection(TopicConnectionFactory factory)
                                                throws JMSException;
}

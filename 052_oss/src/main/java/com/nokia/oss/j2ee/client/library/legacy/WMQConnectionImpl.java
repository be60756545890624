/*
 * Looks up JMS queue and topic connection factories by JNDI name and opens connections from them.
 * init must run first: it creates the InitialContext from the environment, and before it the
 * lookup methods fail with NullPointerException since the context is still null. Lookups that find
 * another type throw NamingException naming the entry, and lookup errors propagate unchanged.
 */
package com.nokia.oss.j2ee.client.library.legacy;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class WMQConnectionImpl {

	private InitialContext ctx = null;

	public InitialContext getInitialContext() {
		return (ctx);
	}

	public void init() {
		try {
			ctx = new InitialContext();
		} catch (NamingException e) {
			throw new RuntimeException("Cannot create initial context ", e);
		}
	}

	public String getProtocolName() {
		return ("jms");
	}

	public boolean isStateless() {
		return true;
	}

	/**
	 * Opens a connection with the factory's default credentials.
	 */
	public QueueConnection createQueueConnection(
			QueueConnectionFactory connectionFactory) throws JMSException {
		return connectionFactory.createQueueConnection();
	}

	public TopicConnection createTopicConnection(
			TopicConnectionFactory connectionFactory) throws JMSException {
		return connectionFactory.createTopicConnection();
	}

	public QueueConnectionFactory getQueueConnectionFactory(String name)
			throws NamingException {
		Object o = getInitialContext().lookup(name);

		if (o instanceof QueueConnectionFactory) {
			return (QueueConnectionFactory) o;
		} else {
			throw new NamingException("Object at " + name
					+ " is not a QueueConnectionFactory");
		}
	}

	public TopicConnectionFactory getTopicConnectionFactory(String name)
			throws NamingException {
		Object o = getInitialContext().lookup(name);

		if (o instanceof TopicConnectionFactory) {
			return (TopicConnectionFactory) o;
		} else {
			throw new NamingException("Object at " + name
					+ " is not a TopicConnectionFactory");
		}

	}

}

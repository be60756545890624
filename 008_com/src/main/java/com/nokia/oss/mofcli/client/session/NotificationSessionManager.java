/*
 * Resolves JMS objects by JNDI name through the InitialContext of the registered
 * JMSConnectionService, and builds topic connections and sessions from them. The usual order is
 * getTopicConnection(factoryName) followed by getTopicSession(connection), with getTopic(name) for
 * the destination. Lookup failures surface as EJBException. A failed connection comes back as
 * null, which getTopicSession turns into a JMSException.
 */
package com.nokia.oss.mofcli.client.session;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.JMSConnectionService;
import org.openide.util.Lookup;

/**
 * NotificationSessionManager jms topic connection manager.
 *
 */

public class NotificationSessionManager {
	private static final String TOPIC_CONNECTION_FACTORY = "jms/FM.SERVER.TCF";
    private static final String TOPIC = "jms/NotificationDispatcherNMITopic";
  
  private static Logger logger = Logger.getLogger(NotificationSessionManager.class.getPackage().getName());

  /**
   * The looked-up object is narrowed to clazz for IIOP; a NamingException is wrapped in the
   * unchecked EJBException.
   */
  public Object resolveJMS(Class clazz, String context ) {
    Object home = null;
    try {
        JMSConnectionService conn = Lookup.getDefault().lookup(JMSConnectionService.class);
        InitialContext ctx = getInitialContext(conn);
        Object homeObject = lookUpJMS(context,ctx);
        home = PortableRemoteObject.narrow(homeObject, clazz);
        return home;
    } catch (NamingException e) {
      throw new EJBException(e);
    }
  }
  
  protected Object lookUpJMS( String context, InitialContext ctx) throws NamingException {
      return ctx.lookup(context);
  }
  
  public InitialContext getInitialContext(JMSConnectionService conn ) {     
      return conn.getInitialContext();
  }

   /**
    * A JMSException is logged and null is returned, while an EJBException from the factory lookup
    * propagates.
    */
   public TopicConnection getTopicConnection(String topicConnectionfactoryName) {
        TopicConnection myTopicConnection;
        try {
               TopicConnectionFactory connFactory = this.getconnectionFactory(topicConnectionfactoryName);
               myTopicConnection = connFactory.createTopicConnection();
        } catch (JMSException e) {
            logger.log(Level.SEVERE,"Could not create Topic connection . JMSException occured" + e.getCause());
            return null;
        }
        return myTopicConnection;
    }
    
    public Topic getTopic(String topicName) {
        return (Topic)resolveJMS(Topic.class, topicName);
    }
    
    public TopicConnectionFactory getconnectionFactory(String topicConnectionfactoryName) {
        return (TopicConnectionFactory)resolveJMS(TopicConnectionFactory.class, topicConnectionfactoryName);
    }
    
    public TopicSession getTopicSession(TopicConnection myTopicConnection) throws JMSException {
        if(myTopicConnection == null)
            throw new JMSException("Could not create Topic connection");
        // The session is non-transacted and auto-acknowledges each received message.
        return myTopicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
    }

}

package com.nokia.oss.tpfvis.visimp;

import com.nokia.oss.tpfvis.viscal.ViewHierarchyRebuildRequestEvent;
import com.nokia.oss.tpfvis.viscal.ViewHierarchyRebuildRequestEventImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;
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
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.Event;
import javax.rmi.PortableRemoteObject;

/**
 * The ViewEventSenderBean class. ViewEventSenderBean is the EJB which sends
 * view events on the Event topic and rebuild events on the Event queue.
 *
 */
public class ViewEventSenderBean implements SessionBean {

    /**
     * Property names set on every outgoing message. String properties, unlike the object body, can
     * be matched by JMS message selectors.
     */
    private static final String OSS_EVENT_TYPE = "OSS_EVENT_TYPE";
    private static final String OSS_APPLICATION_DN = "OSS_APPLICATION_DN";
    /**
     * Application DN stamped on every rebuild event and copied into its OSS_APPLICATION_DN
     * property.
     */
    private static final String APPLICATION_DN = "NokiaViewEvent";
    private Context myNamingContext;
    private Topic myJvtEventTopic = null;
    /**
     * The queue on which rebuild events are sent
     */
    private Queue myJvtEventQueue = null;
    /**
     * The session bean's session context
     */
    private SessionContext mySessionCtx;
    /**
     * The topic connection factory
     */
    private TopicConnectionFactory myTcf = null;
    /**
     * The Queue Connection Factory which returns the Queue Connection
     */
    private QueueConnectionFactory myQcf = null;
    /**
     * The logger for this class
     */
    private static final Logger LOGGER =
            Logger.getLogger(ViewEventSenderBean.class.getName());

    //--------------------------------------------------------
    // Accessor methods for session context
    //--------------------------------------------------------
    /**
     * Returns the session context of this instance.
     *
     * @return the session context of this instance.
     */
    public SessionContext getSessionContext() {
        return mySessionCtx;
    } //getSessionContext()

    /**
     * Sets the session context of this instance.
     *
     * @param ctx the session context of this instance.
     */
    public void setSessionContext(SessionContext ctx) {
        mySessionCtx = ctx;
    }

    //--------------------------------------------------------
    // Standard create/remove methods
    //--------------------------------------------------------
    /**
     * Standard create method. Does nothing.
     *
     * @throws javax.ejb.CreateException
     */
    public void ejbCreate() throws CreateException {
    }

    /**
     * Standard activate method. Does nothing.
     */
    public void ejbActivate() {
    }

    /**
     * Standard passivate method. Does nothing.
     */
    public void ejbPassivate() {
    }

    /**
     * Standard remove method. Does nothing.
     */
    public void ejbRemove() {
    }

    /**
     * Returns the Naming Context for this application.
     *
     * @return the naming context for the java:comp/env
     * @throws NamingException
     */
    private Context getNamingContext() throws NamingException {
        // The java:comp/env context is looked up once per bean instance and reused for the topic
        // and queue lookups.
        if (myNamingContext == null) {
            myNamingContext = (Context) new InitialContext().lookup("java:comp/env");
        }
        return myNamingContext;
    }

    /**
     * Returns the object from the naming context for the specified name in the
     * java:comp/env namespace
     *
     * @param name the name of the JNDI variable whose value we want
     * @return the object specified by the name
     * @throws NamingException
     */
    private Object lookup(String name) throws NamingException {
        Object obj = null;
        obj = getNamingContext().lookup(name);
        return obj;
    }

    /**
     * Returns the TopicConnection
     *
     * @return the TopicConnection
     * @exception NamingException
     * @exception JMSException
     */
    private TopicConnection getTopicConnection()
            throws NamingException, JMSException {
        LOGGER.log(Level.FINE, "getting the TopicConnection");

        // Uses a factory given to setTopicConnectionFactory when there is one. Otherwise it looks
        // up jms/TCF through a fresh InitialContext, not the cached naming context.
        TopicConnectionFactory tempTcf = this.myTcf;

        if (tempTcf == null) {
            Context initCtx = new InitialContext();
            Context envCtx = (Context) initCtx.lookup("java:comp/env");
            Object factory = envCtx.lookup("jms/TCF");
            tempTcf = (TopicConnectionFactory) PortableRemoteObject.narrow(factory,
                    TopicConnectionFactory.class);
        } //if
        // The injected factory serves one connection only, and clearing it makes every later call
        // fall back to the JNDI lookup. Each call creates a new connection that the caller must
        // close.
        this.myTcf = null;
        TopicConnection topicConnection = tempTcf.createTopicConnection();
        LOGGER.log(Level.FINE, "exiting getTopicConnection {0}", topicConnection);
        return topicConnection;
    }

    /**
     * Returns the QueueConnection
     *
     * @return the QueueConnection
     * @exception NamingException
     * @exception JMSException
     */
    private QueueConnection getQueueConnection()
            throws NamingException, JMSException {
        LOGGER.log(Level.FINE, "getting the QueueConnection");
        // Same one-shot rule as getTopicConnection, with jms/viscaQCF as the fallback lookup.
        QueueConnectionFactory tempQcf = this.myQcf;
        if (tempQcf == null) {
            Context initCtx = new InitialContext();
            Context envCtx = (Context) initCtx.lookup("java:comp/env");
            Object factory = envCtx.lookup("jms/viscaQCF");
            tempQcf = (QueueConnectionFactory) PortableRemoteObject.narrow(factory,
                    QueueConnectionFactory.class);
        } //if
        // Cleared so a factory from setQueueConnectionFactory is used for one connection only.
        this.myQcf = null;
        QueueConnection queueConnection = tempQcf.createQueueConnection();
        LOGGER.log(Level.FINE, "exiting getQueueConnection {0}", queueConnection);
        return queueConnection;
    }

    /**
     * Returns the TopicSession using which the message is going to be sent
     *
     * @param tconn the TopicConnection
     * @return the TopicSession
     * @throws javax.jms.JMSException
     * @throws javax.naming.NamingException
     */
    private TopicSession getTopicSession(TopicConnection tconn)
            throws JMSException, NamingException {
        // Non-transacted session: each publish takes effect at once, so events already sent stay
        // sent if a later one fails.
        TopicSession topicSession = tconn.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
        LOGGER.log(Level.FINEST, "Returning topic session : {0}", topicSession);
        return topicSession;
    }

    /**
     * Returns the QueueSession using which the message is going to be sent
     *
     * @param qconn the QueueConnection
     * @return the QueueSession
     * @throws JMSException
     * @throws NamingException
     */
    private QueueSession getQueueSession(QueueConnection qconn)
            throws JMSException, NamingException {
        QueueSession queueSession = qconn.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
        LOGGER.log(Level.FINEST, "QueueSession : {0}", queueSession);
        return queueSession;
    }

    /**
     * Returns the Jvt Event Topic.
     *
     * @return the JvtEvent Topic
     * @throws javax.naming.NamingException
     */
    private Topic getJvtEventTopic() throws NamingException {
        // Cached for the bean's lifetime. A topic given to setJvtEventTopic is kept for all later
        // sends, unlike the one-shot factories.
        if (myJvtEventTopic == null) {
            myJvtEventTopic = (Topic) lookup("jms/JVTEventTopic");
        }
        return myJvtEventTopic;
    }

    /**
     * Returns the Jvt Event Queue
     *
     * @return the JvtEventQueue
     * @throws javax.naming.NamingException
     */
    private Queue getJvtEventQueue() throws NamingException {
        // Cached like the topic. A queue given to setJvtEventQueue is kept for all later sends.
        if (myJvtEventQueue == null) {
            myJvtEventQueue = (Queue) lookup("jms/ViscaEventQueue");
        }
        return myJvtEventQueue;
    }

    /**
     * Returns the Topic Publisher for posting the ViewEvents to the Topic
     *
     * @param tsess the topic session
     * @return the topic publisher for the specified topic
     * @throws javax.jms.JMSException
     * @throws javax.naming.NamingException
     */
    private TopicPublisher getJvtEventPublisher(TopicSession tsess)
            throws JMSException, NamingException {

        TopicPublisher jvtEventPublisher = tsess.createPublisher(getJvtEventTopic());

        LOGGER.log(Level.FINE, "Exiting getJvtEventPublisher");
        return jvtEventPublisher;
    }

    /**
     * Returns the JvtQueueSender for posting the ViewEvents to the Queue
     *
     * @param qsess the queue session
     * @return the QueueSender for the specified queue
     * @throws javax.jms.JMSException
     * @throws javax.naming.NamingException
     */
    private QueueSender getJvtEventSender(QueueSession qsess)
            throws JMSException, NamingException {

        QueueSender jvtEventSender = qsess.createSender(getJvtEventQueue());

        LOGGER.log(Level.FINE, "Exiting getJvtEventSender");
        return jvtEventSender;
    }

    /**
     * Sends the ViewEvent message to the Topic for all the recipients
     *
     * @param viewEventList
     * @throws javax.jms.JMSException
     * @throws javax.naming.NamingException
     */
    public void send(List viewEventList)
            throws JMSException, NamingException {
        LOGGER.log(Level.FINEST, "sending {0}", viewEventList);

        //We have the business data. Now, Create the Publisher for the topic

        TopicConnection tconn = getTopicConnection();
        TopicSession tsess = null;
        TopicPublisher jvtEventPublisher = null;

        // An empty list publishes nothing but still closes the publisher, session and connection
        // below.
        try {
            if (viewEventList != null) {
                LOGGER.log(Level.FINEST, "view Event list is not null. ");
                tsess = getTopicSession(tconn);
                jvtEventPublisher = getJvtEventPublisher(tsess);

                // One message object is reused for every event. setObject and setStringProperty
                // overwrite the previous event's body and properties before each publish.
                ObjectMessage newMessage = tsess.createObjectMessage();

                Iterator iter = viewEventList.iterator();
                while (iter.hasNext()) {
                    // Every element must be a javax.oss.Event. Any other type throws
                    // ClassCastException, which is not retried but still runs the cleanup below.
                    Event viewEvent = (Event) iter.next();
                    // The attempt counter starts again at zero for each event.
                    short tryCount = 0;
                    boolean succeeded = false;

                    // each event is tried up to three times before giving up
                    while (!succeeded && tryCount < 3) {
                        try {
                            LOGGER.log(Level.FINEST, "tries to publish event");
                            newMessage.setObject(viewEvent);
                            // Class.toString() prefixes the name with its kind. For example, an
                            // event of class a.b.FooEvent gets the type "class a.b.FooEvent".
                            newMessage.setStringProperty(OSS_EVENT_TYPE,
                                    viewEvent.getClass().toString());
                            newMessage.setStringProperty(OSS_APPLICATION_DN,
                                    viewEvent.getApplicationDN());

                            jvtEventPublisher.publish(newMessage);
                            succeeded = true;
                            LOGGER.log(Level.FINEST, "View event published to Event Topic");
                        } catch (JMSException jmse) {
                            // The first and second failures are logged and retried. The third is
                            // rethrown without logging, which abandons the rest of the list, while
                            // events already published stay delivered.
                            tryCount++;
                            if (tryCount == 3) {
                                throw jmse;
                            }
                            LOGGER.log(Level.SEVERE, "OEWVIS124: Cannot publish event", jmse);
                        }
                    } //(while)
                }
            } else {
                LOGGER.log(Level.FINE, "no event has to be sent. ");
            }
        } finally {
            // Closes in reverse order of creation. Each close has its own catch, so a failure
            // to close one still lets the others close.
            if (jvtEventPublisher != null) {
                try {
                    jvtEventPublisher.close();
                    jvtEventPublisher = null;
                } catch (JMSException jmse) {
                    LOGGER.log(Level.SEVERE, "OEWVIS125: Cannot close EventPublisher", jmse);
                } finally {
                    jvtEventPublisher = null;
                }
            }

            if (tsess != null) {
                try {
                    tsess.close();
                    tsess = null;
                } catch (JMSException jmse) {
                    LOGGER.log(Level.SEVERE, "OEWVIS126: Cannot close TopicSession", jmse);
                } finally {
                    tsess = null;
                }
            }
            if (tconn != null) {
                try {
                    tconn.close();
                    tconn = null;
                } catch (JMSException jmse) {
                    LOGGER.log(Level.SEVERE, "OEWVIS127: Cannot close TopicConnection", jmse);
                } finally {
                    tconn = null;
                }
            } //(if)
        }
        LOGGER.log(Level.FINEST, "Send complete.");
    }

    /**
     * This method sends the rebuild hierarchy message on the queue.
     *
     * @throws javax.jms.JMSException
     * @throws javax.naming.NamingException
     */
    public void sendRebuildEvent()
            throws JMSException, NamingException {
        LOGGER.log(Level.FINEST, "sendRebuildEvent");
        //Create the Sender for the queue

        QueueConnection qconn = getQueueConnection();
        QueueSession qsess = null;
        QueueSender jvtEventSender = null;

        try {
            qsess = getQueueSession(qconn);
            jvtEventSender = getJvtEventSender(qsess);

            ObjectMessage newMessage = qsess.createObjectMessage();

            // Up to three attempts, with the same rule as in send: the first two failures are
            // logged, the third is rethrown.
            short tryCount = 0;
            boolean succeeded = false;

            while (!succeeded && tryCount < 3) {
                try {
                    LOGGER.log(Level.FINEST, "tries to send event");

                    // A new event with the current time is built on each attempt, so a retried
                    // event carries the time of the attempt that succeeded.
                    ViewHierarchyRebuildRequestEvent viscaEvent = new ViewHierarchyRebuildRequestEventImpl();
                    viscaEvent.setEventTime(new Date());
                    viscaEvent.setApplicationDN(APPLICATION_DN);

                    // setObject takes a Serializable, so the cast throws ClassCastException at run
                    // time if the implementation is not Serializable.
                    newMessage.setObject((Serializable)viscaEvent);
                    newMessage.setStringProperty(OSS_EVENT_TYPE,
                            viscaEvent.getClass().toString());
                    newMessage.setStringProperty(OSS_APPLICATION_DN,
                            viscaEvent.getApplicationDN());

                    jvtEventSender.send(newMessage);
                    succeeded = true;
                    LOGGER.log(Level.FINEST, "View rebuild event sent to Event Queue");
                } catch (JMSException jmse) {
                    tryCount++;
                    if (tryCount == 3) {
                        throw jmse;
                    }
                    LOGGER.log(Level.SEVERE, "OEWVIS128: Cannot send rebuild event", jmse);
                }
            } //(while)
        } finally {
            // Same close order and per-resource error handling as in send.
            if (jvtEventSender != null) {
                try {
                    jvtEventSender.close();
                    jvtEventSender = null;
                } catch (JMSException jmse) {
                    LOGGER.log(Level.SEVERE, "OEWVIS129: Cannot close QueueSender", jmse);
                } finally {
                    jvtEventSender = null;
                }
            }

            if (qsess != null) {
                try {
                    qsess.close();
                    qsess = null;
                } catch (JMSException jmse) {
                    LOGGER.log(Level.SEVERE, "OEWVIS130: Cannot close QueueSession", jmse);
                } finally {
                    qsess = null;
                }
            }

            if (qconn != null) {
                try {
                    qconn.close();
                    qconn = null;
                } catch (JMSException jmse) {
                    LOGGER.log(Level.SEVERE, "OEWVIS131: Cannot close QueueConnection", jmse);
                } finally {
                    qconn = null;
                }
            } //(if)
        }
    }

    /**
     * Sets the TopicConnectionFactory used by the next getTopicConnection().
     *
     * @param tcf the TopicConnectionFactory
     */
    public void setTopicConnectionFactory(TopicConnectionFactory tcf) {
        // Consumed and cleared by the next getTopicConnection, so it applies to one connection
        // only.
        this.myTcf = tcf;

    }

    /**
     * Sets the JvtEvent Topic.
     *
     * @param jvtET the JvtEvent Topic
     */
    public void setJvtEventTopic(Topic jvtET) {
        this.myJvtEventTopic = jvtET;
    }

    /**
     * Sets the QueueConnectionFactory used by the next getQueueConnection().
     *
     * @param qcf the QueueConnectionFactory
     */
    public void setQueueConnectionFactory(QueueConnectionFactory qcf) {
        // Consumed and cleared by the next getQueueConnection, so it applies to one connection
        // only.
        this.myQcf = qcf;
    }

    /**
     * Sets the JvtEvent Queue.
     *
     * @param jvtET the jvtEventQueue
     */
    public void setJvtEventQueue(Queue jvtET) {
        this.myJvtEventQueue = jvtET;
    }

    /**
     * Overloaded send; the flag is ignored.
     *
     * @param viewEventList
     * @throws javax.jms.JMSException
     * @throws javax.naming.NamingException
     */
    public void send(ArrayList viewEventList, Boolean forCARM)
            throws JMSException, NamingException {
        // The flag plays no part in sending. A null list publishes nothing.
        send(viewEventList);

    }
}

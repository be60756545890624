/*
 * Stateless session bean that publishes a list of events to a JMS topic. Each send call opens a
 * fresh topic connection, session and publisher. It wraps every event in one reused ObjectMessage
 * tagged with the event's class and application DN, and tries each publish up to three times. The
 * naming context and the topic are looked up once and cached in fields, but the connection factory
 * is looked up on every call. ejbCreate must run before send, because send and its helpers log
 * through the logger that ejbCreate sets.
 */
package com.nokia.oss.rulejb.unirul.events;

import com.nokia.flexi.logging.Level;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;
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

public class RuleEventSenderBean implements SessionBean, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Property names set on each published message, holding the event's class and its application
     * DN.
     */
    private static final String OSS_EVENT_TYPE = "OSS_EVENT_TYPE";
    private static final String OSS_APPLICATION_DN = "OSS_APPLICATION_DN";

    /**
     * Cached java:comp/env context, filled on first use by getNamingContext.
     */
    private Context myNamingContext;
    /**
     * Cached topic, filled on the first call to getJvtEventTopic and reused by later sends on this
     * instance.
     */
    private Topic jvtEventTopic;
    private SessionContext mySessionCtx;
    
    /**
     * Transient, so it is not serialized with the bean; ejbCreate assigns it.
     */
    private transient Logger traceLogger = null;

    public SessionContext getSessionContext()
    {
        return mySessionCtx;
    }

    public void setSessionContext(final SessionContext ctx)
    {
        mySessionCtx = ctx;
    }

    /**
     * Lifecycle methods
     * @throws CreateException 
     */
    public void ejbCreate() throws CreateException {
        final String componentName = "com.nokia.oss.rulejb";
        // The null check keeps an existing logger if ejbCreate runs again on the same instance.
        if (traceLogger == null) {
            traceLogger = Logger.getLogger(componentName);
        }
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }

    public void ejbRemove()
    {
    }

    /**
     * Resolves the component environment context lazily and keeps it in myNamingContext, so later
     * lookups skip creating an InitialContext.
     */
    private Context getNamingContext() throws NamingException
    {

        if (myNamingContext == null)
        {
            myNamingContext =
                    (javax.naming.Context) (new InitialContext()).lookup("java:comp/env");
        }
        return myNamingContext;
    }

    /**
     * Resolves a name relative to java:comp/env, for example jms/JVTEventTopic.
     */
    private Object lookup(final String name) throws NamingException
    {

        Object obj = null;
        obj = getNamingContext().lookup(name);
        return obj;
    }

    private TopicConnection getTopicConnection() throws NamingException, JMSException
    {

        traceLogger.log(Level.DEBUG, "getting the TopicConnection");

        // The environment context is resolved afresh here, so the factory lookup is repeated on
        // every send.
        Context initialContext = new InitialContext();
        Context environment = (Context) initialContext.lookup("java:comp/env");
        // PortableRemoteObject.narrow casts the looked-up reference to TopicConnectionFactory and
        // throws ClassCastException if the reference is not one.
        TopicConnectionFactory topicConnectionFactory =
                (TopicConnectionFactory) PortableRemoteObject.narrow(environment
                        .lookup("jms/FM.SERVER.TCF"), TopicConnectionFactory.class);

        // The caller owns the new connection and must close it; send does so in its finally block.
        TopicConnection con = topicConnectionFactory.createTopicConnection();
        traceLogger.log(Level.DEBUG, "exiting getTopicConnection" + con);
        return con;
    }

    private TopicSession getTopicSession(final TopicConnection topicConnection) throws JMSException,
            NamingException
    {

        traceLogger.entering(this.getClass().getName(), "getTopicSession");
        traceLogger.log(Level.DEBUG, "getTopicSession");

        // The session is non-transacted with automatic acknowledgement, so each publish goes out
        // on its own without a commit.
        TopicSession topicSession = topicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);

        traceLogger.log(Level.DEBUG, "Exiting getTopicSession" + topicSession);
        traceLogger.exiting(this.getClass().getName(), "getTopicSession");
        return topicSession;

    }

    private Topic getJvtEventTopic() throws NamingException
    {

        traceLogger.log(Level.DEBUG, "getJvtEventTopic");

        // The topic lookup happens at most once per bean instance.
        if (this.jvtEventTopic == null)
        {
            this.jvtEventTopic = (Topic) lookup("jms/JVTEventTopic");
        }
        traceLogger.log(Level.DEBUG, "getJvtEventTopic");
        return this.jvtEventTopic;
    }

    private TopicPublisher getJvtEventPublisher(final TopicSession topicSession)
            throws JMSException, NamingException
    {

        traceLogger.log(Level.DEBUG, "Getting JvtEventPublisher");

        // The publisher is bound to the given session; send closes it before closing that session.
        TopicPublisher jvtEventPublisher = topicSession.createPublisher(getJvtEventTopic());

        traceLogger.log(Level.DEBUG, "Exiting getJvtEventPublisher");

        return jvtEventPublisher;
    }

    /**
     * Publishes the elements in list order. Each element must be an Event, or the cast throws
     * ClassCastException.
     */
    public void send(final List CRuleEventList) throws JMSException, NamingException
    {

        this.traceLogger.entering(this.getClass().getName(), "send");
        this.traceLogger.log(Level.DEBUG, "Entering send method ");
        // The connection is opened before the try, so a failure here leaves nothing to close.
        TopicConnection topicConnection = getTopicConnection();
        TopicSession topicSession = null;
        TopicPublisher topicPublisher = null;

        // The JMS resources are released only after all events have been handled
        try
        {
            topicSession = getTopicSession(topicConnection);
            topicPublisher = getJvtEventPublisher(topicSession);
            // One ObjectMessage serves every event. Its body and both properties are overwritten
            // before each publish.
            ObjectMessage newMessage = topicSession.createObjectMessage();

            // Null or empty input publishes nothing, but the connection, session and publisher are
            // still opened and closed.
            if (CRuleEventList != null && !CRuleEventList.isEmpty())
            {
                Iterator iter = CRuleEventList.iterator();
                while (iter.hasNext())
                {
                    Event ruleEvent = (Event) iter.next();

                    // Worked example: failures on attempts 1 and 2 are logged and retried, and a
                    // failure on attempt 3 rethrows the JMSException. Success on any attempt moves
                    // on to the next event.
                    short tryCount = 0;
                    boolean succeeded = false;
                    // Message is best to be kept, do a few retries:
                    while (!succeeded && tryCount < 3)
                    {
                        try
                        {
                            this.traceLogger.log(Level.DEBUG, "tries to publish event");
                            newMessage.setObject(ruleEvent);
                            // Class.toString() yields "class " followed by the fully qualified
                            // name, so the property carries that prefix.
                            newMessage.setStringProperty(OSS_EVENT_TYPE, ruleEvent.getClass().toString());
                            newMessage.setStringProperty(OSS_APPLICATION_DN, ruleEvent
                                    .getApplicationDN());
                            this.traceLogger.log(Level.DEBUG, "Correlation rule event to be published to Event Topic: {0}",
                                    newMessage);
                            topicPublisher.publish(newMessage);
                            succeeded = true;
                            this.traceLogger.log(Level.DEBUG, "Correlation rule event published to Event Topic");
                        }
                        catch (final JMSException e)
                        {
                            tryCount++;
                            // Reaching 3 rethrows, which abandons the remaining events; the
                            // finally block still closes the JMS resources.
                            if (tryCount == 3)
                            {
                                throw e;
                            }
                            this.traceLogger.logp(Level.DEBUG, this.getClass().getName(), "send", "cannot publish event", e);
                        }
                    }
                }
            }
            else
            {
                this.traceLogger.log(Level.FINE, "Input CRuleEventList is not valid: {0}", CRuleEventList);
            }
        }
        finally
        {
            // Resources are closed in reverse order of creation. The publisher and session may be
            // null if creating them failed, but the connection always exists here.
            if (topicPublisher != null)
            {
                topicPublisher.close();
            }
            if (topicSession != null)
            {
                topicSession.close();
            }
            topicConnection.close();
        }
        // Reached only when the whole list was processed without an exception.
        this.traceLogger.exiting(this.getClass().getName(), "send");
    }
}

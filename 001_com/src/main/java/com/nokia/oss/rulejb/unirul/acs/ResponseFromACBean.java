/*
 * Message-driven bean that takes Response objects out of ObjectMessages and acts only on those
 * whose Request is a change-mode request. For those, it reads a rule id from the request text and
 * builds a fresh rule session and topic connection through a remote naming context. It then
 * fetches the matching rule, sets its mode to invalid and sends a rule change message. Every
 * exception raised while handling a message is logged with its stack trace inside onMessage and
 * goes no further. The topic connection opened last is closed in ejbRemove.
 */
package com.nokia.oss.rulejb.unirul.acs;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fm.ac.base.Parameter;
import com.nokia.oss.fm.ac.base.Request;
import com.nokia.oss.fm.ac.base.Response;
import com.nokia.oss.rulejb.rulirp.JVTRuleSession;
import com.nokia.oss.rulejb.rulirp.JVTRuleSessionHome;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator;
import com.nokia.oss.rulejb.rulirp.RuleValue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.ejb.ObjectNotFoundException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.NamingException;
import javax.oss.OssIllegalArgumentException;

/** Message-driven bean receiving responses from the AC.
 */

public class ResponseFromACBean implements MessageDrivenBean, MessageListener
{
  private static final long serialVersionUID = 1L;
  private static final String CONTEXT = "ejb/com/nokia/oss/acejb/acerul/JVTRuleSessionHome";
  private static final String TCF_CONTEXT = "jms/FM.SERVER.TCF";
  private static final String TOPIC_CONTEXT = "jms/NokiaCRuleJVTEventTopic";
  /**
   * Null until the first change-mode response. setUpSession replaces it on every such response,
   * just before handleChangeModeRequest uses it.
   */
  private JVTRuleSession ruleSession=null;
  /**
   * Closed and reopened on each setUpSession call, and closed for the last time in ejbRemove.
   */
  private transient TopicConnection connection=null;
  private transient TopicSession session=null;
  private transient TopicSubscriber subscriber=null;
  private transient TopicConnectionFactory tcf=null;
  private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");
  private static final String ON_MESSAGE_FAILS = "ResponseFromAC.onMessage fails when receiving a message: ";
  private static final String RESPONSE_TO = "Respose to ";
  private transient MessageDrivenContext fMessageDrivenCtx;

  public MessageDrivenContext getMessageDrivenContext()
  {
    return fMessageDrivenCtx;
  }

  public void setMessageDrivenContext(MessageDrivenContext ctx)
  {
    fMessageDrivenCtx = ctx;
  }

  public void ejbCreate()
  {
  }

  /** Receives a response message from the AC.
   *  @param msg sent to the queue
  */
  public void onMessage(Message msg)
  {
    traceLogger.entering(getClass().getName(), "onMessage");

    try {
      // A message that is not an ObjectMessage, or whose payload is not a Response, throws
      // ClassCastException here. The catch below handles it.
      Response object = (Response)((ObjectMessage)msg).getObject();
      handleResponse(object);
    } catch (Exception exp) {
      StringWriter temp = new StringWriter();
      exp.printStackTrace(new PrintWriter(temp));
      String stackTrace = temp.toString();
      traceLogger.logp(Level.CRITICAL, getClass().getName(), "onMessage", ON_MESSAGE_FAILS+stackTrace);
    }
    traceLogger.exiting(getClass().getName(), "onMessage");
  }

  public void ejbRemove()
  {
    // Only the connection is closed. Under JMS, closing a connection also closes its sessions and
    // subscribers.
    if (connection != null) {
      try {
        connection.close();
      } catch (JMSException e) {
        traceLogger.fine(e.getMessage());
      }
    }
  }

  private void handleResponse(Response response){
    // A Response with a null request or result throws NullPointerException here, which onMessage
    // catches.
    traceLogger.log(Level.DEBUG,RESPONSE_TO+response.getRequest().toString()+Parameter.NEW_LINE+response.getResult().toString());
    Request request = response.getRequest();
    // Responses to any other kind of request are only logged.
    if (request.changeMode()) {
      handleChangeModeRequest(request);
    }
  }

  /**
   * Handles a change mode request by setting the mode of the rule to invalid.
   */
  private void handleChangeModeRequest(Request request) {
    // the rule id is the fifth word of the request
    String[] requestParts = request.toString().split(" ");
    // If toString() yields "w0 w1 w2 w3 17", ruleId is 17. Because the split is on single spaces,
    // a doubled space adds an empty token and shifts the position. Too few words or a non-numeric
    // word raises an exception that is not caught here but reaches onMessage.
    int ruleId = Integer.valueOf(requestParts[4]);
    traceLogger.log(Level.DEBUG,"Trying to update rule "+String.valueOf(ruleId)+": setting mode to invalid.");
    // Runs once per change-mode response, so each one opens a new rule session and topic
    // connection.
    setUpSession();
    try {
      // The template selects rules by fkRuleId. The attributes array names the fields the iterator
      // fills in.
      RuleTreeItemValue template = ruleSession.makeRuleTreeItemValue(RuleValue.class.getName());
      template.setFkRuleId(ruleId);
      String[] attributes = {"key", "name", "parentFolder"};
      RuleTreeItemValueIterator iterator = ruleSession.getRuleTreeItemsByTemplate(template, attributes);
      // Requests at most one item, and only the first returned item is cast to RuleValue and
      // updated.
      RuleTreeItemValue[] rules  = iterator.getNextRuleTreeItemValues(1);
      (( RuleValue) rules[0]).setMode("invalid");
      ruleSession.sendRuleValueChangeMessage((RuleValue)rules[0]);
    } catch (RemoteException e) {
      traceLogger.fine(e.getMessage());
    } catch (OssIllegalArgumentException e) {
      traceLogger.fine(e.getMessage());
    } catch (CreateException e) {
      traceLogger.fine(e.getMessage());
    } catch (ObjectNotFoundException e) {
      traceLogger.fine(e.getMessage());
    }
  }

  /**
   * Uses the WebSphere naming factory at localhost:2809 instead of java:comp/env. Any failure is
   * logged at DEBUG and rethrown as EJBException, and fields assigned before the failure keep their
   * new values.
   */
  protected void setUpSession()  {
    javax.naming.InitialContext  initialContext = null;
    try {
      // The previous connection is closed first so that repeated calls leave only one open.
      if (connection != null) {
        connection.close();
        connection = null;
      }
      Hashtable<String,String> environment = new Hashtable<String,String>();
      environment.put("java.naming.provider.url", "corbaloc:iiop:localhost:2809");
      environment.put("java.naming.factory.initial", "com.ibm.websphere.naming.WsnInitialContextFactory");
      initialContext = new javax.naming.InitialContext(environment);
      Object homeObject = initialContext.lookup(CONTEXT);
     ruleSession= ((JVTRuleSessionHome)
        javax.rmi.PortableRemoteObject.narrow(homeObject, JVTRuleSessionHome.class)).create();
      Object tcfObject = initialContext.lookup(TCF_CONTEXT);
      tcf = (TopicConnectionFactory)tcfObject;
      connection = tcf.createTopicConnection();
      // Opens a non-transacted session with automatic acknowledgement.
      session= connection.createTopicSession(false,TopicSession.AUTO_ACKNOWLEDGE);
      Object topicObject = initialContext.lookup(TOPIC_CONTEXT);
      Topic topic = (Topic)topicObject;
      subscriber = session.createSubscriber(topic);
      // Starting the connection enables delivery to the subscriber.
      connection.start();
    }catch (NamingException e) {
      traceLogger.log(Level.DEBUG,"failed to set initial context",e);
      throw new EJBException("failed to set initial context", e);
    }catch (Exception e) {
      traceLogger.log(Level.DEBUG,"class cast exception",e);
      throw new EJBException("failed to set up the session", e);
    }
  }


}

/*
 * Session bean that wraps a Request in a JMS ObjectMessage and puts it on a queue, tagged with the
 * Request's server id. send(String, long) builds the Request and hands it to send(Request).
 * send(Request) looks up the queue connection factory and the queue under java:comp/env and opens
 * a transacted session. It sends only when the container has not marked the transaction
 * rollback-only. The sender, session and connection are then closed in that order.
 */
package com.nokia.oss.rulejb.unirul.acs;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fm.ac.base.Request;
import com.nokia.oss.fm.ac.base.RequestException;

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
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class RequestToACBean implements SessionBean
{
  private static final long serialVersionUID = 1L;

  private static final Logger traceLogger  = Logger.getLogger("com.nokia.oss.rulejb");
  private static final String REQUEST_CREATE_FAILS = "RequsetToAC.send fails to create a request: ";
  private static final String CLOSE_FAILS = "RequsetToAC.send can not close session: ";
  /**
   * Set by the container through setSessionContext. send reads its rollback-only flag, so it must
   * be set before any send call.
   */
  private SessionContext mySessionCtx;




  public SessionContext getSessionContext() {
    return mySessionCtx;
  }

  public void setSessionContext(SessionContext ctx) {
    mySessionCtx = ctx;
  }

  public void ejbCreate() throws CreateException {
    traceLogger.entering(getClass().getName(), "ejbCreate");
    traceLogger.exiting(getClass().getName(), "ejbCreate");
  }
  public void ejbActivate() {}
  public void ejbPassivate() {}
  public void ejbRemove()
  {
    traceLogger.entering(getClass().getName(), "ejbRemove");
    traceLogger.exiting(getClass().getName(), "ejbRemove");
  }
  /**
   * Creates the connection but does not start it. Starting only governs incoming delivery, and
   * this bean only sends.
   */
  private QueueConnection getQueueConnection(QueueConnectionFactory connectionFactory)
    throws JMSException
 {
    QueueConnection myConnection = null;
    myConnection = connectionFactory.createQueueConnection();
    traceLogger.log(Level.DEBUG,"created Queueconnection"+myConnection);
    return myConnection;
  }
  /**
   * Opens its own InitialContext rather than reusing the one in send, and resolves
   * jms/JVTEventQueue relative to java:comp/env.
   */
  private Queue getQueue()
    throws NamingException
 {
    Queue myQueue = null;
    Context context = new InitialContext();
    myQueue  = (Queue)
    ((Context)context.lookup("java:comp/env")).lookup("jms/JVTEventQueue");
    return myQueue;
  }


  public void send(Request res)
    throws JMSException, NamingException
  {
    traceLogger.entering(getClass().getName(), "send");
    Context context = null;
    QueueConnectionFactory connectionFactory = null;
    QueueConnection myConnection = null;
    Queue myQueue = null;
    QueueSession session = null;
    QueueSender sender = null;
    try {
      context = new InitialContext();
      traceLogger.log(Level.DEBUG,"Before creating Queueconnectionfactory");
      connectionFactory = (QueueConnectionFactory)((Context)context.lookup("java:comp/env")).lookup("jms/FM.SERVER.QCF");
      traceLogger.log(Level.DEBUG,"created Queueconnectionfactory"+connectionFactory);
      myConnection =  getQueueConnection(connectionFactory);
      myQueue = getQueue();

    } catch (JMSException jmse) {
      traceLogger.log(Level.MAJOR, getClass().getName(), "Error Creating the Queue Connection:"+jmse.getMessage());
      throw jmse;
    } catch (NamingException ne) {
      traceLogger.log(Level.MAJOR, getClass().getName(), "Error Creating the Queue Connection:"+ne.getMessage());
      throw ne;
    }
    // When the transaction is rollback-only, no session is opened and nothing is sent. Only the
    // connection is closed, and the method returns normally, so the caller gets no signal that the
    // message was skipped.
    if (!mySessionCtx.getRollbackOnly()) {
      try {

        boolean transacted = true;
        traceLogger.log(Level.DEBUG, "Trying to create QueueSession");
        // the acknowledge mode is ignored for a transacted session
        session =  myConnection.createQueueSession(transacted,
                                          0);
        traceLogger.log(Level.DEBUG, "Created QueueSession:"+session);
        traceLogger.log(Level.DEBUG, "Trying to create QueueSender");
        sender = session.createSender(myQueue);
        traceLogger.log(Level.DEBUG, "Created QueueSender:"+sender);
        ObjectMessage message =session.createObjectMessage();
        // The server id is copied into a long property named ACTargetId, so it travels in the
        // message header alongside the serialized Request.
        message.setLongProperty("ACTargetId",res.getServerId());
        message.setObject(res);
        traceLogger.log(Level.DEBUG, "before send method");
        sender.send(message);
        traceLogger.log(Level.DEBUG,res.toString()+":MESSAGE SENT TO QUEUE");
      } finally {
        if (sender != null) {
          try {
            sender.close();
            traceLogger.log(Level.DEBUG, "After sender closed");
          } catch(JMSException e) {
            traceLogger.log(Level.DEBUG, "JMS Exception when trying to close sender");
          }
        }
        if (session != null) {
          try {
            session.close();
            traceLogger.log(Level.DEBUG, "After session closed");
          } catch(JMSException e) {
            // A session close failure is logged at MAJOR, while sender and connection close
            // failures are only logged at DEBUG.
            traceLogger.logp(Level.MAJOR, getClass().getName(), "session", CLOSE_FAILS+e.getMessage());
          }
        }
        closeConnection(myConnection);
     }
    } else {
      closeConnection(myConnection);
    }
    traceLogger.exiting(getClass().getName(), "send");
  }

  /**
   * Closes the connection that send opened, whether or not a message was sent. A close failure
   * is only logged.
   */
  private void closeConnection(QueueConnection myConnection)
  {
    if (myConnection != null) {
      try {
        myConnection.close();
        traceLogger.log(Level.DEBUG, "After jmsconnection closed");
      } catch(JMSException e) {
        traceLogger.log(Level.DEBUG, "closing of connection failes"+e.getMessage());
      }
    }
  }


  /**
   * Builds the Request from serverId, the constant 5000, a fresh id from ACSAccess.getRequestId()
   * and the text. For example, send("x", 7) sends Request(7, 5000, id, "x"). A RequestException is
   * logged at CRITICAL and swallowed, but JMS and naming exceptions from send(Request) reach the
   * caller.
   */
  public void send(String request, long serverId)
    throws JMSException, NamingException
  {
    traceLogger.entering(getClass().getName(), "send");
    try {
      Request req = new Request(serverId, 5000L, ACSAccess.getRequestId(), request);
      send(req);
      traceLogger.log(Level.DEBUG, "Request sent to ACS: "+request);
    } catch (RequestException e) {
      traceLogger.logp(Level.CRITICAL, getClass().getName(), "send", REQUEST_CREATE_FAILS+e.getMessage());
    }
    traceLogger.exiting(getClass().getName(), "send");
  }

}

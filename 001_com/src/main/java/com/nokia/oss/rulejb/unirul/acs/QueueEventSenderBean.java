/*
 * Scheduler job that, on each execute call, looks up the RequestToAC local home through JNDI,
 * creates a bean and sends it a fixed command. ejbCreate sets the trace logger that execute writes
 * to, so execute relies on the container calling ejbCreate first. Naming, create and JMS failures
 * are logged as warnings; other exceptions are not caught here.
 */
package com.nokia.oss.rulejb.unirul.acs;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.interfaces.scheduler.jobsession.AbstractJobSessionBean;
import com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext;

import java.util.Date;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;
import javax.jms.JMSException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * QueueEventSender is an implementation of the BMR job that requires periodic 
 * sending of messages (QueueEvents) to ACS.
 */
public class QueueEventSenderBean extends AbstractJobSessionBean {

	private static final long serialVersionUID = 2507728712709163953L;
	private SessionContext sessionContext;
	private static final String ERROR = "Unable to perform Task QUEUE_EVENT_SENDING:";
	private Logger errorLogger = Logger.getLogger(QueueEventSenderBean.class.getName());
	private Logger traceLogger = null;
	
	public SessionContext getSessionContext() {
		return sessionContext;
	}
	
	
	public void setSessionContext(SessionContext ctx) {
		sessionContext = ctx;
	}
	
	
	public void ejbCreate() throws CreateException {
		String componentName = "com.nokia.oss.rulejb";
		// The null check keeps an existing logger if ejbCreate runs again on the same instance.
		if (traceLogger == null){
			traceLogger = Logger.getLogger(componentName);
		}//of if
	}//of ejbCreate
	
	
 	public void ejbActivate() {
	}
	
	
	public void ejbPassivate() {
	}
	
	
	public void ejbRemove() {
	}
	
	
	public JobSessionContext execute(JobSessionContext jobContext) {
		  // The command string and request id 1 are fixed, so every run sends the same message.
		  String acsCommand = "h";
		  traceLogger.log(Level.DEBUG, "QueueEventSenderBean Task is started");
		  try {
			  RequestToACLocal acLocal = initializeRequestBean();
			  acLocal.send(acsCommand, 1);
			  traceLogger.log(Level.DEBUG, "Message is sent to ACS at:" + new Date());
		  }//try
		  catch (NamingException e) {
			  errorLogger.log(Level.WARNING,ERROR + "Naming Exception had occured while getting Reference to RequestToAC, either the bean is not available or server is not running" + e.getMessage());
		  }//catch
		  catch (CreateException e) {
			  errorLogger.log(Level.WARNING,ERROR + "Unable to Create Bean, nested exception is " + e);
		  }//catch
		  catch (JMSException e) {
			  errorLogger.log(Level.WARNING,ERROR + "JMS Exception occured nested exception is "+ e);
		  }//catch
		  // The context is returned as received, whether or not the send succeeded.
		  return jobContext;
	
  	}
  	
  	
  	/**
	* Return a RequestToACLocal object
	* Do Lookup for RequestToACHome and initialize it.
	*
	* @throws NamingException
	* @throws CreateException
	*/
	private RequestToACLocal initializeRequestBean() 
			throws NamingException,CreateException {
		RequestToACLocal requestBean = null;
		Context initial = new InitialContext();
		// Resolves the component's environment context first, then "ejb/RequestToAC" within it;
		// the cast to the local home throws ClassCastException if a different type is bound there.
		Object objref = initial.lookup("java:comp/env");
		Context ctx = (Context) objref;
		Object objref2 = ctx.lookup("ejb/RequestToAC");
		RequestToACLocalHome home = (RequestToACLocalHome)objref2;
		// A new bean reference is created on every call; none is kept between runs.
		requestBean  =  home.create();
		return requestBean;
	}//initializeRequestBean
	
}//QueueEventSenderBean

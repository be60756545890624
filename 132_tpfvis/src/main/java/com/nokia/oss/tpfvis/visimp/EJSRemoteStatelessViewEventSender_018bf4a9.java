/*
 * Routes remote calls to sendRebuildEvent and send through the container to a ViewEventSenderBean.
 * Each call takes one EJSDeployedSupport and runs preInvoke, the bean call, then postInvoke.
 * Declared JMS and naming exceptions are rethrown unchanged, and a RemoteException is recorded
 * without being rethrown. Any other throwable is recorded and rethrown wrapped in a
 * RemoteException.
 */
package com.nokia.oss.tpfvis.visimp;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * Remote component wrapper for ViewEventSender. sendRebuildEvent uses index 0 and send index 1 in
 * this wrapper's own numbering, which is separate from the home's.
 */
public class EJSRemoteStatelessViewEventSender_018bf4a9 extends EJSWrapper implements ViewEventSender {

  public EJSRemoteStatelessViewEventSender_018bf4a9() throws RemoteException {
  }

  public void sendRebuildEvent()
    throws RemoteException, JMSException, NamingException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    ViewEventSenderBean ejb = null;

    // These arguments are built only when JACC authorization asks for them, as an empty array for
    // this method; otherwise they stay null.
    Object[] interceptorArgs = null;

    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        interceptorArgs = new Object[0];
      }

      // preInvoke for index 0 returns the bean instance that serves this call.
      ejb = (ViewEventSenderBean)(container.preInvoke(this, 0, s, interceptorArgs));

      ejb.sendRebuildEvent();

    } catch (JMSException ex) {
      s.setCheckedException(ex);
      throw ex;
    } catch (NamingException ex) {
      s.setCheckedException(ex);
      throw ex;
    } catch (RemoteException ex) {
      // The RemoteException is recorded but not rethrown, so the method returns normally unless
      // postInvoke throws.
      s.setUncheckedException(ex);
    } catch (Throwable ex) {
      // Unlike in the local wrapper, other throwables do reach the caller, wrapped in a
      // RemoteException whose cause is the original.
      s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally {
      // postInvoke has no catch here, so anything it throws goes to the caller, while the inner
      // finally still returns the support object.
      try {
        container.postInvoke(this, 0, s);
      } finally {
        container.putEJSDeployedSupport(s);
      }
    }
  } // sendRebuildEvent

  public void send(ArrayList views, Boolean isUpdateViewDetailsOnly)
    throws RemoteException, JMSException, NamingException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    ViewEventSenderBean ejb = null;

    Object[] interceptorArgs = null;

    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        interceptorArgs = new Object[2];
        interceptorArgs[0] = views;
        // The Boolean is stored as passed, so a null flag reaches preInvoke and the bean as null.
        interceptorArgs[1] = isUpdateViewDetailsOnly;
      }

      // Index 1 must match the postInvoke call in the finally block.
      ejb = (ViewEventSenderBean)(container.preInvoke(this, 1, s, interceptorArgs));

      ejb.send(views, isUpdateViewDetailsOnly);

    } catch (JMSException ex) {
      s.setCheckedException(ex);
      throw ex;
    } catch (NamingException ex) {
      s.setCheckedException(ex);
      throw ex;
    } catch (RemoteException ex) {
      s.setUncheckedException(ex);
    } catch (Throwable ex) {
      s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally {
      try {
        container.postInvoke(this, 1, s);
      } finally {
        container.putEJSDeployedSupport(s);
      }
    }
  } // send
}

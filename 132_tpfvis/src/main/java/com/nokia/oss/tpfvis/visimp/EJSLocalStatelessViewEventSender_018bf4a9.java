/*
 * Routes local calls to the two ViewEventSender operations through the EJB container to a
 * ViewEventSenderBean. Each method takes an EJSDeployedSupport for the call and lets preInvoke
 * supply the bean for the method's index. It then calls the bean and records any failure on the
 * support object. postInvoke runs with the same index on every path, and the support object is
 * handed back last.
 */
package com.nokia.oss.tpfvis.visimp;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import java.util.List;

import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * Local component wrapper for ViewEventSender, the one that the view session's local home hands
 * out. sendRebuildEvent is method index 0 and send index 1, as in the remote wrapper.
 */
public class EJSLocalStatelessViewEventSender_018bf4a9 extends EJSLocalWrapper
  implements ViewEventSenderLocal
{
  /**
   * With no arguments, JACC authorization gets an empty array when it asks for them, and null
   * otherwise.
   */
  public void sendRebuildEvent()
    throws JMSException, NamingException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[0];
      }
      ((ViewEventSenderBean) container.preInvoke(this, 0, s, args)).sendRebuildEvent();
    }
    catch (JMSException ex)
    {
      // JMSException and NamingException are the declared checked exceptions, so they are recorded
      // as checked on s and rethrown to the caller unchanged.
      s.setCheckedException(ex);
      throw ex;
    }
    catch (NamingException ex)
    {
      s.setCheckedException(ex);
      throw ex;
    }
    catch (RemoteException ex)
    {
      // RemoteException is not declared by this local method. It is recorded as an unchecked local
      // exception and not rethrown here, and postInvoke sees it through s.
      s.setUncheckedLocalException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedLocalException(ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 0, s);
      }
      catch (RemoteException ex)
      {
        s.setUncheckedLocalException(ex);
      }
      finally
      {
        // The inner finally hands the support object back even if postInvoke throws.
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * The list goes into args only when JACC needs the arguments; the bean always gets viewEventList
   * itself.
   */
  public void send(List viewEventList)
    throws JMSException, NamingException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    Object[] args = null;
    try
    {
      if (container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = viewEventList;
      }
      ((ViewEventSenderBean) container.preInvoke(this, 1, s, args)).send(viewEventList);
    }
    catch (JMSException ex)
    {
      s.setCheckedException(ex);
      throw ex;
    }
    catch (NamingException ex)
    {
      s.setCheckedException(ex);
      throw ex;
    }
    catch (RemoteException ex)
    {
      s.setUncheckedLocalException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedLocalException(ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 1, s);
      }
      catch (RemoteException ex)
      {
        s.setUncheckedLocalException(ex);
      }
      finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }
}

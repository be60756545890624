/*
 * Local component wrapper that forwards send calls on RuleEventSenderLocal to a
 * RuleEventSenderBean instance, which it obtains from the container through preInvoke with method
 * index 0. The interface declares JMSException and NamingException, so those are recorded as
 * checked and rethrown. Any other Throwable, including RemoteException, is recorded as an
 * unchecked local exception. postInvoke and putEJSDeployedSupport run in finally blocks, so the
 * borrowed EJSDeployedSupport is returned on every path.
 */
package com.nokia.oss.rulejb.unirul.events;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import java.util.List;

import javax.jms.JMSException;
import javax.naming.NamingException;

public class EJSLocalStatelessRuleEventSender_dd21dae2 extends EJSLocalWrapper
  implements RuleEventSenderLocal
{
  public void send(List ruleEventList)
    throws JMSException, NamingException
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] args = null;
    try
    {
      // The event list reaches the container only when it needs method arguments for JACC
      // authorization.
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[1];
        args[0] = ruleEventList;

      }

      RuleEventSenderBean localRuleEventSenderBean = (RuleEventSenderBean)this.container.preInvoke(this, 0, localEJSDeployedSupport, args);
      localRuleEventSenderBean.send(ruleEventList);
    }
    catch (JMSException localJMSException)
    {
      localEJSDeployedSupport.setCheckedException(localJMSException);
      throw localJMSException;
    }
    catch (NamingException localNamingException)
    {
      localEJSDeployedSupport.setCheckedException(localNamingException);
      throw localNamingException;
    }
    catch (RemoteException localRemoteException)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localRemoteException);
    }
    catch (Throwable localThrowable)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localThrowable);
    }
    finally
    {
      try
      {
        this.container.postInvoke(this, 0, localEJSDeployedSupport);
      }
      catch (RemoteException localRemoteException)
      {
        localEJSDeployedSupport.setUncheckedLocalException(localRemoteException);
      }
      finally
      {
        this.container.putEJSDeployedSupport(localEJSDeployedSupport);
      }
    }
  }
}

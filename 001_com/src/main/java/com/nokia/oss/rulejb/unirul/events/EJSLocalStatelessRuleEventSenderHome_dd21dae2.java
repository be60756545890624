/*
 * Local home wrapper that routes create and remove calls on RuleEventSenderLocalHome through the
 * EJB container to the home bean. Each method borrows an EJSDeployedSupport from the container and
 * calls preInvoke with a method index (0 for create, 1 for remove) to obtain the
 * EJSStatelessRuleEventSenderHomeBean_dd21dae2. It then delegates to that bean and records any
 * failure on the support object. postInvoke and putEJSDeployedSupport run in nested finally
 * blocks, so the support object goes back to the container even when postInvoke throws.
 */
package com.nokia.oss.rulejb.unirul.events;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessRuleEventSenderHome_dd21dae2 extends EJSLocalWrapper implements RuleEventSenderLocalHome
{
  public RuleEventSenderLocal create()
    throws CreateException
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    RuleEventSenderLocal senderLocal = null;
    Object[] args = null;
    try
    {
      // Arguments are packed only when the container wants them for JACC authorization; otherwise
      // preInvoke receives null. create takes no parameters, so an empty array is passed.
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        args = new Object[0];
      }
      // Index 0 must match the index given to postInvoke below so that the container pairs the two
      // calls for the same method.
      EJSStatelessRuleEventSenderHomeBean_dd21dae2 localEJSStatelessRuleEventSenderHomeBean_dd21dae2 = (EJSStatelessRuleEventSenderHomeBean_dd21dae2)this.container.preInvoke(this, 0, localEJSDeployedSupport, args);
      senderLocal = localEJSStatelessRuleEventSenderHomeBean_dd21dae2.create_Local();
    }
    catch (CreateException localCreateException)
    {
      // The declared CreateException is recorded as checked and rethrown unchanged. The other
      // catches only record the failure as an unchecked local exception and do not rethrow it
      // here.
      localEJSDeployedSupport.setCheckedException(localCreateException);
      throw localCreateException;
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
    // senderLocal stays null unless create_Local returned normally.
    return senderLocal;
  }

  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
    EJSDeployedSupport localEJSDeployedSupport = this.container.getEJSDeployedSupport(this);
    Object[] args = null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this))
      {
        // The primary key is the sole argument handed to the container for authorization.
        args = new Object[1];
        args[0] = primaryKey;
      }
      // Index 1 identifies remove and is reused in the matching postInvoke call.
      EJSStatelessRuleEventSenderHomeBean_dd21dae2 localEJSStatelessRuleEventSenderHomeBean_dd21dae2 = (EJSStatelessRuleEventSenderHomeBean_dd21dae2)this.container.preInvoke(this, 1, localEJSDeployedSupport, args);
      localEJSStatelessRuleEventSenderHomeBean_dd21dae2.remove(primaryKey);
    }
    catch (RemoveException localRemoveException)
    {
      localEJSDeployedSupport.setCheckedException(localRemoveException);
      throw localRemoveException;
    }
    catch (EJBException localEJBException)
    {
      localEJSDeployedSupport.setUncheckedLocalException(localEJBException);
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
        this.container.postInvoke(this, 1, localEJSDeployedSupport);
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

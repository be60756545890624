/*
 * Home bean that creates local rule event sender wrappers. create_Local asks the EJSHome
 * superclass for a local wrapper. If that throws, it sets createFailed so that the finally block
 * reports the failure through createFailure before the exception propagates.
 */
package com.nokia.oss.rulejb.unirul.events;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessRuleEventSenderHomeBean_dd21dae2 extends EJSHome
{
  static final long serialVersionUID = 61L;

  public EJSStatelessRuleEventSenderHomeBean_dd21dae2()
    throws RemoteException
  {
  }

  public RuleEventSenderLocal create_Local()
    throws CreateException, RemoteException
  {
    BeanO beanO = null;
    Object unusedResult = null;
    // Set to 1 by each catch block, so a successful return skips createFailure in the finally
    // block.
    int createFailed = 0;
    int unusedFlag = 0;
    try
    {
      RuleEventSenderLocal localRuleEventSenderLocal = (RuleEventSenderLocal)super.createWrapper_Local(null);
      return localRuleEventSenderLocal;
    }
    catch (CreateException localCreateException)
    {
      createFailed = 1;
      throw localCreateException;
    }
    catch (RemoteException localRemoteException)
    {
      createFailed = 1;
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      createFailed = 1;
      // Any Throwable other than the two declared exceptions is wrapped in CreateFailureException
      // before it is thrown.
      throw new CreateFailureException(localThrowable);
    }
    finally
    {
      if (createFailed != 0)
        super.createFailure(beanO);
    }
  }
}

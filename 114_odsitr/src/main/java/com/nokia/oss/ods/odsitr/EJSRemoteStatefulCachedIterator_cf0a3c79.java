/*
 * Passes remote getNext and loadValues calls through the EJB container to a CachedIteratorBean,
 * using index 0 for getNext and index 1 for loadValues. Each call takes an EJSDeployedSupport and
 * builds the argument array only when JACC needs the arguments. It then invokes the bean, records
 * any failure, and finally runs postInvoke and releases the support object.
 */
package com.nokia.oss.ods.odsitr;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.oss.ManagedEntityValue;

public class EJSRemoteStatefulCachedIterator_cf0a3c79
 extends EJSWrapper
 implements CachedIterator
{
 public EJSRemoteStatefulCachedIterator_cf0a3c79()
   throws RemoteException
  {
   super();
  }

 public ManagedEntityValue[] getNext(int p0)
   throws RemoteException
  {
          EJSDeployedSupport s = container.getEJSDeployedSupport(this);
          Object[] args = null;
          ManagedEntityValue[] result = null;
          try
          {
                   if (container.doesJaccNeedsEJBArguments(this))
                   {
                     args = new Object[1];
                     // The int is boxed because the argument array holds objects.
                     args[0] = new Integer(p0);
                   }
              CachedIteratorBean beanRef = (CachedIteratorBean) (Object) container.preInvoke(this, 0, s, args);
              result = beanRef.getNext(p0);
          }
          catch (RemoteException ex2)
          {
                  s.setUncheckedException(ex2);
          }
          catch (Throwable ex3)
          {
                  s.setUncheckedException(ex3);
                  // The bean reports its own failures as EJBException, a runtime exception, so
                  // they arrive here and are wrapped in a RemoteException.
                  throw new RemoteException("bean method raised unchecked exception", ex3);
          }
          finally
          {
                  try
                  {
                          // Index 0 must match the index given to preInvoke above.
                          container.postInvoke(this, 0, s);
                  }
                  finally
                  {
                          container.putEJSDeployedSupport(s);
                  }
          }

       return result;
 }

 public void loadValues(String[] p0)
   throws RemoteException
  {
          EJSDeployedSupport s = container.getEJSDeployedSupport(this);
          Object[] args = null;
          try
          {
                   if (container.doesJaccNeedsEJBArguments(this))
                   {
                     args = new Object[1];
                     args[0] = p0;
                   }
              CachedIteratorBean beanRef = (CachedIteratorBean) (Object) container.preInvoke(this, 1, s, args);
              // The bean runs the query in this call; a failure there also comes back as
              // EJBException and is wrapped below.
              beanRef.loadValues(p0);
          }
          catch (RemoteException ex2)
          {
                  s.setUncheckedException(ex2);
          }
          catch (Throwable ex3)
          {
                  s.setUncheckedException(ex3);
                  throw new RemoteException("bean method raised unchecked exception", ex3);
          }
          finally
          {
                  try
                  {
                          container.postInvoke(this, 1, s);
                  }
                  finally
                  {
                          container.putEJSDeployedSupport(s);
                  }
          }

 }
}

/*
 * Passes each remote home call for the cached iterator through the EJB container to the home bean.
 * Every method takes an EJSDeployedSupport from the container. It builds an argument array only
 * when the container reports that JACC needs the EJB arguments, then calls preInvoke with the
 * method's own index, from 0 to 4, to get the bean, and delegates to it. Declared checked
 * exceptions are recorded and rethrown unchanged, and any other Throwable is recorded and wrapped
 * in a RemoteException. postInvoke and then putEJSDeployedSupport run in nested finally blocks.
 */
package com.nokia.oss.ods.odsitr;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * The container field used by every method is inherited from EJSWrapper, since this class does not
 * declare it.
 */
public class EJSRemoteStatefulCachedIteratorHome_cf0a3c79
 extends EJSWrapper
 implements CachedIteratorHome
{
 public EJSRemoteStatefulCachedIteratorHome_cf0a3c79()
   throws RemoteException
  {
   // Does no setup beyond the EJSWrapper constructor.
   super();
  }

 public CachedIterator create(String p0,SQLStatementGenerator p1,SQLResultSetSerializer p2)
   throws CreateException, RemoteException
  {
          // The support object holds the state of this single call and is handed back to the
          // container in the innermost finally, so it must not be kept beyond this method.
          EJSDeployedSupport s = container.getEJSDeployedSupport(this);
          Object[] args = null;
          CachedIterator result = null;
          try
          {
                   // Arguments are copied into an array only when the container needs them for an
                   // authorization check; otherwise preInvoke receives null.
                   if (container.doesJaccNeedsEJBArguments(this))
                   {
                     args = new Object[3];
                     args[0] = p0;
                     args[1] = p1;
                     args[2] = p2;
                   }
              // Index 0 identifies create to the container and must match the index given to
              // postInvoke below; the object returned by preInvoke is cast to the home bean type.
              EJSStatefulCachedIteratorHomeBean_cf0a3c79 beanRef = (EJSStatefulCachedIteratorHomeBean_cf0a3c79) (Object) container.preInvoke(this, 0, s, args);
              result = beanRef.create(p0,p1,p2);
          }
          catch (CreateException ex3)
          {
                  // CreateException is declared by create, so it is marked as a checked exception
                  // and reaches the caller unchanged.
                  s.setCheckedException(ex3);
                  throw ex3;
          }
          catch (RemoteException ex4)
          {
                  s.setUncheckedException(ex4);
          }
          catch (Throwable ex5)
          {
                  s.setUncheckedException(ex5);
                  // Any other Throwable, including runtime exceptions from the bean, is recorded
                  // and wrapped, so callers only see the declared exceptions or RemoteException.
                  throw new RemoteException("bean method raised unchecked exception", ex5);
          }
          finally
          {
                  // postInvoke closes the call opened by preInvoke, and the inner finally returns
                  // the support object even if postInvoke throws.
                  try
                  {
                          container.postInvoke(this, 0, s);
                  }
                  finally
                  {
                          container.putEJSDeployedSupport(s);
                  }
          }

       return result;
 }

 /**
  * Uses the same call sequence as create with index 1; the argument array is empty because the
  * method takes no parameters.
  */
 public EJBMetaData getEJBMetaData()
   throws RemoteException
  {
          EJSDeployedSupport s = container.getEJSDeployedSupport(this);
          Object[] args = null;
          EJBMetaData result = null;
          try
          {
                   if (container.doesJaccNeedsEJBArguments(this))
                   {
                     args = new Object[0];
                   }
              EJSStatefulCachedIteratorHomeBean_cf0a3c79 beanRef = (EJSStatefulCachedIteratorHomeBean_cf0a3c79) (Object) container.preInvoke(this, 1, s, args);
              result = beanRef.getEJBMetaData();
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

       return result;
 }

 /**
  * Uses index 2 and otherwise the same flow as getEJBMetaData.
  */
 public HomeHandle getHomeHandle()
   throws RemoteException
  {
          EJSDeployedSupport s = container.getEJSDeployedSupport(this);
          Object[] args = null;
          HomeHandle result = null;
          try
          {
                   if (container.doesJaccNeedsEJBArguments(this))
                   {
                     args = new Object[0];
                   }
              EJSStatefulCachedIteratorHomeBean_cf0a3c79 beanRef = (EJSStatefulCachedIteratorHomeBean_cf0a3c79) (Object) container.preInvoke(this, 2, s, args);
              result = beanRef.getHomeHandle();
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
                          container.postInvoke(this, 2, s);
                  }
                  finally
                  {
                          container.putEJSDeployedSupport(s);
                  }
          }

       return result;
 }

 /**
  * Uses index 3; RemoveException is the declared checked exception here, so it takes the place
  * that CreateException has in create.
  */
 public void remove(Object p0)
   throws RemoteException, RemoveException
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
              EJSStatefulCachedIteratorHomeBean_cf0a3c79 beanRef = (EJSStatefulCachedIteratorHomeBean_cf0a3c79) (Object) container.preInvoke(this, 3, s, args);
              beanRef.remove(p0);
          }
          catch (RemoteException ex2)
          {
                  s.setUncheckedException(ex2);
          }
          catch (RemoveException ex3)
          {
                  s.setCheckedException(ex3);
                  throw ex3;
          }
          catch (Throwable ex4)
          {
                  s.setUncheckedException(ex4);
                  throw new RemoteException("bean method raised unchecked exception", ex4);
          }
          finally
          {
                  try
                  {
                          container.postInvoke(this, 3, s);
                  }
                  finally
                  {
                          container.putEJSDeployedSupport(s);
                  }
          }

 }

 /**
  * Uses index 4 and the same handling as remove(Object); only the parameter type differs.
  */
 public void remove(Handle p0)
   throws RemoteException, RemoveException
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
              EJSStatefulCachedIteratorHomeBean_cf0a3c79 beanRef = (EJSStatefulCachedIteratorHomeBean_cf0a3c79) (Object) container.preInvoke(this, 4, s, args);
              beanRef.remove(p0);
          }
          catch (RemoteException ex2)
          {
                  s.setUncheckedException(ex2);
          }
          catch (RemoveException ex3)
          {
                  s.setCheckedException(ex3);
                  throw ex3;
          }
          catch (Throwable ex4)
          {
                  s.setUncheckedException(ex4);
                  throw new RemoteException("bean method raised unchecked exception", ex4);
          }
          finally
          {
                  try
                  {
                          container.postInvoke(this, 4, s);
                  }
                  finally
                  {
                          container.putEJSDeployedSupport(s);
                  }
          }

 }
}

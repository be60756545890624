/*
 * Passes the remote home calls for the sliced iterator through the EJB container to its home bean.
 * create takes a query string, a statement generator and a serializer and returns a
 * SlicedIterator. Each of the five methods uses its own index, from 0 to 4, for both preInvoke and
 * postInvoke. Declared CreateException and RemoveException are recorded as checked and rethrown,
 * and any other Throwable becomes a RemoteException. postInvoke and the release of the support
 * object sit in nested finally blocks.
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
 * Relies on the container field inherited from EJSWrapper for every call.
 */
public class EJSRemoteStatefulJVTSlicedIteratorHome_4c7b0a52
 extends EJSWrapper
 implements SlicedIteratorHome
{
 public EJSRemoteStatefulJVTSlicedIteratorHome_4c7b0a52()
   throws RemoteException
  {
   // Only calls the EJSWrapper constructor.
   super();
  }

 public SlicedIterator create(String p0,SQLStatementGenerator p1,SQLResultSetSerializer p2)
   throws CreateException, RemoteException
  {
          // Takes per-call state from the container; it is put back in the innermost finally,
          // whatever the outcome of the call.
          EJSDeployedSupport s = container.getEJSDeployedSupport(this);
          Object[] args = null;
          SlicedIterator result = null;
          try
          {
                   // The argument array is built only when the container's authorization check
                   // needs it, and its order follows the parameter order.
                   if (container.doesJaccNeedsEJBArguments(this))
                   {
                     args = new Object[3];
                     args[0] = p0;
                     args[1] = p1;
                     args[2] = p2;
                   }
              // preInvoke with index 0 yields the sliced home bean, and create is then delegated
              // to it with the same three arguments.
              EJSStatefulJVTSlicedIteratorHomeBean_4c7b0a52 beanRef = (EJSStatefulJVTSlicedIteratorHomeBean_4c7b0a52) (Object) container.preInvoke(this, 0, s, args);
              result = beanRef.create(p0,p1,p2);
          }
          catch (CreateException ex3)
          {
                  // Since create declares CreateException, it is marked as checked and passed on
                  // without wrapping.
                  s.setCheckedException(ex3);
                  throw ex3;
          }
          catch (RemoteException ex4)
          {
                  s.setUncheckedException(ex4);
          }
          catch (Throwable ex5)
          {
                  // Any other Throwable is recorded as unchecked and reported to the caller
                  // wrapped in a RemoteException.
                  s.setUncheckedException(ex5);
                  throw new RemoteException("bean method raised unchecked exception", ex5);
          }
          finally
          {
                  // The nested finally makes the support object return to the container even when
                  // postInvoke fails.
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
  * Index 1; the method takes no parameters, so the array built for the authorization check is
  * empty.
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
              EJSStatefulJVTSlicedIteratorHomeBean_4c7b0a52 beanRef = (EJSStatefulJVTSlicedIteratorHomeBean_4c7b0a52) (Object) container.preInvoke(this, 1, s, args);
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
  * Index 2, with the same flow as getEJBMetaData.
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
              EJSStatefulJVTSlicedIteratorHomeBean_4c7b0a52 beanRef = (EJSStatefulJVTSlicedIteratorHomeBean_4c7b0a52) (Object) container.preInvoke(this, 2, s, args);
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
  * Index 3; RemoveException is the declared checked exception, recorded as checked and rethrown
  * unchanged.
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
              EJSStatefulJVTSlicedIteratorHomeBean_4c7b0a52 beanRef = (EJSStatefulJVTSlicedIteratorHomeBean_4c7b0a52) (Object) container.preInvoke(this, 3, s, args);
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
  * Index 4, handled like remove(Object) but taking a Handle.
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
              EJSStatefulJVTSlicedIteratorHomeBean_4c7b0a52 beanRef = (EJSStatefulJVTSlicedIteratorHomeBean_4c7b0a52) (Object) container.preInvoke(this, 4, s, args);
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

package com.nokia.oss.interfaces.scheduler.jobsession;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * Remote home wrapper. Each method passes one fixed index to both preInvoke and postInvoke: 0
 * create, 1 getEJBMetaData, 2 getHomeHandle, 3 remove(Object), 4 remove(Handle).
 */
public class EJSRemoteStatelessViewStateCalculationJobSessionEJHome_cb170450 extends EJSWrapper implements JobSessionHome {
  
  public EJSRemoteStatelessViewStateCalculationJobSessionEJHome_cb170450() throws java.rmi.RemoteException {
  }
  
  // implementation of create method defined in home
  public JobSession create()
    throws CreateException, java.rmi.RemoteException
  {
    // Declare the container context, bean reference.
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    EJSStatelessViewStateCalculationJobSessionEJHomeBean_cb170450 ejb = null;
    JobSession result = null;      // Create the return value.
    
    Object[] interceptorArgs = null;
    
    try {
      // The argument array is built only when the container asks for it. create has no parameters,
      // so the array is empty but not null.
      if (container.doesJaccNeedsEJBArguments(this)) {
        interceptorArgs = new Object[0];
      }
      
      // Call preInvoke to perform container logic.
      ejb = (EJSStatelessViewStateCalculationJobSessionEJHomeBean_cb170450)(container.preInvoke(this, 0, s, interceptorArgs));
      
      // Invoke the create ...
      result= ejb.create();
      
    } catch (CreateException ex) {
      // CreateException is recorded as a checked exception and reaches the caller unchanged.
      s.setCheckedException(ex);
      throw ex;
    } catch (RemoteException ex) {
      s.setUncheckedException(ex);
    } catch (Throwable ex) {
      // Any other throwable is recorded as unchecked and wrapped, because RemoteException is the
      // only other type this method may throw.
      s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally {
      // postInvoke runs on every path, including after a rethrow.
      try {
        container.postInvoke(this, 0, s);
      } finally {
        // The nested finally returns the support object to the container even when postInvoke
        // itself throws.
        container.putEJSDeployedSupport(s);
      }
    }
    
    return result;
  }
  
  // implementation of getEJBMetaData method defined in home
  public EJBMetaData getEJBMetaData()
    throws java.rmi.RemoteException
  {
    // Declare the container context, bean reference.
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    EJSStatelessViewStateCalculationJobSessionEJHomeBean_cb170450 ejb = null;
    EJBMetaData result = null;      // Create the return value.
    
    Object[] interceptorArgs = null;
    
    try {
      // getEJBMetaData takes no arguments either, so the container gets an empty array.
      if (container.doesJaccNeedsEJBArguments(this)) {
        interceptorArgs = new Object[0];
      }
      
      // Call preInvoke to perform container logic.
      ejb = (EJSStatelessViewStateCalculationJobSessionEJHomeBean_cb170450)(container.preInvoke(this, 1, s, interceptorArgs));
      
      // Invoke the getEJBMetaData ...
      result= ejb.getEJBMetaData();
      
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
    
    return result;
  }
  
  // implementation of getHomeHandle method defined in home
  public HomeHandle getHomeHandle()
    throws java.rmi.RemoteException
  {
    // Declare the container context, bean reference.
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    EJSStatelessViewStateCalculationJobSessionEJHomeBean_cb170450 ejb = null;
    HomeHandle result = null;      // Create the return value.
    
    Object[] interceptorArgs = null;
    
    try {
      // Same pattern with index 2. The array stays empty because getHomeHandle has no parameters.
      if (container.doesJaccNeedsEJBArguments(this)) {
        interceptorArgs = new Object[0];
      }
      
      // Call preInvoke to perform container logic.
      ejb = (EJSStatelessViewStateCalculationJobSessionEJHomeBean_cb170450)(container.preInvoke(this, 2, s, interceptorArgs));
      
      // Invoke the getHomeHandle ...
      result= ejb.getHomeHandle();
      
    } catch (RemoteException ex) {
      s.setUncheckedException(ex);
    } catch (Throwable ex) {
      s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally {
      try {
        container.postInvoke(this, 2, s);
      } finally {
        container.putEJSDeployedSupport(s);
      }
    }
    
    return result;
  }
  
  // implementation of remove method defined in home
  public void remove(Object param0)
    throws RemoteException, RemoveException
  {
    // Declare the container context, bean reference.
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    EJSStatelessViewStateCalculationJobSessionEJHomeBean_cb170450 ejb = null;
    
    Object[] interceptorArgs = null;
    
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        // The single argument is passed so the container can inspect what is being removed.
        interceptorArgs = new Object[1];
        interceptorArgs[0] = param0;
      }
      
      // Call preInvoke to perform container logic.
      ejb = (EJSStatelessViewStateCalculationJobSessionEJHomeBean_cb170450)(container.preInvoke(this, 3, s, interceptorArgs));
      
      // Invoke the target method.
      ejb.remove(param0);
      
    } catch (RemoveException ex) {
      // RemoveException is declared, so it is recorded as checked and rethrown as is.
      s.setCheckedException(ex);
      throw ex;
    } catch (RemoteException ex) {
      s.setUncheckedException(ex);
    } catch (Throwable ex) {
      s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally {
      // Call postInvoke to perform container cleanup logic.
      try {
        container.postInvoke(this, 3, s); 
      } finally {
        container.putEJSDeployedSupport(s);
      }
    }
    
  } // remove
  
  // implementation of remove method defined in home
  public void remove(Handle param0)
    throws RemoteException, RemoveException
  {
    // Declare the container context, bean reference.
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    EJSStatelessViewStateCalculationJobSessionEJHomeBean_cb170450 ejb = null;
    
    Object[] interceptorArgs = null;
    
    try {
      if (container.doesJaccNeedsEJBArguments(this)) {
        // The Handle overload uses index 4, so the container can tell it apart from remove(Object)
        // at index 3.
        interceptorArgs = new Object[1];
        interceptorArgs[0] = param0;
      }
      
      // Call preInvoke to perform container logic.
      ejb = (EJSStatelessViewStateCalculationJobSessionEJHomeBean_cb170450)(container.preInvoke(this, 4, s, interceptorArgs));
      
      // Invoke the target method.
      ejb.remove(param0);
      
    } catch (RemoveException ex) {
      s.setCheckedException(ex);
      throw ex;
    } catch (RemoteException ex) {
      s.setUncheckedException(ex);
    } catch (Throwable ex) {
      s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally {
      // Call postInvoke to perform container cleanup logic.
      try {
        // This index must stay the same as the one given to preInvoke above.
        container.postInvoke(this, 4, s); 
      } finally {
        container.putEJSDeployedSupport(s);
      }
    }
    
  } // remove
}

package com.nokia.oss.interfaces.scheduler.jobsession;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.nokia.oss.tpfvis.viscal.ViewStateCalculationJobSessionBean;

import java.rmi.RemoteException;

/**
 * Remote component wrapper for JobSession. execute uses index 0 in this wrapper's own numbering,
 * which is separate from the home's.
 */
public class EJSRemoteStatelessViewStateCalculationJobSessionEJ_cb170450 extends EJSWrapper implements JobSession {
  
  public EJSRemoteStatelessViewStateCalculationJobSessionEJ_cb170450() throws RemoteException {
  }
  
  // implementation of execute method defined in remote
  public JobSessionContext execute(JobSessionContext ctx)
    throws RemoteException
  {
    // Declare the container context, bean reference.
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    ViewStateCalculationJobSessionBean ejb = null;
    JobSessionContext result = null;      // Create the return value.
    
    Object[] interceptorArgs = null;
    
    try {
      // The execution context is exposed to the container only when it requests arguments.
      if (container.doesJaccNeedsEJBArguments(this)) {
        interceptorArgs = new Object[1];
        interceptorArgs[0] = ctx;
      }
      
      // Call preInvoke to perform container logic.
      ejb = (ViewStateCalculationJobSessionBean)(container.preInvoke(this, 0, s, interceptorArgs));
      
      // Invoke the target method.
      result= ejb.execute(ctx);
      
    } catch (RemoteException ex) {
      s.setUncheckedException(ex);
    } catch (Throwable ex) {
      s.setUncheckedException(ex);
      throw new RemoteException("bean method raised unchecked exception", ex);
    } finally {
      // Call postInvoke to perform container cleanup logic.
      try {
        // postInvoke always runs, and putEJSDeployedSupport then runs even if postInvoke throws.
        container.postInvoke(this, 0, s); 
      } finally {
        container.putEJSDeployedSupport(s);
      }
    }
    
    return result;
  } // execute
}

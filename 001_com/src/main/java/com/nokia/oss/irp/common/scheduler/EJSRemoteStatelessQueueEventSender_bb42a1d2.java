/*
 * Remote JobSession wrapper that forwards execute to a QueueEventSenderBean obtained from the
 * container's preInvoke with index 0. It returns the bean's context once postInvoke has run, and
 * the support object is handed back to the container even if postInvoke throws.
 */
package com.nokia.oss.irp.common.scheduler;

import com.nokia.oss.interfaces.scheduler.jobsession.JobSession;
import com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext;
import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.nokia.oss.rulejb.unirul.acs.QueueEventSenderBean;

public class EJSRemoteStatelessQueueEventSender_bb42a1d2 extends EJSWrapper implements JobSession 
{

/**
 * Constructor for EJSRemoteStatelessQueueEventSender_bb42a1d2.
 */
public EJSRemoteStatelessQueueEventSender_bb42a1d2() throws java.rmi.RemoteException {
    super();
}

/**
 * @see JobSession#execute(JobSessionContext)
 */
public JobSessionContext execute(JobSessionContext ctx) throws java.rmi.RemoteException {
    // Get EJSDeployedSupport helper
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);

    JobSessionContext EJB_RET_VAL = null;
    Object[] parms = null;
    try {

			if (container.doesJaccNeedsEJBArguments(this)) {
									// On one line, an argument array holding only ctx is built
									// when the container asks for it, then the bean is fetched and
									// execute runs with the same context.
									parms = new Object[] {ctx};}EJB_RET_VAL=((QueueEventSenderBean)container.preInvoke(this,0,s,parms)).execute(ctx);
    } catch (java.rmi.RemoteException ex)  {s.setUncheckedException(ex);
					         } catch (Throwable ivThrowable) {
							        // Failures that are not a RemoteException, including a failed
							        // cast to QueueEventSenderBean, are marked unchecked and
							        // rethrown wrapped in a RemoteException.
							        s.setUncheckedException(ivThrowable);
									throw new java.rmi.RemoteException("bean method raised unchecked exception", ivThrowable);
							    }     
    finally 
    {
        try  
        {
            container.postInvoke(this, 0, s);
        } 
        finally
        {
            container.putEJSDeployedSupport(s);
        }
    }
    return EJB_RET_VAL;
}

}

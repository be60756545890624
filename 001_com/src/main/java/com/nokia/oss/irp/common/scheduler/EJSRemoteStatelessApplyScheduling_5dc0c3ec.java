/*
 * Remote JobSession wrapper that forwards execute to an ApplySchedulingBean obtained from the
 * container through preInvoke with index 0. The result is returned after postInvoke has run, and
 * the support object goes back to the container even if postInvoke throws.
 */
package com.nokia.oss.irp.common.scheduler;

import com.nokia.oss.interfaces.scheduler.jobsession.JobSession;
import com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext;
import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessApplyScheduling_5dc0c3ec extends EJSWrapper
		implements JobSession {

	/**
	 * Constructor for EJSRemoteStatelessApplyScheduling_5dc0c3ec.
	 */
	public EJSRemoteStatelessApplyScheduling_5dc0c3ec() throws java.rmi.RemoteException {
		super();
	}

	/**
	 * @see JobSession#execute(JobSessionContext)
	 */
	
	public JobSessionContext execute(com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext ctx)
			throws java.rmi.RemoteException {
		// Get EJSDeployedSupport helper
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext EJB_RET_VAL = null;
		Object[] parms = null;
		try {

			if (container.doesJaccNeedsEJBArguments(this)) {
				// The context is the only argument, so only it is offered to the authorization
				// check.
				parms = new Object[] { ctx };
			}
			// A ClassCastException from this cast, like any failure that is not a RemoteException,
			// is caught below and rethrown wrapped in a RemoteException.
			EJB_RET_VAL = ((com.nokia.oss.rulejb.unirul.ApplySchedulingBean) container
					.preInvoke(this, 0, s, parms)).execute(ctx);
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedException(ivThrowable);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 0, s);
			} finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return EJB_RET_VAL;
	}

}

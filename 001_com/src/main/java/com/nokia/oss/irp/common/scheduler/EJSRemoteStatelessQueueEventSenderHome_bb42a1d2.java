/*
 * Remote JobSession home wrapper whose calls are routed through the EJB container to
 * EJSStatelessQueueEventSenderHomeBean_bb42a1d2. Each interface method borrows an
 * EJSDeployedSupport from the inherited container. It prepares an argument array only if the
 * container reports that its authorization check needs arguments, and gets the home bean from
 * preInvoke using a fixed method index. It then calls the matching method and finally runs
 * postInvoke with the same index before returning the support object. The indexes are 0 for
 * create, 1 for getEJBMetaData, 2 for getHomeHandle, 3 for remove by key and 4 for remove by
 * handle. Checked exceptions that the interface declares pass through unchanged; other throwables
 * become RemoteException.
 */
package com.nokia.oss.irp.common.scheduler;

import com.nokia.oss.interfaces.scheduler.jobsession.JobSession;
import com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome;
import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessQueueEventSenderHome_bb42a1d2 extends EJSWrapper
		implements JobSessionHome {

	/**
	 * Constructor for EJSRemoteStatelessQueueEventSenderHome_bb42a1d2.
	 */
	public EJSRemoteStatelessQueueEventSenderHome_bb42a1d2()
			throws java.rmi.RemoteException {
		super();
	}

	/**
	 * @see com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome#create()
	 */
	public JobSession create() throws javax.ejb.CreateException,
			java.rmi.RemoteException {
		// Get EJSDeployedSupport helper
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		// Result of the bean's create, which stays null until that call completes.
		JobSession EJB_RET_VAL = null;
		Object[] parms = null;
		try {

			// create takes no arguments, so an empty array is built when the container asks for
			// arguments, and parms stays null when it does not.
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[] {};
			}
			EJB_RET_VAL = ((EJSStatelessQueueEventSenderHomeBean_bb42a1d2) container
					.preInvoke(this, 0, s, parms)).create();
		} catch (javax.ejb.CreateException ex) {
			// create declares CreateException, so it is marked as checked and rethrown unchanged.
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ivThrowable) {
			// Everything else, such as a failed cast, is marked unchecked and comes out as a
			// RemoteException carrying the original cause.
			s.setUncheckedException(ivThrowable);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					ivThrowable);
		} finally {
			// The nested try and finally make sure putEJSDeployedSupport still runs when
			// postInvoke throws.
			try {
				container.postInvoke(this, 0, s);
			} finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return EJB_RET_VAL;
	}

	/**
	 * @see JobSessionHome#getEJBMetaData()
	 */
	public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
		// Get EJSDeployedSupport helper
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		javax.ejb.EJBMetaData EJB_RET_VAL = null;
		Object[] parms = null;
		try {

			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[] {};
			}
			// Index 1 selects getEJBMetaData for both preInvoke and postInvoke.
			EJB_RET_VAL = ((EJSStatelessQueueEventSenderHomeBean_bb42a1d2) container
					.preInvoke(this, 1, s, parms)).getEJBMetaData();
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedException(ivThrowable);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 1, s);
			} finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return EJB_RET_VAL;
	}

	/**
	 * @see JobSessionHome#getHomeHandle()
	 */
	public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
		// Get EJSDeployedSupport helper
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		javax.ejb.HomeHandle EJB_RET_VAL = null;
		Object[] parms = null;
		try {

			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[] {};
			}
			// Index 2 selects getHomeHandle; since nothing checked is declared, only unchecked
			// failures are wrapped.
			EJB_RET_VAL = ((EJSStatelessQueueEventSenderHomeBean_bb42a1d2) container
					.preInvoke(this, 2, s, parms)).getHomeHandle();
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedException(ivThrowable);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 2, s);
			} finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return EJB_RET_VAL;
	}

	/**
	 * @see com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome#remove(Object
	 *      primaryKey)
	 */
	public void remove(Object primaryKey) throws java.rmi.RemoteException,
			javax.ejb.RemoveException {
		// Get EJSDeployedSupport helper
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		Object[] parms = null;
		try {

			if (container.doesJaccNeedsEJBArguments(this)) {
				// Removal by key uses index 3, and the key is the single element passed for the
				// authorization check.
				parms = new Object[] { primaryKey };
			}
			((EJSStatelessQueueEventSenderHomeBean_bb42a1d2) container.preInvoke(this, 3,
					s, parms)).remove(primaryKey);
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (javax.ejb.RemoveException ex) {
			// RemoveException belongs to the declared signature, so it is marked checked and
			// thrown again.
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ivThrowable) {
			s.setUncheckedException(ivThrowable);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 3, s);
			} finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * @see com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome#remove(Handle
	 *      handle)
	 */
	public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException,
			javax.ejb.RemoveException {
		// Get EJSDeployedSupport helper
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		Object[] parms = null;
		try {

			if (container.doesJaccNeedsEJBArguments(this)) {
				// Removal by handle uses index 4 and passes only the handle.
				parms = new Object[] { handle };
			}
			((EJSStatelessQueueEventSenderHomeBean_bb42a1d2) container.preInvoke(this, 4,
					s, parms)).remove(handle);
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (javax.ejb.RemoveException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ivThrowable) {
			s.setUncheckedException(ivThrowable);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 4, s);
			} finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
	}

}

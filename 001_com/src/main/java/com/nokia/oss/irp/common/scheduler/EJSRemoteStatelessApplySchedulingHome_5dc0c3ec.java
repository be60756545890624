/*
 * Remote wrapper for a JobSession home that passes each call through the EJB container to
 * EJSStatelessApplySchedulingHomeBean_5dc0c3ec. Each interface method follows the same sequence.
 * It takes an EJSDeployedSupport from the inherited container and builds an argument array only
 * when the container's authorization check needs one. It then calls preInvoke with the method's
 * index to get the home bean, invokes the same method on it, calls postInvoke with that index and
 * hands the support object back. Declared checked exceptions are recorded and rethrown unchanged,
 * and other throwables are wrapped in RemoteException. Indexes run from 0 to 4 in the order
 * create, getEJBMetaData, getHomeHandle, remove by key, remove by handle.
 */
package com.nokia.oss.irp.common.scheduler;

import com.nokia.oss.interfaces.scheduler.jobsession.JobSession;
import com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome;
import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessApplySchedulingHome_5dc0c3ec extends EJSWrapper
		implements JobSessionHome {

	/**
	 * Constructor for EJSRemoteStatelessApplySchedulingHome_5dc0c3ec.
	 */
	public EJSRemoteStatelessApplySchedulingHome_5dc0c3ec()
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

		// Holds the bean's result and stays null until that call returns.
		JobSession EJB_RET_VAL = null;
		Object[] parms = null;
		try {

			// Arguments are gathered only when the container asks for them. create has none, so
			// the array is empty; otherwise parms stays null.
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[] {};
			}
			// Index 0 tells the container which method runs; postInvoke below must get the same
			// index to match this call.
			EJB_RET_VAL = ((EJSStatelessApplySchedulingHomeBean_5dc0c3ec) container
					.preInvoke(this, 0, s, parms)).create();
		} catch (javax.ejb.CreateException ex) {
			// CreateException is part of the declared contract, so it is marked as checked and
			// reaches the caller unchanged.
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ivThrowable) {
			// Any other throwable, including a ClassCastException from the cast above, is marked
			// unchecked and rethrown inside a RemoteException with the original as its cause.
			s.setUncheckedException(ivThrowable);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",
					ivThrowable);
		} finally {
			try {
				// The inner finally returns the support object to the container even if postInvoke
				// throws.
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
			// Index 1 identifies getEJBMetaData; unlike create, it has no checked exception to
			// pass through.
			EJB_RET_VAL = ((EJSStatelessApplySchedulingHomeBean_5dc0c3ec) container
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
			EJB_RET_VAL = ((EJSStatelessApplySchedulingHomeBean_5dc0c3ec) container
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

			// Index 3, used by preInvoke and postInvoke below, identifies removal by primary key,
			// and the key is the only value given to the authorization check.
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[] { primaryKey };
			}
			((EJSStatelessApplySchedulingHomeBean_5dc0c3ec) container.preInvoke(this, 3, s,
					parms)).remove(primaryKey);
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (javax.ejb.RemoveException ex) {
			// RemoveException is declared, so it is marked checked and rethrown as it is.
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
				// The handle overload uses index 4, which keeps it apart from removal by key at
				// index 3.
				parms = new Object[] { handle };
			}
			((EJSStatelessApplySchedulingHomeBean_5dc0c3ec) container.preInvoke(this, 4, s,
					parms)).remove(handle);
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

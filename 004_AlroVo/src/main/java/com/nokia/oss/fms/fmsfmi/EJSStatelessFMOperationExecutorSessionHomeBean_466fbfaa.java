/*
 * Container home for the stateless operation executor bean: create gets a remote wrapper from
 * EJSHome and casts it to FMOperationExecutorSession.
 */
package com.nokia.oss.fms.fmsfmi;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessFMOperationExecutorSessionHomeBean_466fbfaa extends
EJSHome {
	static final long serialVersionUID = 61L;

	public EJSStatelessFMOperationExecutorSessionHomeBean_466fbfaa()
	throws RemoteException {
	}

	public FMOperationExecutorSession create() throws CreateException,
	RemoteException {
		BeanO bean = null;
		Object key = null;
		boolean createFailed = false;
		try {
			return (FMOperationExecutorSession) super.createWrapper(null);
		} catch (CreateException createEx) {
			createFailed = true;
			throw createEx;
		} catch (RemoteException remoteEx) {
			createFailed = true;
			throw remoteEx;
		} catch (Throwable remoteEx) {
			createFailed = true;
			throw new CreateFailureException(remoteEx);
		} finally {
			// Each catch sets the flag, so every exception path reaches this; undeclared
			// Throwables arrive here already wrapped in CreateFailureException.
			if (createFailed) {
				super.createFailure(bean);
			}
		}
	}
}

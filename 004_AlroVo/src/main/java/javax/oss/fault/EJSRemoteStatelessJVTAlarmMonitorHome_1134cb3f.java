/*
 * Wraps each home call in the EJB container's invocation protocol. A method takes an
 * EJSDeployedSupport from the container and calls preInvoke with a fixed method index to obtain
 * the home bean. It then calls the same method on that bean, and finally runs postInvoke and
 * returns the support object. The indexes run from 0 to 4 in declaration order. Methods differ
 * only in their index, their argument array and which checked exception they rethrow.
 */
package javax.oss.fault;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessJVTAlarmMonitorHome_1134cb3f extends EJSWrapper implements
		JVTAlarmMonitorSessionHome {
	public EJBMetaData getEJBMetaData() throws RemoteException {
		EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

		// Stays null unless the container reports that its authorization checks need the method
		// arguments. In that case it holds the arguments, and is empty for methods that have none.
		Object[] args = (Object[]) null;

		EJBMetaData result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[0];
			}
			// Index 0 identifies this method to preInvoke and must equal the index later passed to
			// postInvoke.
			EJSStatelessJVTAlarmMonitorHomeBean_1134cb3f bean = (EJSStatelessJVTAlarmMonitorHomeBean_1134cb3f) (Object) this.container
					.preInvoke(this, 0, s, args);

			result = bean.getEJBMetaData();
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			// Other throwables are recorded as unchecked and rethrown as RemoteException, with the
			// original as the cause.
			s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			// The nested finally returns the support object to the container even when postInvoke
			// throws.
			try {
				this.container.postInvoke(this, 0, s);
			} finally {
				this.container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	public HomeHandle getHomeHandle() throws RemoteException {
		EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

		Object[] args = (Object[]) null;

		HomeHandle result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[0];
			}
			EJSStatelessJVTAlarmMonitorHomeBean_1134cb3f bean = (EJSStatelessJVTAlarmMonitorHomeBean_1134cb3f) (Object) this.container
					.preInvoke(this, 1, s, args);

			result = bean.getHomeHandle();
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke(this, 1, s);
			} finally {
				this.container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	public JVTAlarmMonitorSession create() throws RemoteException, CreateException {
		EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

		Object[] args = (Object[]) null;

		JVTAlarmMonitorSession result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[0];
			}
			EJSStatelessJVTAlarmMonitorHomeBean_1134cb3f bean = (EJSStatelessJVTAlarmMonitorHomeBean_1134cb3f) (Object) this.container
					.preInvoke(this, 2, s, args);

			result = bean.create();
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (CreateException ex) {
			// CreateException is recorded as a checked exception and rethrown unchanged, not
			// wrapped.
			s.setCheckedException(ex);

			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke(this, 2, s);
			} finally {
				this.container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	public void remove(Object primaryKey) throws RemoteException, RemoveException {
		EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

		Object[] args = (Object[]) null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				// The primary key is the only argument exposed to the container.
				args = new Object[1];
				args[0] = primaryKey;
			}
			EJSStatelessJVTAlarmMonitorHomeBean_1134cb3f bean = (EJSStatelessJVTAlarmMonitorHomeBean_1134cb3f) (Object) this.container
					.preInvoke(this, 3, s, args);

			bean.remove(primaryKey);
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (RemoveException ex) {
			s.setCheckedException(ex);

			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke(this, 3, s);
			} finally {
				this.container.putEJSDeployedSupport(s);
			}
		}
	}

	public void remove(Handle handle) throws RemoteException, RemoveException {
		EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

		Object[] args = (Object[]) null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[1];
				args[0] = handle;
			}
			// Index 4 separates this overload from remove(Object), which uses 3.
			EJSStatelessJVTAlarmMonitorHomeBean_1134cb3f bean = (EJSStatelessJVTAlarmMonitorHomeBean_1134cb3f) (Object) this.container
					.preInvoke(this, 4, s, args);

			bean.remove(handle);
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (RemoveException ex) {
			s.setCheckedException(ex);

			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke(this, 4, s);
			} finally {
				this.container.putEJSDeployedSupport(s);
			}
		}
	}

	public EJSRemoteStatelessJVTAlarmMonitorHome_1134cb3f()
			throws RemoteException {
	}
}

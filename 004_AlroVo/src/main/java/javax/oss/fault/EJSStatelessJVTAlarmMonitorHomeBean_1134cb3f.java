/*
 * Home bean for the stateless alarm monitor session. create asks the superclass for a new wrapper
 * and returns it as a JVTAlarmMonitorSession. Any failure sets createFailure, so the finally block
 * reports it to the superclass before the exception leaves.
 */
package javax.oss.fault;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessJVTAlarmMonitorHomeBean_1134cb3f extends EJSHome {
	static final long serialVersionUID = 61L;

	public JVTAlarmMonitorSession create() throws RemoteException, CreateException {
		boolean createFailure = false;
		BeanO beanO = null;
		try {
			return ((JVTAlarmMonitorSession) super.createWrapper(null));
		} catch (CreateException never) {
			createFailure = true;
			throw never;
		} catch (RemoteException never) {
			createFailure = true;
			throw never;
		} catch (Throwable ex) {
			createFailure = true;

			// Failures other than CreateException or RemoteException are wrapped in
			// CreateFailureException.
			throw new CreateFailureException(ex);
		} finally {
			if (createFailure)
				super.createFailure(beanO);
		}
	}

	public EJSStatelessJVTAlarmMonitorHomeBean_1134cb3f()
			throws RemoteException {
	}
}

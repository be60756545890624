/*
 * Forwards the single remote business call, startOperation, to the FMOperationExecutorSessionBean
 * that preInvoke supplies under method index 0. It borrows and returns the support object in the
 * same order as the home wrapper, and wraps unexpected Throwables in RemoteException.
 */
package com.nokia.oss.fms.fmsfmi;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.nokia.oss.fms.alairp.OperationDetails;

import java.rmi.RemoteException;

// Remote wrapper that routes startOperation through the container to the FMOperationExecutorSessionBean.
public class EJSRemoteStatelessFMOperationExecutorSession_466fbfaa extends EJSWrapper
	implements FMOperationExecutorSession
{

	public OperationDetails startOperation(OperationDetails operationdetails)
		throws RemoteException, IllegalArgumentException
	{
		com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		OperationDetails result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[1];
				// The operation details object is the only argument, so the array has exactly one
				// slot.
				args[0] = operationdetails;
			}
			FMOperationExecutorSessionBean fmoperationexecutorsessionbean = (FMOperationExecutorSessionBean)container.preInvoke(this, 0, ejsdeployedsupport, args);
			result = fmoperationexecutorsessionbean.startOperation(operationdetails);
		}
		catch(RemoteException remoteexception)
		{
			ejsdeployedsupport.setUncheckedException(remoteexception);
		}
		catch(IllegalArgumentException illegalargumentexception)
		{
			// IllegalArgumentException is caught before Throwable, so it is recorded as unchecked
			// and is not wrapped in a RemoteException. Like RemoteException, it is not rethrown
			// here, and result stays null.
			ejsdeployedsupport.setUncheckedException(illegalargumentexception);
		}
		catch(Throwable throwable)
		{
			ejsdeployedsupport.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 0, ejsdeployedsupport);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	public EJSRemoteStatelessFMOperationExecutorSession_466fbfaa()
		throws RemoteException
	{
	}
}

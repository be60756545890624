/*
 * Exposes the FMOperationExecutorSession home operations to remote callers: create, metadata, home
 * handle, and remove by key or by handle. Each is forwarded to the home bean instance that
 * preInvoke returns, using method indexes 0 through 4. Calls follow a fixed order: borrow a
 * support object, preInvoke, bean call, then postInvoke and return of the support object in
 * finally. Declared checked exceptions are recorded and rethrown. An unexpected Throwable is
 * recorded with setUncheckedException and thrown to the client wrapped in a RemoteException.
 * postInvoke has no catch here, so whatever it throws reaches the caller.
 */
package com.nokia.oss.fms.fmsfmi;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

// Remote home wrapper; unexpected bean failures are rethrown to the client as RemoteException.
public class EJSRemoteStatelessFMOperationExecutorSessionHome_466fbfaa extends EJSWrapper
	implements FMOperationExecutorSessionHome
{

	/**
	 * Method index 0; a CreateException from the home bean reaches the client unchanged.
	 */
	public FMOperationExecutorSession create()
		throws CreateException, RemoteException
	{
		com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		FMOperationExecutorSession result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			EJSStatelessFMOperationExecutorSessionHomeBean_466fbfaa ejsstatelessfmoperationexecutorsessionhomebean_466fbfaa = (EJSStatelessFMOperationExecutorSessionHomeBean_466fbfaa)container.preInvoke(this, 0, ejsdeployedsupport, args);
			result = ejsstatelessfmoperationexecutorsessionhomebean_466fbfaa.create();
		}
		catch(CreateException createexception)
		{
			ejsdeployedsupport.setCheckedException(createexception);
			throw createexception;
		}
		catch(RemoteException remoteexception)
		{
			// A RemoteException is only recorded here, not rethrown, so result stays null unless
			// postInvoke throws.
			ejsdeployedsupport.setUncheckedException(remoteexception);
		}
		catch(Throwable throwable)
		{
			ejsdeployedsupport.setUncheckedException(throwable);
			// The original Throwable is kept as the cause, so the client can still see what the
			// bean raised.
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
		finally
		{
			try
			{
				// With no catch around postInvoke, any exception it throws propagates. Thrown from
				// a finally block, it replaces an exception already leaving the try, such as the
				// wrapping RemoteException above.
				container.postInvoke(this, 0, ejsdeployedsupport);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 1; only RemoteException is declared, so every other failure is either recorded
	 * or wrapped.
	 */
	public EJBMetaData getEJBMetaData()
		throws RemoteException
	{
		com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		EJBMetaData result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			EJSStatelessFMOperationExecutorSessionHomeBean_466fbfaa ejsstatelessfmoperationexecutorsessionhomebean_466fbfaa = (EJSStatelessFMOperationExecutorSessionHomeBean_466fbfaa)container.preInvoke(this, 1, ejsdeployedsupport, args);
			result = ejsstatelessfmoperationexecutorsessionhomebean_466fbfaa.getEJBMetaData();
		}
		catch(RemoteException remoteexception)
		{
			ejsdeployedsupport.setUncheckedException(remoteexception);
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
				container.postInvoke(this, 1, ejsdeployedsupport);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 2; same handling as getEJBMetaData.
	 */
	public HomeHandle getHomeHandle()
		throws RemoteException
	{
		com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		HomeHandle result = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			EJSStatelessFMOperationExecutorSessionHomeBean_466fbfaa ejsstatelessfmoperationexecutorsessionhomebean_466fbfaa = (EJSStatelessFMOperationExecutorSessionHomeBean_466fbfaa)container.preInvoke(this, 2, ejsdeployedsupport, args);
			result = ejsstatelessfmoperationexecutorsessionhomebean_466fbfaa.getHomeHandle();
		}
		catch(RemoteException remoteexception)
		{
			ejsdeployedsupport.setUncheckedException(remoteexception);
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
				container.postInvoke(this, 2, ejsdeployedsupport);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
		return result;
	}

	/**
	 * Method index 3; the primary key is the single argument both for authorization and for the
	 * home bean.
	 */
	public void remove(Object primaryKey)
		throws RemoteException, RemoveException
	{
		com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[1];
				args[0] = primaryKey;
			}
			EJSStatelessFMOperationExecutorSessionHomeBean_466fbfaa ejsstatelessfmoperationexecutorsessionhomebean_466fbfaa = (EJSStatelessFMOperationExecutorSessionHomeBean_466fbfaa)container.preInvoke(this, 3, ejsdeployedsupport, args);
			ejsstatelessfmoperationexecutorsessionhomebean_466fbfaa.remove(primaryKey);
		}
		catch(RemoteException remoteexception)
		{
			ejsdeployedsupport.setUncheckedException(remoteexception);
		}
		catch(RemoveException removeexception)
		{
			// RemoveException is recorded as checked and rethrown unchanged to the client.
			ejsdeployedsupport.setCheckedException(removeexception);
			throw removeexception;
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
				container.postInvoke(this, 3, ejsdeployedsupport);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
	}

	/**
	 * Method index 4; the overloads use separate indexes, so the container can tell remove by key
	 * from remove by handle.
	 */
	public void remove(Handle handle)
		throws RemoteException, RemoveException
	{
		com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
		Object args[] = null;
		try
		{
			if(container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[1];
				args[0] = handle;
			}
			EJSStatelessFMOperationExecutorSessionHomeBean_466fbfaa ejsstatelessfmoperationexecutorsessionhomebean_466fbfaa = (EJSStatelessFMOperationExecutorSessionHomeBean_466fbfaa)container.preInvoke(this, 4, ejsdeployedsupport, args);
			ejsstatelessfmoperationexecutorsessionhomebean_466fbfaa.remove(handle);
		}
		catch(RemoteException remoteexception)
		{
			ejsdeployedsupport.setUncheckedException(remoteexception);
		}
		catch(RemoveException removeexception)
		{
			ejsdeployedsupport.setCheckedException(removeexception);
			throw removeexception;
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
				container.postInvoke(this, 4, ejsdeployedsupport);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsdeployedsupport);
			}
		}
	}

	/**
	 * Declares RemoteException but does no work of its own; container state is inherited from
	 * EJSWrapper.
	 */
	public EJSRemoteStatelessFMOperationExecutorSessionHome_466fbfaa()
		throws RemoteException
	{
	}
}

/*
 * Home bean whose create_Local produces the local wrapper for the stateless migration services
 * bean by asking the EJSHome base class for it. Any failure is flagged and reported to the base
 * class through createFailure in the finally block before it propagates. Checked exceptions are
 * rethrown as they are, and any other Throwable is wrapped in CreateFailureException.
 */
package com.nokia.oss.tpfvis.visimp.util.imp;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessViewMigrationServicesHomeBean_729b47ed
		extends EJSHome
{
	static final long serialVersionUID = 61L;

	public EJSStatelessViewMigrationServicesHomeBean_729b47ed() throws
			RemoteException
	{
		super();
	}

	public ViewMigrationServicesLocal create_Local()
			throws CreateException, RemoteException
	{
		BeanO beanO = null;
		Object key = null;
		boolean createFailure = false;
		int handlePK = 0;
		try
		{
			// A stateless bean has no identity, so the wrapper is requested with a null key.
			Object o = super.
					createWrapper_Local( key );
			ViewMigrationServicesLocal r = (
				ViewMigrationServicesLocal )( o );
			return r;
		}

		catch (javax.ejb.CreateException ex)
		{
			createFailure = true;
			throw ex;
		}
		catch (RemoteException ex)
		{
			createFailure = true;
			throw ex;
		}
		catch (Throwable ex)
		{
			createFailure = true;
			CreateFailureException cfex = new CreateFailureException(ex);
			throw cfex;
		}

		finally
		{
			// The flag is set only in the catch blocks, so createFailure runs only when wrapper
			// creation failed.
			if (createFailure)
			{
				super.
						createFailure( beanO );
			}
		}
	}

}

package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.ejb.interfaceid.EjbInterfaceId;

/**
 * SubsystemIRPBase is a base class for subsystem IRP implementations,
 * resolving EJB objects through an {@link EJBObjectFactory}.
 */
public abstract class SubsystemIRPBase
{
	/**
	 * Returns <code>EJBObjectFactory</code> instance used by this
	 * object.
	 *
	 * @return <code>EJBObjectFactory</code> instance
	 */
	public final EJBObjectFactory getEJBObjectFactory()
	{
		return myEJBObjectFactory;
	}

	//
	// Protected methods
	//

	/**
	 * SubsystemIRPBase constructor.
	 *
	 * @param eof EJBObjectFactory to use to resolve EJBObjects
	 */
	protected SubsystemIRPBase(EJBObjectFactory eof)
	{
		ValidateArgument.notNull(eof);

		myEJBObjectFactory = eof;
	}

	protected interface EJBProvider<T> {
		public T getEJBObject();
	}

	/**
	 * Each call returns a new provider with its own cache, so keep the provider to reuse the
	 * resolved object.
	 */
	protected final <T> EJBProvider<T> getEJBProvider(EjbInterfaceId<T> ejbInterfaceId)
	{
		return new EJBProviderImpl<T>(ejbInterfaceId);
	}

	/**
	 * Returns EJBObject, which is resolved by object class.
	 *
	 * @param ejbClass EJB class corresponding to the EJBObject
	 *	to be resolved
	 * @return corresponding EJBObject
	 * @see EJBObjectFactory
	 */
	protected final Object getEJBObject(Class<?> ejbClass)
	{
		// Not cached; the factory is asked again on every call.
		return myEJBObjectFactory.getEJBObject(ejbClass);
	}

	//
	// Private data
	//

	// resolves the EJBObject lazily and caches it
	private final class EJBProviderImpl<T> implements EJBProvider<T>
	{
		private final EjbInterfaceId<T> myEjbInterfaceId;
		private T myEJBObject;

		EJBProviderImpl(EjbInterfaceId<T> ejbInterfaceId)
		{
			myEjbInterfaceId = ejbInterfaceId;
		}

		public synchronized T getEJBObject()
		{
			// Resolved on first use and cached under the provider's lock. A null result is not
			// cached, so the next call resolves again.
			if (myEJBObject == null)
				myEJBObject = myEJBObjectFactory.getEJBObject(myEjbInterfaceId);

			return myEJBObject;
		}
	}

	private final EJBObjectFactory myEJBObjectFactory;
}

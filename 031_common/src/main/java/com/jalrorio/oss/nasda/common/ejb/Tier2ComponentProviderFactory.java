package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.jdbc.ConnectionPool;
import com.jalrorio.oss.nasda.common.jdbc.ConnectionPoolImpl;

import javax.naming.NamingException;

/**
 * Tier2ComponentProviderFactory returns a single fixed implementation
 * of {@link ComponentProvider} intended to be used on tier2.
 */
public final class Tier2ComponentProviderFactory
{
	/**
	 * Factory method to get a single ComponentProvider object of
	 * tier 2.  This should be used in the application code by calling the
	 * static method in <code>Tier2ComponentProviderFactory</code> class
	 * and using the the returned <code>ComponentProvider</code>.
	 */
	public synchronized static ComponentProvider getComponentProvider()
	{
		// Created lazily under the class lock. SessionBeanBase's ejbCreate and ejbActivate both
		// obtain this same instance.
		if (theComponentProvider == null) {
			theComponentProvider = new ComponentProvider(new RTEComponentProviderImpl());
		}

		return theComponentProvider;
	}

	// singleton instance
	private static ComponentProvider theComponentProvider;

	/**
	 * Implementation of {@link ComponentProvider.RTEComponentProvider} returning
	 * implementations for external server use
	 */
	private static final class RTEComponentProviderImpl implements ComponentProvider.RTEComponentProvider
	{
		public InitialContextProvider getInitialContextProvider() throws NamingException
		{
			return new InitialContextProviderImpl();
		}

		public EJBHomeFactory getEJBHomeFactory() throws NamingException
		{
			return new EJBHomeFactoryImpl();
		}

		public ConnectionPool getConnectionPool()
		{
			// Tier 2 uses the ConnectionPoolImpl instance, whereas the standalone client uses
			// DbConnectionPool.
			return ConnectionPoolImpl.getInstance();
		}
	}
}

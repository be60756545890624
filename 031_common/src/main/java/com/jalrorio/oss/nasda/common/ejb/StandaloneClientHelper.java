package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.jdbc.ConnectionPool;
import com.jalrorio.oss.nasda.common.jdbc.DbConnectionPool;
import com.jalrorio.oss.nasda.common.jdbc.DbDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;

import org.omg.CORBA.ORB;

/**
 * StandaloneClientHelper is a base class for standalone clients
 * running outside main EJB/servlet containers.  In most cases the
 * contained {@link ComponentProvider} should be used by client
 * applications to resolve EJBs and other components.  The
 * {@link ComponentProvider} used should be of a fixed type, so that
 * possible server tier-specific features are not used, and components are
 * resolved using unified component factories (classes extending {@link
 * com.jalrorio.oss.nasda.common.ejb.ComponentFactory} where applicable.
 */
public class StandaloneClientHelper
{
	/**
	 * Creates StandaloneClientHelper using system
	 * properties loaded from file &quot;system.properties&quot;.
	 */
	public StandaloneClientHelper()
	{
		// Runs first so the system properties are set before the ComponentProvider is constructed.
		loadSystemProperties();

		myCP = new ComponentProvider(new RTEComponentProviderImpl());
	}

	//
	// System properties loading
	//

	/**
	 * Loads system properties which are needed for the help class.
	 */
	public static void loadSystemProperties()
	{
		loadSystemProperties("system.properties");
	}

	//
	// Getters
	//

	/**
	 * Returns ComponentProvider object for this process.
	 *
	 * @return ComponentProvider object for this process
	 */
	public final ComponentProvider getComponentProvider()
	{
		return myCP;
	}

	/**
	 * Returns EJBHomeFactory object for this process.
	 *
	 * @return EJBHomeFactory object for this process
	 */
	public final EJBHomeFactory getEJBHomeFactory()
	{
		return myCP.getEJBHomeFactory();
	}

	/**
	 * Returns EJBObjectFactory object for this process.
	 *
	 * @return EJBObjectFactory object for this process
	 */
	public final EJBObjectFactory getEJBObjectFactory()
	{
		return myCP.getEJBObjectFactory();
	}

	/**
	 * Gets DataSource object for this process.
	 *
	 * @return DataSource object for this process
		* @see #getComponent(ComponentFactory)
	 */
	public final synchronized DbDataSource getDbDataSource()
	{
		return myCP.getDbDataSource();
	}

	/**
	 * Gets component by class from this process.
	 *
	 * @param cf component factory to use for getting the component
	 * @return component for the context component class, which is a
	 *			subclass of the argument component factory class
	 */
	public final <T> T getComponent(ComponentFactory<T> cf)
	{
		return myCP.getComponent(cf);
	}

	//
	// Private methods
	//

	/**
	 * Loads java system properties from resource with the given resource name.
	 * If the resource is not found from the classpath, the method silently
	 * ends, because the required system properties might be set as VM arguments.
	 * Properties found in the resource are set as system properties.
	 */
	private static void loadSystemProperties(String resourceName)
	{
		// Looked up through the system class loader. A missing resource is not an error, since the
		// properties may come from VM arguments instead.
		InputStream is = ClassLoader.getSystemResourceAsStream(resourceName);

		if (is != null) {
            Properties properties = new Properties();
            try {
                properties.load(is);
            } catch (IOException e) {
				// A read failure becomes unchecked, so the constructor fails.
				throw new SystemException(e);
            }
			// Each entry overwrites any system property of the same name, including values given
			// as VM arguments.
			for (Map.Entry<Object, Object> entry : properties.entrySet())
			{
				// Properties.load yields only String keys and values, so these casts hold for
				// loaded entries.
				String key = (String)entry.getKey();
				String value = (String)entry.getValue();
				System.setProperty(key, value);
			}
		}
	}

	/**
	 * Implementation of {@link ComponentProvider.RTEComponentProvider} returning
	 * implementations for standalone client use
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
			// The standalone client uses the DbConnectionPool instance, whereas tier 2 uses
			// ConnectionPoolImpl.
			return DbConnectionPool.getInstance();
		}

        public synchronized ORB getORB() {
            // Created once per provider with no arguments or properties. The lock makes concurrent
            // callers share that single ORB.
            if (myORB == null) {
				myORB = ORB.init(new String[0], null);
            }
            return myORB;
        }

		private ORB myORB;
	}

	//
	// Private data
	//

	protected final ComponentProvider myCP;
};

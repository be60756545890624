package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;

/**
 * ProxyComponentFactory is a framework internal class, which
 * instantiates and gets components via ComponentFactory
 * implementation classes. The implementation class is loaded by the
 * name of the given base ComponentFactory class with suffix "Impl"
 * appended to it, and must extend the base ComponentFactory class.
 */
public final class ProxyComponentFactory<T> extends ComponentFactory<T>
{
	public ProxyComponentFactory(Class<T> compClass, Class<ComponentFactory<T>> baseComponentFactory)
	{
		super(compClass);

		myBaseComponentFactory = baseComponentFactory;
	}

	//
	// Override ComponentFactory
	//

	@Override
	protected T getComponent(ComponentProvider cp)
	{
		String cfBaseName = myBaseComponentFactory.getName();
		// Example: base factory a.b.FooFactory loads and initialises a.b.FooFactoryImpl through
		// the base factory's own class loader.
		String cfName = cfBaseName +
			"Impl";	// according to naming convention.

		try {
			ClassLoader classLoader = myBaseComponentFactory.getClassLoader();
			Class<?> cfClass;
			try {
				cfClass = Class.forName(cfName, true, classLoader);
			} catch (ClassNotFoundException e) {
				throw new SystemException("class not found using classLoader: " + classLoader, e);
			}

			ComponentFactory<?> cf = (ComponentFactory)cfClass.newInstance();

			// Being some ComponentFactory is not enough; the loaded class must be a subclass of
			// the given base factory.
			if (!myBaseComponentFactory.isInstance(cf))
				throw new SystemException("invalid superclass");

			@SuppressWarnings("unchecked")
			T comp = (T)cf.getComponent(cp);
			return comp;
		}
		catch (Throwable e) {
			throw new SystemException("failed to instantiate ComponentFactory: " + cfName, e);
		}
	}

	//
	// Private data
	//

	private final Class<ComponentFactory<T>> myBaseComponentFactory;
};

/*
 * Runs a one-time setup guarded by a shared lock and a flag. It maps every unlisted file extension
 * to an XMI resource factory and calls a static init() by reflection.
 */
package com.nokia.oss.common.initializer;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class ThreadSafeCommonInitializer
{
	/**
	 * Public, so other code can synchronize on the same lock.
	 */
	public static final Object mutex = new Object();
	private static boolean initialized = false;

	public static void initialize()
	{
		synchronized (ThreadSafeCommonInitializer.mutex)
		{
			if (!ThreadSafeCommonInitializer.initialized)
			{
				// register any file that we don't explicitly know about
				Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
				try
				{
					String className = "com.nokia.oss.common.impl.CommonPackageImpl";
					Class<?> ret = Class.forName(className);
					Method init = ret.getMethod("init", (Class<?>[]) null);
					init.invoke(null, (Object[]) null);
					// The flag is set only after init() succeeds, so a failed attempt is retried
					// on the next call.
					ThreadSafeCommonInitializer.initialized = true;
				}
				catch (Exception ce)
				{
					throw new RuntimeException("Cannot invoke static init() on class com.nokia.oss.common.impl.CommonPackageImpl", ce);
				}
			}
		}
	}
}

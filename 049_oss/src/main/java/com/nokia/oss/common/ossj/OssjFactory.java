/*
 * Gives the model factory interface a singleton that is obtained from a static init() on an
 * implementation class, found by name through reflection.
 */
package com.nokia.oss.common.ossj;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EFactory;

public abstract interface OssjFactory extends EFactory
{
	/**
	 * Set when the interface is first initialized; a failed lookup or a wrong return type surfaces
	 * there as a RuntimeException.
	 */
	public static final OssjFactory eINSTANCE = InitHelper.initOn();

	public abstract OssjPackage getOssjPackage();


	public static class InitHelper
{
		private static OssjFactory initOn()
		{
			String className = "com.nokia.oss.common.ossj.impl.OssjFactoryImpl";
			try
			{
				Class<?> ret = Class.forName(className);
				Method init = ret.getMethod("init", (Class<?>[]) null);
				return (OssjFactory)init.invoke(null, (Object[]) null);
			}
			catch (Exception e)
			{
				throw new RuntimeException("Cannot invoke static init() on class " + className, e);
			}
		}
	}
}

/*
 * Registers the "common" file extension and, on init(), loads a fixed implementation class by name
 * and calls its static no-argument init() by reflection.
 */
package com.nokia.oss.common.initializer;

import java.lang.reflect.Method;

import com.nokia.oss.interfaces.o2mlaccess.ModelInitializer;

public class CommonInitializer implements ModelInitializer
{
	public String[] getFileExtensions()
	{
		return new String[] {
				"common"
		};
	}

	public void init()
	{
		String className = "com.nokia.oss.common.impl.CommonPackageImpl";
		try
		{
			Class<?> ret = Class.forName(className);
			Method init = ret.getMethod("init", (Class<?>[]) null);
			init.invoke(null, (Object[]) null);
		}
		catch (Exception ce)
		{
			// Any reflective failure, such as a missing class, is rethrown unchecked with its
			// cause.
			throw new RuntimeException("Cannot invoke static init() on class " + className, ce);
		}
	}
}

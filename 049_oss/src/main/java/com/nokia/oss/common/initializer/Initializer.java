/*
 * Loads a fixed implementation class by name and calls its static no-argument init() by
 * reflection. It then registers a fragment built from CommonPackage.eINSTANCE and three fixed
 * labels with the shared FragmentRegistry.
 */
package com.nokia.oss.common.initializer;

import java.lang.reflect.Method;

import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.sdk.adaptation.fragments.FragmentRegistry;
import com.nokia.oss.sdk.adaptation.fragments.FragmentSpec;
import com.nokia.oss.sdk.adaptation.fragments.ModelInitializer;

public class Initializer implements ModelInitializer
{
	public void init()
	{
		String className = "com.nokia.oss.common.impl.CommonPackageImpl";
		try
		{
			Class<?> ret = Class.forName(className);
			Method init = ret.getMethod("init", (Class<?>[]) null);
			init.invoke(null, (Object[]) null);
			// This runs only after the reflective init() has returned; any failure before it skips
			// the registration.
			FragmentRegistry.INSTANCE.addFragment(new FragmentSpec(CommonPackage.eINSTANCE, "Adaptation", "Common", "common", null));
		}
		catch (Exception ce)
		{
			throw new RuntimeException("Cannot invoke static init() on class " + className, ce);
		}
	}
}

/*
 * Declares the "ossj" model package: its name, namespace and prefix, ids for three classes, and
 * their meta-object accessors. The singleton comes from a static init() on an implementation class
 * loaded by name.
 */
package com.nokia.oss.common.ossj;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public abstract interface OssjPackage extends EPackage {

	public static final String eNAME = "ossj";
	public static final String eNS_URI = "http:///com/nokia/oss/common/ossj.ecore";
	public static final String eNS_PREFIX = "com.nokia.oss.common.ossj";
	/**
	 * Set when the interface is first initialized, before Literals reads it.
	 */
	public static final OssjPackage eINSTANCE = InitHelper.initOn();
	/**
	 * Class ids run 0 to 2, and each class declares zero features.
	 */
	public static final int ATTRIBUTE_ACCESS = 0;
	public static final int ATTRIBUTE_ACCESS_FEATURE_COUNT = 0;
	public static final int MANAGED_ENTITY_VALUE = 1;
	public static final int MANAGED_ENTITY_VALUE_FEATURE_COUNT = 0;
	public static final int TIME_PERIOD = 2;
	public static final int TIME_PERIOD_FEATURE_COUNT = 0;

	public abstract EClass getAttributeAccess();
	public abstract EClass getManagedEntityValue();
	public abstract EClass getTimePeriod();	
	public abstract OssjFactory getOssjFactory();


	public static class InitHelper
{
		private static OssjPackage initOn()
		{
			String className = "com.nokia.oss.common.ossj.impl.OssjPackageImpl";
			try
			{
				Class<?> ret = Class.forName(className);
				Method init = ret.getMethod("init", (Class<?>[]) null);
				// The cast fails if init() returns another type, and the catch then wraps the
				// error.
				return (OssjPackage)init.invoke(null, (Object[]) null);
			}
			catch (Exception e)
			{
				throw new RuntimeException("Cannot invoke static init() on class " + className, e);
			}
		}
	}


	/**
	 * Each constant calls an accessor on eINSTANCE, so first use of Literals requires the package
	 * singleton to be initialized already.
	 */
	public static interface Literals
{
		public static final EClass ATTRIBUTE_ACCESS = OssjPackage.eINSTANCE.getAttributeAccess();
		public static final EClass MANAGED_ENTITY_VALUE = OssjPackage.eINSTANCE.getManagedEntityValue();
		public static final EClass TIME_PERIOD = OssjPackage.eINSTANCE.getTimePeriod();
	}
}

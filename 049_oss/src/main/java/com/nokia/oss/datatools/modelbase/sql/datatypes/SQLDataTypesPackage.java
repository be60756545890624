package com.nokia.oss.datatools.modelbase.sql.datatypes;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EPackage;

/**
 * The data types package of the SQL model. The implementation is found by name when this interface
 * initialises, like the other model packages of this part.
 */
public interface SQLDataTypesPackage extends EPackage {

	public static final String eNAME = "datatypes";

	public static final String eNS_URI = "http:///com/nokia/oss/datatools/modelbase/sql/datatypes.ecore";

	public static final String eNS_PREFIX = "com.nokia.oss.datatools.modelbase.sql.datatypes";

	public static final SQLDataTypesPackage eINSTANCE = InitHelper.initOn();

	static class InitHelper {
		private static SQLDataTypesPackage initOn() {
			String className = "com.nokia.oss.datatools.modelbase.sql.datatypes.impl.SQLDataTypesPackageImpl";
			try {
				Method init = Class.forName(className).getMethod("init", (Class[]) null);
				return (SQLDataTypesPackage) init.invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException("Cannot invoke static init() on class " + className, e);
			}
		}
	}

} //SQLDataTypesPackage

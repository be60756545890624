package com.nokia.oss.datatools.modelbase.sql.routines;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EPackage;

/**
 * The routines package of the SQL model. The implementation is found by name when this interface
 * initialises, like the other model packages of this part.
 */
public interface SQLRoutinesPackage extends EPackage {

	public static final String eNAME = "routines";

	public static final String eNS_URI = "http:///com/nokia/oss/datatools/modelbase/sql/routines.ecore";

	public static final String eNS_PREFIX = "com.nokia.oss.datatools.modelbase.sql.routines";

	public static final SQLRoutinesPackage eINSTANCE = InitHelper.initOn();

	static class InitHelper {
		private static SQLRoutinesPackage initOn() {
			String className = "com.nokia.oss.datatools.modelbase.sql.routines.impl.SQLRoutinesPackageImpl";
			try {
				Method init = Class.forName(className).getMethod("init", (Class[]) null);
				return (SQLRoutinesPackage) init.invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException("Cannot invoke static init() on class " + className, e);
			}
		}
	}

} //SQLRoutinesPackage

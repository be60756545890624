package com.nokia.oss.datatools.modelbase.sql.constraints;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EPackage;

/**
 * The constraints package of the SQL model. The implementation is found by name when this interface
 * initialises, like the other model packages of this part.
 */
public interface SQLConstraintsPackage extends EPackage {

	public static final String eNAME = "constraints";

	public static final String eNS_URI = "http:///com/nokia/oss/datatools/modelbase/sql/constraints.ecore";

	public static final String eNS_PREFIX = "com.nokia.oss.datatools.modelbase.sql.constraints";

	public static final SQLConstraintsPackage eINSTANCE = InitHelper.initOn();

	static class InitHelper {
		private static SQLConstraintsPackage initOn() {
			String className = "com.nokia.oss.datatools.modelbase.sql.constraints.impl.SQLConstraintsPackageImpl";
			try {
				Method init = Class.forName(className).getMethod("init", (Class[]) null);
				return (SQLConstraintsPackage) init.invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException("Cannot invoke static init() on class " + className, e);
			}
		}
	}

} //SQLConstraintsPackage

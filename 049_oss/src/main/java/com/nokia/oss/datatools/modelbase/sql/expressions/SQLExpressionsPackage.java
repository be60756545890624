package com.nokia.oss.datatools.modelbase.sql.expressions;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EPackage;

/**
 * The expressions package of the SQL model. The implementation is found by name when this interface
 * initialises, like the other model packages of this part.
 */
public interface SQLExpressionsPackage extends EPackage {

	public static final String eNAME = "expressions";

	public static final String eNS_URI = "http:///com/nokia/oss/datatools/modelbase/sql/expressions.ecore";

	public static final String eNS_PREFIX = "com.nokia.oss.datatools.modelbase.sql.expressions";

	public static final SQLExpressionsPackage eINSTANCE = InitHelper.initOn();

	static class InitHelper {
		private static SQLExpressionsPackage initOn() {
			String className = "com.nokia.oss.datatools.modelbase.sql.expressions.impl.SQLExpressionsPackageImpl";
			try {
				Method init = Class.forName(className).getMethod("init", (Class[]) null);
				return (SQLExpressionsPackage) init.invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException("Cannot invoke static init() on class " + className, e);
			}
		}
	}

} //SQLExpressionsPackage

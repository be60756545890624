package com.nokia.oss.datatools.modelbase.sql.statements;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EPackage;

/**
 * The statements package of the SQL model. The implementation is found by name when this interface
 * initialises, like the other model packages of this part.
 */
public interface SQLStatementsPackage extends EPackage {

	public static final String eNAME = "statements";

	public static final String eNS_URI = "http:///com/nokia/oss/datatools/modelbase/sql/statements.ecore";

	public static final String eNS_PREFIX = "com.nokia.oss.datatools.modelbase.sql.statements";

	public static final SQLStatementsPackage eINSTANCE = InitHelper.initOn();

	static class InitHelper {
		private static SQLStatementsPackage initOn() {
			String className = "com.nokia.oss.datatools.modelbase.sql.statements.impl.SQLStatementsPackageImpl";
			try {
				Method init = Class.forName(className).getMethod("init", (Class[]) null);
				return (SQLStatementsPackage) init.invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException("Cannot invoke static init() on class " + className, e);
			}
		}
	}

} //SQLStatementsPackage

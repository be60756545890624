package com.nokia.oss.datatools.modelbase.sql.tables;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EPackage;

/**
 * The tables package of the SQL model. The implementation is found by name when this interface
 * initialises, like the other model packages of this part.
 */
public interface SQLTablesPackage extends EPackage {

	public static final String eNAME = "tables";

	public static final String eNS_URI = "http:///com/nokia/oss/datatools/modelbase/sql/tables.ecore";

	public static final String eNS_PREFIX = "com.nokia.oss.datatools.modelbase.sql.tables";

	public static final SQLTablesPackage eINSTANCE = InitHelper.initOn();

	static class InitHelper {
		private static SQLTablesPackage initOn() {
			String className = "com.nokia.oss.datatools.modelbase.sql.tables.impl.SQLTablesPackageImpl";
			try {
				Method init = Class.forName(className).getMethod("init", (Class[]) null);
				return (SQLTablesPackage) init.invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException("Cannot invoke static init() on class " + className, e);
			}
		}
	}

} //SQLTablesPackage

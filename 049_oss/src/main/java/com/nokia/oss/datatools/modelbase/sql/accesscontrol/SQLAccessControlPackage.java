package com.nokia.oss.datatools.modelbase.sql.accesscontrol;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EPackage;

/**
 * The access control package of the SQL model. The implementation is found by name when this interface
 * initialises, like the other model packages of this part.
 */
public interface SQLAccessControlPackage extends EPackage {

	public static final String eNAME = "accesscontrol";

	public static final String eNS_URI = "http:///com/nokia/oss/datatools/modelbase/sql/accesscontrol.ecore";

	public static final String eNS_PREFIX = "com.nokia.oss.datatools.modelbase.sql.accesscontrol";

	public static final SQLAccessControlPackage eINSTANCE = InitHelper.initOn();

	static class InitHelper {
		private static SQLAccessControlPackage initOn() {
			String className = "com.nokia.oss.datatools.modelbase.sql.accesscontrol.impl.SQLAccessControlPackageImpl";
			try {
				Method init = Class.forName(className).getMethod("init", (Class[]) null);
				return (SQLAccessControlPackage) init.invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException("Cannot invoke static init() on class " + className, e);
			}
		}
	}

} //SQLAccessControlPackage

package com.nokia.oss.datatools.modelbase.sql.schema;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The schema package of the SQL model. The implementation is found by name when this interface
 * initialises, like the other model packages of this part.
 */
public interface SQLSchemaPackage extends EPackage {

	public static final String eNAME = "schema";

	public static final String eNS_URI = "http:///com/nokia/oss/datatools/modelbase/sql/schema.ecore";

	public static final String eNS_PREFIX = "com.nokia.oss.datatools.modelbase.sql.schema";

	public static final SQLSchemaPackage eINSTANCE = InitHelper.initOn();

	/**
	 * Classifier IDs. The schema factory creates objects by these numbers (SQLObject and
	 * TypedElement are abstract); 10 to 13 are the data types of the package.
	 */
	public static final int IDENTITY_SPECIFIER = 0;
	public static final int SQL_OBJECT = 1;
	public static final int DEPENDENCY = 2;
	public static final int SCHEMA = 3;
	public static final int TYPED_ELEMENT = 4;
	public static final int SEQUENCE = 5;
	public static final int DATABASE = 6;
	public static final int EVENT = 7;
	public static final int COMMENT = 8;
	public static final int CATALOG = 9;
	public static final int GENERATE_TYPE = 10;
	public static final int REFERENTIAL_ACTION_TYPE = 11;
	public static final int DATE = 12;
	public static final int LIST = 13;

	/**
	 * Feature IDs of SQLObject: eAnnotations (0) and name (1) come from ENamedElement.
	 */
	public static final int SQL_OBJECT__DEPENDENCIES = 2;
	public static final int SQL_OBJECT__DESCRIPTION = 3;
	public static final int SQL_OBJECT__LABEL = 4;
	public static final int SQL_OBJECT__COMMENTS = 5;

	public static final int COMMENT__DESCRIPTION = 0;
	public static final int COMMENT__SQL_OBJECT = 1;

	public EClass getIdentitySpecifier();
	public EClass getSQLObject();
	public EClass getDependency();
	public EClass getSchema();
	public EClass getSequence();
	public EClass getDatabase();
	public EClass getEvent();
	public EClass getComment();
	public EClass getCatalog();

	public interface Literals {
		public static final EClass IDENTITY_SPECIFIER = eINSTANCE.getIdentitySpecifier();
		public static final EClass SQL_OBJECT = eINSTANCE.getSQLObject();
		public static final EClass DEPENDENCY = eINSTANCE.getDependency();
		public static final EClass SCHEMA = eINSTANCE.getSchema();
		public static final EClass SEQUENCE = eINSTANCE.getSequence();
		public static final EClass DATABASE = eINSTANCE.getDatabase();
		public static final EClass EVENT = eINSTANCE.getEvent();
		public static final EClass COMMENT = eINSTANCE.getComment();
		public static final EClass CATALOG = eINSTANCE.getCatalog();
	}

	static class InitHelper {
		private static SQLSchemaPackage initOn() {
			String className = "com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLSchemaPackageImpl";
			try {
				Method init = Class.forName(className).getMethod("init", (Class[]) null);
				return (SQLSchemaPackage) init.invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException("Cannot invoke static init() on class " + className, e);
			}
		}
	}

} //SQLSchemaPackage

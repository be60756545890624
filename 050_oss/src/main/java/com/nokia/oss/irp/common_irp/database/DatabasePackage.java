package com.nokia.oss.irp.common_irp.database;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.nokia.oss.irp.common_irp.database.DatabaseFactory
 * @model kind="package"
 * @generated
 */
public interface DatabasePackage extends EPackage  {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "database";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/nokia/oss/irp/common_irp/database.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.nokia.oss.irp.common_irp.database";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DatabasePackage eINSTANCE = InitHelper.initOn();

	/**
	 * The meta object id for the '{@link com.nokia.oss.irp.common_irp.database.ColumnIF <em>Column IF</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.nokia.oss.irp.common_irp.database.ColumnIF
	 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getColumnIF()
	 * @generated
	 */
	int COLUMN_IF = 0;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COLUMN_IF__LABEL = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COLUMN_IF__DESCRIPTION = 1;

	/**
	 * The number of structural features of the '<em>Column IF</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COLUMN_IF_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.nokia.oss.irp.common_irp.database.UniqueConstraintIF <em>Unique Constraint IF</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.nokia.oss.irp.common_irp.database.UniqueConstraintIF
	 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getUniqueConstraintIF()
	 * @generated
	 */
	int UNIQUE_CONSTRAINT_IF = 1;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNIQUE_CONSTRAINT_IF__LABEL = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNIQUE_CONSTRAINT_IF__DESCRIPTION = 1;

	/**
	 * The number of structural features of the '<em>Unique Constraint IF</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNIQUE_CONSTRAINT_IF_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.nokia.oss.irp.common_irp.database.SQLPackageIF <em>SQL Package IF</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.nokia.oss.irp.common_irp.database.SQLPackageIF
	 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getSQLPackageIF()
	 * @generated
	 */
	int SQL_PACKAGE_IF = 2;

	/**
	 * The number of structural features of the '<em>SQL Package IF</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SQL_PACKAGE_IF_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.nokia.oss.irp.common_irp.database.SchemaIF <em>Schema IF</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.nokia.oss.irp.common_irp.database.SchemaIF
	 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getSchemaIF()
	 * @generated
	 */
	int SCHEMA_IF = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_IF__LABEL = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_IF__DESCRIPTION = 1;

	/**
	 * The number of structural features of the '<em>Schema IF</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_IF_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.nokia.oss.irp.common_irp.database.PersistentTableIF <em>Persistent Table IF</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.nokia.oss.irp.common_irp.database.PersistentTableIF
	 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getPersistentTableIF()
	 * @generated
	 */
	int PERSISTENT_TABLE_IF = 4;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PERSISTENT_TABLE_IF__LABEL = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PERSISTENT_TABLE_IF__DESCRIPTION = 1;

	/**
	 * The number of structural features of the '<em>Persistent Table IF</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PERSISTENT_TABLE_IF_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.nokia.oss.irp.common_irp.database.SQLObjectIF <em>SQL Object IF</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.nokia.oss.irp.common_irp.database.SQLObjectIF
	 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getSQLObjectIF()
	 * @generated
	 */
	int SQL_OBJECT_IF = 5;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SQL_OBJECT_IF__LABEL = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SQL_OBJECT_IF__DESCRIPTION = 1;

	/**
	 * The number of structural features of the '<em>SQL Object IF</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SQL_OBJECT_IF_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.nokia.oss.irp.common_irp.database.ForeignKeyIF <em>Foreign Key IF</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.nokia.oss.irp.common_irp.database.ForeignKeyIF
	 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getForeignKeyIF()
	 * @generated
	 */
	int FOREIGN_KEY_IF = 6;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY_IF__LABEL = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY_IF__DESCRIPTION = 1;

	/**
	 * The number of structural features of the '<em>Foreign Key IF</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY_IF_FEATURE_COUNT = 2;


	/**
	 * Returns the meta object for class '{@link com.nokia.oss.irp.common_irp.database.ColumnIF <em>Column IF</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Column IF</em>'.
	 * @see com.nokia.oss.irp.common_irp.database.ColumnIF
	 * @generated
	 */
	EClass getColumnIF();

	/**
	 * Returns the meta object for class '{@link com.nokia.oss.irp.common_irp.database.UniqueConstraintIF <em>Unique Constraint IF</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Unique Constraint IF</em>'.
	 * @see com.nokia.oss.irp.common_irp.database.UniqueConstraintIF
	 * @generated
	 */
	EClass getUniqueConstraintIF();

	/**
	 * Returns the meta object for class '{@link com.nokia.oss.irp.common_irp.database.SQLPackageIF <em>SQL Package IF</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>SQL Package IF</em>'.
	 * @see com.nokia.oss.irp.common_irp.database.SQLPackageIF
	 * @generated
	 */
	EClass getSQLPackageIF();

	/**
	 * Returns the meta object for class '{@link com.nokia.oss.irp.common_irp.database.SchemaIF <em>Schema IF</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Schema IF</em>'.
	 * @see com.nokia.oss.irp.common_irp.database.SchemaIF
	 * @generated
	 */
	EClass getSchemaIF();

	/**
	 * Returns the meta object for class '{@link com.nokia.oss.irp.common_irp.database.PersistentTableIF <em>Persistent Table IF</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Persistent Table IF</em>'.
	 * @see com.nokia.oss.irp.common_irp.database.PersistentTableIF
	 * @generated
	 */
	EClass getPersistentTableIF();

	/**
	 * Returns the meta object for class '{@link com.nokia.oss.irp.common_irp.database.SQLObjectIF <em>SQL Object IF</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>SQL Object IF</em>'.
	 * @see com.nokia.oss.irp.common_irp.database.SQLObjectIF
	 * @generated
	 */
	EClass getSQLObjectIF();

	/**
	 * Returns the meta object for the attribute '{@link com.nokia.oss.irp.common_irp.database.SQLObjectIF#getLabel <em>Label</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.nokia.oss.irp.common_irp.database.SQLObjectIF#getLabel()
	 * @see #getSQLObjectIF()
	 * @generated
	 */
	EAttribute getSQLObjectIF_Label();

	/**
	 * Returns the meta object for the attribute '{@link com.nokia.oss.irp.common_irp.database.SQLObjectIF#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.nokia.oss.irp.common_irp.database.SQLObjectIF#getDescription()
	 * @see #getSQLObjectIF()
	 * @generated
	 */
	EAttribute getSQLObjectIF_Description();

	/**
	 * Returns the meta object for class '{@link com.nokia.oss.irp.common_irp.database.ForeignKeyIF <em>Foreign Key IF</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Foreign Key IF</em>'.
	 * @see com.nokia.oss.irp.common_irp.database.ForeignKeyIF
	 * @generated
	 */
	EClass getForeignKeyIF();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DatabaseFactory getDatabaseFactory();

	/**
	 * Looks up the implementation class by name and calls its static init().
	 */
	class InitHelper {
		private static DatabasePackage initOn() {
			final String className = "com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl";
			try {
				return (DatabasePackage) Class.forName(className)
						.getMethod("init", (Class[]) null).invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException("Cannot invoke static init() on class " + className,
						e);
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals  {
		/**
		 * The meta object literal for the '{@link com.nokia.oss.irp.common_irp.database.ColumnIF <em>Column IF</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.nokia.oss.irp.common_irp.database.ColumnIF
		 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getColumnIF()
		 * @generated
		 */
		EClass COLUMN_IF = eINSTANCE.getColumnIF();

		/**
		 * The meta object literal for the '{@link com.nokia.oss.irp.common_irp.database.UniqueConstraintIF <em>Unique Constraint IF</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.nokia.oss.irp.common_irp.database.UniqueConstraintIF
		 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getUniqueConstraintIF()
		 * @generated
		 */
		EClass UNIQUE_CONSTRAINT_IF = eINSTANCE.getUniqueConstraintIF();

		/**
		 * The meta object literal for the '{@link com.nokia.oss.irp.common_irp.database.SQLPackageIF <em>SQL Package IF</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.nokia.oss.irp.common_irp.database.SQLPackageIF
		 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getSQLPackageIF()
		 * @generated
		 */
		EClass SQL_PACKAGE_IF = eINSTANCE.getSQLPackageIF();

		/**
		 * The meta object literal for the '{@link com.nokia.oss.irp.common_irp.database.SchemaIF <em>Schema IF</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.nokia.oss.irp.common_irp.database.SchemaIF
		 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getSchemaIF()
		 * @generated
		 */
		EClass SCHEMA_IF = eINSTANCE.getSchemaIF();

		/**
		 * The meta object literal for the '{@link com.nokia.oss.irp.common_irp.database.PersistentTableIF <em>Persistent Table IF</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.nokia.oss.irp.common_irp.database.PersistentTableIF
		 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getPersistentTableIF()
		 * @generated
		 */
		EClass PERSISTENT_TABLE_IF = eINSTANCE.getPersistentTableIF();

		/**
		 * The meta object literal for the '{@link com.nokia.oss.irp.common_irp.database.SQLObjectIF <em>SQL Object IF</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.nokia.oss.irp.common_irp.database.SQLObjectIF
		 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getSQLObjectIF()
		 * @generated
		 */
		EClass SQL_OBJECT_IF = eINSTANCE.getSQLObjectIF();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SQL_OBJECT_IF__LABEL = eINSTANCE.getSQLObjectIF_Label();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SQL_OBJECT_IF__DESCRIPTION = eINSTANCE.getSQLObjectIF_Description();

		/**
		 * The meta object literal for the '{@link com.nokia.oss.irp.common_irp.database.ForeignKeyIF <em>Foreign Key IF</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.nokia.oss.irp.common_irp.database.ForeignKeyIF
		 * @see com.nokia.oss.irp.common_irp.database.impl.DatabasePackageImpl#getForeignKeyIF()
		 * @generated
		 */
		EClass FOREIGN_KEY_IF = eINSTANCE.getForeignKeyIF();

	}

} 
//DatabasePackage

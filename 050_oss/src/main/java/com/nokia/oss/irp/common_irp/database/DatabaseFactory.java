package com.nokia.oss.irp.common_irp.database;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.nokia.oss.irp.common_irp.database.DatabasePackage
 * @generated
 */
public interface DatabaseFactory extends EFactory	{
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DatabaseFactory eINSTANCE = InitHelper.initOn();
	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DatabasePackage getDatabasePackage();

	/**
	 * Looks up the implementation class by name and calls its static init().
	 */
	class InitHelper {
		private static DatabaseFactory initOn() {
			final String className = "com.nokia.oss.irp.common_irp.database.impl.DatabaseFactoryImpl";
			try {
				return (DatabaseFactory) Class.forName(className)
						.getMethod("init", (Class[]) null).invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException("Cannot invoke static init() on class " + className,
						e);
			}
		}
	}

} 
//DatabaseFactory

package com.nokia.oss.fm.types;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>TypesFactory</b> is a model factory to instantiate data types
 * <!-- end-user-doc -->
 */
public interface TypesFactory extends EFactory
{

	TypesFactory eINSTANCE = 
		(TypesFactory)
		TypesFactory.InitHelper.initOn();

	/**
	 * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	TypesPackage getTypesPackage();
	
	class InitHelper {
		private static TypesFactory initOn() {
			final String classNameForTypesFactory = "com.nokia.oss.fm.types.impl.TypesFactoryImpl";
			try {
				return (TypesFactory)
					Class.forName(classNameForTypesFactory)
					     .getMethod("init", (Class[])null)
					     .invoke((Object)null, (Object[])null);
			}
			catch (Exception ce) {
				throw new RuntimeException("Cannot invoke static init() on class " + classNameForTypesFactory, ce);
			}
		}
	}
}

package com.nokia.oss.irp.common_irp.datatypes;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.nokia.oss.irp.common_irp.datatypes.DatatypesPackage
 * @generated
 */
public interface DatatypesFactory extends EFactory {

	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	static final DatatypesFactory eINSTANCE = InitHelper.initOn();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DatatypesPackage getDatatypesPackage();

	class InitHelper {
	    private static DatatypesFactory initOn() {
	        String className = "com.nokia.oss.irp.common_irp.datatypes.impl.DatatypesFactoryImpl";
	        try {
	            return (DatatypesFactory) Class.forName(className)
	                    .getMethod("init").invoke(null);
	        } catch (Exception e) {
	            throw new RuntimeException("Cannot invoke static init() on class " + className,e);
	        }	    
	    }
	}

} //DatatypesFactory

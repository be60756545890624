package com.nokia.oss.common.treesupport;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.nokia.oss.common.treesupport.TreesupportPackage
 * @generated
 */
public interface TreesupportFactory extends EFactory {
    /** <!-- begin-user-doc -->
     * The singleton instance of the factory.
     * <!-- end-user-doc --> 
     */
    TreesupportFactory eINSTANCE = InitHelper.initOn();


	/**
	 * Returns a new object of class '<em>Tree Definition</em>'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns a new object of class '<em>Tree Definition</em>'.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Tree Definition</em>'.
	 * @generated
	 */
	TreeDefinition createTreeDefinition();

	/**
	 * Returns a new object of class '<em>Folder</em>'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns a new object of class '<em>Folder</em>'.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Folder</em>'.
	 * @generated
	 */
	Folder createFolder();

	/**
	 * Returns a new object of class '<em>Tree Item</em>'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns a new object of class '<em>Tree Item</em>'.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Tree Item</em>'.
	 * @generated
	 */
	TreeItem createTreeItem();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns the package supported by this factory.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	TreesupportPackage getTreesupportPackage();
	
    static class InitHelper {
        private static TreesupportFactory initOn() {
            String className = "com.nokia.oss.common.treesupport.impl.TreesupportFactoryImpl";
            try {
                Class<?> ret = Class.forName(className);
                Method init = ret.getMethod("init", (Class<?>[]) null);
                return (TreesupportFactory) init.invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException("Cannot invoke static init() on class " + className, e);
            }
        }

    }
}

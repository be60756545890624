package com.nokia.oss.common.treesupport;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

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
 * 
 * @see com.nokia.oss.common.treesupport.TreesupportFactory
 * @model kind="package"
 * @generated
 */
public interface TreesupportPackage extends EPackage {
    String eNAME = "treesupport";
    String eNS_URI = "http:///com/nokia/oss/common/treesupport.ecore";
    String eNS_PREFIX = "com.nokia.oss.common.treesupport";
    TreesupportPackage eINSTANCE = InitHelper.initOn();


    int TREE_DEFINITION = 0;

	/**
	 * The meta object id for the '<em><b>Folder</b></em>' class.
	 * @see com.nokia.oss.common.treesupport.impl.TreesupportPackageImpl#getFolder()
	 * @generated
	 */
	int FOLDER = 1;

	/**
	 * The meta object id for the '<em><b>Tree Item</b></em>' class.
	 * @see com.nokia.oss.common.treesupport.impl.TreesupportPackageImpl#getTreeItem()
	 * @generated
	 */
	int TREE_ITEM = 2;

	/**
	 * The feature id for the '<em><b>Folder</b></em>' containment reference list.
	 * @generated
	 */
	int TREE_DEFINITION__FOLDER = 0;

	/**
	 * The number of structural features of the '<em>Tree Definition</em>' class.
	 * @generated
	 */
	int TREE_DEFINITION_FEATURE_COUNT = 1;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * @generated
	 */
	int FOLDER__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @generated
	 */
	int FOLDER__ID = 1;

	/**
	 * The feature id for the '<em><b>Presentation</b></em>' attribute.
	 * @generated
	 */
	int FOLDER__PRESENTATION = 2;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * @generated
	 */
	int FOLDER__DESCRIPTION = 3;

	/**
	 * The feature id for the '<em><b>Parent Folder</b></em>' reference list.
	 * @generated
	 */
	int FOLDER__PARENT_FOLDER = 4;

	/**
	 * The number of structural features of the '<em>Folder</em>' class.
	 * @generated
	 */
	int FOLDER_FEATURE_COUNT = 5;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * @generated
	 */
	int TREE_ITEM__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @generated
	 */
	int TREE_ITEM__ID = 1;

	/**
	 * The feature id for the '<em><b>Presentation</b></em>' attribute.
	 * @generated
	 */
	int TREE_ITEM__PRESENTATION = 2;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * @generated
	 */
	int TREE_ITEM__DESCRIPTION = 3;

	/**
	 * The feature id for the '<em><b>Parent Folder</b></em>' reference list.
	 * @generated
	 */
	int TREE_ITEM__PARENT_FOLDER = 4;

	/**
	 * The number of structural features of the '<em>Tree Item</em>' class.
	 * @generated
	 */
	int TREE_ITEM_FEATURE_COUNT = 5;


	/**
	 * Returns the meta object for class '{@link com.nokia.oss.common.treesupport.TreeDefinition <em>Tree Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns the meta object for class '{@link com.nokia.oss.common.treesupport.TreeDefinition <em>Tree Definition</em>}'.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Tree Definition</em>'.
	 * @see com.nokia.oss.common.treesupport.TreeDefinition
	 * @generated
	 */
	EClass getTreeDefinition();

	/**
	 * Returns the meta object for the containment reference list '{@link com.nokia.oss.common.treesupport.TreeDefinition#getFolder <em>Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns the meta object for the containment reference list '<em>Folder</em>'.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Folder</em>'.
	 * @see com.nokia.oss.common.treesupport.TreeDefinition#getFolder()
	 * @see #getTreeDefinition()
	 * @generated
	 */
	EReference getTreeDefinition_Folder();

	/**
	 * Returns the meta object for class '{@link com.nokia.oss.common.treesupport.Folder <em>Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns the meta object for class '{@link com.nokia.oss.common.treesupport.Folder <em>Folder</em>}'.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Folder</em>'.
	 * @see com.nokia.oss.common.treesupport.Folder
	 * @generated
	 */
	EClass getFolder();

	/**
	 * Returns the meta object for class '{@link com.nokia.oss.common.treesupport.TreeItem <em>Tree Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns the meta object for class '{@link com.nokia.oss.common.treesupport.TreeItem <em>Tree Item</em>}'.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Tree Item</em>'.
	 * @see com.nokia.oss.common.treesupport.TreeItem
	 * @generated
	 */
	EClass getTreeItem();

	/**
	 * Returns the meta object for the reference list '{@link com.nokia.oss.common.treesupport.TreeItem#getParentFolder <em>Parent Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns the meta object for the reference list '<em>Parent Folder</em>'.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Parent Folder</em>'.
	 * @see com.nokia.oss.common.treesupport.TreeItem#getParentFolder()
	 * @see #getTreeItem()
	 * @generated
	 */
	EReference getTreeItem_ParentFolder();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns the factory that creates the instances of the model.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	TreesupportFactory getTreesupportFactory();

    static class InitHelper {
        private static TreesupportPackage initOn() {
            String className = "com.nokia.oss.common.treesupport.impl.TreesupportPackageImpl";
            try {
                Class<?> ret = Class.forName(className);
                Method init = ret.getMethod("init", (Class<?>[]) null);
                return (TreesupportPackage) init.invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException("Cannot invoke static init() on class " + className, e);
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
	 interface Literals {

		/**
		 * The meta object literal for the '<em><b>Tree Definition</b></em>' class.
		 * <!-- begin-user-doc -->
		 * <p>
		 * The meta object literal for the '<em>Tree Definition</em>' class.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static EClass TREE_DEFINITION = TreesupportPackage.eINSTANCE.getTreeDefinition();
		/**
		 * The meta object literal for the '<em><b>Folder</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * The meta object literal for the '<em><b>Folder</b></em>' containment reference list feature.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static EReference TREE_DEFINITION__FOLDER = TreesupportPackage.eINSTANCE.getTreeDefinition_Folder();
		/**
		 * The meta object literal for the '<em><b>Folder</b></em>' class.
		 * <!-- begin-user-doc -->
		 * <p>
		 * The meta object literal for the '<em>Folder</em>' class.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static EClass FOLDER = TreesupportPackage.eINSTANCE.getFolder();
		/**
		 * The meta object literal for the '<em><b>Tree Item</b></em>' class.
		 * <!-- begin-user-doc -->
		 * <p>
		 * The meta object literal for the '<em>Tree Item</em>' class.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static EClass TREE_ITEM = TreesupportPackage.eINSTANCE.getTreeItem();
		/**
		 * The meta object literal for the '<em><b>Parent Folder</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <p>
		 * The meta object literal for the '<em><b>Parent Folder</b></em>' reference list feature.
		 * </p>
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static EReference TREE_ITEM__PARENT_FOLDER = TreesupportPackage.eINSTANCE.getTreeItem_ParentFolder();

	}

} // TreesupportPackage

package com.nokia.oss.common.treesupport.impl;

import com.nokia.oss.common.treesupport.Folder;
import com.nokia.oss.common.treesupport.TreeDefinition;
import com.nokia.oss.common.treesupport.TreeItem;
import com.nokia.oss.common.treesupport.TreesupportFactory;
import com.nokia.oss.common.treesupport.TreesupportPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class TreesupportFactoryImpl
    extends EFactoryImpl
    implements TreesupportFactory
{
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public static TreesupportFactory init() {
        try {
            TreesupportFactory theTreesupportFactory = (TreesupportFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/nokia/oss/common/treesupport.ecore"); 
            if (theTreesupportFactory != null) {
                return theTreesupportFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new TreesupportFactoryImpl();
    }

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TreesupportFactoryImpl() {
        super();
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case 0:
                return createTreeDefinition();
            case 1:
                return createFolder();
            case 2:
                return createTreeItem();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public TreeDefinition createTreeDefinition() {
        TreeDefinitionImpl treeDefinition = new TreeDefinitionImpl();
        return treeDefinition;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public Folder createFolder() {
        FolderImpl folder = new FolderImpl();
        return folder;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public TreeItem createTreeItem() {
        TreeItemImpl treeItem = new TreeItemImpl();
        return treeItem;
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public TreesupportPackage getTreesupportPackage() {
        return (TreesupportPackage)getEPackage();
    }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
    public static TreesupportPackage getPackage() {
        return TreesupportPackage.eINSTANCE;
    }

} //TreesupportFactoryImpl

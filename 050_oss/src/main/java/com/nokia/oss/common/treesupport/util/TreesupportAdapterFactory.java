package com.nokia.oss.common.treesupport.util;

import com.nokia.oss.common.Annotatable;
import com.nokia.oss.common.BasicNamedItem;
import com.nokia.oss.common.NamedItem;
import com.nokia.oss.common.Root;
import com.nokia.oss.common.treesupport.Folder;
import com.nokia.oss.common.treesupport.TreeDefinition;
import com.nokia.oss.common.treesupport.TreeItem;
import com.nokia.oss.common.treesupport.TreesupportPackage;

import javax.oss.AttributeAccess;
import javax.oss.ManagedEntityValue;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.nokia.oss.common.treesupport.TreesupportPackage
 * @generated
 */
public class TreesupportAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static TreesupportPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TreesupportAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = TreesupportPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TreesupportSwitch modelSwitch =
		new TreesupportSwitch() {
			@Override
			public Object caseTreeDefinition(TreeDefinition object) {
				return createTreeDefinitionAdapter();
			}
			@Override
			public Object caseFolder(Folder object) {
				return createFolderAdapter();
			}
			@Override
			public Object caseTreeItem(TreeItem object) {
				return createTreeItemAdapter();
			}
			@Override
			public Object caseAttributeAccess(AttributeAccess object) {
				return createAttributeAccessAdapter();
			}
			@Override
			public Object caseManagedEntityValue(ManagedEntityValue object) {
				return createManagedEntityValueAdapter();
			}
			@Override
			public Object caseRoot(Root object) {
				return createRootAdapter();
			}
			@Override
			public Object caseAnnotatable(Annotatable object) {
				return createAnnotatableAdapter();
			}
			@Override
			public Object caseBasicNamedItem(BasicNamedItem object) {
				return createBasicNamedItemAdapter();
			}
			@Override
			public Object caseNamedItem(NamedItem object) {
				return createNamedItemAdapter();
			}
			@Override
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.treesupport.TreeDefinition <em>Tree Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.treesupport.TreeDefinition
	 * @generated
	 */
	public Adapter createTreeDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.treesupport.Folder <em>Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.treesupport.Folder
	 * @generated
	 */
	public Adapter createFolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.treesupport.TreeItem <em>Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.treesupport.TreeItem
	 * @generated
	 */
	public Adapter createTreeItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link javax.oss.AttributeAccess <em>Attribute Access</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see javax.oss.AttributeAccess
	 * @generated
	 */
	public Adapter createAttributeAccessAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link javax.oss.ManagedEntityValue <em>Managed Entity Value</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see javax.oss.ManagedEntityValue
	 * @generated
	 */
	public Adapter createManagedEntityValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.Root <em>Root</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.Root
	 * @generated
	 */
	public Adapter createRootAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.Annotatable <em>Annotatable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.Annotatable
	 * @generated
	 */
	public Adapter createAnnotatableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.BasicNamedItem <em>Basic Named Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.BasicNamedItem
	 * @generated
	 */
	public Adapter createBasicNamedItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.nokia.oss.common.NamedItem <em>Named Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.nokia.oss.common.NamedItem
	 * @generated
	 */
	public Adapter createNamedItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}

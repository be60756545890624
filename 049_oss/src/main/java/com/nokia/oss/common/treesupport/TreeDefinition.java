package com.nokia.oss.common.treesupport;

import com.nokia.oss.common.Root;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Tree Definition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.nokia.oss.common.treesupport.TreeDefinition#getFolder <em>Folder</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.nokia.oss.common.treesupport.TreesupportPackage#getTreeDefinition()
 * @model
 * @generated
 */
public interface TreeDefinition extends Root {

	/**
	 * Returns the value of the '<em><b>Folder</b></em>' containment reference list.
	 * The list contents are of type {@link com.nokia.oss.common.treesupport.Folder}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Folder</em>' containment reference list.
	 * @see com.nokia.oss.common.treesupport.TreesupportPackage#getTreeDefinition_Folder()
	 * @model containment="true"
	 * @generated
	 */
	 EList getFolder();

} // TreeDefinition

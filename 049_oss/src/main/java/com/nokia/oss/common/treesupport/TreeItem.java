package com.nokia.oss.common.treesupport;

import com.nokia.oss.common.NamedItem;
import com.nokia.oss.interfaces.commonapi.treesupport.TreeItemValue;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Tree Item</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.nokia.oss.common.treesupport.TreeItem#getParentFolder <em>Parent Folder</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.nokia.oss.common.treesupport.TreesupportPackage#getTreeItem()
 * @model
 * @generated
 */
public interface TreeItem extends NamedItem, TreeItemValue {

	/**
	 * Returns the value of the '<em><b>Parent Folder</b></em>' reference list.
	 * The list contents are of type {@link com.nokia.oss.common.treesupport.Folder}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent Folder</em>' reference list.
	 * @see com.nokia.oss.common.treesupport.TreesupportPackage#getTreeItem_ParentFolder()
	 * @model
	 * @generated
	 */
	 EList getParentFolder();

} // TreeItem

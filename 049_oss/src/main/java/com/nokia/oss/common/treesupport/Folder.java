package com.nokia.oss.common.treesupport;

import com.nokia.oss.interfaces.commonapi.treesupport.FolderValue;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Folder</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.nokia.oss.common.treesupport.TreesupportPackage#getFolder()
 * @model
 * @generated
 */
public interface Folder extends TreeItem, FolderValue {
} // Folder

package com.nokia.oss.common.treesupport.impl;

import com.nokia.oss.common.treesupport.Folder;
import com.nokia.oss.common.treesupport.TreesupportPackage;
import com.nokia.oss.interfaces.commonapi.treesupport.FolderKey;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Folder</b></em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class FolderImpl extends TreeItemImpl implements Folder {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FolderImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	protected EClass eStaticClass() {
		return TreesupportPackage.Literals.FOLDER;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated NOT
     */
	public FolderKey makeFolderKey() {
		throw new UnsupportedOperationException();
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated NOT
     */
	public FolderKey getFolderKey() {
		throw new UnsupportedOperationException();
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated NOT
     */
	public void setFolderKey(FolderKey newFolderKey) {
		throw new UnsupportedOperationException();
	}

} //FolderImpl

package com.nokia.oss.common.treesupport.impl;

import com.nokia.oss.common.impl.NamedItemImpl;
import com.nokia.oss.common.treesupport.Folder;
import com.nokia.oss.common.treesupport.TreeItem;
import com.nokia.oss.common.treesupport.TreesupportPackage;
import com.nokia.oss.interfaces.commonapi.treesupport.TreeItemKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Tree Item</b></em>'.
 * <!-- begin-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.nokia.oss.common.treesupport.impl.TreeItemImpl#getParentFolder <em>Parent Folder</em>}</li>
 * </ul>
 * </p>
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class TreeItemImpl extends NamedItemImpl implements TreeItem {
	/**
     * The cached value of the '{@link #getParentFolder() <em>Parent Folder</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getParentFolder()
     * @generated
     * @ordered
     */
	protected EList parentFolder;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TreeItemImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	protected EClass eStaticClass() {
		return TreesupportPackage.Literals.TREE_ITEM;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EList getParentFolder() {
		if (parentFolder == null) {
			parentFolder = new EObjectResolvingEList(Folder.class, this, 4);
		}
		return parentFolder;
	}

    public List getParentFolderValues() {
        return new ArrayList(getParentFolder());
    }

    public void setParentFolderValues(List newParentFolderValues) {
        if (newParentFolderValues == null) {
            parentFolder = null;
        }
        else {
            List existingParentFolderValues = getParentFolder();
            existingParentFolderValues.clear();
            existingParentFolderValues.addAll(newParentFolderValues);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getParentFolder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				getParentFolder().clear();
				getParentFolder().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				getParentFolder().clear();
				return;
		}
		super.eUnset(featureID);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return parentFolder != null && !parentFolder.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public TreeItemKey makeTreeItemKey() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public TreeItemKey getTreeItemKey() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setTreeItemKey(TreeItemKey newTreeItemKey) {
		throw new UnsupportedOperationException();
	}

}

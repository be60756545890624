package com.nokia.oss.common.treesupport.impl;

import com.nokia.oss.common.impl.RootImpl;
import com.nokia.oss.common.treesupport.Folder;
import com.nokia.oss.common.treesupport.TreeDefinition;
import com.nokia.oss.common.treesupport.TreesupportPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Tree Definition</b></em>'.
 * <!-- begin-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.nokia.oss.common.treesupport.impl.TreeDefinitionImpl#getFolder <em>Folder</em>}</li>
 * </ul>
 * </p>
 * <!-- end-user-doc -->
 *
 * @generated
 */
public
class TreeDefinitionImpl
    extends RootImpl
    implements TreeDefinition
{
    /**
     * The cached value of the '{@link #getFolder() <em>Folder</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFolder()
     * @generated
     * @ordered
     */
	protected EList folder;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected TreeDefinitionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	protected EClass eStaticClass() {
		return TreesupportPackage.Literals.TREE_DEFINITION;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EList getFolder() {
		if (folder == null) {
			folder = new EObjectContainmentEList(Folder.class, this, 0);
		}
		return folder;
	}

    public List getFolderValues() {
        return new ArrayList(getFolder());
    }

    public void setFolderValues(List newFolderValues) {
        if (newFolderValues == null) {
            folder = null;
        }
        else {
            List existingFolderValues = getFolder();
            existingFolderValues.clear();
            existingFolderValues.addAll(newFolderValues);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList)getFolder()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getFolder();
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
			case 0:
				getFolder().clear();
				getFolder().addAll((Collection)newValue);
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
			case 0:
				getFolder().clear();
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
			case 0:
				return folder != null && !folder.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TreeDefinitionImpl

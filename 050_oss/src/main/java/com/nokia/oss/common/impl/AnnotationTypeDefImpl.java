package com.nokia.oss.common.impl;

import com.nokia.oss.common.AnnotationElementDef;
import com.nokia.oss.common.AnnotationTypeDef;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.interfaces.commonapi.AnnotationTypeDefKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Annotation Type Def</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.nokia.oss.common.impl.AnnotationTypeDefImpl#getAnnotatableTypes <em>Annotatable Types</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AnnotationTypeDefImpl#getElementDefs <em>Element Defs</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AnnotationTypeDefImpl extends NamedItemImpl implements AnnotationTypeDef {
	/**
	 * The cached value of the '{@link #getAnnotatableTypes() <em>Annotatable Types</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAnnotatableTypes()
	 * @generated
	 * @ordered
	 */
	protected EList annotatableTypes;

	/**
	 * The cached value of the '{@link #getElementDefs() <em>Element Defs</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElementDefs()
	 * @generated
	 * @ordered
	 */
	protected EList elementDefs;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AnnotationTypeDefImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return CommonPackage.Literals.ANNOTATION_TYPE_DEF;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getAnnotatableTypes() {
		if (annotatableTypes == null) {
			annotatableTypes = new EDataTypeUniqueEList(String.class, this, 4);
		}
		return annotatableTypes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List getAnnotatableTypeValues() {
		return new ArrayList(getAnnotatableTypes());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAnnotatableTypeValues(List newAnnotatableTypeValues) {
		if (newAnnotatableTypeValues == null) {
			annotatableTypes = null;
		} else {
			List existingAnnotatableTypeValues = getAnnotatableTypes();
			existingAnnotatableTypeValues.clear();
			existingAnnotatableTypeValues.addAll(newAnnotatableTypeValues);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getElementDefs() {
		if (elementDefs == null) {
			elementDefs = new EObjectContainmentEList(AnnotationElementDef.class, this, 5);
		}
		return elementDefs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List getElementDefValues() {
		return new ArrayList(getElementDefs());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setElementDefValues(List newElementDefValues) {
		if (newElementDefValues == null) {
			elementDefs = null;
		} else {
			List existingElementDefValues = getElementDefs();
			existingElementDefValues.clear();
			existingElementDefValues.addAll(newElementDefValues);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return ((InternalEList)getElementDefs()).basicRemove(otherEnd, msgs);
			default:
				return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getAnnotatableTypes();
			case 5:
				return getElementDefs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				getAnnotatableTypes().clear();
				getAnnotatableTypes().addAll((Collection)newValue);
				return;
			case 5:
				getElementDefs().clear();
				getElementDefs().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				getAnnotatableTypes().clear();
				return;
			case 5:
				getElementDefs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return annotatableTypes != null && !annotatableTypes.isEmpty();
			case 5:
				return elementDefs != null && !elementDefs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (annotatableTypes: ");
		result.append(annotatableTypes);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public AnnotationTypeDefKey makeAnnotationTypeDefKey() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public AnnotationTypeDefKey getAnnotationTypeDefKey() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setAnnotationTypeDefKey(AnnotationTypeDefKey newAnnotationTypeDefKey) {
		throw new UnsupportedOperationException();
	}

} //AnnotationTypeDefImpl

/*
 * Holds a name string and a value string as an EMF model object on RootImpl, with both modelled as
 * features. Each setter records the old value and, when listeners are attached, sends a SET
 * notification carrying the old and new values. The reflective eGet, eSet, eUnset and eIsSet map
 * the two feature IDs to these accessors and pass any other ID to RootImpl.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.common.AnnotationElement;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.interfaces.commonapi.AnnotationElementKey;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object 'Annotation Element': one name and value pair of an
 * annotation.
 */
public class AnnotationElementImpl extends RootImpl implements AnnotationElement {

	/**
	 * Null by default. eIsSet treats null as unset, so eUnset and setName(null) leave the same
	 * state.
	 */
	protected String name = null;

	protected String value = null;

	protected AnnotationElementImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CommonPackage.Literals.ANNOTATION_ELEMENT;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		// Captured before the assignment so the notification can report the name being replaced.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ANNOTATION_ELEMENT__NAME, oldName, name));
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ANNOTATION_ELEMENT__VALUE, oldValue, value));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.ANNOTATION_ELEMENT__NAME:
				return getName();
			case CommonPackage.ANNOTATION_ELEMENT__VALUE:
				return getValue();
		}
		// Any ID other than name or value goes to RootImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.ANNOTATION_ELEMENT__NAME:
				// A value that is not a String fails the cast with ClassCastException.
				setName((String)newValue);
				return;
			case CommonPackage.ANNOTATION_ELEMENT__VALUE:
				setValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.ANNOTATION_ELEMENT__NAME:
				setName(null);
				return;
			case CommonPackage.ANNOTATION_ELEMENT__VALUE:
				setValue(null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.ANNOTATION_ELEMENT__NAME:
				return name != null;
			case CommonPackage.ANNOTATION_ELEMENT__VALUE:
				return value != null;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();
		// A proxy prints without the name and value. Otherwise both appear, shown as "null" when
		// unset.
		return super.toString() + " (name: " + name + ", value: " + value + ')';
	}

	public AnnotationElementKey makeAnnotationElementKey() {
		throw new UnsupportedOperationException();
	}

	public AnnotationElementKey getAnnotationElementKey() {
		throw new UnsupportedOperationException();
	}

	public void setAnnotationElementKey(AnnotationElementKey newAnnotationElementKey) {
		throw new UnsupportedOperationException();
	}

} //AnnotationElementImpl

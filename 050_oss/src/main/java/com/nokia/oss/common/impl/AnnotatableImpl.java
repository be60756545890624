package com.nokia.oss.common.impl;

import com.nokia.oss.common.Annotatable;
import com.nokia.oss.common.Annotation;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.interfaces.commonapi.AnnotatableKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Annotatable</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.nokia.oss.common.impl.AnnotatableImpl#getAnnotations <em>Annotations</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class AnnotatableImpl extends RootImpl implements Annotatable {
    /**
     * The cached value of the '{@link #getAnnotations() <em>Annotations</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAnnotations()
     * @generated
     * @ordered
     */
    protected EList annotations;

    protected AnnotatableImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CommonPackage.Literals.ANNOTATABLE;
    }

    public EList getAnnotations() {
        if (annotations == null) {
            annotations = new EObjectContainmentEList(Annotation.class, this, 0);
        }
        return annotations;
    }

    public List getAnnotationValues() {
        return new ArrayList(getAnnotations());
    }

    public void setAnnotationValues(List newAnnotationValues) {
        if (newAnnotationValues == null) {
            annotations = null;
        } else {
            List existingAnnotationValues = getAnnotations();
            existingAnnotationValues.clear();
            existingAnnotationValues.addAll(newAnnotationValues);
        }
    }

    // Start of user code getAnnotationValues operation
    public List getAnnotationValues(String typeId) {
        // Start of user code
        org.eclipse.emf.common.util.EList theAnnotationsEList = getAnnotations();
        List theAnnotationsList = new Vector();
        if ((theAnnotationsEList != null) && (typeId != null)) {
            Iterator iter = theAnnotationsEList.iterator();

            while (iter.hasNext()) {
                Annotation anAnnotation = (Annotation) iter.next();

                if (typeId.equals(anAnnotation.getTypeId())) {
                    theAnnotationsList.add(anAnnotation);
                }
            }
        }

        return theAnnotationsList;
        // End of user code
    }

    // End of user code

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 0:
            return ((InternalEList) getAnnotations()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 0:
            return getAnnotations();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            getAnnotations().clear();
            getAnnotations().addAll((Collection) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
            getAnnotations().clear();
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            return annotations != null && !annotations.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    // Start of user code makeAnnotatableKey
    public com.nokia.oss.interfaces.commonapi.AnnotatableKey makeAnnotatableKey() {
        throw new UnsupportedOperationException();
    }

    // End of user code

    // Start of user code getAnnotatableKey
    public AnnotatableKey getAnnotatableKey() {
        throw new UnsupportedOperationException();
    }

    // End of user code

    // Start of user code setAnnotatableKey
    public void setAnnotatableKey(AnnotatableKey newAnnotatableKey) {
        throw new UnsupportedOperationException();
    }

    // End of user code
}

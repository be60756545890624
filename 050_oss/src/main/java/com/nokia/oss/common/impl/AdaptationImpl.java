package com.nokia.oss.common.impl;

import com.nokia.oss.common.Adaptation;
import com.nokia.oss.common.AdaptationDependency;
import com.nokia.oss.common.AnnotationTypeDef;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.treesupport.TreeDefinition;
import com.nokia.oss.interfaces.commonapi.AdaptationKey;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Adaptation</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.nokia.oss.common.impl.AdaptationImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AdaptationImpl#getPresentation <em>Presentation</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AdaptationImpl#getRelease <em>Release</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AdaptationImpl#getVendor <em>Vendor</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AdaptationImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AdaptationImpl#getDbSchemaPrefix <em>Db Schema Prefix</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AdaptationImpl#getAdaptationDependencies <em>Adaptation Dependencies</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AdaptationImpl#getAnnotationTypeDefs <em>Annotation Type Defs</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AdaptationImpl#getTreeDefinition <em>Tree Definition</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class AdaptationImpl extends AnnotatableImpl implements Adaptation {
    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getId()
     * @generated
     * @ordered
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getId()
     * @generated
     * @ordered
     */
    protected String id = ID_EDEFAULT;

    /**
     * The default value of the '{@link #getPresentation() <em>Presentation</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPresentation()
     * @generated
     * @ordered
     */
    protected static final String PRESENTATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPresentation() <em>Presentation</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPresentation()
     * @generated
     * @ordered
     */
    protected String presentation = PRESENTATION_EDEFAULT;

    /**
     * The default value of the '{@link #getRelease() <em>Release</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRelease()
     * @generated
     * @ordered
     */
    protected static final String RELEASE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRelease() <em>Release</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRelease()
     * @generated
     * @ordered
     */
    protected String release = RELEASE_EDEFAULT;

    /**
     * The default value of the '{@link #getVendor() <em>Vendor</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVendor()
     * @generated
     * @ordered
     */
    protected static final String VENDOR_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getVendor() <em>Vendor</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVendor()
     * @generated
     * @ordered
     */
    protected String vendor = VENDOR_EDEFAULT;

    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The default value of the '{@link #getDbSchemaPrefix() <em>Db Schema Prefix</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDbSchemaPrefix()
     * @generated
     * @ordered
     */
    protected static final String DB_SCHEMA_PREFIX_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDbSchemaPrefix() <em>Db Schema Prefix</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDbSchemaPrefix()
     * @generated
     * @ordered
     */
    protected String dbSchemaPrefix = DB_SCHEMA_PREFIX_EDEFAULT;

    /**
     * The cached value of the '{@link #getAdaptationDependencies() <em>Adaptation Dependencies</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAdaptationDependencies()
     * @generated
     * @ordered
     */
    protected EList adaptationDependencies;

    /**
     * The cached value of the '{@link #getAnnotationTypeDefs() <em>Annotation Type Defs</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAnnotationTypeDefs()
     * @generated
     * @ordered
     */
    protected EList annotationTypeDefs;

    /**
     * The cached value of the '{@link #getTreeDefinition() <em>Tree Definition</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTreeDefinition()
     * @generated
     * @ordered
     */
    protected TreeDefinition treeDefinition;

    protected AdaptationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CommonPackage.Literals.ADAPTATION;
    }

    public String getId() {
        return id;
    }

    public void setId(String newId) {
        String oldId = id;
        id = newId;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldId, id));
        }
    }

    public String getPresentation() {
        return presentation;
    }

    public void setPresentation(String newPresentation) {
        String oldPresentation = presentation;
        presentation = newPresentation;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2,
                    oldPresentation, presentation));
        }
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String newRelease) {
        String oldRelease = release;
        release = newRelease;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRelease,
                    release));
        }
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String newVendor) {
        String oldVendor = vendor;
        vendor = newVendor;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldVendor, vendor));
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 5,
                    oldDescription, description));
        }
    }

    public String getDbSchemaPrefix() {
        return dbSchemaPrefix;
    }

    public void setDbSchemaPrefix(String newDbSchemaPrefix) {
        String oldDbSchemaPrefix = dbSchemaPrefix;
        dbSchemaPrefix = newDbSchemaPrefix;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6,
                    oldDbSchemaPrefix, dbSchemaPrefix));
        }
    }

    public EList getAdaptationDependencies() {
        if (adaptationDependencies == null) {
            adaptationDependencies = new EObjectContainmentWithInverseEList(AdaptationDependency.class, this,
                    7,
                    4);
        }
        return adaptationDependencies;
    }

    public List getAdaptationDependencyValues() {
        return new ArrayList(getAdaptationDependencies());
    }

    public void setAdaptationDependencyValues(List newAdaptationDependencyValues) {
        if (newAdaptationDependencyValues == null) {
            adaptationDependencies = null;
        } else {
            List existingAdaptationDependencyValues = getAdaptationDependencies();
            existingAdaptationDependencyValues.clear();
            existingAdaptationDependencyValues.addAll(newAdaptationDependencyValues);
        }
    }

    public EList getAnnotationTypeDefs() {
        if (annotationTypeDefs == null) {
            annotationTypeDefs = new EObjectContainmentEList(AnnotationTypeDef.class, this,
                    8);
        }
        return annotationTypeDefs;
    }

    public List getAnnotationTypeDefValues() {
        return new ArrayList(getAnnotationTypeDefs());
    }

    public void setAnnotationTypeDefValues(List newAnnotationTypeDefValues) {
        if (newAnnotationTypeDefValues == null) {
            annotationTypeDefs = null;
        } else {
            List existingAnnotationTypeDefValues = getAnnotationTypeDefs();
            existingAnnotationTypeDefValues.clear();
            existingAnnotationTypeDefValues.addAll(newAnnotationTypeDefValues);
        }
    }

    public TreeDefinition getTreeDefinition() {
        return treeDefinition;
    }

    public NotificationChain basicSetTreeDefinition(TreeDefinition newTreeDefinition, NotificationChain msgs) {
        TreeDefinition oldTreeDefinition = treeDefinition;
        treeDefinition = newTreeDefinition;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    9, oldTreeDefinition, newTreeDefinition);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    public void setTreeDefinition(TreeDefinition newTreeDefinition) {
        if (newTreeDefinition != treeDefinition) {
            NotificationChain msgs = null;
            if (treeDefinition != null)
                msgs = ((InternalEObject) treeDefinition).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 9, null, msgs);
            if (newTreeDefinition != null)
                msgs = ((InternalEObject) newTreeDefinition).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 9, null, msgs);
            msgs = basicSetTreeDefinition(newTreeDefinition, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 9,
                    newTreeDefinition, newTreeDefinition));
        }
    }

    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 7:
            return ((InternalEList) getAdaptationDependencies()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 7:
            return ((InternalEList) getAdaptationDependencies()).basicRemove(otherEnd, msgs);
        case 8:
            return ((InternalEList) getAnnotationTypeDefs()).basicRemove(otherEnd, msgs);
        case 9:
            return basicSetTreeDefinition(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 1:
            return getId();
        case 2:
            return getPresentation();
        case 3:
            return getRelease();
        case 4:
            return getVendor();
        case 5:
            return getDescription();
        case 6:
            return getDbSchemaPrefix();
        case 7:
            return getAdaptationDependencies();
        case 8:
            return getAnnotationTypeDefs();
        case 9:
            return getTreeDefinition();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 1:
            setId((String) newValue);
            return;
        case 2:
            setPresentation((String) newValue);
            return;
        case 3:
            setRelease((String) newValue);
            return;
        case 4:
            setVendor((String) newValue);
            return;
        case 5:
            setDescription((String) newValue);
            return;
        case 6:
            setDbSchemaPrefix((String) newValue);
            return;
        case 7:
            getAdaptationDependencies().clear();
            getAdaptationDependencies().addAll((Collection) newValue);
            return;
        case 8:
            getAnnotationTypeDefs().clear();
            getAnnotationTypeDefs().addAll((Collection) newValue);
            return;
        case 9:
            setTreeDefinition((TreeDefinition) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
        case 1:
            setId(ID_EDEFAULT);
            return;
        case 2:
            setPresentation(PRESENTATION_EDEFAULT);
            return;
        case 3:
            setRelease(RELEASE_EDEFAULT);
            return;
        case 4:
            setVendor(VENDOR_EDEFAULT);
            return;
        case 5:
            setDescription(DESCRIPTION_EDEFAULT);
            return;
        case 6:
            setDbSchemaPrefix(DB_SCHEMA_PREFIX_EDEFAULT);
            return;
        case 7:
            getAdaptationDependencies().clear();
            return;
        case 8:
            getAnnotationTypeDefs().clear();
            return;
        case 9:
            setTreeDefinition((TreeDefinition) null);
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 1:
            return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
        case 2:
            return PRESENTATION_EDEFAULT == null ? presentation != null : !PRESENTATION_EDEFAULT.equals(presentation);
        case 3:
            return RELEASE_EDEFAULT == null ? release != null : !RELEASE_EDEFAULT.equals(release);
        case 4:
            return VENDOR_EDEFAULT == null ? vendor != null : !VENDOR_EDEFAULT.equals(vendor);
        case 5:
            return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
        case 6:
            return DB_SCHEMA_PREFIX_EDEFAULT == null ? dbSchemaPrefix != null : !DB_SCHEMA_PREFIX_EDEFAULT
                    .equals(dbSchemaPrefix);
        case 7:
            return adaptationDependencies != null && !adaptationDependencies.isEmpty();
        case 8:
            return annotationTypeDefs != null && !annotationTypeDefs.isEmpty();
        case 9:
            return treeDefinition != null;
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(", presentation: ");
        result.append(presentation);
        result.append(", release: ");
        result.append(release);
        result.append(", vendor: ");
        result.append(vendor);
        result.append(", description: ");
        result.append(description);
        result.append(", dbSchemaPrefix: ");
        result.append(dbSchemaPrefix);
        result.append(')');
        return result.toString();
    }

    // Start of user code Adaptation
    /**
     * Verify if the pointing Adaptation object & other Object are equal or not.
     * Object is equal if the Id's & release are same. Two objects with same Id with different
     * Release value are considered as not equal
     * @param other Other object to verify equality.
     * @return True if other object is equal with the pointing Object, False otherwise.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdaptationValue) || (other == null)) {
            return false;
        }
        AdaptationValue castedValue = (AdaptationValue) other;
        boolean isIdEqual = false;
        if (this.getId() == null) {
            isIdEqual = (castedValue.getId() == null);
        }
        else {
            isIdEqual = this.getId().equals(castedValue.getId());
        }

        if (!isIdEqual) {
            return false;
        }
        boolean isReleaseEqual = false;
        if (this.getRelease() == null) {
            isReleaseEqual = (castedValue.getRelease() == null);
        }
        else {
            isReleaseEqual = this.getRelease().equals(castedValue.getRelease());
        }

        return isReleaseEqual;
    }

    /**
     * Hash code consistent with equals, based on Id & release.
     * @return Hash code of the pointing Object.
     */
    @Override
    public int hashCode() {
        int result = (this.getId() == null) ? 0 : this.getId().hashCode();
        return 31 * result + ((this.getRelease() == null) ? 0 : this.getRelease().hashCode());
    }

    // End of user code

    // Start of user code makeAdaptationKey
    public com.nokia.oss.interfaces.commonapi.AdaptationKey makeAdaptationKey() {
        return null;
    }

    // End of user code

    // Start of user code getAdaptationKey
    public AdaptationKey getAdaptationKey() {
        throw new UnsupportedOperationException();
    }

    // End of user code

    // Start of user code setAdaptationKey
    public void setAdaptationKey(AdaptationKey newAdaptationKey) {
        throw new UnsupportedOperationException();

    }

    // End of user code
}

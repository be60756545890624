package com.nokia.oss.common.impl;

import com.nokia.oss.common.AnnotationElementDef;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.TypeId;
import com.nokia.oss.interfaces.commonapi.AnnotationElementDefKey;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Annotation Element Def</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.nokia.oss.common.impl.AnnotationElementDefImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AnnotationElementDefImpl#getMinOccurs <em>Min Occurs</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AnnotationElementDefImpl#getMaxOccurs <em>Max Occurs</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AnnotationElementDefImpl#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link com.nokia.oss.common.impl.AnnotationElementDefImpl#getPattern <em>Pattern</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class AnnotationElementDefImpl extends NamedItemImpl implements AnnotationElementDef {
    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getType()
     * @generated
     * @ordered
     */
    protected static final TypeId TYPE_EDEFAULT = TypeId.TID_NONE_LITERAL;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getType()
     * @generated
     * @ordered
     */
    protected TypeId type = TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getMinOccurs() <em>Min Occurs</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMinOccurs()
     * @generated
     * @ordered
     */
    protected static final int MIN_OCCURS_EDEFAULT = 1;

    /**
     * The cached value of the '{@link #getMinOccurs() <em>Min Occurs</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMinOccurs()
     * @generated
     * @ordered
     */
    protected int minOccurs = MIN_OCCURS_EDEFAULT;

    /**
     * The default value of the '{@link #getMaxOccurs() <em>Max Occurs</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMaxOccurs()
     * @generated
     * @ordered
     */
    protected static final int MAX_OCCURS_EDEFAULT = 1;

    /**
     * The cached value of the '{@link #getMaxOccurs() <em>Max Occurs</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMaxOccurs()
     * @generated
     * @ordered
     */
    protected int maxOccurs = MAX_OCCURS_EDEFAULT;

    /**
     * The default value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDefaultValue()
     * @generated
     * @ordered
     */
    protected static final String DEFAULT_VALUE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDefaultValue()
     * @generated
     * @ordered
     */
    protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

    /**
     * The default value of the '{@link #getPattern() <em>Pattern</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPattern()
     * @generated
     * @ordered
     */
    protected static final String PATTERN_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPattern() <em>Pattern</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPattern()
     * @generated
     * @ordered
     */
    protected String pattern = PATTERN_EDEFAULT;

    protected AnnotationElementDefImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CommonPackage.Literals.ANNOTATION_ELEMENT_DEF;
    }

    public TypeId getType() {
        return type;
    }

    public void setType(TypeId newType) {
        TypeId oldType = type;
        type = newType == null ? TYPE_EDEFAULT : newType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldType,
                    type));
        }
    }

    public int getMinOccurs() {
        return minOccurs;
    }

    public void setMinOccurs(int newMinOccurs) {
        int oldMinOccurs = minOccurs;
        minOccurs = newMinOccurs;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 5,
                    oldMinOccurs, minOccurs));
        }
    }

    public int getMaxOccurs() {
        return maxOccurs;
    }

    public void setMaxOccurs(int newMaxOccurs) {
        int oldMaxOccurs = maxOccurs;
        maxOccurs = newMaxOccurs;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6,
                    oldMaxOccurs, maxOccurs));
        }
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String newDefaultValue) {
        String oldDefaultValue = defaultValue;
        defaultValue = newDefaultValue;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 7,
                    oldDefaultValue, defaultValue));
        }
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String newPattern) {
        String oldPattern = pattern;
        pattern = newPattern;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 8,
                    oldPattern, pattern));
        }
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 4:
            return getType();
        case 5:
            return getMinOccurs();
        case 6:
            return getMaxOccurs();
        case 7:
            return getDefaultValue();
        case 8:
            return getPattern();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 4:
            setType((TypeId) newValue);
            return;
        case 5:
            setMinOccurs((Integer) newValue);
            return;
        case 6:
            setMaxOccurs((Integer) newValue);
            return;
        case 7:
            setDefaultValue((String) newValue);
            return;
        case 8:
            setPattern((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
        case 4:
            setType(TYPE_EDEFAULT);
            return;
        case 5:
            setMinOccurs(MIN_OCCURS_EDEFAULT);
            return;
        case 6:
            setMaxOccurs(MAX_OCCURS_EDEFAULT);
            return;
        case 7:
            setDefaultValue(DEFAULT_VALUE_EDEFAULT);
            return;
        case 8:
            setPattern(PATTERN_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 4:
            return type != TYPE_EDEFAULT;
        case 5:
            return minOccurs != MIN_OCCURS_EDEFAULT;
        case 6:
            return maxOccurs != MAX_OCCURS_EDEFAULT;
        case 7:
            return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
        case 8:
            return PATTERN_EDEFAULT == null ? pattern != null : !PATTERN_EDEFAULT.equals(pattern);
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (type: ");
        result.append(type);
        result.append(", minOccurs: ");
        result.append(minOccurs);
        result.append(", maxOccurs: ");
        result.append(maxOccurs);
        result.append(", defaultValue: ");
        result.append(defaultValue);
        result.append(", pattern: ");
        result.append(pattern);
        result.append(')');
        return result.toString();
    }

    // Start of user code makeAnnotationElementDefKey
    public com.nokia.oss.interfaces.commonapi.AnnotationElementDefKey makeAnnotationElementDefKey() {
        throw new UnsupportedOperationException();
    }

    // End of user code

    // Start of user code getAnnotationElementDefKey
    public AnnotationElementDefKey getAnnotationElementDefKey() {
        throw new UnsupportedOperationException();
    }

    // End of user code

    // Start of user code setAnnotationElementDefKey
    public void setAnnotationElementDefKey(AnnotationElementDefKey newAnnotationElementDefKey) {
        throw new UnsupportedOperationException();
    }

    // End of user code
}

package com.nokia.oss.common.impl;

import com.nokia.oss.common.AdaptationFragment;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.NamedDBItem;
import com.nokia.oss.interfaces.commonapi.AdaptationFragmentValue;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.interfaces.commonapi.NamedDBItemKey;
import com.nokia.oss.interfaces.commonmetaaccess.AdaptationFragmentTO;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class NamedDBItemImpl extends AnnotatableImpl 
                             implements NamedDBItem
{
    protected NamedDBItemImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return CommonPackage.Literals.NAMED_DB_ITEM;
    }

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * <!-- begin-user-doc -->
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * <!-- begin-user-doc -->
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected String id = ID_EDEFAULT;

    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     *
     * <p>If the meaning of the '<em>Id</em>' attribute isn't clear,
     * there really should be more of a description here...</p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Id</em>' attribute.
     * @see #setId(String)
     *
     * @generated
     */
    @Override
    public String getId()
    {
        return id;
    }

    /**
     * Sets the value of the '{@link com.nokia.oss.common.NamedDBItem#getId
     * <em>Id</em>}' attribute.
     * <!-- begin-user-doc -->
     *
     * @param newId the new value of the '<em>Id</em>' attribute.
     * @see #getId()
     *
     * @generated
     */
    public void setId(String newId)
    {
        String oldId = id;
        id = newId;
        if (eNotificationRequired())
            eNotify
                (new ENotificationImpl(this, Notification.SET,
                                       1, oldId,
                                       id));
    }

    /**
     * The default value of the '{@link #getPresentation() <em>Presentation
     * </em>}' attribute.
     * <!-- begin-user-doc -->
     *
     * @see #getPresentation()
     * @generated
     * @ordered
     */
    protected static final String PRESENTATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPresentation() <em>Presentation
     * </em>}' attribute.
     * <!-- begin-user-doc -->
     *
     * @see #getPresentation()
     * @generated
     * @ordered
     */
    protected String presentation = PRESENTATION_EDEFAULT;

    /**
     * Returns the value of the '<em><b>Presentation</b></em>' attribute.
     * <!-- begin-user-doc -->
     *
     * <p>If the meaning of the '<em>Presentation</em>' attribute isn't clear,
     * there really should be more of a description here...</p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Presentation</em>' attribute.
     * @see #setPresentation(String)
     *
     * @generated
     */
    public String getPresentation()
    {
        return presentation;
    }

    /**
     * Sets the value of the '{@link com.nokia.oss.common.NamedDBItem
     * #getPresentation <em>Presentation</em>}' attribute.
     * <!-- begin-user-doc -->
     *
     * @param newPresentation the new value of the '<em>Presentation</em>'
     *            attribute.
     * @see #getPresentation()
     *
     * @generated
     */
    public void setPresentation(String newPresentation)
    {
        String oldPresentation = presentation;
        presentation = newPresentation;
        if (eNotificationRequired())
            eNotify
                (new ENotificationImpl(this, Notification.SET,
                                       2,
                                       oldPresentation, presentation));
    }

    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     *
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     *
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * Returns the value of the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     *
     * <p>If the meaning of the '<em>Description</em>' attribute isn't clear,
     * there really should be more of a description here...</p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Description</em>' attribute.
     * @see #setDescription(String)
     *
     * @generated
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets the value of the '{@link com.nokia.oss.common.NamedDBItem
     * #getDescription <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     *
     * @param newDescription the new value of the '<em>Description</em>'
     *            attribute.
     * @see #getDescription()
     *
     * @generated
     */
    public void setDescription(String newDescription)
    {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify
                (new ENotificationImpl(this, Notification.SET,
                                       3,
                                       oldDescription, description));
    }

    /**
     * This method implements the readonly MO attribute "adaptation". As a
     * readonly attribute it doesn't have a local value, instead it
     * dynamically calculates the value from the given parent object(s).
     *
     * @return the adaptation this item belongs to, or null if none is found
     */
    public AdaptationValue getAdaptationValue()
    {
        AdaptationValue adaptationValue = null;
        // Try first to find the adaptation fragment that contains this
        // object. If found the adaptation is available from the fragment.
        AdaptationFragmentValue adaptationFragmentValue =
            getAdaptationFragmentValue();
        if (adaptationFragmentValue != null)
        {
            AdaptationFragment adaptationFragment =
                (AdaptationFragment)adaptationFragmentValue;
            adaptationValue = adaptationFragment.getAdaptation();
        }
        else
        {
            // If no fragment could be found then the adaptation can be 
            // looked by traversing to the root of the containment hierarchy.
            EObject parent = this;
            while (parent.eContainer() != null)
                parent = parent.eContainer();
            if (parent instanceof AdaptationValue)
                adaptationValue = (AdaptationValue)parent;
        }

        return adaptationValue;
    }

    /**
     * Finds the first parent adaptation fragment of this item if it has been
     * already set.
     *
     * @return the AdaptationFragment containing this item
     */
    public AdaptationFragmentValue getAdaptationFragmentValue()
    {
        AdaptationFragmentValue adaptationFragmentValue = null;
        EObject parent = this;
        int maxIterations = 100;

        while (parent != null && adaptationFragmentValue == null &&
               maxIterations > 0)
        {
            parent = parent.eContainer();
            if (parent instanceof AdaptationFragmentValue)
            {
                adaptationFragmentValue = (AdaptationFragmentValue)parent;
            }
        }

        return adaptationFragmentValue;
    }

    /**
     * Setting of the adaptation attribute is not allowed.
     *
     * @param adaptation
     */
    public void setAdaptationValue(AdaptationValue adaptation)
    {
        // The adaptation reference is readonly
        throw new UnsupportedOperationException();
    }

    /**
     * Setting of the adaptationFragment attribute is not allowed.
     *
     * @param adaptationFragment
     */
    public void setAdaptationFragmentValue(AdaptationFragmentValue adaptationFragment)
    {
        // The adaptationFragment reference is readonly
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 1:
                return getId();
            case 2:
                return getPresentation();
            case 3:
                return getDescription();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 1:
                setId((String)newValue);
                return;
            case 2:
                setPresentation((String)newValue);
                return;
            case 3:
                setDescription((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 1:
                setId(ID_EDEFAULT);
                return;
            case 2:
                setPresentation(PRESENTATION_EDEFAULT);
                return;
            case 3:
                setDescription(DESCRIPTION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 1:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case 2:
                return PRESENTATION_EDEFAULT == null ? presentation != null : !PRESENTATION_EDEFAULT.equals(presentation);
            case 3:
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
        }
        return super.eIsSet(featureID);
    }

    /**
     * Finds the first parent adaptation fragment if it has been already set.
     *
     * @return the Interface version of Adaptation Fragment containing this Named DB Item
     */
    public AdaptationFragmentTO getAdaptationFragment()
    {
        AdaptationFragmentTO adaptationFragmentIF = null;
        EObject parent = this;
        int maxIterations = 100;

        while (parent != null && adaptationFragmentIF == null &&
               maxIterations > 0)
        {
            parent = parent.eContainer();
            if (parent instanceof AdaptationFragmentTO)
            {
                adaptationFragmentIF = (AdaptationFragmentTO)parent;
            }
        }

        return adaptationFragmentIF;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(", presentation: ");
        result.append(presentation);
        result.append(", description: ");
        result.append(description);
        result.append(')');
        return result.toString();
    }

    public NamedDBItemKey makeNamedDBItemKey()
    {
        throw new UnsupportedOperationException();
    }

    public NamedDBItemKey getNamedDBItemKey()
    {
        throw new UnsupportedOperationException();
    }

    public void setNamedDBItemKey(NamedDBItemKey newNamedDBItemKey)
    {
        throw new UnsupportedOperationException();
    }
}

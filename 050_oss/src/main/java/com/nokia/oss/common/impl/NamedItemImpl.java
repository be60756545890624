package com.nokia.oss.common.impl;

import com.nokia.oss.common.AdaptationFragment;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.NamedItem;
import com.nokia.oss.interfaces.commonapi.AdaptationFragmentValue;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.interfaces.commonapi.BasicNamedItemValue;
import com.nokia.oss.interfaces.commonapi.NamedItemKey;
import com.nokia.oss.interfaces.commonapi.NamedItemValue;
import com.nokia.oss.interfaces.commonmetaaccess.AdaptationFragmentTO;
import com.nokia.oss.sdk.adaptation.util.CommonResourceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A named item whose adaptation and adaptation fragment are derived from the containment hierarchy
 * rather than stored. The key and equalsKey operations always throw UnsupportedOperationException.
 */
public class NamedItemImpl extends BasicNamedItemImpl 
                           implements NamedItem
{
    protected NamedItemImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return CommonPackage.Literals.NAMED_ITEM;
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
        // The fragment is preferred. The root is used only when no fragment encloses this item. If
        // neither is found the result is null.
        if (adaptationFragmentValue != null)
        {
          AdaptationFragment adaptationFragment = (AdaptationFragment)
            adaptationFragmentValue; // Use the composed implementation
          // classes()
          adaptationValue = adaptationFragment.getAdaptation();
        }
        else
        {
            // If no fragment could be found then the adaptation can be 
            // looked by traversing to the root of the containment hierarchy.
            EObject parent = this;
            // Climbs to the topmost container. An item with no container is its own root, so it is
            // checked against AdaptationValue itself.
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

        // The search starts at the container, so this object is never returned even if it is a
        // fragment itself. The test must stay on AdaptationFragment, because getAdaptationValue
        // casts the result back to AdaptationFragment.
        while (parent != null && adaptationFragmentValue == null &&
               maxIterations > 0)
        {
            parent = parent.eContainer();
            if (parent instanceof AdaptationFragment)
            {
                adaptationFragmentValue = (AdaptationFragmentValue)parent; // Use the composed implementation
                // classes()
            }
        }
        
        /*
         * A proxy has no container, so it is resolved first and the search
         * is repeated from the resolved object.
         */
        if (adaptationFragmentValue == null  &&  eIsProxy() == true)
        {
        	// The second search restarts from whatever EcoreUtil.resolve returns for this proxy.
        	// The result stays null if no fragment is found above that object.
        	parent = this;
        	ResourceSet resourceSet = CommonResourceHelper.getInstance().createResourceSet(true);
        	parent = EcoreUtil.resolve( parent, resourceSet );
            while (parent != null && adaptationFragmentValue == null &&
                   maxIterations > 0)
            {
                parent = parent.eContainer();
                if (parent instanceof AdaptationFragment)
                {
                    adaptationFragmentValue = (AdaptationFragmentValue)parent; // Use the composed implementation
                    // classes()
                }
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
        // The attribute adaptation is readonly. Nothing is set here.
        throw new UnsupportedOperationException();
    }

    /**
     * Setting of the adaptationFragment attribute is not allowed.
     *
     * @param adaptationFragment
     */
    public void setAdaptationFragmentValue(AdaptationFragmentValue adaptationFragment)
    {
        // The attribute adaptationFragment is readonly. Nothing is set here.
        throw new UnsupportedOperationException();
    }

    /**
     * Finds the first parent adaptation fragment if it has been already set.
     *
     * @return the Interface version of Adaptation Fragment containing this Named Item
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

    public NamedItemKey makeNamedItemKey()
    {
        throw new UnsupportedOperationException();
    }

    public NamedItemKey getNamedItemKey()
    {
        throw new UnsupportedOperationException();
    }

    public void setNamedItemKey(NamedItemKey newNamedItemKey)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equalsKey(BasicNamedItemValue basicNamedItemValue)
    {
        throw new UnsupportedOperationException();
    }

    public boolean equalsKey(NamedItemValue namedItemValue)
    {
        throw new UnsupportedOperationException(); 
    }

    /**
     * Checks if two named item objects are equal in terms of the following
     * aspects: 1) both have equal id 2) each one is located in the same
     * hierarchical "place" 3) both point to the same adaptation
     * 
     * @param obj
     * @return true if all three aspects are equal
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean isEqual = false;
        // Any object that is not a NamedItemValue, including null, is unequal.
        if ((obj instanceof NamedItemValue) && (obj != null))
        {
            NamedItemValue other = (NamedItemValue) obj;
            // id equals
            if (this.getId() == null)
                isEqual = (other.getId() == null);
            else
                isEqual = this.getId().equals(other.getId());

            // if not equal then it can be returned right away
            if (!isEqual)
                return false;

            // hierarchy positions equal
            String thisPosition = this.getHierarchicalId(this);
            // The other item must also be an EObject, or this cast throws ClassCastException.
            String otherPosition = getHierarchicalId((EObject) other);
            // Ids are compared first and positions second. The adaptation is compared last because
            // finding it walks the containment hierarchy again.
            isEqual = thisPosition.equals(otherPosition);

            // if not equal then it can be returned right away
            if (!isEqual)
                return false;

            // Adaptation equals
            if (this.getAdaptationValue() == null)
                isEqual = (other.getAdaptationValue() == null);
            else
                isEqual = this.getAdaptationValue().equals(other.getAdaptationValue());
        }

        return isEqual;
    }

    /**
     * Creates a hierarchical id from the ids of the object and its parents
     * in the containment hierarchy.
     * 
     * @param eObject the object whose path is built
     * @return the id path
     */
    private String getHierarchicalId(EObject eObject)
    {
        // Create the Id for the current objects
        List<String> idsPath = new ArrayList<String>();
        // Ids are collected leaf first, and the root's own id is never included. For item b inside
        // a, inside root r, the list is [b, a]. An object with no container yields "/".
        EObject parent = eObject.eContainer();
        while (parent != null)
        {
            idsPath.add(getId(eObject));
            eObject = parent;
            parent = eObject.eContainer();
        }
        // Run through the idsPath and form the id
        StringBuffer result = new StringBuffer("/");
        // The list is read backwards so the path runs root to leaf. For the list [b, a] the result
        // is "//a/b". A null id is appended as the text "null".
        ListIterator<String> i = idsPath.listIterator(idsPath.size());
        while (i.hasPrevious())
        {
            result.append('/');
            result.append(i.previous());
        }
        return result.toString();
    }
}

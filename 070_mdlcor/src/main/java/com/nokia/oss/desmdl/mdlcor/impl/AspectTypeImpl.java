package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.Attribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.openide.util.NbBundle;

/**
 * Default implementation of AspectType.
 */
public class AspectTypeImpl implements AspectType {

    /**
     * The map of name-values AttributeType objects that maintained internally
     * to provide Map oriented retrieval.
     */
    private Map myAttributeMap;

    /**
     * The map linking attribute name with the index of the attribute.
     */
    private Map myAttributeIndex;

    /**
     * The array of ordered AttributeType objects returned by getAttributes()
     * This will be initialized to return an array of the values from the myAttributeMap above.
     */
    private AttributeType[] myAttributeValues;

    /**
     * The array of attribute names returned by getAttributeNames().
     * This will be initialized to return an array corresponding to the keys in the myAttributeMap above.
     */
    private String[] myAttributeNames;

    /** The name that identifies the domain entity type */
    private String myName;

    /** The description that identifies the domain entity type */
    private String myDescription;

    /** The display name that identifies the domain entity type */
    private String myDisplayName;

    /** Indicates whether the aspect type is supported by default */
    private boolean mySupported;

    /** Indicates whether the aspect type can be filtered */
    private boolean myFilterable;

    /** The domain entity type of this aspect type */
    private DomainEntityType myEntityType;

    /** The aspects this aspect's support depends on */
    private Aspect[] mySupportDependsOnAspects;

    /**
     * Leaves every field null or false, so getAttributes, getAttributeNames and getName return
     * null until the fields are set some other way.
     */
    public AspectTypeImpl(){
    }
    
    /**
     * Creates the aspect type from the given aspect metadata.
     */
    public AspectTypeImpl(DomainEntityType entityType, Aspect aspect) {
        try {
            myEntityType = entityType;
            myAttributeValues = null;
            // Any exception in this constructor, including one thrown while building an attribute,
            // becomes an IllegalArgumentException naming the aspect. myName is still null if this
            // line is what failed.
            myName = aspect != null ? getAspectName(aspect) : null;

            // Insertion order gives getAttributes and getAttributeNames the metadata's attribute
            // order. A duplicate name keeps its first position but takes the later value and
            // index. For example, names a, b, a give order a, b with index 2 for a.
            myAttributeMap = new LinkedHashMap();
            myAttributeIndex = new HashMap();

            // if the Aspect is null, we are creating an empty Aspect
            if (aspect != null) {
                Attribute[] attribs = aspect.getAttributes();
                for(int i=0; i<attribs.length; i++){
                    String id = attribs[i].getName();
                    // this is passed before construction finishes; AttributeTypeImpl only stores
                    // the reference.
                    myAttributeMap.put(id,
                        new AttributeTypeImpl((AspectType) this, attribs[i]));
                    myAttributeIndex.put(id, i);
                }
                mySupported = aspect.isAlwaysSupported();
                myDescription = aspect.getDescription();
                myDisplayName = aspect.getDisplayName();
            }

            // Both arrays are built once and returned directly by the getters, so a caller that
            // changes them changes this type.
            myAttributeValues = (AttributeType[])myAttributeMap.values().toArray(
                new AttributeType[myAttributeMap.size()]);
            myAttributeNames = (String[])myAttributeMap.keySet().toArray(
                new String[myAttributeMap.size()]);

            if (myDisplayName == null) {
                // Without a display name in the metadata, the aspect name is shown.
                myDisplayName = getName();
            }

            myFilterable = false;

            // Stops at the first filterable attribute; with no attributes the type is not
            // filterable.
            for (int i=0; i < myAttributeValues.length && !myFilterable; i++) {
                AttributeType attributeType = myAttributeValues[i];
                myFilterable |= attributeType.isFilterable();                
            }

            if (aspect != null) {
                setMySupportDependsOnAspects(aspect);
            }
         
        } catch (Exception e) {
            String message = NbBundle.getMessage(AspectTypeImpl.class,
                "AspectTypeImpl.BadAspectType", myName);
            IllegalArgumentException iae = new IllegalArgumentException(message);
            iae.initCause(e);
            throw iae;
        }
    }

    
    protected void setMySupportDependsOnAspects(Aspect aspect) {
        this.mySupportDependsOnAspects = aspect.supportDependsOn();
    }

    protected Aspect[] getMySupportDependsOnAspects() {
        return this.mySupportDependsOnAspects;
    }

    /**
     * Returns the names of the aspects this one's support depends on, or an empty list, never
     * null.
     */
    public ArrayList<String> getMySupportedAspectNames() {
        ArrayList<String> supportedAspectNameList = new ArrayList<String>();
        Aspect[] supportDependsOnAspects = getMySupportDependsOnAspects();
        if (supportDependsOnAspects != null) {
            for (Aspect aspect : supportDependsOnAspects) {
                supportedAspectNameList.add(getAspectName(aspect));
            }
        }
        return supportedAspectNameList;
    }

    String getAspectName(Aspect aspect) {
        return aspect.getName();
    }

    /**
     * Returns the attribute for a given name.
     * @param name the name of the attribute
     * @return the attribute corresponding to the specified name
     * @throws LookupException if the attribute is not found
     */
    public final AttributeType getAttribute(String name) {
        AttributeType found = (AttributeType) myAttributeMap.get(name);
        if (found == null) {
            Object [] args = {name, getName()};
            String message =
                NbBundle.getMessage(getClass(), "AspectTypeImpl.AttributeNotFound", args);
            throw new LookupException(message);
        }
        return found;
    }

    /**
     * Returns the index of the named attribute.
     * @param name The name of the attribute.
     * @return The index of the named attribute or -1 if the named attribute does not exist.
     */
    public int getAttributeIndex(String name) {
        Integer index = (Integer) myAttributeIndex.get(name);
        return index != null ? index.intValue() : -1;
    }

    /**
     * @return the names of all attributes in an array of names
     */
    public final String[] getAttributeNames() {
        return myAttributeNames;
    }

    /**
     * @return a collection of all attribute metadata belonging to this aspect
     */
    public final AttributeType[] getAttributes() {
        return myAttributeValues;
    }

    /**
     * Returns the aspect type description
     * @return the aspect type description
     */
    public String getDescription() {
        return myDescription;
    }

    /**
     * @return the aspect type's human readable name
     */
    public final String getDisplayName() {
        return myDisplayName;
    }

    /**
     * @return the domain entity type this aspect type belongs to
     */
    public final DomainEntityType getDomainEntityType() {
        return myEntityType;
    }

    /**
     * @return the aspect type's name, not the display name
     */
    public final String getName() {
        return myName;
    }

    /**
     * @param attribute the attribute to check for
     * @return whether the attribute name exists or not
     */
    public final boolean hasAttribute(String attribute) {
        return myAttributeMap.containsKey(attribute);
    }

    /**
     * @return <code>true</code> if the aspect is supported, otherwise
     * <code>false</code>
     */
    public final boolean isAlwaysSupported() {
        return mySupported;
    }

    /**
     * @return <code>true</code> if the aspect type contains attributes that can
     * be filtered, otherwise <code>false</code>
     */
    public final boolean isFilterable() {
        return myFilterable;
    }

    /**
     * Indicates whether this aspect depends on a given aspect
     * @param aspectType the name of the aspect type to check against
     * @return <code>true</code> if this aspect depends on the given aspect,
     * otherwise <code>false</code>
     */
    public boolean supportDependsOn(String aspectType) {
        boolean depends = false;
        if (mySupportDependsOnAspects != null) {
            for (int i = 0; i < mySupportDependsOnAspects.length; i++) {
                // The match is exact and case-sensitive; a null argument never matches.
                if (mySupportDependsOnAspects[i].getName().equals(aspectType)) {
                    depends = true;
                    break;
                }
            }
        }
        return depends;
    }
    
    /**
     * Set the always supported flag.
     * @param supported the supported flag
     */
    final void setAlwaysSupported(boolean supported) {
        mySupported = supported;
    }

    /**
     * @return <code>true</code> if this aspect's support depends on at least
     * one other aspect, otherwise <code>false</code>
     */
    public boolean containsSupportingAspect(){
        return mySupportDependsOnAspects != null && mySupportDependsOnAspects.length > 0;
    }    
}

package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.agent.ExtendedAspectAgent;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;
import com.nokia.oss.ods.odsmet.Attribute;
import com.nokia.oss.ods.odsmet.DbAttribute;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * The default implementation of AttributeType.
 */
public class AttributeTypeImpl implements AttributeType, Comparable<AttributeType> {

    /** The aspect type that owns this attribute */
    private AspectType myAspect;

    /** The indicator for if a default value exists */
    private boolean myDefaultValuePresent;

    /** 
     * The indicator for if the default value has been initialized.
     * This is initially false and becomes true the first time
     * getDefaultValue() is called, and remains true thereafter.
     */
    private boolean myDefaultValueInitialized;

    /** The description for the name attribute */
    private String myDescription;

    /** The display name for the name attribute */
    private String myDisplayName;

    /** This indicates whether the attribute type can be filtered */
    private boolean myFilterable;

    /** This indicates whether the attribute is mandatory */
    private boolean myMandatory;

    /** The name of the specific domain entity type metadata instance */
    private String myName;

    /** This indicates whether the attribute type is visible */
    private boolean myVisible;

    /** This indicates whether the attribute type is writable */
    private boolean myWritable;

    /** 
     * The holder for the type metadata of the attribute, created from the
     * attribute's type.
     */
    private TypeMetadata myTypeMetadata;
    
    /**
     * The string representation of the attribute's units 
     */
    private String myUnit;
    
    /**
     * Name of the data type to which this attribute belongs. 
     */
    private String dataTypeName;
    
    
    /**
     * The default value for the attribute
     * Once the default value has been called the first time the value returned
     * will be derived from an extended agent interface if it exists for the 
     * type, otherwise it will be the default read from the metadata
     */
    private Object myValue;

    /**
     * Minimum value for this attribute.
     */    
    private long minValue;
    
    /**
     * Maximum value for this attribute.
     */
    private long maxValue;
    
    /**
     * Constructor which sets the data from the supplied Attribute
     * @param aspect the aspect type this attribute belongs to
     * @param attribute the attribute to construct this attribute from
     */
    public AttributeTypeImpl(AspectType aspect, Attribute attribute) {
        try {
            myAspect = aspect;
            myName = attribute.getName();
            // Any failure while reading the attribute becomes an IllegalArgumentException naming
            // the attribute. myName is set first so the message can include it.
            myTypeMetadata = new TypeMetadataImpl(attribute.getType());
            myDisplayName = attribute.getDisplayName();
            myDescription = attribute.getDescription();
            myVisible = attribute.isVisible();
            myWritable = attribute.isWritable();
            myMandatory = attribute.isMandatory();
            myUnit = attribute.getUnit();
            dataTypeName = attribute.getDataTypeName();
            myFilterable = false;
            
            // Only DbAttribute metadata carries a filterable flag; all other attributes are never
            // filterable.
            if (attribute instanceof DbAttribute) {
                DbAttribute dbAttribute = (DbAttribute) attribute;
                myFilterable = dbAttribute.isFilterable();
            }

            myDefaultValuePresent = attribute.isDefaultValuePresent();
            myDefaultValueInitialized = false;
            // The metadata default is kept until the first getDefaultValue call, which may replace
            // it with the agent's value.
            myValue = attribute.getDefaultValue(); 
            
            minValue = attribute.getMinValue();
            maxValue = attribute.getMaxValue();
        } catch (Exception e) {
            String message = NbBundle.getMessage(AttributeTypeImpl.class,
                "AttributeTypeImpl.BadAttributeType", myName);
            IllegalArgumentException iae = new IllegalArgumentException(message);
            iae.initCause(e);
            throw iae;
        }
    }

    /**
     * Checks whether another object is equal to this attribute instance.
     * @param obj the object to check against
     * @return <code>true</code> if the object is the same object or is of the
     * same class and the object has the same aspect type and name, otherwise
     * <code>false</code>
     */
    public final boolean equals(Object obj) {
        boolean same = this == obj;
        if (!same && obj instanceof AttributeTypeImpl) {
            AttributeTypeImpl other = (AttributeTypeImpl) obj;
            // Equal attributes always have equal names, so the name-only hashCode stays consistent
            // with this.
            same = getAspectType().equals(other.getAspectType())
                && getName().equals(other.getName());
        }
        return same;
    }

    /**
     * @return the aspect type to which this attribute belongs
     */
    public final AspectType getAspectType() {
        return myAspect;
    }

    /**
     * @return the default value for the attribute, otherwise <code>null</code>
     */
    public final Object getDefaultValue() {
        // only look up the default value from the agent the first time
        if (!myDefaultValueInitialized) {
            // Set before the lookup, so a failed lookup is not retried and the metadata default is
            // kept.
            myDefaultValueInitialized = true;
            try {

                // try to get a default value from the extended agent interface
                // if it exists otherwise just use the value from the metadata
                String entityType = getAspectType().getDomainEntityType().getName();
                String aspectType = getAspectType().getName();
                AspectAgent agent =
                     AgentContextImpl.instance().getAgentRegistry().getAspectAgent(entityType, aspectType);
                if (agent instanceof ExtendedAspectAgent) {
                    ExtendedAspectAgent exAgent = (ExtendedAspectAgent) agent;
                    // The agent receives the metadata default, and its result replaces it, even
                    // when that result is null.
                    myValue = exAgent.getDefaultValue(this, myValue);
                }
            } catch (AgentException e) {
            	// An AgentException is only logged, and the metadata default is returned.
            	ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, e);
            }
        }
        return myValue;
    }

    /**
     * @return the description for the name attribute
     */
    public final String getDescription() {
        return myDescription;
    }

    /**
     * @return the display name for the attribute
     */
    public final String getDisplayName() {
        return myDisplayName;
    }

    /**
     * @return the name of the attribute
     */
    public final String getName() {
        return myName;
    }

    /**
     * @return the metadata holder for the attribute's type independent of the API
     */
    public final TypeMetadata getTypeMetadata() {
        return myTypeMetadata;
    }

    /**
     * @return the string representation of the attribute's units
     */
    public String getUnit(){
        return myUnit;
    }
    
    /**
     * @return <code>true</code> if the attribute has a default value, otherwise
     * <code>false</code>
     */
    public final boolean hasDefaultValue() {
        return myDefaultValuePresent;
    }

    /**
     * Gets the hash code, which is the hash code of the name
     * @return hash code
     */
    public final int hashCode() {
        return getName().hashCode();
    }

    /**
     * @return <code>true</code> if the attribute can be used for filtering,
     * otherwise <code>false</code>
     */
    public final boolean isFilterable() {
        return myFilterable;
    }

    /**
     * @return <code>true</code> if the attribute can not be blank, otherwise
     * <code>false</code>
     */
    public final boolean isMandatory() {
        return myMandatory;
    }

    /**
     * @return <code>true</code> if the attribute is visible, otherwise
     * <code>false</code>
     */
    public final boolean isVisible() {
        return myVisible;
    }

    /**
     * @return <code>true</code> if the attribute is writable, otherwise
     * <code>false</code>
     */
    public final boolean isWritable() {
        return myWritable;
    }


    /**
     * Gets the string to represent this object, which is just the name
     * @return the string
     */
    public final String toString() {
        return getName();
    }
    
    /**
     * @return Gets minimum value for this attribute
     */
    public final long getMinValue() {
        return minValue;
    }

    /**
     * @return Gets maximum value for this attribute
     */
    public final long getMaxValue() {
        return maxValue;
    }
    
    /**
     * Compares this object with the specified object for order. 
     * Only display names of attribute objects considered for comparison,
     * falling back to the names, ignoring case.
     *
     * @param anotherAttributeType the Object to be compared.
     * @return a negative integer, zero, or a positive integer as this object 
     * is less than, equal to, or greater than the specified object.
     */
    public int compareTo(AttributeType anotherAttributeType) {
        // A null display name falls back to the name, then to the empty string, so nulls never
        // reach the comparison.
        String anotherDisplayName = anotherAttributeType.getDisplayName();
        if (anotherDisplayName == null) {
            anotherDisplayName = anotherAttributeType.getName();
            if (anotherDisplayName == null) {
                anotherDisplayName = "";
            }
        }           
        if (myDisplayName == null) {
            // The fallback is written back to myDisplayName, so getDisplayName returns it
            // afterwards instead of null.
            myDisplayName = this.getName();
            if (myDisplayName == null) {
                myDisplayName = "";
            }
        }

        // Case-insensitive, and the aspect is not compared. Two attributes that equals treats as
        // different can compare as 0, and a sorted set using this order keeps only one of them.
        return myDisplayName.compareToIgnoreCase(anotherDisplayName);
    }
    
    
    /**
     * Set the name of the data type to which this attribute belongs.
     * @param dataTypeName name of the data type to which this attribute belongs.
     */
    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }
    /**
     * Return the data type name to which this attribute belongs.
     * @return name of the data type to which this attribute belongs. 
     **/
    public String getDataTypeName() {
        return dataTypeName;
    }
}

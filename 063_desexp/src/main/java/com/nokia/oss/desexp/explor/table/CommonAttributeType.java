package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;

import java.util.HashSet;
import java.util.Set;

/**
 * CommonAttributeType decorates AttributeType and holds
 * a Set of attribute names that share this AttributeType.
 * The name of the decorated AttributeType is always in the Set.
 */
public class CommonAttributeType implements AttributeType {

	
    //AttributeType
    private AttributeType attributeType;
    
    //Set of attributes that this 
    //Attribute type delegate is added to 
    private Set<String> attributes = new HashSet<String>();

    
    /**
     * Constructor for this CommonAttribute type
     * @param attributeType
     */
    public CommonAttributeType(AttributeType attributeType) {
        // The name of the wrapped type always goes into the set, so getAttributes is never empty.
        this.attributeType = attributeType;
        attributes.add(attributeType.getName());
    }
    
    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#getName()
     */
    public String getName() {
        // Every AttributeType query delegates to the wrapped type. The set of attribute names is
        // the only state of its own.
        return attributeType.getName();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#getDisplayName()
     */
    public String getDisplayName() {
        return attributeType.getDisplayName();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#getDescription()
     */
    public String getDescription() {
        return attributeType.getDescription();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#getTypeMetadata()
     */
    public TypeMetadata getTypeMetadata() {
        return attributeType.getTypeMetadata();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#getAspectType()
     */
    public AspectType getAspectType() {
        return attributeType.getAspectType();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#isVisible()
     */
    public boolean isVisible() {
        return attributeType.isVisible();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#isWritable()
     */
    public boolean isWritable() {
        return attributeType.isWritable();
    }

	public boolean isMandatory() {
		// Delegates like the other queries.
		return attributeType.isMandatory();
	}

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#isFilterable()
     */
    public boolean isFilterable() {
        return attributeType.isFilterable();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#hasDefaultValue()
     */
    public boolean hasDefaultValue() {
        return attributeType.hasDefaultValue();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#getDefaultValue()
     */
    public Object getDefaultValue() {
        return attributeType.getDefaultValue();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#getUnit()
     */
    public String getUnit() {
        return attributeType.getUnit();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#setDataTypeName(java.lang.String)
     */
    public void setDataTypeName(String dataTypeName) {
        // The call writes through to the wrapped instance, so every holder of that instance sees
        // the new data type name.
        attributeType.setDataTypeName(dataTypeName);
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#getDataTypeName()
     */
    public String getDataTypeName() {
        return attributeType.getDataTypeName();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#getMaxValue()
     */
    public long getMaxValue() {
        return attributeType.getMaxValue();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.desmdl.mdlcor.model.AttributeType#getMinValue()
     */
    public long getMinValue() {
        return attributeType.getMinValue();
    }

    /**
     * Add an other attribute name to this
     * @param attribute
     */
    public void addAttribute(String attribute) {
        // A name that is already present is ignored, and the set keeps no insertion order.
        attributes.add(attribute);
    }
    
    /**
     * Get a Set of attributes this CommonAttribute type
     * holds.
     * 
     * @return a Set of attribute names
     */
    public Set<String> getAttributes() {
        // Returns the live set; changes made by a caller alter the names this type holds.
        return attributes;
    }
}

package com.nokia.oss.ods.odsmet;

/**
 * This interface is the base interface for all attributes and represents a property of an entity class's
 * aspect. 
 *
 * @product.signature
 */
public interface Attribute {
    
    /**
     * Returns the name of this <code>Attribute</code> object.
     *
     * @return A <code>String</code> that specifies the name of this <code>Attribute</code> object.
     */
    public String getName();

    /**
     * Returns the repository key of this <code>Attribute</code> object.
     *
     * @return An <code>AttributeKey</code> that specifies the repository key of this <code>Attribute</code> object.
     */
    public AttributeKey getKey();

    /**
     * Returns the display name of this <code>Attribute</code> object.
     *
     * @return A <code>String</code> that specifies the display name of this <code>Attribute</code> object.
     */
    
    public String getDisplayName();

    /**
     * Returns the description of this <code>Attribute</code> object.
     *
     * @return A <code>String</code> that specifies the description of this <code>Attribute</code> object.
     */
    public String getDescription();

    /**
     * Returns the aspect object that contains this attribute.
     *
     * @return An <code>Aspect</code> object that specifies the aspect object that contains this attribute.
     */
    public Aspect getAspect();

    /**
     * Returns the unit of this <code>Attribute</code> object.
     *
     * @return A <code>String</code> that specifies the unit of this <code>Attribute</code> object.
     */
    public String getUnit();

    /**
     * Returns the type of this <code>Attribute</code> object.
     *
     * @return A <code>Type</code> object that specifies the type of this <code>Attribute</code> object.
     */
    public Type getType();

    /**
     * Returns the default value of this <code>Attribute</code> object.
     *
     * @return An <code>Object</code> that specifies the default value of this <code>Attribute</code> object.
     */
    public Object getDefaultValue();
    
    /**
     * Determines whether the default value is present or not.  
     * The default value is a valid value.
     *
     * @return A <code>boolean</code> indicating that the default value is present.
     */
    public boolean isDefaultValuePresent();

    /**
     * Determines whether this attribute can be set or not.
     *
     * @return A <code>boolean</code> indicating that the attribute can be set.
     */
    public boolean isWritable();

    /**
     * Determines whether a value has to be set for this attribute.
     *
     * @return A <code>boolean</code> indicating whether the attribute is mandatory or not.
     */
    public boolean isMandatory();
    
    /**
     * Determines whether this attribute is visible or not.
     * Invisible attributes represent private (internal) information used by client applications.
     *
     * @return A <code>boolean</code> indicating whether the attribute is visible or not.
     */
    public boolean isVisible();

    /**
     * Determines whether some other object is "equal to" this one.
     *
     * @param otherAttribute An <code>Object</code> to which this attribute object is to be compared.
     * @return A <code>boolean</code> indicating whether some other object is "equal to" this one.
     */
    public boolean equals(Object otherAttribute);

    /**
     * Returns a hash code value for this <code>Attribute</code> object.
     *
     * @return An <code>int</code> that specifies the hash code value for this <code>Attribute</code> object.
     */
    public int hashCode();

    /**
     * Creates and returns a copy of this <code>Attribute</code> object.
     *
     * @return An <code>Object</code> that specifies the copy of this <code>Attribute</code> object.
     */    
    public Object clone();

    /**
     * Sets the type name of this <code>Attribute</code> object in an attribute object of the Arbor ODS Server. This information 
     * is useful to keep the relationship to the RMI datatype so that a conversion between these 
     * data types can be performed.
     *
     * @param typeName A <code>String</code> that specifies the type name of this <code>Attribute</code> 
     *                 object in an attribute object of the Arbor ODS Server.
     */    
    public void setDataTypeName(String typeName);
    /**
     * Returns the type name of this <code>Attribute</code> object in an attribute object of the Arbor ODS Server. This information is useful 
     * to maintain the relationship to the RMI datatype in order to perform a conversion between 
     * these data types.
     *
     * @return A <code>String</code> that specifies the type name of this <code>Attribute</code> 
     *          object in an attribute object of the Arbor ODS Server.
     */
    public String getDataTypeName();
    
    /**
     * Returns the maximum value of this <code>Attribute</code> object. This method is used 
     * for enumeration and range values only.
     *
     * @return A <code>long</code> that specifies the maximum value of this <code>Attribute</code> object.
     */
    public long getMaxValue();
    
    /**
     * Sets the maximum value of this <code>Attribute</code> object. This method is used 
     * for enumeration and range values only.
     *
     * @param maxValue A <code>long</code> that specifies the maximum value of this 
     *                 <code>Attribute</code> object.
     */
    public void setMaxValue(long maxValue);

    /**
     * Returns the minimum value of this <code>Attribute</code> object. This method is used 
     * for enumeration and range values only.
     *
     * @return A <code>long</code> that specifies the minimum value of this <code>Attribute</code> object.
     */
    public long getMinValue();

    /**
     * Sets the minimum value of this <code>Attribute</code> object. This method is used 
     * for enumeration and range values only.
     *
     * @param minValue A <code>long</code> that specifies the minimum value of this 
     *                 <code>Attribute</code> object.
     */
    public void setMinValue(long minValue);
}

package com.nokia.oss.ods.odsmet;

/**
 * An Entity Class consists of Aspects and each Aspect contains Attributes.  
 *
 * @product.signature
 */
public interface Aspect extends java.io.Serializable, java.lang.Cloneable {

    /**
     * Returns the name of this <code>Aspect</code> object.
     *
     * @return A <code>String</code> that specifies the name of this <code>Aspect</code> object.
     */
    public String getName();

    /**
     * Returns the repository key of this <code>Aspect</code> object.
     *
     * @return A <code>AspectKey</code> that specifies the repository key of this <code>Aspect</code> object.
     */
    public AspectKey getKey();

    /**
     * Returns all <code>Attributes</code> associated with this <code>Aspect</code> object.
     *
     * @return An array of <code>Attribute</code> objects that specifies the available
     *          attributes of this <code>Aspect</code> object.
     */
    public Attribute[] getAttributes();

    /**
     * Returns the <code>Attribute</code> with the given name, if found; otherwise, the method throws a
     * <code>NoSuchElementException</code>.
     *
     * @param attributeName A <code>String</code> that specifies the name of the requested attribute
     *                      of this <code>Aspect</code> object.
     * @return An <code>Attribute</code> object that specifies the requested attribute.
     */
    public Attribute getAttributeByName(String attributeName);

    /**
     * Returns the <code>Attribute</code> with the given key, if found; otherwise, the method throws a
     * <code>NoSuchElementException</code>.
     *
     * @param attributeKey A <code>AttributeKey</code> that specifies the key of the requested attribute
     *                      of this <code>Aspect</code> object.
     * @return An <code>Attribute</code> object that specifies the requested attribute.
     */
    public Attribute getAttributeByKey(AttributeKey attributeKey);

    /**
     * Determines if the concept is supported or not. If an <code>Aspect</code> object is always supported,
     * each <code>Entity Class</code> object that contains this aspect is also supported.
     *
     * @return A <code>boolean</code> indicating whether The concept is supported or not.
     *          More information on a supported concept such as supported managed objects, vendors and versions is specified
     *          in the description property of an <code>Aspect</code> object.
     */
    public boolean isAlwaysSupported();
    
    /**
     * Determines if the concept is supported. The dependent concept object is specified
     * in the description property of an <code>Aspect</code> object. If the
     * description has no string value specified for this aspect, the supportDependsOn
     * attribute returns null array.
     *
     * @return <code>Aspect</code> array object that specifies the concept which support the aspect.
     */
    public Aspect[] supportDependsOn();

    /**
     * Returns the description of this <code>Aspect</code> object.
     *
     * @return A <code>String</code> that specifies the description of this <code>Aspect</code> object.
     */
    public String getDescription();

    /**
     * Returns the parent entity class of this aspect.
     * @return An <code>EntityClass</code> object that specifies the parent entity class of this aspect.
     */
    public EntityClass getEntityClass();
    
    /**
     * Returns the displayable name of this aspect.
     * @return A <code>String</code> that specifies the displayable name of this aspect.
     */
    public String getDisplayName();


}

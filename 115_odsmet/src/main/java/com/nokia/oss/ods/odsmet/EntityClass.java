package com.nokia.oss.ods.odsmet;

/**
 * This interface represents a list of topologically related aspects.
 *
 * @product.signature
 */
    public interface EntityClass extends java.io.Serializable, java.lang.Cloneable {
    
    /**
     * Returns the name of this <code>EntityClass</code> object.
     *
     * @return A <code>String</code> that specifies the name of this <code>EntityClass</code> object.
     */
    public String getName();
    
    /**
     * Returns the display name of this <code>EntityClass</code> object.
     *
     * @return A <code>String</code> that specifies the display name of this <code>EntityClass</code> object.
     */
    public String getDisplayName();
    
    /**
     * Returns the repository key of this <code>EntityClass</code> object.
     *
     * @return An <code>EntityClassKey</code> object that specifies the key of this entity class.
     */
    public EntityClassKey getKey();
    
    /**
     * Returns all <code>Aspects</code> of this <code>EntityClass</code> object.
     *
     * @return An array of <code>Aspect</code> objects that specify the available aspects of this entity class.
     */
    public Aspect[] getAspects();
    
    /**
     * Returns the <code>Aspect</code> with the given key, if found; otherwise, the method throws a <code>NoSuchElementException</code>.
     *
     * @param aspectKey An <code>AspectKey</code> that specifies the name of the requested aspect of this entity class.
     * @return An <code>Aspect</code> object that specifies the requested aspect.
     */
    public Aspect getAspectByKey(AspectKey aspectKey);
    
    /**
     * Returns the <code>Aspect</code> with the given name, if found; otherwise, the method throws a <code>NoSuchElementException</code>.
     *
     * @param aspectName A <code>String</code> object that specifies the name of the requested aspect of this entity class.
     * @return An <code>Aspect</code> object that specifies the requested aspect.
     */
    public Aspect getAspectByName(String aspectName);
    
    /**
     * Returns the <code>Attribute</code> with the given key, if found; otherwise, the method throws a <code>NoSuchElementException</code>.
     *
     * @param attributeKey An <code>AttributeKey</code> that specifies the name of the requested attribute of this entity class.
     * @return An <code>Attribute</code> object that specifies the requested attribute.
     */
    public Attribute getAttributeByKey(AttributeKey attributeKey);
    
    /**
     * Returns the <code>DbAttribute</code> with the given key, if found; otherwise, the method throws a <code>NoSuchElementException</code>.
     *
     * @param dbAttributeKey An <code>DbAttributeKey</code> that specifies the name of the requested database attribute of this entity class.
     * @return An <code>DbAttribute</code> object that specifies the requested database attribute.
     */
    public DbAttribute getDbAttributeByKey(DbAttributeKey dbAttributeKey);
    
    /**
     * Returns the <code>ClientAttribute</code> with the given key, if found; otherwise, the method throws a <code>NoSuchElementException</code>.
     *
     * @param clientAttributeKey An <code>ClientAttributeKey</code> that specifies the name of the requested client attribute of this entity class.
     * @return An <code>ClientAttribute</code> object that specifies the requested client attribute.
     */
    public ClientAttribute getClientAttributeByKey(ClientAttributeKey clientAttributeKey);
    
    /**
     * Returns all <code>relationships</code> of this entity class.
     *
     * @return An array of <code>Relationship</code> objects that specifies the available relationships.
     */
    public Relationship[] getRelationships();
    
    /**
     * Returns the <code>Relationship</code> with the given name, if found; otherwise, the method throws a <code>NoSuchElementException</code>.
     *
     * @param name A <code>String</code> that specifies the name of the requested relationship of this entity class.
     * @return A <code>Relationship</code> object that specifies the requested relationship.
     */
    public Relationship getRelationshipByName(String name);
    
    /**
     * Returns the <code>Relationship</code> with the given key, if found; otherwise, the method throws a <code>NoSuchElementException</code>.
     *
     * @param relationshipKey A <code>RelationshipKey</code> that specifies the name of the requested relationship of this entity class.
     * @return A <code>Relationship</code> object that specifies the requested relationship.
     */
    public Relationship getRelationshipByKey(RelationshipKey relationshipKey);

    /**
     * Determines whether an entity class is visible or not. An entity class is visible if and only if it is visible and each entity contained in that entity class.
     * Invisible entity classes represent private (internal) information used by client applications.
     *
     * @return A <code>boolean</code> indicating whether the entity class is visible or not.
     */
    public boolean isVisible();
    
    /**
     * Returns the description of this <code>EntityClass</code> object.
     *
     * @return A <code>String</code> that specifies the description of this <code>EntityClass</code> object.
     */
    public String getDescription();
    /**
     * Returns the database table name of this <code>EntityClass</code> object.
     *
     * @return A <code>String</code> that specifies the database table name of this <code>EntityClass</code> object.
     */
    public String getDbTableName();
    
    /**
     * Returns all primary keys of this <code>EntityClass</code> object.
     *
     * @return A <code>DbAttribute[]</code> object that specifies all primary keys.
     */
    public DbAttribute[] getDbPrimaryKeys();
    
    /**
     * Indicates whether some other object is equal to this one.
     *
     * @param o An <code>Object</code> with which this <code>EntityClass</code> object is to be compared.
     * @return A <code>boolean</code> indicating whether some other object is equal to this one.
     */
    public boolean equals( Object o );
    
    /**
     * Returns the hash code value for this <code>EntityClass</code> object.
     *
     * @return An <code>int</code> that specifies the hash code value for this <code>EntityClass</code> object.
     */
    public int hashCode();
   
    /**
     * Returns a copy of this object.
     *
     * @return An <code>Object</code> that specifies the copy of this object.
     */
    public Object clone();

}

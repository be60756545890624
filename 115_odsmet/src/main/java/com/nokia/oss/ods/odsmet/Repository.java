package com.nokia.oss.ods.odsmet;

import java.util.Iterator;
import java.util.Map;

/**
 * This class represents the metadata objects of the ODS Server.
 *
 * @product.signature
 */
public interface Repository extends java.io.Serializable, java.lang.Cloneable {
    /**
     * Returns the <code>Type</code> with the given key, if found; otherwise, the method returns null.
     *
     * @param typeKey A <code>TypeKey</code> object that specifies the key of the requested type.
     * @return A <code>Type</code> object that specifies the requested type.
     */
    public Type getTypeByKey(TypeKey typeKey);
    /**
     * Returns the first available <code>Type</code> with the given name, if found; otherwise, the method returns null.
     *
     * @param typeName A <code>String</code> object that specifies the name of the required type.
     * @return A <code>Type</code> object that specifies the requested type.
     */
    public Type getTypeByName(String typeName);
    
    /**
     * Returns all available <code>EntityClass</code> objects.
     *
     * @return An <code>Iterator</code> that specifies all available <code>EntityClass</code> objects.
     */
    public Iterator getEntityClasses();
    
    /**
     * Returns the <code>EntityClass</code> corresponding to the given key, if found; otherwise, the method returns null.
     *
     * @param entityClassKey A <code>EntityClassKey</code> object that represents the required key of the entity class.
     * @return An <code>EntityClass</code> object that specifies the requested entity class.
     */
    public EntityClass getEntityClassByKey(EntityClassKey entityClassKey);
    
    /**
     * Returns the entity class with the given name, if found; otherwise, the method returns null.
     *
     * @param entityClassName A <code>String</code> object that specifies the name of the required entity class.
     * @return An <code>EntityClass</code> object that specifies the requested entity class.
     */
    public EntityClass getEntityClassByName(String entityClassName);
    
    /**
     * Returns a list of all aspects that exist in entity classes.
     *
     * @return An <code>Iterator</code> that specifies all available <code>Aspects</code> within the entity classes.
     */
    public Iterator getAspects();
    
    /**
     * Returns the <code>Aspect</code> with the given key, if found; otherwise, the method returns null.
     *
     * @param aspectKey A <code>AspectKey</code> object that specifies the key of the requested aspect.
     * @return An <code>Aspect</code> object that specifies the requested aspect.
     */
    public Aspect getAspectByKey(AspectKey aspectKey);
    
    /**
     * Returns the first available <code>Aspect</code> with the given name, if found; otherwise, the method returns null.
     *
     * @param entityClassName A <code>String</code> object that specifies the name of the required entity class.
     * @param aspectName A <code>String</code> that specifies the name of the required aspect.
     * @return An <code>Aspect</code> object that specifies the requested aspect.
     */
    public Aspect getAspectByName(String entityClassName, String aspectName);
    
    /**
     * Returns a list of all relationships.
     *
     * @return An <code>Iterator</code> that specifies all available entity class relationships.
     */
    
    public Iterator getRelationships();
    /**
     * Returns the <code>Relationship</code> with the given key, if found; otherwise, the method returns null.
     *
     * @param relationshipKey A <code>RelationshipKey</code> object that specifies the key of the requested relationship.
     * @return A <code>Relationship</code> object that specifies the requested relationship.
     */
    public Relationship getRelationshipByKey(RelationshipKey relationshipKey);

    /**
     * Returns the <code>Operator</code> matching the given key, if found; otherwise, the method returns null.
     *
     * @param operatorKey An <code>OperatorKey</code> object that specifies the key of the requested operator.
     * @return An <code>Operator</code> object that specifies the requested operator.
     */
    public Operator getOperatorByKey(OperatorKey operatorKey);
    
    /**
     * Indicates whether the metadata repository contains any entities.
     *
     * @return A <code>boolean</code>  indicating whether the metadata repository contains any entities.
     */
    public boolean isEmpty();
    
    /**
     * Returns an instance of the <code>KeyFactory</code> object for creating and initializing of metadata representations.
     *
     * @return A <code>KeyFactory</code> object for the creation of metadata representations.
     */
    public KeyFactory getKeyFactory();
    
    /** 
     * Returns a Map of all enum values of the loaded repository.
     * @return A <code>Map</code> that represents all enum values of the loaded repository. The keys of the 
     *          map are strings representing the fully qualified enumeration literal names.
     *          The corresponding value of each map entry, is the value of the enumeration item.
     */
    public Map getEnumAttributeMap();
        
    /**
     * Returns a copy of this <code>Repository</code> instance.
     *
     * @return An <code>Object</code> that specifies a copy of this <code>Repository</code> instance.
     */
    public Object clone();
    
    /**
     * Adds an entity class to the repository. A former definition is overwritten.
     *
     * @param entityClass An <code>EntityClass</code> object that represents the entity class that must be added.
     */
    public void addEntityClass(com.nokia.oss.ods.odsmet.EntityClass entityClass);
        
    /**
     * Adds a relationship to the repository. A former definition is overwritten.
     *
     * @param relationship A <code>Relationship</code> object that represents the relationship that must be added.
     */
    public void addRelationship(com.nokia.oss.ods.odsmet.Relationship relationship);
        
    /**
     * Adds a type to the repository.
     *
     * @param type A <code>Type</code> object that represents the type that must be added.
     */
    public void addType(Type type);
        
    /**
     * Adds an operator to the repository.
     *
     * @param operator An <code>Operator</code> object that represents the operator that must be added.
     */
    public void addOperator(com.nokia.oss.ods.odsmet.Operator operator);
    
    /**
     * Adds an enumeration attribute to the repository.
     *
     * @param clplName a <code>String</code> object that specifies the name of the enumeration attribute that must be added.
     * @param typeDef An <code>EnumTypeDef</code> object that represents the enumeration type that must be added.
     */
    public void addEnumAttribute(String clplName, EnumTypeDef typeDef);
        
}

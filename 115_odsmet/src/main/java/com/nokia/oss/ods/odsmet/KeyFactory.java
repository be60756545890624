package com.nokia.oss.ods.odsmet;

/**
 * The <code>KeyFactory</code> interface provides factory method for creation of keys in the metadata repository.
 * It is expected that the GxMetadataRepository interface will provide a reference to this class through its getKeyFactory() method. 
 * 
 * @product.signature
 */
public interface KeyFactory extends java.io.Serializable {
    
    /**
     * Creates a relationship key.
     *
     * @param relationshipName A <code>String</code> that specifies the name of the requested relationship.
     * @return A <code>DbRelationshipKey</code> object that specifies the created relationship key.
     */
    public DbRelationshipKey makeDbRelationshipKeyFromName(String relationshipName);

    /**
     * Creates client relationship key.
     *
     * @param clientRelationshipName A <code>String</code> that specifies the name of the requested client relationship.
     * @return A <code>clientRelationshipKey</code> object that specifies the created relationship key.
     */
    public ClientRelationshipKey makeClientRelationshipKeyFromName(String clientRelationshipName);
    
    /**
     * Creates entity class key.
     *
     * @param entityName A <code>String</code> that specifies the name of the required entity class.
     * @return A <code>EntityClassKey</code> object that represents the required key  of entity class.
     */
    public EntityClassKey makeEntityClassKeyFromName(String entityName);
    
    /**
     * Creates client aspect key.
     *
     * @param entityName A <code>String</code> that specifies the name of the requested entity class.
     * @param aspectName A <code>String</code> that specifies the name of the requested aspect.
     * @return A <code>AspectKey</code> object that specifies the created key of the aspect.
     */
    public AspectKey makeAspectKeyFromName(String entityName, String aspectName);
    
    /**
     * Creates attribute key.
     *
     * @param entityName A <code>String</code> that specifies the name of the requested entity class.
     * @param aspectName A <code>String</code> that specifies the name of the requested aspect.
     * @param attributeName A <code>String</code> that specifies the name of the requested attribute.
     * @return A <code>DbAttributeKey</code> object that specifies the created key of the attribute.
     */
    public DbAttributeKey makeDbAttributeKeyFromName(String entityName, String aspectName, String attributeName);

    /**
     * Creates client attribute key.
     *
     * @param entityName A <code>String</code> that specifies the name of the requested entity class.
     * @param aspectName A <code>String</code> that specifies the name of the requested aspect.
     * @param attributeName A <code>String</code> that specifies the name of the requested client attribute.
     * @return A <code>ClientAttributeKey</code> object that specifies the created client attribute key.
     */
    public ClientAttributeKey makeClientAttributeKeyFromName(String entityName, String aspectName, String attributeName);
    
    /**
     * Creates type key.
     *
     * @param typeName A <code>String</code> that specifies the name of the requested type.
     * @return A <code>TypeKey</code> object that specifies the created key of the type.
     */
    public TypeKey makeTypeKeyFromName(String typeName);
    
    /**
     * Creates operator key.
     *
     * @param operatorName A <code>String</code> that specifies the name of the requested operator.
     * @return A <code>OperatorKey</code> object that specifies the created key of the operator.
     */
    public OperatorKey makeOperatorKeyFromName(String operatorName);


}

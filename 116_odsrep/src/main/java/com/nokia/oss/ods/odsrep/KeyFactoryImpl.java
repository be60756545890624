/*
 * Builds repository keys from names by passing each request to the static makeKeyFromName of the
 * matching implementation class. The key format for each kind of element is therefore defined in
 * that class and not here. The factory holds no state of its own, so one instance can serve any
 * caller.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.AspectKey;
import com.nokia.oss.ods.odsmet.ClientAttributeKey;
import com.nokia.oss.ods.odsmet.ClientRelationshipKey;
import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsmet.DbRelationshipKey;
import com.nokia.oss.ods.odsmet.EntityClassKey;
import com.nokia.oss.ods.odsmet.KeyFactory;
import com.nokia.oss.ods.odsmet.OperatorKey;
import com.nokia.oss.ods.odsmet.TypeKey;

/**
 * KeyFactoryImpl is for generating an instance of the
 * key corresponding to the <code>String</code>
 */
public class KeyFactoryImpl implements KeyFactory {

    /**
     * Serial version for the factory; it declares no instance fields to serialize.
     */
    private static final long serialVersionUID = 3977585796603655216L;

    /**
     * @see com.nokia.oss.ods.odsmet.KeyFactory#makeDbRelationshipKeyFromName(java.lang.String)
     */
    public DbRelationshipKey makeDbRelationshipKeyFromName(String name) {
        return DbRelationshipImpl.makeKeyFromName(name);
    }

    /**
     * @see com.nokia.oss.ods.odsmet.KeyFactory#makeClientRelationshipKeyFromName(java.lang.String)
     */
    public ClientRelationshipKey makeClientRelationshipKeyFromName(String name) {
        return ClientRelationshipImpl.makeKeyFromName(name);
    }

    /**
     * @see com.nokia.oss.ods.odsmet.KeyFactory#makeEntityClassKeyFromName(java.lang.String)
     */
    public EntityClassKey makeEntityClassKeyFromName(String name) {
        return EntityClassImpl.makeKeyFromName(name);
    }

    /**
     * @see com.nokia.oss.ods.odsmet.KeyFactory#makeAspectKeyFromName(java.lang.String, java.lang.String)
     */
    public AspectKey makeAspectKeyFromName(String entityName, String aspectName) {
        // The owning entity class name is passed along with the aspect name, so the key is built
        // from both rather than from the aspect name alone.
        return AspectImpl.makeKeyFromName(entityName, aspectName);
    }

    /**
     * @see com.nokia.oss.ods.odsmet.KeyFactory#makeDbAttributeKeyFromName(java.lang.String, java.lang.String, java.lang.String)
     */
    public DbAttributeKey makeDbAttributeKeyFromName(String entityName, String aspectName, String attributeName) {
        // Attribute keys take the full path of entity class, aspect and attribute name, in that
        // order; the client attribute variant below takes the same three.
        return DbAttributeImpl.makeKeyFromName(entityName, aspectName, attributeName);
    }

    /**
     * @see com.nokia.oss.ods.odsmet.KeyFactory#makeClientAttributeKeyFromName(java.lang.String, java.lang.String, java.lang.String)
     */
    public ClientAttributeKey makeClientAttributeKeyFromName(String entityName, String aspectName, String attributeName) {
        return ClientAttributeImpl.makeKeyFromName(entityName, aspectName, attributeName);
    }
    
    /**
     * @see com.nokia.oss.ods.odsmet.KeyFactory#makeTypeKeyFromName(java.lang.String)
     */
    public TypeKey makeTypeKeyFromName(String name){
        // Type and operator keys take a single name, like entity class and relationship keys.
        return TypeImpl.makeKeyFromName(name);
    }
    
    /**
     * @see com.nokia.oss.ods.odsmet.KeyFactory#makeOperatorKeyFromName(java.lang.String)
     */
    public OperatorKey makeOperatorKeyFromName(String name){
        return OperatorImpl.makeKeyFromName(name);
    }

}

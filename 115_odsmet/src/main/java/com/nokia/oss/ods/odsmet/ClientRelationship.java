package com.nokia.oss.ods.odsmet;

/**
 * A <code>ClientRelationship</code> object represents a relationship between entity classes. It is a relationship
 * between entities that resides on the ODS Server without Arbor ODS-specific-forwarding functionality
 *  
 * @product.signature
 * @see DbRelationship
 * @see DynamicFinderRelationship
 */

public interface ClientRelationship extends Relationship {

    /**
     * Returns the key of this <code>ClientRelationship</code> object.
     *
     * @return A <code>ClientRelationshipKey</code> object that specifies the key of this client relationship.
     */
    public ClientRelationshipKey getClientKey();
    
    /**
     * Returns an empty string. This attribute is unused, since the object is not a dynamic finder relationship.
     *
     * @return A <code>String</code> object.
     */
    public String getDynamicKeyPath();
}

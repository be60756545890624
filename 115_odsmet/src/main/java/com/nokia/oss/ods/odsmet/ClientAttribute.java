package com.nokia.oss.ods.odsmet;

/**
 * A <code>ClientAttribute</code> object represents a client specific property of an entity class.
 * Instances of this attribute are empty and do not have a value.
 * The purpose of a Client Attribute is to extract related data stored as Client Attributes on the server.
 *
 * @product.signature
 */
public interface ClientAttribute extends Attribute {
    
    /**
     * Returns the client key of this <code>ClientAttribute</code> object.
     * @return A <code>ClientAttributeKey</code> object that specifies the key of this client attribute.
     */
    public ClientAttributeKey getClientKey();
}

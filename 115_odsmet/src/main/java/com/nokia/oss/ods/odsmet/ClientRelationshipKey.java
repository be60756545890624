package com.nokia.oss.ods.odsmet;

/**
    This interface represents a repository key, which completely identifies all client relationships.
    @product.signature
    */
public interface ClientRelationshipKey extends com.nokia.oss.ods.odsmet.RelationshipKey {
}

package com.nokia.oss.ods.odsmet;

/**
    This interface represents a repository key, which completely identifies all DB relationships.
    @product.signature
    */
public interface DbRelationshipKey extends com.nokia.oss.ods.odsmet.RelationshipKey {
}

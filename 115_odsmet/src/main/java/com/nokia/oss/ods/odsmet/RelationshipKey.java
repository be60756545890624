package com.nokia.oss.ods.odsmet;

/**
 * This interface represents a repository key, which completely identifies all relationships.
 * @product.signature
 */
public interface RelationshipKey extends com.nokia.oss.ods.odsmet.RepositoryKey {
}

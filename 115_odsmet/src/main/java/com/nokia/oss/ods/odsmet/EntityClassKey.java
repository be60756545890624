package com.nokia.oss.ods.odsmet;

/**
    This interface represents a repository key, which completely identifies all entity classes.
    @product.signature
    */
    public interface EntityClassKey extends com.nokia.oss.ods.odsmet.RepositoryKey {
}

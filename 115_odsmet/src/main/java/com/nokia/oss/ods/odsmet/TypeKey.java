package com.nokia.oss.ods.odsmet;

/**
    This interface represents a repository key, which completely identifies all types.  
    @product.signature
    */ 
public interface TypeKey extends com.nokia.oss.ods.odsmet.RepositoryKey {
}

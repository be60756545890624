package com.nokia.oss.ods.odsmet;

/**
    This interface represents a repository key, which completely identifies all operators.  
    @product.signature
    */   
public interface OperatorKey extends com.nokia.oss.ods.odsmet.RepositoryKey {
}

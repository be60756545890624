package com.nokia.oss.ods.odsmet;

/**
    This interface represents a repository key, which completely identifies all DbAttributes.
    @product.signature
    */
public interface DbAttributeKey extends com.nokia.oss.ods.odsmet.AttributeKey {
}

package com.nokia.oss.ods.odsmet;

/**
    This interface represents a repository key, which completely identifies all client attributes.
    @product.signature
    */
public interface ClientAttributeKey extends com.nokia.oss.ods.odsmet.AttributeKey {
}

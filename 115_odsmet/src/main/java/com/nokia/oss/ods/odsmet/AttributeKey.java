package com.nokia.oss.ods.odsmet;

/**
    This interface represents a repository key, which completely identifies all Attribute Objects.  
    
    @product.signature
    */
public interface AttributeKey extends com.nokia.oss.ods.odsmet.RepositoryKeyComposite{

    /**
     * Positions in the composite key: entity name, then aspect name, then attribute name.
     */
    static public final int ENTITY_NAME = 0;

    static public final int ASPECT_NAME = 1;

    static public final int ATTRIBUTE_NAME = 2;
}

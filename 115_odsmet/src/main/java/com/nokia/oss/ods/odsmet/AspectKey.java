package com.nokia.oss.ods.odsmet;

/**
    This interface represents a repository key, which completely identifies all Aspect Objects.  
    
    @product.signature
    */
public interface AspectKey extends com.nokia.oss.ods.odsmet.RepositoryKeyComposite{

    /**
     * Positions in the composite key: entity name at 0, aspect name at 1.
     */
    static public final int ENTITY_NAME = 0;

    static public final int ASPECT_NAME = 1;

}

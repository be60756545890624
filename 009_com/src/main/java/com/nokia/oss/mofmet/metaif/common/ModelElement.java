package com.nokia.oss.mofmet.metaif.common;

/**
 * The interface <code>ModelElement</code> represents elements of the model.
 * It can be referenced with a unique key object (<code>ModelElementKey</code>).
 * 
 **/
public interface ModelElement extends NamedItem {
    /**
     * Answers the unique key for this element. This key can be used
     * to resolve the model element within a model element repository.
     * 
     * @return the unique model element key.
     * 
     * @see ModelElementKey
     */
    public ModelElementKey getModelElementKey();
}

package com.nokia.oss.interfaces.commonapi;

/**
 * Value interface for model elements of an adaptation.
 */
public interface ModelElementValue extends NamedItemValue {

    /**
     * Create a new ModelElementKey using the values from the
     * AdaptationId, AdaptationRelease, and FragmentUrl attributes of this value
     * object.
     *
     * @return the new key
     */
    public ModelElementKey makeModelElementKey();

    /**
     * Retrieve the ModelElementKey whose AdaptationId,
     * AdaptationRelease, and FragmentUrl attribute values
     * comprise the unique identification for this ModelElement value
     * object.
     *
     *
     * @return the key
     */
    public ModelElementKey getModelElementKey();

    /**
     * Assign the ModelElementKey whose AdaptationId,
     * AdaptationRelease, and FragmentUrl attribute values
     * comprise the unique identification for this ModelElement value
     * object.
     */
    public void setModelElementKey(ModelElementKey key_);

}

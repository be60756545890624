package com.nokia.oss.interfaces.commonapi;

/**
 * This interface is a part of ADM JNBI, and must be derived from
 * {@link com.nokia.oss.interfaces.commonapi.BasicNamedItemValue BasicNamedItemValue}, and
 * implemented by
 * {@link com.nokia.oss.interfaces.commonapi.AdaptationMetaModelValue AdaptationMetaModelValue}.
 * This interface allows creating and comparing the NamedItemValue objects.
 *
 */
public interface NamedItemValue extends BasicNamedItemValue {
	
    /**
     * Property names of the owning fragment and adaptation accessors. The "adaptationValue" string
     * is also declared as ADAPTATION_VALUE in AdaptationDependencyValue and
     * AdaptationFragmentValue. The equalsKey(NamedItemValue) overload here also compares the
     * adaptation ID and release, while the inherited equalsKey(BasicNamedItemValue) compares only
     * the ID. Java picks the overload from the argument's static type, so a NamedItemValue passed
     * as a BasicNamedItemValue reference uses the ID-only comparison.
     */
    String ADAPTATION_FRAGMENT_VALUE       = "adaptationFragmentValue";
    String ADAPTATION_VALUE       = "adaptationValue";


    /**
     * Create a new NamedItemKey using the values from the
     * AdaptationId, AdaptationRelease and ID attributes of this value
     * object.
     * @return A newly created NamedItemKey.
     */
    public NamedItemKey makeNamedItemKey();

    /**
     * The method retrieves an NamedItemKey that uniquely identifies this
     * value object. The ID, AdaptationID, AdaptationRelease fields
     * in the DTD are declared as 'REQUIRED' to allow for efficient managed
     * key generation so there is a 'Key' interface for each entity.
     * @return The NamedItemKey.
     *
     * See 'makeNamedItemKey()'.
     */
    public NamedItemKey getNamedItemKey();

    /**
     * Assigns the NamedItemKey object whose adaptationId,
     * and ID attribute values comprise the unique identification for this NamedItemValue value object.
     * @param key_ The NamedItemKey that you wish to assign for this value object.
     */
    public void setNamedItemKey(NamedItemKey key_);

    /**
     * Retrieves the AdaptationValue that owns the
     * this object.
     * @return AdaptationValue
     */
    public AdaptationValue getAdaptationValue();
    
    /**
     * Retrieves the AdaptationFragmentValue that owns the
     * this object.
     * @return AdaptationFragmentValue
     */
    public AdaptationFragmentValue getAdaptationFragmentValue();


    /**
     * Assigns the AdaptationValue that owns this
     * object.
     * @param adaptationValue_ The adaptation value.
     */
    public void setAdaptationValue(AdaptationValue adaptationValue_);
    
    /**
     * Assigns the AdaptationFragmentValue that owns this
     * object.
     * @param adaptationFragmentValue_ The adaptation fragment value.
     */
    public void setAdaptationFragmentValue(AdaptationFragmentValue adaptationFragmentValue_);


    /**
     * Compares the values of the {@link com.nokia.oss.interfaces.commonapi.NamedItemKey#getAdaptationId() adaptationId},
     * {@link com.nokia.oss.interfaces.commonapi.NamedItemKey#getAdaptationRelease() adaptationRelease},
     * and {@link com.nokia.oss.interfaces.commonapi.BasicNamedItemKey#getId() ID}
     * attributes of two NamedItemValue objects
     * @param _value The object being compared to this one.
     * @return True if the values match, false if they are different.
     */
    public boolean equalsKey(NamedItemValue _value);

}

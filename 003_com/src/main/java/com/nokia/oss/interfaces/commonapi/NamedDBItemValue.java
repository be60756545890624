package com.nokia.oss.interfaces.commonapi;

/**
 * Value interface for named database items of an adaptation.
 */
public interface NamedDBItemValue extends AnnotatableValue {
    /**
     * Same strings as in BasicNamedItemValue, but this interface extends AnnotatableValue directly
     * and declares its own copies. A class implementing both interfaces must qualify ID,
     * PRESENTATION and DESCRIPTION, or the references are ambiguous. Only ID, together with the
     * owning adaptation's ID and Release, makes up the key built by makeNamedDBItemKey.
     */
    String ID = "id";
    /**
     * Holds the user-facing name, for example Subscriber, and is not part of the key.
     */
    String PRESENTATION = "presentation";
    String DESCRIPTION = "description";

    /**
     * @param id is used as the value of the Identifier for objects that require unique identification within an adaptation.
     */
    public void setId(String id);

    /**
     * @param _presentation is used for setting the presentation/user-friendly name value. Examples include, Subscriber or Shared Counter.
     */
    public void setPresentation(String _presentation);

    /**
     * Returns the value in the id field.  This is a name/text field that is a key for the adaptation
     */
    public String getId();

    /**
     * Returns the value in the 'presentation' field of the adaptation.
     * An example of the presentation name could be 'Dimensioning Management'
     */
    public String getPresentation();

    /**
     * @param _description is used for setting the Description attribute value.
     */
    public void setDescription(String _description);

    /**
     * Returns the Description attribute value.
     */
    public String getDescription();

    /**
     * Create a new NamedDBItemKey using the values from the
     * AdaptationId, AdaptationRelease and ID attributes of this value
     * object.
     */
    public NamedDBItemKey makeNamedDBItemKey();

    /**
     * The method retrieves an NamedDBItemKey that uniquely identifies this
     * value object. The ID, AdaptationID, AdaptationRelease fields
     * in the DTD are declared as 'REQUIRED' to allow for efficient managed
     * key generation so there is a 'Key' interface for each entity. <br/>
     *
     * See 'makeNamedDBItemKey()'
     *
     */
    public NamedDBItemKey getNamedDBItemKey();

    /**
     * Assigns the NamedDBItemKey object whose AdaptationId,
     * and ID attribute values comprise the unique
     * identification for this NamedDBItemValue value object.
     */
    public void setNamedDBItemKey(NamedDBItemKey key_);

    /**
     * Returns the Adaptation that owns this named database item.
     * @return the owning adaptation
     */
    public AdaptationValue getAdaptationValue();

     /**
     * Returns the adaptation fragment that owns this named database item.
     * @return the owning adaptation fragment
     */
    public AdaptationFragmentValue getAdaptationFragmentValue();

     /**
     * Sets the Adaptation that owns this named database item.
     * @param value - The owning adaptation
     */
    public void setAdaptationValue(AdaptationValue value);

    /**
     * Sets the adaptation fragment that owns this named database item.
     * @param value - the owning adaptation fragment
     */
    public void setAdaptationFragmentValue(AdaptationFragmentValue value);
}

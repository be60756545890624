package com.nokia.oss.interfaces.commonapi;

/**
 * This base interface is used by the interfaces representing the ADM objects. It must be derived from
 * {@link com.nokia.oss.interfaces.commonapi.AnnotatableValue AnnotatableValue},and implemented by both
 * {@link com.nokia.oss.interfaces.commonapi.AdaptationMetaModelValue AdaptationMetaModelValue} and
 * {@link com.nokia.oss.interfaces.commonapi.ContentFragmentValue ContentFragmentValue} interfaces.
 * This interface allows creating and comparing the BasicNamedItemValue objects.
 *
 */
public interface BasicNamedItemValue extends AnnotatableValue {
    /**
     * Property names of getId, getPresentation and getDescription. Only the ID is part of the key
     * built by makeBasicNamedItemKey and compared by equalsKey. Two values with equal IDs but
     * different presentations or descriptions therefore count as the same key. NamedItemValue
     * inherits these constants.
     */
    String ID			  = "id";
    String PRESENTATION	  = "presentation";
    String DESCRIPTION	  = "description";

    /**
     * Returns the ID attribute value.
     *
     * @return The ID attribute value
     */
    public String getId();

    /**
     * Assigns the value of the ID attribute.
     *
     * @param id The ID attribute value
     */
    public void setId(String id);

    /**
     * Returns the Presentation attribute value.
     *
     * @return The Presentation attribute value
     */
    public String getPresentation();

    /**
     * Assigns the value of the Presentation attribute.
     *
     * @param presentation_ The Presentation attribute value
     */
    public void setPresentation(String presentation_);

    /**
     * Returns the Description attribute value.
     *
     * @return The Description attribute value
     */
    public String getDescription();

    /**
     * Assigns the value of the Description attribute.
     *
     * @param description_ The Description attribute value
     */
    public void setDescription(String description_);

    /**
     * Create a new BasicNamedItemKey using the ID attribute value.
     *
     * @return The new key with the ID attribute initialized
     */
    public BasicNamedItemKey makeBasicNamedItemKey();

    /**
     * Retrieves the BasicNamedItemKey whose ID attribute value defines this object.
     *
     * @return The key
     */
    public BasicNamedItemKey getBasicNamedItemKey();

    /**
     * Assigns the BasicNamedItemKey whose ID attribute value defines this object.
     *
     * @param key_ The key
     */
    public void setBasicNamedItemKey(BasicNamedItemKey key_);

    /**
     * Compares the values of the ID attributes of two BasicNamedItemValue objects
     *
     * @param value The object being compared
     * @return True if both values for the ID attribute are the same, or false if different
     */
    public boolean equalsKey(BasicNamedItemValue value);
}

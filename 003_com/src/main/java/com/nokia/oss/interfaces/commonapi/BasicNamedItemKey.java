package com.nokia.oss.interfaces.commonapi;

/**
 * This base interface is used by the interfaces representing the ADM objects. It must be derived from
 * {@link com.nokia.oss.interfaces.commonapi.AnnotatableKey AnnotatableKey} and implemented by
 * {@link com.nokia.oss.interfaces.commonapi.NamedItemValue NamedItemValue} interface.
 * This interface allows creating and comparing the BasicNamedItemKey objects.
 *
 */
public interface BasicNamedItemKey extends AnnotatableKey {

    /**
     * Returns the ID attribute value.
     *
     * @return The ID attribute value
     */
    String getId();

    /**
     * Assigns the value of the ID attribute.
     *
     * @param id The ID attribute value
     */
    void setId(String id);
}

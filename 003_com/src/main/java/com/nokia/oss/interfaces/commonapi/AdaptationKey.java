package com.nokia.oss.interfaces.commonapi;

/**
 * This key interface describes ID and Release values of adaptation. It must be derived from
 * {@link com.nokia.oss.interfaces.commonapi.RootKey RootKey}, implemented by OSS JNBI
 * {@link com.nokia.oss.interfaces.commonapi.AdaptationValue AdaptationValue}
 * interface, and used with OSS JNBI
 * {@link com.nokia.oss.interfaces.commonapi.AdaptationHome AdaptationHome}
 * interface. This interface may be used to create or compare the AdaptationKey
 * objects.
 */
public interface AdaptationKey extends RootKey {

    /**
     * Returns the ID of the Adaptation
     * 
     * @return the ID
     */
    public String getId();

    /**
     * Sets the ID of the Adaptation
     * 
     * @param id the ID
     */
    public void setId(String id);

    /**
     * Returns the Release of the Adaptation
     * 
     * @return the release
     */
    public String getRelease();

    /**
     * Sets the Release of the Adaptation
     * 
     * @param release the release
     */
    public void setRelease(String release);

}

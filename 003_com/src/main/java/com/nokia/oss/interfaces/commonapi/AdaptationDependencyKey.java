package com.nokia.oss.interfaces.commonapi;

/**
 * This key interface describes ID and Release values of presummed adaptation.
 * It must be derived from
 * {@link com.nokia.oss.interfaces.commonapi.RootKey RootKey} and
 * implemented by value object implementing
 * {@link com.nokia.oss.interfaces.commonapi.AdaptationDependencyValue AdaptationDependencyValue} interface.
 * This interface may be used to create or compare the AdaptationDependencyKey
 * objects.
 */
public interface AdaptationDependencyKey extends RootKey {

    /**
     * Returns the ID of the presummed adaptation
     * 
     * @return The ID value
     */
    public String getId();

    /**
     * Sets the ID of the presummed adaptation
     * 
     * @param id The ID value
     */
    public void setId(String id);

    /**
     * Returns the Release version of the presummed adaptation
     * 
     * @return The release value
     */
    public String getRelease();

    /**
     * Sets the Release version of the presummed adaptation
     * 
     * @param release The release value
     */
    public void setRelease(String release);

}

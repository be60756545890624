package com.nokia.oss.interfaces.commonapi;

/**
 * Interface used by
 * {@link com.nokia.oss.interfaces.commonapi.AdaptationFragmentValue AdaptationFragmentValue}
 * to concatenate the AdaptationKey and type of the fragment. This interface has to be derived from
 * {@link com.nokia.oss.interfaces.commonapi.RootKey RootKey}, and the creating and the comparing of Keys has to be
 * supported by the using of this interface.
 */
public interface AdaptationFragmentKey extends RootKey {

    /**
     * Returns the key of the adaptation that owns the
     * AdaptationFragmentKey.
     *
     * @return the adaptation's key.
     */
    public AdaptationKey getAdaptationKey();

    /**
     * Sets the key of the adaptation that owns this
     * AdaptationFragmentKey.
     *
     * @param _adaptationKey the adaptation's key.
     */
    public void setAdaptationKey(AdaptationKey _adaptationKey);


    /**
     * Returns the fragment type attribute.
     *
     * @return the fragment type.
     */
    public String getFragmentUrl();

    /**
     * Sets the fragment type attribute.
     *
     * @param _fragmentUrl the fragment type.
     */
    public void setFragmentUrl(String _fragmentUrl);

    /**
     * Returns the ID of the adaptation that owns the AdaptationFragmentKey.
     *
     * @return the adaptation's id.
     */
    public String getAdaptationId();

    /** 
     * Sets the ID of the adaptation that owns this AdaptationFragmentKey.
     * 
     * @param _adaptationId  the adaptation's id
     */
    public void setAdaptationId(String _adaptationId);

    /** 
     * Returns Release of the adaptation that owns the AdaptationFragmentKey.
     * 
     * @return the adaptation's release
     */
    public String getAdaptationRelease();

    /**
     * Sets Release of the adaptation that owns this AdaptationFragmentKey.
     * 
     * @param _adaptationRelease the adaptation's release.
     */
    public void setAdaptationRelease(String _adaptationRelease);
}

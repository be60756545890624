package com.nokia.oss.interfaces.commonapi;

/**
 * This interface is a part of ADM JNBI, and must be implemented by 
 * {@link com.nokia.oss.interfaces.commonapi.NamedItemValue NamedItemValue} interface and used
 * with the
 * {@link com.nokia.oss.interfaces.commonapi.NamedItemHome NamedItemHome} interface. It must be
 * derived from
 * {@link com.nokia.oss.interfaces.commonapi.BasicNamedItemKey BasicNamedItemKey} interface. This
 * interface allows creating and comparing the NamedItemKey objects.
 *
 */
public interface NamedItemKey extends BasicNamedItemKey {

    /**
     * Retrieves the key of the AdaptationValue that owns the
     * this object.
     * @return AdaptationKey
     */
    public AdaptationKey getAdaptationKey();

    /**
     * Assigns the key of the AdaptationValue that owns this
     * object.
     * @param key_ the adaptation key
     */
    public void setAdaptationKey(AdaptationKey key_);


    /**
     * Retrieves the AdaptationId of the AdaptationValue that owns this
     * object.
     * @return String representing the AdaptationId.
     */
    public String getAdaptationId();

    /**
     * Assigns the AdaptationId of the AdaptationValue that owns this
     * object.
     * @param adaptationId is the adaptation ID.
     */
    public void setAdaptationId(String adaptationId);


    /**
     * Retrieves the AdaptationRelease of the AdaptationValue that
     * owns this object.
     * @return A String with the Adaptation Release value.
     */
    public String getAdaptationRelease();

    /**
     * Assigns the AdaptationRelease of the AdaptationValue that
     * owns this object.
     * @param adaptationRelease is the adaptation release.
     */
    public void setAdaptationRelease(String adaptationRelease);

}

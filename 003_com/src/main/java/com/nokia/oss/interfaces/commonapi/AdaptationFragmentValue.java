package com.nokia.oss.interfaces.commonapi;

/**
 * Interface describing  an excerpt of an adaptation with shared 
 * properties. It must be implemented by
 * {@link com.nokia.oss.interfaces.commonapi.ContentFragmentValue ContentFragmentValue} and
 * {@link com.nokia.oss.interfaces.commonapi.AdaptationMetaModelValue AdaptationMetaModelValue} and it must be derived from
 * {@link com.nokia.oss.interfaces.commonapi.FragmentValue FragmentValue}. It may be
 * used to query for the object fragment which belongs to a certain
 * fragment type of an adaptation. The fragment types are defined in
 * 'schema/includes/adm/fragment-content.xsd'. <BR>
 * The AdaptationFragmentValue also contains the
 * ContentFragmentValue or the AdaptationMetaModelValue that are partly described by
 * the fragment. These dependent values return null before
 * assigned with a non-null object.
 * 
 */
public interface AdaptationFragmentValue extends FragmentValue {
    /**
     * Property names of the matching accessors, for example getPatchLevel gives "patchLevel". They
     * must change together with the method names.
     */
    String PATCH_LEVEL      = "patchLevel";
    /**
     * Also declared with the same value in AdaptationDependencyValue and NamedItemValue. An
     * implementor that inherits more than one of them must write the interface name before the
     * constant.
     */
    String ADAPTATION_VALUE        = "adaptationValue";
    /**
     * Names the fragment URL property that makeAdaptationFragmentKey uses together with the owning
     * adaptation's ID and Release.
     */
    String FRAGMENT_URL	    = "fragmentUrl";

    /**
     * Returns the patch level attribute. 
     *
     * @return the patch level of the ADM, for example, 124ZU PL041.1
     */
    public String getPatchLevel();

    /**
     * Sets the patch level attribute.
     *
     * @param _p the patch level of the ADM
     */
    public void setPatchLevel(String _p);

    /**
     * Returns the adaptation that owns this adaptationfragment.
     * 
     * @return   the owning adaptation.
     */
    public AdaptationValue getAdaptationValue();

    /**
     * Sets the adaptation that owns this adaptationfragment.
     * 
     * @param _adaptation   the owning adaptation.
     */
    public void setAdaptationValue(AdaptationValue _adaptation);

    /**
     * Returns the value of fragment type that this adaptationfragment describes.
     *
     * @return the fragment type
     */
    public String getFragmentUrl();

    /**
     * Sets the fragment type that this adaptationfragment describes.
     *
     * @param _url the URL to the schema describing the fragment type
     */
    public void setFragmentUrl(String _url);

    /**
     * Create a new AdaptationFragmentKey using the values of this object's AdaptationId, AdaptationRelease, and FragmentUrl attributes.
     *
     * @return a new AdaptationFragmentKey with the initial values taken from this object's keys.
     */
    public AdaptationFragmentKey makeAdaptationFragmentKey();

    /**
     * Returns the AdaptationFragmentKey object containing key values that identify
     * this fragmentvalue object.
     *
     * @return the current key.
     */
    public AdaptationFragmentKey getAdaptationFragmentKey();

    /**
     * Assigns the AdaptationFragmentKey object containing key values that identify
     * this fragmentvalue object.
     *
     * @param _key the key
     */
    public void setAdaptationFragmentKey(AdaptationFragmentKey _key);
}

package com.nokia.oss.interfaces.commonapi;

/**
 * Interface describing the adaptation dependency of an adaptation. It must be derived from 
 * {@link com.nokia.oss.interfaces.commonapi.RootValue RootValue}, and implemented by Adaptation interfaces.
 * On the metamodel this interface describes the 'Adaptation_ID' and 'AlsoSupportedAdaptation' attributes of Adaptation entity.<br>
 * <br>
 * The goal of the AdaptationDependency is to describe the adaptation dependencies. The actual adaptation extends some other adaptations
 * with Fragments or Augmentations. When two different adaptations have forbidden fragment or augmentation with the same URL, the both existence leads to
 * an application error. This dependency information must be recorded during an adaptation load into repository.
 * During this adaptation check the dependency collisions can be dedicated. Adaptation offers 'Adaptation_ID' and 'AlsoSupportedAdaptation'
 * properties to store the dependency information. Also the data of resolved collisions must be stored with a merge flag.<br>
 * <br>
 * The dependency tree example:
 * <ul>
 *   <li>Adaptation DEFAULT::12.12.83.1 --> SINET::12.12.80.0
 *   <li>Adaptation SINET::12.12.80.0 -->
 *   <li>Adaptation SINET2::12.12.81.0
 * </ul>
 */
public interface AdaptationDependencyValue extends RootValue {
    /**
     * Each constant is the property name of its accessor pair: the accessor name without get, set
     * or is, with a lower-case first letter (getId gives "id"). Rename the constant and the
     * accessors together. ID and RELEASE are the two attributes that makeAdaptationDependencyKey
     * copies into the new key.
     */
    String ID                       = "id";
    String RELEASE                  = "release";
    /**
     * A boolean property read through isMerge, so the name is "merge" and not "isMerge".
     */
    String IS_MERGE                 = "merge";

    /**
     * The same string as ADAPTATION_VALUE in AdaptationFragmentValue and NamedItemValue. A class
     * implementing two of these interfaces must qualify the constant, because an unqualified
     * ADAPTATION_VALUE would be ambiguous.
     */
    String ADAPTATION_VALUE   = "adaptationValue";

    /**
     * Returns the ID attribute value. The value specifies the 'Adaptation_ID' dependency of the Adaptation.
     *
     * @return the ID attribute value
     */
    public String getId();

    /**
     * Sets the ID attribute value.
     *
     * @param _id The value of the ID attribute
     */
    public void setId(String _id);

    /**
     * Returns the Release attribute value. The value specifies the 'Adaptation_ID' dependency of the Adaptation.
     *
     * @return the Release attribute value
     */
    public String getRelease();

    /**
     * Sets the Release attribute value.
     *
     * @param _release The value of the Release attribute
     */
    public void setRelease(String _release);

    /**
     * Returns the Merge attribute value. The value specifies whether the dependency was resolved manually during the loading process.
     * For example after some augmentations had the same key from several dependencies.
     *
     * @return true if the dependency was resolved through merge, false otherwise
     */
    public boolean isMerge();

    /**
     * Sets the IsMerge attribute value.
     *
     * @param _merge The value of the IsMerge attribute
     */
    public void setMerge(boolean _merge);

    /**
     * Returns the value of the adaptation that owns this adaptation dependency.
     *
     * @return the owning adaptation value 
     */
    public AdaptationValue getAdaptationValue();

    /**
     * Sets the value of the adaptation that owns this adaptation dependency.
     *
     * @param _adaptationValue the owning adaptation value   
     */
    public void setAdaptationValue(AdaptationValue _adaptationValue);

    /**
     * Create a new AdaptationDependencyKey using the values of  this object's ID and Release attributes.
     * @return AdaptationDependencyKey  The new key with ID and Release attributes initialized.
     */
    public AdaptationDependencyKey makeAdaptationDependencyKey();

    /**
     * Retrieve the AdaptationDependencyKey object whose ID and Release properties identify this
     * AdaptationDependencyValue object.
     * @return AdaptationDependencyKey  The key.
     */
    public AdaptationDependencyKey getAdaptationDependencyKey();

    /**
     * Assigns the AdaptationDependencyKey object whose ID and Release properties identify this
     * AdaptationDependencyValue object.
     * @param _key The key.
     */
    public void setAdaptationDependencyKey(AdaptationDependencyKey _key);
}

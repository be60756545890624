package com.nokia.oss.common.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.AdaptationFragmentValue;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.interfaces.commonapi.NamedItemKey;
import com.nokia.oss.interfaces.commonapi.NamedItemValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

/**
 * Value object whose adaptation id and release live in the nested adaptation value. They are
 * mirrored into and out of the key.
 */
public class NamedItemValueImpl extends BasicNamedItemValueImpl implements NamedItemValue, Serializable {
  private static final long serialVersionUID = 1L;

  public static final Class ADAPTATION_FRAGMENT_VALUE_CLASS = AdaptationFragmentValueImpl.class;
  public static final Class ADAPTATION_VALUE_CLASS = AdaptationValueImpl.class;

  private AdaptationFragmentValue adaptationFragmentValue;
  private AdaptationValue adaptationValue;

  /**
   * Static, so it is shared by every instance. makeAttributeManager replaces it for all of them.
   */
  private static AttributeManager myAttributeManager;

  // define attributes specific to NamedItem
  private static String [] attributeNames =
    new String[] {"adaptationFragmentValue", "adaptationValue"};

  /**
   * The same array as attributeNames, so both attributes can be set.
   */
  private static String [] settableAttributeNames =
    attributeNames;

  private static String [] nestedMEVAttributeNames =
    new String [] {"adaptationFragmentValue", "adaptationValue"};
  
  /**
   * Matched by position with nestedMEVAttributeNames; the two arrays must stay in the same order
   * and length.
   */
  private static Class [] nestedMEVAttributeClasses =
    new Class [] {ADAPTATION_FRAGMENT_VALUE_CLASS, ADAPTATION_VALUE_CLASS};
  
  private static String [] derivedAttributeNames =
    new String []{};

  /**
   * Indicates how attributes used by a composite entity are organized and
   * manipulated.
   *
   * @return an AttributeManager
   */
  public AttributeManager getAttributeManager() {
    return myAttributeManager;
  }

  /**
   * Make the AttributeManager for this set of value objects.
   *
   * @return an AttributeManager
   *
   * @see com.nokia.oss.ods.odsoci.AttributeManager
   */
  protected AttributeManager makeAttributeManager() {
    myAttributeManager =  new NestingSupportAttributeManager();
    return myAttributeManager;
  }

  /**
   * Add TypeSpecific Attributes for the Value Object of this type.
   *
   * @param anAttributeManager
   *
   * @see com.nokia.oss.ods.odsoci.AttributeManager
   */
  protected void addAttributesTo(AttributeManager anAttributeManager) {
    // This type's names are added before those of the superclass.
    anAttributeManager.addAttributes(attributeNames);
    super.addAttributesTo (anAttributeManager);
  }

  /**
   * Configure TypeSpecific Attributes for the Value Object of this type.
   *
   * @param anAttributeManager
   *
   * @see com.nokia.oss.ods.odsoci.AttributeManager
   */
  protected void configureAttributes(AttributeManager anAttributeManager) {
    anAttributeManager.setSettableAttributes(settableAttributeNames);
    // Nested and derived attributes are configured only on a NestingSupportAttributeManager. Other
    // managers get only the settable list.
    if (anAttributeManager instanceof NestingSupportAttributeManager) {
      NestingSupportAttributeManager attributeManager =
        (NestingSupportAttributeManager) anAttributeManager;

      attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames, nestedMEVAttributeClasses);
      attributeManager.setDerivedAttributes(derivedAttributeNames);
    }

    super.configureAttributes(anAttributeManager);
  }

  public ManagedEntityKey makeManagedEntityKey() {
    return (ManagedEntityKey) makeNamedItemKey();
  }

  public ManagedEntityKey getManagedEntityKeyInstance() {
    return (ManagedEntityKey) makeNamedItemKey();
  }

  public NamedItemKey makeNamedItemKey() {
    // create empty NamedItemKey
    NamedItemKeyImpl namedItemKeyImpl = new NamedItemKeyImpl();

    // check for null implementation
    namedItemKeyImpl.checkKeyImplemented();

    return namedItemKeyImpl;
  }

  public NamedItemKey getNamedItemKey() {
    return (NamedItemKey) getManagedEntityKey();
  }

  public void setNamedItemKey(NamedItemKey newNamedItemKey) {
    setManagedEntityKey(newNamedItemKey);
  }

  public ManagedEntityKey getManagedEntityKey() {
    AdaptationValue adaptationValue = getAdaptationValue();

    // see if the embedded value objects are set
    if (adaptationValue == null || adaptationValue.getId() == null || adaptationValue.getRelease() == null) {
        // There is no key unless the adaptation value, its id and its release are all set, even if
        // the superclass holds one.
        return null;
    }

    ManagedEntityKey managedEntityKey = super.getManagedEntityKey();

    // copy the adaptation id and release into the key
    if (managedEntityKey != null) {

      NamedItemKey namedItemKey = (NamedItemKey) managedEntityKey;

      // Refreshed on every call, so the returned key carries the current adaptation id and
      // release.
      namedItemKey.setAdaptationId(adaptationValue.getId());
      namedItemKey.setAdaptationRelease(adaptationValue.getRelease());
    }

    return managedEntityKey;
  }

  public void setManagedEntityKey(ManagedEntityKey managedEntityKey) throws IllegalArgumentException {
    if (!(managedEntityKey instanceof NamedItemKey)) {
      // A null or non-NamedItemKey key is rejected before anything is changed.
      throw new IllegalArgumentException("managedEntityKey must be a NamedItemKey");
    }
    
    super.setManagedEntityKey(managedEntityKey);

    NamedItemKey namedItemKey = (NamedItemKey) managedEntityKey;

    AdaptationValue adaptationValue = getAdaptationValue();

    if (adaptationValue == null) {
        // create empty Adaptation Value Object
        setAdaptationValue(new AdaptationValueImpl());

        adaptationValue = getAdaptationValue();
    }

    // overwrite embedded value objects with set from passed in key
    adaptationValue.setId(namedItemKey.getAdaptationId());
    adaptationValue.setRelease(namedItemKey.getAdaptationRelease());
  }

  /**
   * The method used to get the adaptation Id and release value of adaptation to
   * which this MEV belongs.
   *
   * @return adaptation value
   */
  public AdaptationValue getAdaptationValue() {
      return this.adaptationValue;
  }

  /**
   * The method used to get the adaptation fragment Id and release value of adaptation fragment to
   * which this MEV belongs.
   *
   * @return adaptation fragment value
   */
  public AdaptationFragmentValue getAdaptationFragmentValue() {
    return this.adaptationFragmentValue;
  }

  /*
   * The method used to set the adaptation Id and release value of adaptation to
   * which this MEV belongs.
   *
   * @param newAdaptationValue The Adaptation Value.
   */
  public void setAdaptationValue(AdaptationValue newAdaptationValue) {
     // Marked dirty even when the new value is the same or null.
     setDirtyAttribute("adaptationValue");
     this.adaptationValue = newAdaptationValue;
  }


  /*
   * The method used to set the adaptation fragment Id and release value of adaptation fragment to
   * which this MEV belongs.
   *
   * @param newAdaptationFragmentValue The Adaptation Fragment Value.
   */
  public void setAdaptationFragmentValue(AdaptationFragmentValue newAdaptationFragmentValue) {
     setDirtyAttribute("adaptationFragmentValue");
     this.adaptationFragmentValue = newAdaptationFragmentValue;
  }

  /*
   * equalsKey returns true if the passed in named item value has
   * a key which is the same as this instance.  This method does not
   * do a deep compare.
   * 
   * @param aNamedItemValue the named item value to compare against.
   * @return boolean whether the passed in value has the same key as this named item value.
   */
  public boolean equalsKey(NamedItemValue aNamedItemValue) {
    //Must check for null because aNamedItemValue is dereferenced below.
    if(null == aNamedItemValue) {
      return false;
    }
    // Compares only the adaptation id, the release and the item id. Both values must have an
    // adaptation value with an id and release, and the other value must have an id. Otherwise a
    // NullPointerException is thrown.
    return aNamedItemValue.getAdaptationValue().getId().equals(getAdaptationValue().getId()) &&
           aNamedItemValue.getAdaptationValue().getRelease().equals(getAdaptationValue().getRelease()) &&
           aNamedItemValue.getId().equals(getId());     
  }

  /**
   * Delegates attribute population to the superclass.
   */
  public void populateAttribute(String attributeName) {
    super.populateAttribute(attributeName);
  }
}

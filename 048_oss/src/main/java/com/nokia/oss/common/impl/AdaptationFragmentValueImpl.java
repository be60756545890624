package com.nokia.oss.common.impl;

import com.nokia.oss.common.OIDKey;
import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.AdaptationFragmentKey;
import com.nokia.oss.interfaces.commonapi.AdaptationFragmentValue;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

/**
* Value of an adaptation fragment.
*/
public class AdaptationFragmentValueImpl extends FragmentValueImpl implements AdaptationFragmentValue, Serializable
{
  /**
   * The key is built from the nested adaptation value's id and release plus the fragment URL.
   */
  private static final long serialVersionUID = 1L;

  public static final Class ADAPTATION_VALUE_CLASS = AdaptationValueImpl.class;
  private AdaptationValue adaptationValue;
  private String patchLevel;
  private String fragmentUrl;

  /***************************************************************************
   * Attribute Management Methods and Tables
   ***************************************************************************/
  private static AttributeManager myAttributeManager;
  /**
   * These names must match the strings passed to setDirtyAttribute in the setters.
   */
  private static String[] attributeNames = {
    "adaptationValue",
    "patchLevel",
    "fragmentUrl" };
  /**
   * This is the same array as attributeNames, so all three attributes are settable, and the two
   * arrays change together.
   */
  private static String[] settableAttributeNames = attributeNames;
  /**
   * This array and nestedMEVAttributeClasses are paired by index, so entry 0 pairs
   * "adaptationValue" with ADAPTATION_VALUE_CLASS.
   */
  private static String[] nestedMEVAttributeNames = new String[] {"adaptationValue"};
  private static Class[] nestedMEVAttributeClasses = new Class[] {ADAPTATION_VALUE_CLASS};
  private static String[] derivedAttributeNames = new String[] {};

  /**
   * This method returns the AttributeManager for this glass definition.
   * @return the attribute manager
   */
  @Override
  public AttributeManager getAttributeManager()
  {
    // The manager is static and shared by every instance of this class.
    return myAttributeManager;
  }

  /**
   * This method supplies the correct AttributeManager to its superclass
   * in preparation for assembling a merged AttributeManager for this class
   * @return an AttributeManager
   */
  @Override
  protected AttributeManager makeAttributeManager()
  {
    // Each call replaces the shared static manager for the whole class.
    myAttributeManager = new NestingSupportAttributeManager();
    return myAttributeManager;
   }

  /**
   * This method adds the attribute and method information to this glass's
   * AttributeManager and then calls this method in its superclasses.
   * @param anAttributeManager the attribute manager to which to add
   */
  @Override
  protected void addAttributesTo(AttributeManager anAttributeManager)
  {
    // This class adds its own names before the superclass adds the inherited ones.
    anAttributeManager.addAttributes(attributeNames);
    super.addAttributesTo(anAttributeManager);
  }

  /**
   * This method configures the attribute table for this glass by configuring
   * the correct attributes for the interface represented by this glass
   * and then calls this method in its superclasses
   * @param anAttributeManager the attribute manager to configure
   */
  @Override
  protected void configureAttributes(AttributeManager anAttributeManager)
  {
    anAttributeManager.setSettableAttributes(settableAttributeNames);
    // Nested and derived attributes are registered only on a NestingSupportAttributeManager; other
    // managers get the settable list only.
    if (anAttributeManager instanceof NestingSupportAttributeManager)
    {
      NestingSupportAttributeManager attributeManager = (NestingSupportAttributeManager) anAttributeManager;
      attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames, nestedMEVAttributeClasses);
      attributeManager.setDerivedAttributes(derivedAttributeNames);
    }
    super.configureAttributes(anAttributeManager);
  }
  /***************************************************************************
  * Getter/Setter Methods
  ***************************************************************************/

  /**
   * access the adaptationValue
   *
   * @return a <code>AdaptationValue</code> object
   */
public AdaptationValue getAdaptationValue()
  {
    return this.adaptationValue;
  }

  /**
   * Set the AdaptationValue
   *
   * @param newAdaptationValue a <code>AdaptationValue</code> object
   */
public void setAdaptationValue(AdaptationValue newAdaptationValue)
  {
    // The attribute is marked dirty before assignment, even if the value is unchanged.
    setDirtyAttribute("adaptationValue");

    this.adaptationValue = newAdaptationValue;
  }
  /**
   * access the patchLevel
   *
   * @return a <code>java.lang.String</code> object
   */
public String getPatchLevel()
  {
    return this.patchLevel;
  }

  /**
   * Set the PatchLevel
   *
   * @param newPatchLevel a <code>java.lang.String</code> object
   */
public void setPatchLevel(String newPatchLevel)
  {
    setDirtyAttribute("patchLevel");

    this.patchLevel = newPatchLevel;
  }
  /***************************************************************************
  * Key Management Methods
  ***************************************************************************/

  /**
   * The makeManagedEntityKey methods returns a new key object.
   * @see ManagedEntityValue
   * @return A new ManagedEntityKey object that this value maps onto.
   */
@Override
public ManagedEntityKey makeManagedEntityKey()
  {
    // Both factories return a new, empty key; getManagedEntityKey fills it.
    return makeAdaptationFragmentKey();
  }

  /**
   * The getManagedEntityKeyInstance methods returns an instance of
   * ManagedEntityKey object that this value maps onto.
   * @see ManagedEntityValue
   * @return An instance of ManagedEntityKey object that this value maps onto.
   */
@Override
public ManagedEntityKey getManagedEntityKeyInstance()
  {
    return makeAdaptationFragmentKey();
  }

  /**
   * Returns a new, empty adaptation fragment key.
   * @see ManagedEntityValue
   * @return A new ManagedEntityKey object that this value maps onto.
   */
public AdaptationFragmentKey makeAdaptationFragmentKey()
{
  AdaptationFragmentKeyImpl adaptationFragmentKeyImpl = new AdaptationFragmentKeyImpl();
  adaptationFragmentKeyImpl.checkKeyImplemented();
  return adaptationFragmentKeyImpl;
}

/**
 * @see ManagedEntityValue
 * @return The key built from this value, or null if it cannot be built.
 */
public AdaptationFragmentKey getAdaptationFragmentKey()
  {
    // The result is null unless the adaptation value has an id and release and the fragment URL is
    // set.
    return (AdaptationFragmentKey)getManagedEntityKey();
  }

  /**
   * Sets the fields of this value from the given key.
   * @param newAdaptationFragmentKey the key to take the values from
   * @throws IllegalArgumentException if the key is not a
   * AdaptationFragmentKey
   */
public void setAdaptationFragmentKey(
                         AdaptationFragmentKey newAdaptationFragmentKey)
  {
    setManagedEntityKey(newAdaptationFragmentKey);
  }

  /**
   * Builds a key from the adaptation value and fragment URL of this value.
   * @return the key, or null if the adaptation id, adaptation release or
   * fragment URL is not set
   */
  @Override
public ManagedEntityKey getManagedEntityKey()
  {
    AdaptationValue adaptationValue = this.getAdaptationValue();
    // All four checks must pass. With the adaptation value, its id, its release or the fragment
    // URL missing, the result is null.
    if (adaptationValue != null && adaptationValue.getId() != null &&
        adaptationValue.getRelease() != null && getFragmentUrl() != null)
    {
      AdaptationFragmentKey adaptationFragmentKey = (AdaptationFragmentKey) makeManagedEntityKey();
      adaptationFragmentKey.setFragmentUrl(getFragmentUrl());
      // On a fresh AdaptationFragmentKeyImpl these setters create the nested adaptation key on
      // demand.
      adaptationFragmentKey.setAdaptationId(adaptationValue.getId());
      adaptationFragmentKey.setAdaptationRelease(adaptationValue.getRelease());
      ((OIDKey)adaptationFragmentKey).setOID(getOID());
      return adaptationFragmentKey;
    }
    else
    {
      return null;
    }
  }

  /**
   * This method sets all the fields of this object based on the ManagedEntityKey
   * @param managedEntityKey the key to set all the values from
   * @throws IllegalArgumentException if the managedEntityKey is not a AdaptationFragmentKey
   */
  @Override
public void setManagedEntityKey(ManagedEntityKey managedEntityKey)
                           throws IllegalArgumentException
  {
    // Null fails this check too and throws.
    if (!(managedEntityKey instanceof AdaptationFragmentKey))
    {
      throw new IllegalArgumentException("managedEntityKey must be a " +
                                          "AdaptationFragmentKey");
    }
    // The superclass state goes first. The fragment URL and the adaptation id and release follow,
    // each through a setter that marks it dirty.
    super.setManagedEntityKey(managedEntityKey);
    AdaptationFragmentKey adaptationFragmentKey = (AdaptationFragmentKey) managedEntityKey;
    setFragmentUrl(adaptationFragmentKey.getFragmentUrl());
    AdaptationValue adaptationValue = this.getAdaptationValue();
    // A missing adaptation value is created here. Because it goes through setAdaptationValue,
    // "adaptationValue" is marked dirty as well.
    if (adaptationValue == null)
    {
      setAdaptationValue(new AdaptationValueImpl());
      adaptationValue = this.getAdaptationValue();
    }
    // The id and release are written into the nested value object, so a caller sharing that object
    // sees the change.
    adaptationValue.setId(adaptationFragmentKey.getAdaptationId());
    adaptationValue.setRelease(adaptationFragmentKey.getAdaptationRelease());
  }
  public String getFragmentUrl()
  {
    return this.fragmentUrl;
  }

  public void setFragmentUrl(String fragmentUrl)
  {
    setDirtyAttribute("fragmentUrl");

    this.fragmentUrl = fragmentUrl;
  }
}

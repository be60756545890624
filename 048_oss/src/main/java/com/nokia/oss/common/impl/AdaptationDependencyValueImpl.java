package com.nokia.oss.common.impl;

import com.nokia.oss.common.OIDKey;
import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.AdaptationDependencyKey;
import com.nokia.oss.interfaces.commonapi.AdaptationDependencyValue;
import com.nokia.oss.interfaces.commonapi.AdaptationKey;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

/**
* Value of an adaptation dependency.
*/
public class AdaptationDependencyValueImpl extends AnnotatableValueImpl
   implements AdaptationDependencyValue, Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * This is the concrete class of the nested adaptationValue attribute, registered in
   * nestedMEVAttributeClasses.
   */
  public static final Class ADAPTATION_VALUE_CLASS =
      AdaptationValueImpl.class;
  /**
   * This is a nested managed entity value. The attribute manager handles it through
   * nestedMEVAttributeNames.
   */
  private AdaptationValue adaptationValue;
  private String id;
  private boolean isMerge;
  private String release;

  /***************************************************************************
   * Attribute Management Methods and Tables
   ***************************************************************************/
  private static AttributeManager myAttributeManager;
  /**
   * These names must match the strings passed to setDirtyAttribute. The boolean is exposed as
   * "merge", after isMerge and setMerge, not after the field name.
   */
  private static String[] attributeNames = {"adaptationValue", "id",
                                              "merge", "release"};
  /**
   * This is the same array as attributeNames, so every attribute is settable, and changing one
   * array changes the other.
   */
  private static String[] settableAttributeNames = attributeNames;
  /**
   * This array and nestedMEVAttributeClasses are paired by index: entry 0 is "adaptationValue"
   * with ADAPTATION_VALUE_CLASS.
   */
  private static String[] nestedMEVAttributeNames = {"adaptationValue"};
  private static Class[] nestedMEVAttributeClasses = {ADAPTATION_VALUE_CLASS};
  private static String[] derivedAttributeNames = {};

  /**
   * This method returns the AttributeManager for this glass definition.
   * @return the attribute manager
   */
  @Override
public AttributeManager getAttributeManager()
  {
    // The manager is static, so all instances share the one most recently built by
    // makeAttributeManager.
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
    // This replaces the static manager for the whole class. The nesting variant lets
    // configureAttributes register the nested and derived attributes.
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
    // This class adds its own names first, then the superclass adds the inherited ones to the same
    // manager.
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
    // Nested and derived attributes can only be set on a NestingSupportAttributeManager. Any other
    // manager gets the settable list only.
    if (anAttributeManager instanceof NestingSupportAttributeManager)
    {
      NestingSupportAttributeManager attributeManager =
          (NestingSupportAttributeManager) anAttributeManager;
      attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames,
                                              nestedMEVAttributeClasses);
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
    return adaptationValue;
  }

  /**
   * Set the AdaptationValue
   *
   * @param newAdaptationValue a <code>AdaptationValue</code> object
   */
public void setAdaptationValue(AdaptationValue newAdaptationValue)
  {
    // The attribute is marked dirty before the field changes, even when the new value equals the
    // old one.
    setDirtyAttribute("adaptationValue");
    adaptationValue = newAdaptationValue;
  }
  /**
   * access the id
   *
   * @return a <code>java.lang.String</code> object
   */
public String getId()
  {
    return id;
  }

  /**
   * Set the Id
   *
   * @param newId a <code>java.lang.String</code> object
   */
public void setId(String newId)
  {
    setDirtyAttribute("id");
    id = newId;
  }
  /**
   * access the isMerge
   *
   * @return a <code>boolean</code> object
   */
public boolean isMerge()
  {
    return isMerge;
  }

  /**
   * Set the IsMerge
   *
   * @param newIsMerge a <code>boolean</code> object
   */
public void setMerge(boolean newIsMerge)
  {
    setDirtyAttribute("merge");
    isMerge = newIsMerge;
  }
  /**
   * access the release
   *
   * @return a <code>java.lang.String</code> object
   */
public String getRelease()
  {
    return release;
  }

  /**
   * Set the Release
   *
   * @param newRelease a <code>java.lang.String</code> object
   */
public void setRelease(String newRelease)
  {
    setDirtyAttribute("release");
    release = newRelease;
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
    // Both key factories return a new, empty key. The filled key comes from getManagedEntityKey.
    return makeAdaptationDependencyKey();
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
    return makeAdaptationDependencyKey();
  }

  /**
   * Returns a new, empty adaptation dependency key.
   * @see ManagedEntityValue
   * @return A new ManagedEntityKey object that this value maps onto.
   */
public AdaptationDependencyKey makeAdaptationDependencyKey()
{
  AdaptationDependencyKeyImpl adaptationDependencyKeyImpl =
          new AdaptationDependencyKeyImpl();
  adaptationDependencyKeyImpl.checkKeyImplemented();
  return adaptationDependencyKeyImpl;
}

/**
 * @see ManagedEntityValue
 * @return The key built from this value, or null if it cannot be built.
 */
public AdaptationDependencyKey getAdaptationDependencyKey()
  {
    // The result is null until both id and release are set.
    return (AdaptationDependencyKey)getManagedEntityKey();
  }

  /**
   * Sets the fields of this value from the given key.
   * @param newAdaptationDependencyKey the key to take the values from
   * @throws IllegalArgumentException if the key is not a
   * AdaptationDependencyKey
   */
public void setAdaptationDependencyKey(
                         AdaptationDependencyKey newAdaptationDependencyKey)
  {
    setManagedEntityKey(newAdaptationDependencyKey);
  }

  /**
   * Builds a key from the id and release of this value.
   * @return the key, or null if id or release is not set
   */
  @Override
public ManagedEntityKey getManagedEntityKey()
  {
    // A key is built only when both id and release are set; with either missing the result is
    // null.
    String id = getId();
    String release = getRelease();
    if (id != null && release != null)
    {
      AdaptationDependencyKey adaptationDependencyKey =
              (AdaptationDependencyKey) makeManagedEntityKey();
      adaptationDependencyKey.setId(id);
      adaptationDependencyKey.setRelease(release);
      ((OIDKey)adaptationDependencyKey).setOID(getOID());
      return adaptationDependencyKey;
    }
    else
    {
      return null;
    }
  }

  /**
   * This method sets all the fields of this object based on the ManagedEntityKey
   * @param managedEntityKey the key to set all the values from
   * @throws IllegalArgumentException if the managedEntityKey is not a AdaptationDependencyKey
   */
  @Override
public void setManagedEntityKey(ManagedEntityKey managedEntityKey)
                           throws IllegalArgumentException
  {
    // Null fails this check as well, so a null key throws rather than clearing the fields.
    if (!(managedEntityKey instanceof AdaptationDependencyKey))
    {
      throw new IllegalArgumentException("managedEntityKey must be a " +
                                          "AdaptationDependencyKey");
    }
    // The superclass state is applied first, then id and release. Both setters mark their
    // attributes dirty.
    super.setManagedEntityKey(managedEntityKey);
    AdaptationKey adaptationKey = (AdaptationKey) managedEntityKey;
    setId(adaptationKey.getId());
    setRelease(adaptationKey.getRelease());
  }
}

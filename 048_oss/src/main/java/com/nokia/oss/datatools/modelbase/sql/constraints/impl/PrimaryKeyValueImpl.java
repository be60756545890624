/*
 * Defines the value object for primary keys: it declares no attributes of its own and keeps the
 * full attribute setup inherited from the unique-constraint value, adding only empty name lists
 * and a primary-key-specific key factory. Attribute setup runs down the class chain, with each
 * configuration step handing the same manager to its superclass after applying its own lists.
 */
package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.PrimaryKeyKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.PrimaryKeyValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

/**
 * PrimaryKeyValue is the ManagedEntityValue for PrimaryKeys.
 */

public class PrimaryKeyValueImpl extends UniqueConstraintValueImpl
  implements PrimaryKeyValue, Serializable
{
  private static final long serialVersionUID = 1;

    /**
     * Static, so every instance of this class shares one manager; it stays null until
     * makeAttributeManager runs, and getAttributeManager returns that null before then.
     */
    private static AttributeManager myAttributeManager;

  /**
   * Empty on purpose: all attributes of this value come from the superclass calls in
   * addAttributesTo and configureAttributes.
   */
  private static String[] attributeNames =
    {
    };

  private static String[] settableAttributeNames = attributeNames;

  private static String[] nestedMEVAttributeNames =
    {
    };

  private static Class[] nestedMEVAttributeClasses =
    {
    };

  private static String[] derivedAttributeNames =
    {
    };

  @Override
public AttributeManager getAttributeManager()
  {
    return (myAttributeManager);
  }

  @Override
protected AttributeManager makeAttributeManager()
  {
    // Each call replaces the shared manager for all instances, not only this one.
    myAttributeManager = new NestingSupportAttributeManager();

    return (myAttributeManager);
  }

  @Override
protected void addAttributesTo(AttributeManager anAttributeManager)
  {
    anAttributeManager.addAttributes(attributeNames);
        // The superclass call is needed because this class adds no names itself; without it the
        // manager would know no attributes.
        super.addAttributesTo(anAttributeManager);
  }

  @Override
protected void configureAttributes(AttributeManager anAttributeManager)
  {
    anAttributeManager.setSettableAttributes(settableAttributeNames);

    // For any other manager type, only the settable list is applied and the nested and derived
    // settings are skipped.
    if (anAttributeManager instanceof NestingSupportAttributeManager)
    {
      NestingSupportAttributeManager attributeManager =
        (NestingSupportAttributeManager)anAttributeManager;

      attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames,
                                              nestedMEVAttributeClasses);
      attributeManager.setDerivedAttributes(derivedAttributeNames);
    }

        super.configureAttributes(anAttributeManager);
  }

  /**
   * Return a new ManagedEntityKey instance.
   * @return a new ManagedEntityKey instance.
   */
  @Override
public ManagedEntityKey makeManagedEntityKey()
  {
    return (makePrimaryKeyKey());
  }

  /**
   * Return an empty ManagedEntityKey instance.
   * @return an empty ManagedEntityKey instance.
   */
  @Override
public ManagedEntityKey getManagedEntityKeyInstance()
  {
    return (makePrimaryKeyKey());
  }

  /**
   * Create an empty PrimaryKeyKey object.
   * @return an empty PrimaryKeyKey object
   */
  public PrimaryKeyKey makePrimaryKeyKey()
  {
    PrimaryKeyKeyImpl primaryKeyKeyImpl = new PrimaryKeyKeyImpl();

    // The key is checked here so every key this class builds has passed checkKeyImplemented before
    // it is handed out.
    primaryKeyKeyImpl.checkKeyImplemented();

    return (primaryKeyKeyImpl);
  }

  /**
   * Return the PrimaryKeyKey.
   * @return the PrimaryKeyKey
   */
  public PrimaryKeyKey getPrimaryKeyKey()
  {
    // Throws ClassCastException if the stored key is not a PrimaryKeyKey.
    return ((PrimaryKeyKey) getManagedEntityKey());
  }

  /**
   * Set the PrimaryKeyKey attribute value.
   * @param newPrimaryKeyKey value to assign to the attribute
   */
  public void setPrimaryKeyKey(PrimaryKeyKey newPrimaryKeyKey)
  {
    setManagedEntityKey(newPrimaryKeyKey);
  }
}

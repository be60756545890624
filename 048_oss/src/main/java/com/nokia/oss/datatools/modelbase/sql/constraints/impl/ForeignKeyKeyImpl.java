package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.ForeignKeyKey;

import java.io.Serializable;

/**
 * ForeignKeyKey is the ManagedEntityKey for ForeignKeys.
 */

public class ForeignKeyKeyImpl extends ReferenceConstraintKeyImpl
  implements ForeignKeyKey, Serializable
{
  private static final long serialVersionUID = 1;

  public ForeignKeyKeyImpl()
  {
    // The no-argument form tags the key with the type name "ForeignKey".
    this("ForeignKey");
  }

  public ForeignKeyKeyImpl(String type)
  {
    super(type);
  }

  /**
   * Return a PrimaryKey object to be passed to setPrimaryKey.
   * @return a PrimaryKey object
   */
  @Override
public Object makePrimaryKey()
  {
    // Returns a key of this exact class, so setPrimaryKey below accepts it.
    return new ForeignKeyKeyImpl();
  }

  /**
   * Set this object to the data from a PrimaryKey object.
   * @throws IllegalArgumentException
   *         the PrimaryKey must be of the expected class
   */
  @Override
public void setPrimaryKey(Object primaryKey)
    throws IllegalArgumentException
  {
    // Null is rejected too; accepted keys are then checked again by each ancestor's setPrimaryKey
    // against its broader interface.
    if (!(primaryKey instanceof ForeignKeyKey))
    {
      throw new IllegalArgumentException("primaryKey must be a ForeignKeyKey");
    }
    else
    {
            super.setPrimaryKey(primaryKey);
    }
  }

  /**
   * Return a clone of this object.
   * @return a clone of this object
   */
  @Override
public Object clone()
  {
    ForeignKeyKey myClone = null;
        // The cast relies on the superclass clone keeping the runtime class of this key.
        myClone = (ForeignKeyKey) super.clone();return (myClone);
  }

  /**
   * See if this object is equal to another object.
   * @param other the object to compare
   * @return true if the objects are equal
   */
  @Override
public boolean equals(Object other)
  {
    if (this == other)
    {
      return (true);
    }
    else
    if (other instanceof ForeignKeyKey)
    {
      // Only ForeignKeyKey instances reach the superclass comparison; any other type is unequal.
      return (super.equals(other));
    }
    else
    {
      return (false);
    }
  }
}

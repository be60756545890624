package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.ReferenceConstraintKey;

import java.io.Serializable;

/**
 * ReferenceConstraintKey is the ManagedEntityKey for ReferenceConstraints,
 * referential constraints, DistributionConstraints, and SecurityConstraints.
 */

public class ReferenceConstraintKeyImpl extends TableConstraintKeyImpl
  implements ReferenceConstraintKey, Serializable
{
  private static final long serialVersionUID = 1;

  public ReferenceConstraintKeyImpl()
  {
    // The no-argument form tags the key with the type name "ReferenceConstraint".
    this("ReferenceConstraint");
  }

  public ReferenceConstraintKeyImpl(String type)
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
    return new ReferenceConstraintKeyImpl();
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
    // Null is rejected too; an accepted key then passes through TableConstraintKeyImpl's and
    // ConstraintKeyImpl's checks.
    if (!(primaryKey instanceof ReferenceConstraintKey))
    {
      throw new IllegalArgumentException("primaryKey must be a ReferenceConstraintKey");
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
    ReferenceConstraintKey myClone = null;
        // The cast relies on the superclass clone keeping the runtime class of this key.
        myClone = (ReferenceConstraintKey) super.clone();return (myClone);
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
    if (other instanceof ReferenceConstraintKey)
    {
      // Only ReferenceConstraintKey instances reach the superclass comparison; any other type is
      // unequal.
      return (super.equals(other));
    }
    else
    {
      return (false);
    }
  }
}

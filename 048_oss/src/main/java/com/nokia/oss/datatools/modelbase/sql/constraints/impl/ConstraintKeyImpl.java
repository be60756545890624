package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLObjectKeyImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.ConstraintKey;

import java.io.Serializable;

/**
 * ConstraintKey is the abstract ManagedEntityKey for Constraints, arranged
 * into classes according to what they constrain.
 */

public class ConstraintKeyImpl extends SQLObjectKeyImpl
  implements ConstraintKey, Serializable
{
  /**
   * Kept at 1, so the serialized form of this key is treated as unchanged.
   */
  private static final long serialVersionUID = 1;

  public ConstraintKeyImpl()
  {
    // The no-argument form tags the key with the type name "Constraint"; subclasses pass their own
    // name through the String constructor instead.
    this("Constraint");
  }

  public ConstraintKeyImpl(String type)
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
    return new ConstraintKeyImpl();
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
    // instanceof is false for null, so a null argument is rejected here as well.
    if (!(primaryKey instanceof ConstraintKey))
    {
      throw new IllegalArgumentException("primaryKey must be a ConstraintKey");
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
    ConstraintKey myClone = null;
        // The cast relies on the superclass clone keeping the runtime class of this key.
        myClone = (ConstraintKey) super.clone();return (myClone);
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
    if (other instanceof ConstraintKey)
    {
      // Only ConstraintKey instances reach the superclass comparison; any other type is unequal
      // without it.
      return (super.equals(other));
    }
    else
    {
      return (false);
    }
  }
}

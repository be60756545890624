package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.TableConstraintKey;

import java.io.Serializable;

/**
 * TableConstraintKey is the ManagedEntityKey for TableConstraints, NOT NULL
 * constraints, and Check constraints.
 */

public class TableConstraintKeyImpl extends ConstraintKeyImpl
  implements TableConstraintKey, Serializable
{
  private static final long serialVersionUID = 1;

  public TableConstraintKeyImpl()
  {
    // The no-argument form tags the key with the type name "TableConstraint".
    this("TableConstraint");
  }

  public TableConstraintKeyImpl(String type)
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
    return new TableConstraintKeyImpl();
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
    // instanceof is false for null, so null is rejected; an accepted key is then checked by
    // ConstraintKeyImpl as well.
    if (!(primaryKey instanceof TableConstraintKey))
    {
      throw new IllegalArgumentException("primaryKey must be a TableConstraintKey");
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
    TableConstraintKey myClone = null;
        // The cast relies on the superclass clone keeping the runtime class of this key.
        myClone = (TableConstraintKey) super.clone();return (myClone);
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
    if (other instanceof TableConstraintKey)
    {
      // Only TableConstraintKey instances reach the superclass comparison; any other type is
      // unequal.
      return (super.equals(other));
    }
    else
    {
      return (false);
    }
  }
}

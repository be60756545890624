/*
 * Key type for model elements, built on NamedItemKeyImpl with the type name "ModelElement" by
 * default, adding type checks to primary-key setting and equality.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.ModelElementKey;

import java.io.Serializable;

public class ModelElementKeyImpl extends NamedItemKeyImpl implements ModelElementKey,Serializable {
  private static final long serialVersionUID = 1L;

  public ModelElementKeyImpl() {
    super("ModelElement"); 
  }

  /**
   * Lets callers pass a type name of their own instead of the default.
   */
  public ModelElementKeyImpl(String aType) {
    super(aType); 
  }

  public Object makePrimaryKey() {
    return new ModelElementKeyImpl();
  }

  /**
   * Rejects anything that is not a ModelElementKey, including null, before the superclass stores
   * it.
   */
  public void setPrimaryKey(Object aKey) throws IllegalArgumentException {
    if ( !( aKey instanceof ModelElementKey ) ){
      throw new IllegalArgumentException("primaryKey must be a ModelElementKey");
    }
    super.setPrimaryKey(aKey);
  }

  @Override public Object clone() {
    ModelElementKey myClone = null;
    myClone = (ModelElementKey) super.clone();
    return myClone;
  }

  /**
   * Identity returns true at once; any other object, null included, must be a ModelElementKey
   * before the superclass compares the rest.
   */
  @Override public boolean equals(Object aModelElementKey) {
    if ( this == aModelElementKey ) {
      return true;
    } else if ( aModelElementKey instanceof ModelElementKey ) {
      return super.equals(aModelElementKey);
    } else {
      return false;
    }
  }

}

/*
 * Key type for named database items, built on AnnotatableKeyImpl with the type name "NamedDBItem"
 * by default, adding type checks to primary-key setting and equality.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.NamedDBItemKey;

import java.io.Serializable;

public class NamedDBItemKeyImpl extends AnnotatableKeyImpl implements NamedDBItemKey,Serializable {
  private static final long serialVersionUID = 1L;

  public NamedDBItemKeyImpl() {
    super("NamedDBItem"); 
  }

  /**
   * Lets callers pass a type name of their own instead of the default.
   */
  public NamedDBItemKeyImpl(String aType) {
    super(aType); 
  }

  public Object makePrimaryKey() {
    return new NamedDBItemKeyImpl();
  }

  /**
   * Rejects anything that is not a NamedDBItemKey, including null, before the superclass stores
   * it.
   */
  public void setPrimaryKey(Object aKey) throws IllegalArgumentException {
    if ( !( aKey instanceof NamedDBItemKey ) ){
      throw new IllegalArgumentException("primaryKey must be a NamedDBItemKey");
    }
    super.setPrimaryKey(aKey);
  }

  @Override public Object clone() {
    NamedDBItemKey myClone = null;
    myClone = (NamedDBItemKey) super.clone();
    return myClone;
  }

  /**
   * Identity returns true at once; any other object, null included, must be a NamedDBItemKey
   * before the superclass compares the rest.
   */
  @Override public boolean equals(Object aNamedDBItemKey) {
    if ( this == aNamedDBItemKey ) {
      return true;
    } else if ( aNamedDBItemKey instanceof NamedDBItemKey ) {
      return super.equals(aNamedDBItemKey);
    } else {
      return false;
    }
  }

}

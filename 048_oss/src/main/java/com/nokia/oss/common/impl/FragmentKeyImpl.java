/*
 * Key type for fragments, built on AnnotatableKeyImpl with the type name "Fragment" by default,
 * adding type checks to primary-key setting and equality.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.FragmentKey;

import java.io.Serializable;

public class FragmentKeyImpl extends AnnotatableKeyImpl implements FragmentKey,Serializable {
  private static final long serialVersionUID = 1L;

  public FragmentKeyImpl() {
    super("Fragment"); 
  }

  /**
   * Lets callers pass a type name of their own instead of the default.
   */
  public FragmentKeyImpl(String aType) {
    super(aType); 
  }

  public Object makePrimaryKey() {
    return new FragmentKeyImpl();
  }

  /**
   * Rejects anything that is not a FragmentKey, including null, before the superclass stores it.
   */
  public void setPrimaryKey(Object aKey) throws IllegalArgumentException {
    if ( !( aKey instanceof FragmentKey ) ){
      throw new IllegalArgumentException("primaryKey must be a FragmentKey");
    }
    super.setPrimaryKey(aKey);
  }

  @Override public Object clone() {
    FragmentKey myClone = null;
    myClone = (FragmentKey) super.clone();
    return myClone;
  }

  /**
   * Identity returns true at once; any other object, null included, must be a FragmentKey before
   * the superclass compares the rest.
   */
  @Override public boolean equals(Object aFragmentKey) {
    if ( this == aFragmentKey ) {
      return true;
    } else if ( aFragmentKey instanceof FragmentKey ) {
      return super.equals(aFragmentKey);
    } else {
      return false;
    }
  }

}

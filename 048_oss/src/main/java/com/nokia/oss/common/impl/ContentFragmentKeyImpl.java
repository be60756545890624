/*
 * Key type for content fragments, built on AdaptationFragmentKeyImpl with the type name
 * "ContentFragment" by default, adding type checks to primary-key setting and equality.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.ContentFragmentKey;

import java.io.Serializable;

public class ContentFragmentKeyImpl extends AdaptationFragmentKeyImpl implements ContentFragmentKey,Serializable {
  private static final long serialVersionUID = 1L;

  public ContentFragmentKeyImpl() {
    super("ContentFragment"); 
  }

  /**
   * Lets callers pass a type name of their own instead of the default.
   */
  public ContentFragmentKeyImpl(String aType) {
    super(aType); 
  }

  public Object makePrimaryKey() {
    return new ContentFragmentKeyImpl();
  }

  /**
   * Rejects anything that is not a ContentFragmentKey, including null, before the superclass
   * stores it.
   */
  public void setPrimaryKey(Object aKey) throws IllegalArgumentException {
    if ( !( aKey instanceof ContentFragmentKey ) ){
      throw new IllegalArgumentException("primaryKey must be a ContentFragmentKey");
    }
    super.setPrimaryKey(aKey);
  }

  @Override public Object clone() {
    ContentFragmentKey myClone = null;
    myClone = (ContentFragmentKey) super.clone();
    return myClone;
  }

  /**
   * Identity returns true at once; any other object, null included, must be a ContentFragmentKey
   * before the superclass compares the rest.
   */
  @Override public boolean equals(Object aContentFragmentKey) {
    if ( this == aContentFragmentKey ) {
      return true;
    } else if ( aContentFragmentKey instanceof ContentFragmentKey ) {
      return super.equals(aContentFragmentKey);
    } else {
      return false;
    }
  }

}

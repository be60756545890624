/*
 * Key for a named item, built on the basic named-item key, with an optional adaptation key that
 * carries the adaptation id and release. The adaptation key stays null until a setter or
 * setPrimaryKey needs it, and is then built by makeAdaptationKey from this key's application
 * context and DN. Getters return null while it is absent. The adaptation key takes part in clone,
 * equals and toString alongside the superclass state.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonapi.AdaptationKey;
import com.nokia.oss.interfaces.commonapi.NamedItemKey;

import java.io.Serializable;

import javax.oss.ApplicationContext;

public class NamedItemKeyImpl extends BasicNamedItemKeyImpl implements NamedItemKey, Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null until setAdaptationId, setAdaptationRelease or setPrimaryKey creates it, or until
   * setAdaptationKey assigns one.
   */
  private AdaptationKey adaptationKey;

  /********** constructors **********/

  public NamedItemKeyImpl() {
    this("NamedItem");
  }

  public NamedItemKeyImpl(String aType) {
    super(aType);
  }

  /********** public methods **********/

  @Override
  public Object makePrimaryKey() {
    // Returns a new empty key of the default "NamedItem" type, not a copy of this one.
    return new NamedItemKeyImpl();
  }

  public AdaptationKey getAdaptationKey() {
    return adaptationKey;
  }

  public void setAdaptationKey(AdaptationKey newAdaptationKey) {
    this.adaptationKey = newAdaptationKey;
  }

  public String getAdaptationId() {
    // shortcut
    if (this.adaptationKey == null) {
      return null;
    }

    return this.adaptationKey.getId();
  }

  public void setAdaptationId(String newAdaptationId) {
    if (this.adaptationKey == null) {
      // Created on demand so the id and the release can each be set alone; the release stays unset
      // until its own setter runs.
      this.adaptationKey = makeAdaptationKey();
    }

    this.adaptationKey.setId(newAdaptationId);
  }

  public String getAdaptationRelease() {
    // shortcut
    if (this.adaptationKey == null) {
      return null;
    }

    return this.adaptationKey.getRelease();
  }

  public void setAdaptationRelease(String newAdaptationRelease) {
    if (this.adaptationKey == null) {
      this.adaptationKey = makeAdaptationKey();
    }

    this.adaptationKey.setRelease(newAdaptationRelease);
  }

  public void setPrimaryKey(Object aPrimaryKey) throws IllegalArgumentException {
    if (aPrimaryKey == null) {
      // A null argument is ignored and leaves the key unchanged, unlike the superclass-type check
      // below, which throws.
      return;
    }

    // check for key class
    if (!(aPrimaryKey instanceof NamedItemKey)) {
      throw new IllegalArgumentException("primaryKey must be a NamedItemKey");
    }

    // Copying from itself is skipped, since the key would only overwrite its own fields.
    if (this != aPrimaryKey) {
      NamedItemKey newPrimaryKey = (NamedItemKey)aPrimaryKey;

      if (this.adaptationKey == null) {
        this.adaptationKey = makeAdaptationKey();
      }

      // The adaptation part is copied before the superclass copies the rest of the key.
      this.adaptationKey.setPrimaryKey(newPrimaryKey.getAdaptationKey());
      super.setPrimaryKey(aPrimaryKey);
    }
  }

  @Override
  public Object clone() {
    // clone all primitive and string attributes from superclass
    Object myClone = super.clone();
    NamedItemKeyImpl aNamedItemKeyClone = (NamedItemKeyImpl)myClone;

    // clone all references
    if (this.adaptationKey != null) {
      // The adaptation key is cloned as well, so the clone and the original do not share one
      // mutable adaptation key.
      aNamedItemKeyClone.setAdaptationKey((AdaptationKey)this.adaptationKey.clone());
    }

    // return the cloned object
    return aNamedItemKeyClone;
  }

  @Override
  public boolean equals(Object other) {
    // shortcut
    if (this == other) {
      return true;
    }

    if (other instanceof NamedItemKey) {
      NamedItemKey otherKey = (NamedItemKey)other;

      // Adaptation keys are compared null-safely: two null keys match, and a null never matches a
      // non-null one. Only then are the superclass fields checked.
      return (
        (this.adaptationKey == null) 
        ? (otherKey.getAdaptationKey() == null)
        : (this.adaptationKey.equals(otherKey.getAdaptationKey()))
      ) && super.equals(otherKey);
    }

    return false;
  }

  @Override
  public String toString() {
    ApplicationContext applicationContext = getApplicationContext();
    String applicationDN = getApplicationDN();

    // With no context, DN "app1", type "NamedItem", no adaptation key and id "X", this yields
    // "[unknown context]|app1|NamedItem - null - null - X".
    return 
    (
      (applicationContext == null) 
      ? ("[unknown context]") 
      : (applicationContext.getURL())
    ) + 
    "|" + applicationDN + 
    "|" + type + " - " + getAdaptationId() + " - " + getAdaptationRelease() + " - " + getId(); 
  }

  /********** protected/private methods **********/

  protected AdaptationKey makeAdaptationKey() {
    // The context and DN are read once, when the adaptation key is built.
    AdaptationKey adaptationKey = new AdaptationKeyImpl();
    adaptationKey.setApplicationContext(getApplicationContext());
    adaptationKey.setApplicationDN(getApplicationDN());
    return adaptationKey;
  }

  /** Reports that this key type is implemented. */
  public boolean checkKeyImplemented() {
    return true;
  }
}

/*
 * Value type for fragments that adds no attributes of its own on top of AnnotatableValueImpl. All
 * its attribute lists are empty, so registration and configuration pass straight through to the
 * superclass. Key creation yields a fresh FragmentKeyImpl each time, and the typed key accessors
 * delegate to the inherited managed-entity key methods.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.FragmentKey;
import com.nokia.oss.interfaces.commonapi.FragmentValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

public class FragmentValueImpl extends AnnotatableValueImpl implements FragmentValue,Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Static and shared by all instances of this class; each makeAttributeManager call replaces it.
   */
  private static AttributeManager myAttributeManager;

  private static String[] attributeNames = {
  };

  private static String[] settableAttributeNames = attributeNames;

  @Override public AttributeManager getAttributeManager() {
    return myAttributeManager;
  }
  @Override protected AttributeManager makeAttributeManager() {
    myAttributeManager = new NestingSupportAttributeManager();
    return myAttributeManager;
  }

  /**
   * Registers nothing here because attributeNames is empty, then lets the superclass add its
   * attributes.
   */
  @Override protected void addAttributesTo(AttributeManager anAttributeManager) {
    anAttributeManager.addAttributes(attributeNames);
    super.addAttributesTo(anAttributeManager);
  }

  private static String[] nestedMEVAttributeNames = {
  };

  private static Class[] nestedMEVAttributeClasses = new Class[] {
  };

  private static String[] derivedAttributeNames = {
  };

  @Override protected void configureAttributes(AttributeManager anAttributeManager) {
    anAttributeManager.setSettableAttributes(settableAttributeNames);
    // Nesting setup applies only to NestingSupportAttributeManager instances, and with empty lists
    // it sets no nested or derived attributes.
    if ( anAttributeManager instanceof NestingSupportAttributeManager ) {
      NestingSupportAttributeManager attributeManager = (NestingSupportAttributeManager) anAttributeManager;
      attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames,nestedMEVAttributeClasses);
      attributeManager.setDerivedAttributes(derivedAttributeNames);
    }
    super.configureAttributes(anAttributeManager);
  }

  @Override public ManagedEntityKey makeManagedEntityKey() { return makeFragmentKey(); }

  @Override public ManagedEntityKey getManagedEntityKeyInstance() { return makeFragmentKey(); }

  /**
   * checkKeyImplemented is called on each new key before it is handed out.
   */
  public FragmentKey makeFragmentKey() {
    FragmentKeyImpl myKey = new FragmentKeyImpl();
    myKey.checkKeyImplemented();
    return myKey;
  }

  /**
   * The cast throws ClassCastException if the inherited key is of another type; a null key passes
   * through as null.
   */
  public FragmentKey getFragmentKey() {
    return (FragmentKey) getManagedEntityKey();
  }

  public void setFragmentKey(FragmentKey aKey) {
    setManagedEntityKey(aKey);
  }

}

/*
 * Value type for model elements that adds no attributes of its own on top of NamedItemValueImpl.
 * Its attribute lists are empty, so registration and configuration only forward to the superclass.
 * Key creation yields a fresh ModelElementKeyImpl each time, and the typed key accessors delegate
 * to the inherited managed-entity key methods.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.ModelElementKey;
import com.nokia.oss.interfaces.commonapi.ModelElementValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

public class ModelElementValueImpl extends NamedItemValueImpl implements ModelElementValue,Serializable {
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

  @Override public ManagedEntityKey makeManagedEntityKey() { return makeModelElementKey(); }

  @Override public ManagedEntityKey getManagedEntityKeyInstance() { return makeModelElementKey(); }

  /**
   * checkKeyImplemented is called on each new key before it is handed out.
   */
  public ModelElementKey makeModelElementKey() {
    ModelElementKeyImpl myKey = new ModelElementKeyImpl();
    myKey.checkKeyImplemented();
    return myKey;
  }

  /**
   * The cast throws ClassCastException if the inherited key is of another type; a null key passes
   * through as null.
   */
  public ModelElementKey getModelElementKey() {
    return (ModelElementKey) getManagedEntityKey();
  }

  public void setModelElementKey(ModelElementKey aKey) {
    setManagedEntityKey(aKey);
  }

}

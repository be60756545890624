/*
 * Holds description, id and presentation for a named database item value and uses
 * NamedDBItemKeyImpl as its key type. Attribute setup follows the manager lifecycle:
 * makeAttributeManager stores a new shared manager, addAttributesTo registers the three names
 * before the superclass ones, and configureAttributes marks them settable. Setters flag their
 * attribute dirty before writing. The adaptation accessors are not supported, and each of them
 * throws UnsupportedOperationException.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.AdaptationFragmentValue;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.interfaces.commonapi.NamedDBItemKey;
import com.nokia.oss.interfaces.commonapi.NamedDBItemValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

public class NamedDBItemValueImpl extends AnnotatableValueImpl implements NamedDBItemValue,Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Static, so one manager serves every instance of this class; each makeAttributeManager call
   * replaces it.
   */
  private static AttributeManager myAttributeManager;

  private static String[] attributeNames = {
    "description",
    "id",
    "presentation",
  };

  /**
   * Same array object as attributeNames, so all three attributes are settable.
   */
  private static String[] settableAttributeNames = attributeNames;

  @Override public AttributeManager getAttributeManager() {
    return myAttributeManager;
  }
  @Override protected AttributeManager makeAttributeManager() {
    myAttributeManager = new NestingSupportAttributeManager();
    return myAttributeManager;
  }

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

  /**
   * Nested and derived setup runs only for a NestingSupportAttributeManager; both lists are empty,
   * so it adds nothing before the superclass configuration.
   */
  @Override protected void configureAttributes(AttributeManager anAttributeManager) {
    anAttributeManager.setSettableAttributes(settableAttributeNames);
    if ( anAttributeManager instanceof NestingSupportAttributeManager ) {
      NestingSupportAttributeManager attributeManager = (NestingSupportAttributeManager) anAttributeManager;
      attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames,nestedMEVAttributeClasses);
      attributeManager.setDerivedAttributes(derivedAttributeNames);
    }
    super.configureAttributes(anAttributeManager);
  }

  private String description;

  /**
    * Return the value of the description attribute.
    * @return Value of the attribute
    */
  public String getDescription() { return description; }

  /**
   * The dirty flag is raised before the field is written, even when the value does not change.
   */
  public void setDescription(String aValue) { setDirtyAttribute("description"); description = aValue; }

  private String id;

  /**
    * Return the value of the id attribute.
    * @return Value of the attribute
    */
  public String getId() { return id; }

  /**
   * Only the id field changes here; this class does not override getManagedEntityKey, so whether a
   * new id shows in the key depends on the superclass.
   */
  public void setId(String aValue) { setDirtyAttribute("id"); id = aValue; }

  private String presentation;

  /**
    * Return the value of the presentation attribute.
    * @return Value of the attribute
    */
  public String getPresentation() { return presentation; }

  public void setPresentation(String aValue) { setDirtyAttribute("presentation"); presentation = aValue; }

  @Override public ManagedEntityKey makeManagedEntityKey() { return makeNamedDBItemKey(); }

  @Override public ManagedEntityKey getManagedEntityKeyInstance() { return makeNamedDBItemKey(); }

  /**
   * checkKeyImplemented is called on each new key before it is handed out.
   */
  public NamedDBItemKey makeNamedDBItemKey() {
    NamedDBItemKeyImpl myKey = new NamedDBItemKeyImpl();
    myKey.checkKeyImplemented();
    return myKey;
  }

  /**
   * The cast throws ClassCastException if the inherited key is of another type; a null key passes
   * through as null.
   */
  public NamedDBItemKey getNamedDBItemKey() {
    return (NamedDBItemKey) getManagedEntityKey();
  }

  public void setNamedDBItemKey(NamedDBItemKey aKey) {
    setManagedEntityKey(aKey);
  }

  /**
   * None of the four adaptation accessors stores or returns anything; callers get
   * UnsupportedOperationException from each of them.
   */
  public AdaptationValue getAdaptationValue() {
    throw new UnsupportedOperationException();
  }

  public AdaptationFragmentValue getAdaptationFragmentValue() {
    throw new UnsupportedOperationException();
  }

  public void setAdaptationValue(AdaptationValue aVal) {
    throw new UnsupportedOperationException();
  }

  public void setAdaptationFragmentValue(AdaptationFragmentValue aVal) {
    throw new UnsupportedOperationException();
  }

}
